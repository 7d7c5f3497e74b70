/*
 * Fills the record detail labels from the PathRecord parcel passed in the fragment arguments under
 * SportRecordDetailsActivity.EXTRA_PATH_RECORD. initView is the only place the views are written,
 * so the labels show data only if the arguments were set before the fragment was created.
 */
package com.talmedex.bubuduoduo.view.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.base.BaseFragment;
import com.talmedex.bubuduoduo.bean.PathRecord;
import com.talmedex.bubuduoduo.sport_motion.LocationUtils;
import com.talmedex.bubuduoduo.view.SportRecordDetailsActivity;

import java.text.DecimalFormat;

/**
 * The run's figures: distance in km, duration, speed, pace and calories.
 */
public class SportRecordDetailsFragment extends BaseFragment {

    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.tvSpeed)
    TextView tvSpeed;
    @BindView(R.id.tvDistribution)
    TextView tvDistribution;
    @BindView(R.id.tvCalorie)
    TextView tvCalorie;

    /**
     * Pattern "0.00" always prints two decimals and keeps a leading zero, so 3.456 shows as 3.46
     * and 0.5 as 0.50.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sportrecorddetails;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getArguments is null when the fragment was created without a Bundle, so that case is
        // checked before reading the parcel.
        Bundle bundle = getArguments();
        PathRecord pathRecord = bundle == null ? null : bundle.getParcelable(SportRecordDetailsActivity.EXTRA_PATH_RECORD);
        // A missing Bundle or parcel leaves every label at its layout text rather than failing.
        if (pathRecord != null) {
            // The distance is divided by 1000 before formatting, to match the km unit the screen
            // shows.
            tvDistance.setText(decimalFormat.format(pathRecord.getDistance() / 1000));
            tvDuration.setText(LocationUtils.formatDuration(pathRecord.getDuration()));
            tvSpeed.setText(decimalFormat.format(pathRecord.getSpeed()));
            tvDistribution.setText(decimalFormat.format(pathRecord.getDistribution()));
            tvCalorie.setText(decimalFormat.format(pathRecord.getCalorie()));
        }
    }
}
