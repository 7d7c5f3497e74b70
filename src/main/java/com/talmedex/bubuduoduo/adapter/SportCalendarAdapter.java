/*
 * Binds each PathRecord to a row: a fixed running label, the distance, and a line with the
 * duration and the clock time the run began.
 */
package com.talmedex.bubuduoduo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.bean.PathRecord;
import com.talmedex.bubuduoduo.sport_motion.LocationUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The runs of the picked day: distance in km, duration and start time.
 */
public class SportCalendarAdapter extends BaseQuickAdapter<PathRecord, BaseViewHolder> {
    /**
     * Two fixed decimals: 5234 metres divided by 1000 shows as 5.23.
     */
    private DecimalFormat distanceFormat = new DecimalFormat("0.00");

    public SportCalendarAdapter(int layoutResId, List<PathRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PathRecord item) {
        // The start time is read as epoch milliseconds and shown as 24-hour HH:mm in the default
        // time zone. A new formatter is created for every row.
        helper.setText(R.id.tv_sport_kind, "跑步")
                .setText(R.id.tv_sport_value, distanceFormat.format(item.getDistance() / 1000) + " 公里")
                .setText(R.id.tv_sport_info, "用时 " + LocationUtils.formatDuration(item.getDuration())
                        + "    " + new SimpleDateFormat("HH:mm", Locale.US).format(new Date(item.getStartTime())) + " 开始");
    }
}
