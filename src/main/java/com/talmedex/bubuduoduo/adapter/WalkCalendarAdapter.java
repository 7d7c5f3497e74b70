/*
 * Binds each TodayStepData to a row with a fixed walking label, the step count and a calorie line
 * from StepFormatter.
 */
package com.talmedex.bubuduoduo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.lib.StepFormatter;
import com.talmedex.bubuduoduo.lib.TodayStepData;

import java.util.List;

/**
 * The walking result of the picked day: steps and calories.
 */
public class WalkCalendarAdapter extends BaseQuickAdapter<TodayStepData, BaseViewHolder> {

    public WalkCalendarAdapter(int layoutResId, List<TodayStepData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TodayStepData item) {
        // Only the calorie call gets the step value narrowed to int; the step text shows the value
        // uncast.
        helper.setText(R.id.tv_sport_kind, "行走")
                .setText(R.id.tv_sport_value, item.getStep() + " 步")
                .setText(R.id.tv_sport_info, StepFormatter.formatCalories((int) item.getStep()));
    }
}
