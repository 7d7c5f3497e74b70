/*
 * Shows one saved run as tabbed pages. start() puts the PathRecord into the intent, and initView
 * copies it into every page's arguments. It then sets up a pager whose pages all stay loaded and
 * gives the tab strip its titles. The tab strip and the pager each move the other when the user
 * changes page.
 */
package com.talmedex.bubuduoduo.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.base.BaseActivity;
import com.talmedex.bubuduoduo.bean.PathRecord;
import com.talmedex.bubuduoduo.weight.AMapScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * One run in three pages: track map, details and pace. Each page gets the record as its arguments.
 */
public class SportRecordDetailsActivity extends BaseActivity {
    /**
     * The pages read the record under either name; both name the same key.
     */
    public static final String KEY_PATH_RECORD = "path_record";
    public static final String EXTRA_PATH_RECORD = KEY_PATH_RECORD;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.record_ll)
    LinearLayout record_ll;
    @BindView(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.vp)
    AMapScrollViewPager mViewPager;

    /**
     * The entry point for opening a record; the PathRecord travels as a Parcelable extra.
     */
    public static void start(Context context, PathRecord pathRecord) {
        Intent intent = new Intent(context, SportRecordDetailsActivity.class);
        intent.putExtra(KEY_PATH_RECORD, pathRecord);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sport_record_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("运动详情");
        final List<Fragment> fragments = new SportRecordPagerFragments(this);
        for (Fragment fragment : fragments) {
            // Each fragment gets its own Bundle holding the same record from the intent; the
            // arguments are set before the pager adds the fragment.
            Bundle arguments = new Bundle();
            arguments.putParcelable(KEY_PATH_RECORD, getIntent().getParcelableExtra(KEY_PATH_RECORD));
            fragment.setArguments(arguments);
        }
        // All three pages stay alive, so the map is not rebuilt when the tabs change.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Only the current page is resumed; the others are held at started.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        // The tabs have titles only, since both icon ids are 0.
        for (String title : new String[]{"轨迹", "详情", "配速"}) {
            tabs.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return title;
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        commonTabLayout.setTabData(tabs);
    }

    @Override
    public void initListener() {
        // Tab taps go to SportRecordTabListener, and the page listener below keeps the tab strip
        // in step when the user swipes.
        commonTabLayout.setOnTabSelectListener(new SportRecordTabListener(this));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                commonTabLayout.setCurrentTab(position);
            }
        });
    }
}
