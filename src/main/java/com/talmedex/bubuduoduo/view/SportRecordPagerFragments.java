/*
 * Builds a fixed, ordered list of the three record-detail pages, with new instances created for
 * each list.
 */
package com.talmedex.bubuduoduo.view;

import androidx.fragment.app.Fragment;

import com.talmedex.bubuduoduo.view.fragment.SportRecordDetailsFragment;
import com.talmedex.bubuduoduo.view.fragment.SportRecordDetailsMapFragment;
import com.talmedex.bubuduoduo.view.fragment.SportRecordDetailsSpeedFragment;

import java.util.ArrayList;

class SportRecordPagerFragments extends ArrayList<Fragment> {
  final SportRecordDetailsActivity activity;

  SportRecordPagerFragments(SportRecordDetailsActivity detailsActivity) {
    activity = detailsActivity;
    // Order sets the page index: 0 is the map page, 1 the details page, 2 the speed page.
    add(new SportRecordDetailsMapFragment());
    add(new SportRecordDetailsFragment());
    add(new SportRecordDetailsSpeedFragment());
  }
}
