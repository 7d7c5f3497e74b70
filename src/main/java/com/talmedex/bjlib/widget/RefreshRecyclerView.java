/*
 * A pull-to-refresh layout wrapping a RecyclerView with page-based loading. Pull gestures and the
 * load methods ask the PullListActionListener for a page. The caller later passes the result to
 * setData, which swaps or appends adapter data, ends the refresh or load-more animation and
 * advances pageIndex and hasMore from the page count. PullRefreshListener reads those two fields
 * for the next load-more request, and an item click goes through ItemClickListener. An adapter
 * must be set before setData, getHeaderLayoutCount or removeFooterView, which use it without a
 * null check.
 */
package com.talmedex.bjlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmedex.bjlib.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatSupportable;

public class RefreshRecyclerView<T> extends SmartRefreshLayout implements SkinCompatSupportable {
    public final static int TYPE_REFRESH = 1;
    public final static int TYPE_LOAD_MORE = 2;

    /**
     * After setData, pageIndex is the next page to request, not the last one loaded.
     */
    int pageIndex = 1;          //用于列表分页
    boolean hasMore = true;     //列表还有没有更多

    BaseQuickAdapter adapter;

    /**
     * 空状态view
     */
    private View emptyView;

    /**
     * Set through setOnPullListActionListener; null makes every request and item click a no-op.
     */
    PullListActionListener<T> listener;

    private RecyclerView recyclerView;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public void setOnPullListActionListener(PullListActionListener listener) {
        this.listener = listener;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public int getHeaderLayoutCount(){
        return adapter.getHeaderLayoutCount();
    }

    public void addFooterView(View view){
        if (adapter != null){
            adapter.addFooterView(view);
        }
    }

    public void addHeaderView(View view){
        if (adapter != null){
            adapter.addHeaderView(view);
        }
    }

    public void removeHeaderView(View view){
        if (adapter != null){
            adapter.removeHeaderView(view);
        }
    }

    public void removeFooterView(View view){
        adapter.removeFooterView(view);
    }

    public void clearData(){
        if (adapter != null){
            adapter.replaceData(new ArrayList<>());
        }
    }

    public void scrollToPosition(int index){
        recyclerView.scrollToPosition(index);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The list is added as a child of the refresh layout before its layout params are read,
        // since addView supplies those params.
        recyclerView = new RecyclerView(context);
        addView(recyclerView);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RefreshRecyclerView);
        // Over-scroll mode defaults to OVER_SCROLL_IF_CONTENT_SCROLLS when the attribute is
        // absent, and each margin defaults to zero.
        final int overSource = typedArray.getInt(R.styleable.RefreshRecyclerView_overScrollMode, OVER_SCROLL_IF_CONTENT_SCROLLS);
        recyclerView.setOverScrollMode(overSource);
        int top = typedArray.getDimensionPixelSize(R.styleable.RefreshRecyclerView_RefreshRecyclerView_marginTop, 0);
        int bottom = typedArray.getDimensionPixelSize(R.styleable.RefreshRecyclerView_RefreshRecyclerView_marginBottom, 0);
        int left = typedArray.getDimensionPixelSize(R.styleable.RefreshRecyclerView_RefreshRecyclerView_marginLeft, 0);
        int right = typedArray.getDimensionPixelSize(R.styleable.RefreshRecyclerView_RefreshRecyclerView_marginRight, 0);
        typedArray.recycle();
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) recyclerView.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Pull-down and pull-up gestures are routed through PullRefreshListener, which reads this
        // view's listener, pageIndex and hasMore.
        setOnRefreshLoadMoreListener(new PullRefreshListener(this));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager){
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 开始请求列表
     *
     * @param type 1：刷新 2：加载更多
     */
    public void loadPage(final int type, String str) {
        // Each load method requests page 1; pageIndex is only reset when setData later handles the
        // result.
        if (listener != null) {
            listener.onPageRequested(type, 1, str);
        }
    }

    public void reloadPage(int type) {
        if (listener != null) {
            listener.onPageRequested(type, 1, "");
        }
    }

    public void loadPageWithSize(final int type, int pageSize) {
        if (listener != null) {
            listener.onPageRequested(type, 1, "");
        }
    }

    public void setAdapter(BaseQuickAdapter adapter, Context context) {
        if (adapter == null) {
            try {
                throw new IllegalAccessException("adapter不能为空");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);

        // Item clicks reach the listener through ItemClickListener, which reads the adapter stored
        // here.
        adapter.setOnItemClickListener(new ItemClickListener(this));
    }

    /**
     * 刷新、加载更多完成状态回调
     */
    public void finishByType(int type){
        // Any other type ends neither animation.
        if (type == TYPE_REFRESH){
            finishRefresh();
        }else if (type == TYPE_LOAD_MORE){
            finishLoadMore();
        }
    }

    public void requestRefresh() {
        if (listener != null) {
            listener.onPageRequested(TYPE_REFRESH, 1, "");
        }
    }

    //获取数据成功 {type:加载成功后所要做的操作（1：刷新  2：加载更多），list：加载成功后的要展示的列表}
    public void setData(int type, List<T> list, int pageCount) {

        // A null list is treated as empty so every branch below can use it.
        if (list == null) {
            list = new ArrayList<>();
        }

        //刷新数据的情况
        if (type == TYPE_REFRESH) {
            if (emptyView != null){
                removeFooterView(emptyView);
                emptyView = null;
            }

            finishRefresh();
            // pageIndex returns to 1 here so the count check below decides from the first page.
            pageIndex = 1;
            adapter.replaceData(list);

        } else if (type == TYPE_LOAD_MORE){      //加载更多的情况
            if (emptyView != null){
                removeFooterView(emptyView);
                emptyView = null;
            }
            // pageIndex already equals the page just loaded, since the previous setData advanced
            // it.
            finishLoadMore();

            adapter.addData(list);
        }else {     //其他情况按首次加载处理
            // No animation is finished in this branch; an empty list replaces any old empty-state
            // view with a freshly inflated one as a footer.
            pageIndex = 1;
            if (list == null || list.size() <= 0){

                if (emptyView != null){
                    removeFooterView(emptyView);
                }
                emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty,recyclerView, false);
                addFooterView(emptyView); //显示缺省页面
            }else {
                if (emptyView != null){
                    removeFooterView(emptyView);
                    emptyView = null;
                }
            }

            adapter.replaceData(list);
        }

        // Example with pageCount 3: after a refresh pageIndex becomes 2 and hasMore true; after
        // loading page 2 it becomes 3; after page 3 hasMore turns false and pageIndex stays 3. A
        // pageCount of 0 or 1 ends paging right after the first page.
        if (pageIndex >= pageCount) {
            hasMore = false;
        } else {
            hasMore = true;
            pageIndex = pageIndex + 1;
        }
    }

    @Override
    public void applySkin() {
        // Redraws so skin changes take effect.
        invalidate();
    }
}
