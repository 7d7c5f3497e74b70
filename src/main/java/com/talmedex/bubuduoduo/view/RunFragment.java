/*
 * Shows totals over the current user's sport records (distance, record count and duration) and
 * starts the map screen. onCreateView finds the text views, captures the host activity, creates
 * the repository on first use and fills in the totals. Tapping the start button asks for fine
 * location; once it is granted, SportMapStarter opens SportMapActivity for a result with code 18.
 * An OK result for that code refreshes the totals, sets the host activity's result, and passes the
 * same result to every HistoryFragment in the activity. onDestroy releases the repository.
 */
package com.talmedex.bubuduoduo.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talmedex.bjlib.permission.helper.PermissionHelper;
import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.data.SportRecordRepository;
import com.talmedex.bubuduoduo.data.SportRecordSource;
import com.talmedex.bubuduoduo.bean.SportMotionRecord;
import com.blankj.utilcode.util.SPUtils;

import java.text.DecimalFormat;
import java.util.List;

public class RunFragment extends Fragment implements View.OnClickListener {
    /**
     * Set to 18, the same literal that SportMapStarter and onActivityResult use.
     */
    private final int requestCode;
    FragmentActivity activity;
    TextView mileText;
    TextView countText;
    TextView timeText;
    private SportRecordRepository recordRepository = null;
    /**
     * Two decimals, so 1.5 is shown as "1.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public RunFragment(){
        requestCode = 18;
    }
    private void initRepository(){
        // The repository is created only once, but the totals are recomputed each time the view is
        // created.
        if (recordRepository == null) recordRepository = new SportRecordRepository(new SportRecordSource());
        refreshStats();
    }

    private void refreshStats(){
        List<SportMotionRecord> recordList = null;
        long duration = 0;
        try {
            // The user id is read from the "userid" preference, with "0" as the default; a
            // non-numeric value throws and ends up in the catch below.
            recordList = recordRepository.queryRecords(Integer.parseInt(SPUtils.getInstance().getString("userid", "0")));
            // A null list leaves all three texts unchanged.
            if (recordList==null) return;
            double distance = 0;
            for(SportMotionRecord record:recordList){
                distance += record.getDistance();
                duration += record.getDuration();
            }

            // The distance sum is divided by 1000, so a total of 2500 shows as "2.50".
            mileText.setText(decimalFormat.format(distance/1000.0));
            countText.setText(String.valueOf(recordList.size()));
        }catch (Exception e){
            // Any failure while querying or updating leaves the texts as they were and also skips
            // the time update.
            return;
        }

        try {
            // The duration sum is divided by 60, so a total of 150 shows as "2.50".
            timeText.setText(decimalFormat.format(duration/60.0));
        }catch (Exception e){
            // ignored: the stats view stays as it was
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns from the map screen change nothing.
        if (resultCode !=Activity.RESULT_OK) return;
        switch (requestCode){
            case 18:
                refreshStats();
                // Marks the host activity's own result as OK for whatever launched it.
                activity.setResult(Activity.RESULT_OK);
                // The History tab refreshes its calendar and lists on the same result.
                for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                    if (f instanceof HistoryFragment) {
                        f.onActivityResult(requestCode, resultCode, data);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
       // activity is set in onCreateView, which runs before the start button can be clicked.
       PermissionHelper.with(activity).permission(Manifest.permission.ACCESS_FINE_LOCATION).request(new SportMapStarter(this,activity));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sports_layout,container,false);
        mileText = view.findViewById(R.id.tv_sport_mile);
        countText = view.findViewById(R.id.tv_sport_count);
        timeText = view.findViewById(R.id.tv_sport_time);
        view.findViewById(R.id.btStart).setOnClickListener(this);
        activity = getActivity();
        initRepository();
        return view;
    }

    @Override
    public void onDestroy() {
        // The repository is released only if it was created.
        if(recordRepository!=null) recordRepository.release();
        super.onDestroy();
    }

}
