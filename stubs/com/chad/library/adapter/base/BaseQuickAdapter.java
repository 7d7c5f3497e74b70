/* Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (stubs/): a RecyclerView adapter over a
 * data list, one item layout filled by convert, a header and a footer row holding added views, item clicks. */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x111;
    private static final int FOOTER_VIEW = 0x333;

    private final int layoutResId;
    private final List<T> data;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** position counts data items only, headers excluded; null when out of range. */
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void replaceData(Collection<? extends T> newData) {
        if (newData != data) {
            data.clear();
            data.addAll(newData);
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        data.addAll(newData);
        // Refreshes every row here, where the library notifies only the inserted range.
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void addHeaderView(View view) {
        if (headerLayout == null) headerLayout = newRow(view);
        headerLayout.addView(view);
        notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        if (headerLayout == null) return;
        headerLayout.removeView(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        if (footerLayout == null) footerLayout = newRow(view);
        footerLayout.addView(view);
        notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        if (footerLayout == null) return;
        footerLayout.removeView(view);
        notifyDataSetChanged();
    }

    private static LinearLayout newRow(View view) {
        LinearLayout row = new LinearLayout(view.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    @Override
    public int getItemCount() {
        // No empty view or load-more row is counted here, unlike the library, which adds them to
        // the count when they are set.
        return getHeaderLayoutCount() + data.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) return HEADER_VIEW;
        if (position - getHeaderLayoutCount() >= data.size()) return FOOTER_VIEW;
        return 0;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
            View row = viewType == HEADER_VIEW ? headerLayout : footerLayout;
            if (row.getParent() != null) ((ViewGroup) row.getParent()).removeView(row);
            return (K) new BaseViewHolder(row);
        }
        final K holder = (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition() - getHeaderLayoutCount();
            if (onItemClickListener != null && position >= 0) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == 0) {
            convert(holder, data.get(position - getHeaderLayoutCount()));
        }
    }
}
