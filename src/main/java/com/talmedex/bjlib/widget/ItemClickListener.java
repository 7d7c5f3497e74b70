/*
 * Forwards adapter item clicks to the list's PullListActionListener, looking the item up in the
 * list's own adapter by position; clicks are dropped while no listener is set.
 */
package com.talmedex.bjlib.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final RefreshRecyclerView refreshRecyclerView;

    ItemClickListener(RefreshRecyclerView refreshRecyclerView) {
        this.refreshRecyclerView = refreshRecyclerView;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (refreshRecyclerView.listener != null) {
            refreshRecyclerView.listener.onItemSelected(view, refreshRecyclerView.adapter.getItem(position), position);
        }
    }
}
