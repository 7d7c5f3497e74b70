/*
 * Keeps the details view pager in step with the tab bar: selecting tab n shows page n. Tab
 * positions must match page order.
 */
package com.talmedex.bubuduoduo.view;

import com.flyco.tablayout.listener.OnTabSelectListener;

class SportRecordTabListener implements OnTabSelectListener {
  final SportRecordDetailsActivity activity;

  SportRecordTabListener(SportRecordDetailsActivity recordDetailsActivity) {
    activity = recordDetailsActivity;
  }

  @Override
  public void onTabReselect(int position) {
  }

  @Override
  public void onTabSelect(int position) {
    activity.mViewPager.setCurrentItem(position);
  }
}
