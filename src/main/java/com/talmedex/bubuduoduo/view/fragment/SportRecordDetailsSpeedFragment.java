/*
 * Fragment that shows one value from a sport record. It reads a PathRecord from its arguments
 * under SportRecordDetailsActivity.EXTRA_PATH_RECORD and writes getDistribution, formatted to two
 * decimals, into tvDistribution.
 */
package com.talmedex.bubuduoduo.view.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.base.BaseFragment;
import com.talmedex.bubuduoduo.bean.PathRecord;
import com.talmedex.bubuduoduo.view.SportRecordDetailsActivity;

import java.text.DecimalFormat;

public class SportRecordDetailsSpeedFragment extends BaseFragment{

    @BindView(R.id.tvDistribution)
    TextView tvDistribution;

    private PathRecord pathRecord = null;
    /**
     * The pattern "0.00" keeps at least one integer digit and exactly two decimals: 3.14159
     * becomes "3.14" and 0.5 becomes "0.50".
     */
    private DecimalFormat distanceFormat = new DecimalFormat("0.00");

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sportrecorddetailsspeed;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        final Bundle bundle = getArguments();
        if (bundle != null){
            pathRecord = bundle.getParcelable(SportRecordDetailsActivity.EXTRA_PATH_RECORD);
        }
        // With no arguments or no record, tvDistribution keeps whatever text the layout gives it.
        if (pathRecord != null){
            tvDistribution.setText(distanceFormat.format(pathRecord.getDistribution()));
        }

    }

    @Override
    public void initData() {

    }

}
