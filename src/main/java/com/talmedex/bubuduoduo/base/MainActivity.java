package com.talmedex.bubuduoduo.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.view.HistoryFragment;
import com.talmedex.bubuduoduo.view.MyFragment;
import com.talmedex.bubuduoduo.view.RunFragment;
import com.talmedex.bubuduoduo.view.WalkFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The four tabs Walk, Run, History and My in a pager. The pager tells each fragment through
 * setUserVisibleHint when it is shown, and the tab bar below follows and moves the pager.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    final List<Fragment> fragments = new ArrayList<>();
    ViewPager viewPager;
    LinearLayout tabBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        fragments.add(new WalkFragment());
        fragments.add(new RunFragment());
        fragments.add(new HistoryFragment());
        fragments.add(new MyFragment());
        viewPager = findViewById(R.id.main_vp);
        tabBar = findViewById(R.id.main_tabs);
        // All pages stay alive, so a result for one tab finds the others' views.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        selectTab(0);
    }

    @Override
    public void initListener() {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setOnClickListener(this);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        viewPager.setCurrentItem(tabBar.indexOfChild(v));
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            TextView tab = (TextView) tabBar.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(getResources().getColor(i == position ? R.color.colorPrimary : R.color.sk_gray2_text));
        }
    }

    static class MainPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;

        MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            // This behaviour calls setUserVisibleHint on the page shown and on the one left.
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
