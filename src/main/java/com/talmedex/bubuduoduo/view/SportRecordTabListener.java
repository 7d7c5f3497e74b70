package com.talmedex.bubuduoduo.view;

import com.flyco.tablayout.a.b_2;

class SportRecordTabListener implements b_2 {
  final SportRecordDetailsActivity activity;

  SportRecordTabListener(SportRecordDetailsActivity recorddetailsactivity) {
    activity = recorddetailsactivity;
  }

  @Override
  public void a(int position) {
  }

  /**
   * Moves the pager to the tab's position, so tab and page indexes must line up.
   */
  @Override
  public void b(int position) {
    activity.mViewPager.setCurrentItem(position);
  }
}
