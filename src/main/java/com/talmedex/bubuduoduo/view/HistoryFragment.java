/*
 * Shows a user's sport history on a month calendar. onCreateView binds the views, then setupViews
 * creates the record repository, fills the date header and attaches one list for runs and one for
 * walking steps. It then calls refreshData, which marks every day that has a record and loads
 * today's data. loadRecords turns the stored records for a date tag into PathRecord items and
 * reads that date's step data from MMKV; both lists are the adapters' own backing lists and are
 * changed in place. Day selection goes to HistoryCalendarListener, and run items open
 * SportRecordDetailsActivity.
 */
package com.talmedex.bubuduoduo.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.data.SportRecordRepository;
import com.talmedex.bubuduoduo.data.SportRecordSource;
import com.talmedex.bubuduoduo.adapter.SportCalendarAdapter;
import com.talmedex.bubuduoduo.adapter.WalkCalendarAdapter;
import com.talmedex.bubuduoduo.util.CalendarDateUtils;
import com.talmedex.bubuduoduo.util.ResFormatter;
import com.talmedex.bubuduoduo.bean.PathRecord;
import com.talmedex.bubuduoduo.bean.SportMotionRecord;
import com.talmedex.bubuduoduo.lib.TodayStepData;
import com.talmedex.bubuduoduo.sport_motion.LocationUtils;
import com.talmedex.bubuduoduo.weight.calendarview.custom.CustomWeekBar;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryFragment extends Fragment {
    private Dialog tipDialog = null;

    /**
     * Backing list shared with sportAdapter and read by the item click handler; it is cleared and
     * refilled, never replaced, so the adapter keeps showing it.
     */
    private List<PathRecord> pathRecords = new ArrayList<>(0);

    /**
     * 运动记录数据操作
     */
    private SportRecordRepository sportRecordStore = null;

    /**
     * onActivityResult compares against this code; a RESULT_OK result with it reloads the calendar
     * marks and today's records.
     */
    private final int requestCode = 18;

    private FragmentActivity activity;

    /**
     * Backing list for walkAdapter; loadRecords leaves at most one day's step data in it.
     */
    private List<TodayStepData> walkStepData = new ArrayList<>();

    private SportCalendarAdapter sportAdapter;
    private WalkCalendarAdapter walkAdapter;

    @BindView(R.id.run_title_tv)
    TextView run_title_tv;
    @BindView(R.id.walk_title_tv)
    TextView walk_title_tv;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.walk_recyclerView)
    RecyclerView mWalkRecyclerView;
    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;
    @BindView(R.id.tv_year)
    TextView mTextYear;
    @BindView(R.id.tv_lunar)
    TextView mTextLunar;
    @BindView(R.id.tv_current_day)
    TextView mTextCurrentDay;
    /**
     * Year of the calendar's current date, set once in setupViews and used when the year picker
     * opens.
     */
    int currentYear;

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.sport_achievement)
    LinearLayout sport_achievement;

    /**
     * 加载运动数据
     */
    final void loadRecords(String dateTag) {
        try {
            // The user id comes from the "userid" preference, default "0". A non-numeric value
            // throws, and the catch below leaves the lists unchanged.
            List<SportMotionRecord> list = sportRecordStore.queryByDate(Integer.parseInt(SPUtils.getInstance().getString("userid", "0")), dateTag);
            // A null result leaves both lists and both titles as they were.
            if (list != null) {
                sport_achievement.setVisibility(View.VISIBLE);

                // Cleared in place because sportAdapter holds this same list object.
                pathRecords.clear();
                sportAdapter.notifyDataSetChanged();

                for (SportMotionRecord record : list) {
                    PathRecord pathRecord = new PathRecord();
                    pathRecord.setId(record.getId());
                    pathRecord.setDistance(record.getDistance());
                    pathRecord.setDuration(record.getDuration());
                    pathRecord.setPathline(LocationUtils.parseLatLngList(record.getPathLine()));
                    pathRecord.setStartpoint(LocationUtils.parseLatLng(record.getStratPoint()));
                    pathRecord.setEndpoint(LocationUtils.parseLatLng(record.getEndPoint()));
                    pathRecord.setStartTime(record.getmStartTime());
                    pathRecord.setEndTime(record.getmEndTime());
                    pathRecord.setCalorie(record.getCalorie());
                    pathRecord.setSpeed(record.getSpeed());
                    pathRecord.setDistribution(record.getDistribution());
                    pathRecord.setDateTag(record.getDateTag());
                    pathRecords.add(pathRecord);
                }

                if (pathRecords.isEmpty()) {
                    run_title_tv.setText("跑步成绩：当天没有跑步成绩");
                } else {
                    run_title_tv.setText("跑步成绩：");
                }

                sportAdapter.notifyDataSetChanged();


                if (walkStepData != null) {
                    walkStepData.clear();
                    walkAdapter.notifyDataSetChanged();
                }

                // Step data is keyed by the same dateTag string used for the sport query above.
                TodayStepData data = MMKV.defaultMMKV()
                        .decodeParcelable(dateTag, TodayStepData.class);
                // Only a day with a positive step count shows a walk item.
                if (data != null && data.getStep() > 0L) {
                    walk_title_tv.setText("行走成绩：");
                    walkStepData.add(data);
                } else {
                    walk_title_tv.setText("行走成绩：当天没有行走成绩");
                }

                walkAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            LogUtils.e("获取运动数据失败", e);
        }
    }

    private void setupViews() {
        // Created once, before refreshData, which queries it, and released in onDestroy.
        if (sportRecordStore == null) {
            sportRecordStore = new SportRecordRepository(new SportRecordSource());
        }
        currentYear = mCalendarView.getCurYear();
        mTextYear.setText(String.valueOf(currentYear));
        mTextMonthDay.setText(ResFormatter.format(R.string.date_month_day, mCalendarView.getCurMonth(), mCalendarView.getCurDay()));
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));

        mRecyclerView.setLayoutManager(new HistoryLayoutManager(this, activity, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.line)));

        sportAdapter = new SportCalendarAdapter(R.layout.adapter_sportcalendar, pathRecords);

        mRecyclerView.setAdapter(sportAdapter);

        mWalkRecyclerView.setLayoutManager(new HistoryWalkLayoutManager(this, activity, RecyclerView.VERTICAL, false));
        mWalkRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.line)));

        walkAdapter = new WalkCalendarAdapter(R.layout.adapter_sportcalendar, walkStepData);

        mWalkRecyclerView.setAdapter(walkAdapter);

        mCalendarView.update();

        mCalendarView.setWeekBar(CustomWeekBar.class);

        refreshData();
    }

    /**
     * 获取所有运动数据，并加入到日历中
     */
    private void markSchemeDates() {
        try {
            // Loads every record of the user regardless of date; any failure is caught and leaves
            // the calendar marks unchanged.
            List<SportMotionRecord> list = sportRecordStore.queryAll(Integer.parseInt(SPUtils.getInstance().getString("userid", "0")));
            if (list != null) {
                Map<String, Calendar> map = new HashMap<>();

                for (SportMotionRecord record : list) {
                    // dateTag must split on '-' into year, month and day; a tag with fewer parts,
                    // or a non-numeric part, throws and aborts the whole marking.
                    String[] dateLen = record.getDateTag().split("-");
                    int y1 = Integer.parseInt(dateLen[0]);
                    int M2 = Integer.parseInt(dateLen[1]);
                    int d3 = Integer.parseInt(dateLen[2]);
                    // Keyed by the Calendar's string form, so several records on one day collapse
                    // into one mark.
                    map.put(createScheme(y1, M2, d3, 0xFFCC0000, "记").toString(), createScheme(y1, M2, d3, 0xFFCC0000, "记"));
                }

                mCalendarView.setSchemeDate(map);
            }
        } catch (Exception e) {
            LogUtils.e("获取运动数据失败", e);
        }
    }

    /**
     * 刷新日历标记与当天记录
     */
    private void refreshData() {
        markSchemeDates();
        // Today's date from the calendar view, formatted by CalendarDateUtils, is the tag
        // loadRecords queries.
        loadRecords(CalendarDateUtils.formatDate(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay()));
    }

    public void bindListeners() {
        mCalendarView.setOnCalendarSelectListener(new HistoryCalendarListener(this));

        // While the user is browsing years, the month-day header shows the chosen year.
        mCalendarView.setOnYearChangeListener(year -> mTextMonthDay.setText(String.valueOf(year)));

        // position indexes pathRecords directly, which works because the adapter shows that same
        // list.
        sportAdapter.setOnItemClickListener((adapter, view, position) -> SportRecordDetailsActivity.start(activity, pathRecords.get(position)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored, whatever its request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == this.requestCode) {
            refreshData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_history, container, false);
        // Must run before setupViews, which reads the @BindView fields this fills.
        ButterKnife.bind(this, rootView);
        // Needed by the layout managers and click handler set up next.
        activity = getActivity();
        setupViews();
        // Must follow setupViews, which creates sportAdapter; called earlier, it would find a null
        // adapter.
        bindListeners();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Null if the view was never created, since setupViews is where the repository is built.
        if (sportRecordStore != null) {
            sportRecordStore.release();
        }
        super.onDestroy();
    }

    @OnClick({R.id.fl_current, R.id.tv_month_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_current:
                mCalendarView.scrollToCurrent();
                break;
            case R.id.tv_month_day:
                // A tap on a collapsed calendar only expands it. A tap while expanded opens the
                // year picker and hides the year and lunar texts.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    return;
                }
                mCalendarView.showYearSelectLayout(currentYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                // Shows currentYear as set in setupViews, not a year picked later.
                mTextMonthDay.setText(String.valueOf(currentYear));
                break;
        }
    }

    private Calendar createScheme(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        // An empty Scheme entry is added alongside the colour and text set above.
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    private void showTipDialog(String title, String tips, ConfirmCallback confirmCallback) {
        // Each call builds a new dialog and stores it in tipDialog, which both button handlers
        // dismiss.
        tipDialog = new Dialog(activity, R.style.matchDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.tip_dialog_layout, null);
        ((TextView) contentView.findViewById(R.id.title)).setText(title);
        ((TextView) contentView.findViewById(R.id.tips)).setText(tips);
        contentView.findViewById(R.id.cancelTV).setOnClickListener(v -> tipDialog.dismiss());
        contentView.findViewById(R.id.confirmTV).setOnClickListener(v -> {
            // The callback runs before the dialog is dismissed and must not be null.
            confirmCallback.confirm();
            tipDialog.dismiss();
        });
        tipDialog.setContentView(contentView);
        tipDialog.show();
    }

    private interface ConfirmCallback {
        void confirm();
    }

    protected class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing; //定义边距大小

        SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        /**
         * @param outRect 边界
         * @param view    recyclerView ItemView
         * @param parent  recyclerView
         * @param state   recycler 内部数据管理
         */

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            //左右和底部都留边距，只有第一项留顶部边距
            outRect.right = spacing;
            outRect.left = spacing;
            outRect.bottom = spacing;
            // Each item's bottom spacing already separates it from the next, so only position 0
            // needs top spacing; a top inset on every item would double the gaps.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing;
            } else {
                outRect.top = 0;
            }
        }
    }
}
