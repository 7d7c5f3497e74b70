/*
 * Shows the outcome of one saved run, passed in the launching intent as a PathRecord: distance in
 * kilometres, duration, calories, a star rating and the track drawn on the map. initView reads the
 * record, and once the map reports it has loaded, it posts a message to a handler on the main
 * looper. showResult fills the text views and draws on the map from the record. The MapView gets
 * its lifecycle calls from the activity's own. onViewClicked closes the screen, opens the details
 * screen, or shares a capture of the result layout as an image.
 */
package com.talmedex.bubuduoduo.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.base.BaseActivity;
import com.talmedex.bubuduoduo.bean.PathRecord;
import com.talmedex.bubuduoduo.sport_motion.LocationUtils;
import com.talmedex.bubuduoduo.util.CommonUtils;

import java.text.DecimalFormat;

/**
 * The result of the run just saved (a PathRecord under EXTRA_PATH_RECORD): distance, duration,
 * calories, stars and the track, shown once the map has loaded.
 */
public class SportResultActivity extends BaseActivity {
    public static final String EXTRA_PATH_RECORD = "path_record";

    ImageView ivStar1;
    ImageView ivStar2;
    ImageView ivStar3;
    RelativeLayout result_rl;
    TextView tvResult;
    TextView tvDistancet;
    TextView tvDuration;
    TextView tvCalorie;
    MapView mapView;

    private PathRecord pathRecord;
    /**
     * Bound to the main looper, so its messages are handled on the UI thread that owns the views
     * and the map.
     */
    private final SportResultHandler handler = new SportResultHandler(this, Looper.getMainLooper());
    private final DecimalFormat decimalFormat = new DecimalFormat("0.00");

    @Override
    public int getLayoutId() {
        return R.layout.activity_sport_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The MapView must get onCreate with the saved state before its map is used below.
        mapView.onCreate(savedInstanceState);
        pathRecord = getIntent().getParcelableExtra(EXTRA_PATH_RECORD);
        // Drawing waits for the map: this message is sent only after the map has loaded, and
        // onDestroy drops it if it is still queued.
        mapView.getMap().setOnMapLoadedListener(() -> handler.sendEmptyMessage(136));
    }

    @Override
    public void initListener() {
    }

    void showResult() {
        // For example, a distance of 3000 gives 3, shown as "3.00", and lights both the second and
        // the third star.
        double km = pathRecord.getDistance() / 1000;
        tvDistancet.setText(decimalFormat.format(km));
        tvDuration.setText(LocationUtils.formatDuration(pathRecord.getDuration()));
        tvCalorie.setText(decimalFormat.format(pathRecord.getCalorie()));
        // One star for a run, two from 1 km, three from 3 km.
        ivStar2.setImageResource(km >= 1 ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        ivStar3.setImageResource(km >= 3 ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);

        AMap aMap = mapView.getMap();
        // The track line is drawn in the accent colour, 12 wide, through every point of the path
        // in order, and the start and end markers go on top of it.
        aMap.addPolyline(new PolylineOptions().addAll(pathRecord.getPathline())
                .color(getResources().getColor(R.color.colorAccent)).width(12));
        aMap.addMarker(new MarkerOptions().position(pathRecord.getStartpoint()).icon(BitmapDescriptorFactory.fromResource(R.drawable.sport_start)));
        aMap.addMarker(new MarkerOptions().position(pathRecord.getEndpoint()).icon(BitmapDescriptorFactory.fromResource(R.drawable.sport_end)));
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        // The camera then fits the box around all track points, with 50 pixels of padding.
        for (LatLng p : pathRecord.getPathline()) bounds.include(p);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvResult) {
            finish();
        } else if (id == R.id.ll_details) {
            SportRecordDetailsActivity.start(this, pathRecord);
        } else if (id == R.id.ll_share) {
            // The result layout is captured to a bitmap and stored in the device's image gallery.
            // When storing fails, insertImage returns null and the chooser opens with no image
            // attached.
            String uri = MediaStore.Images.Media.insertImage(getContentResolver(),
                    CommonUtils.INSTANCE.captureViewGroup(result_rl), "bubuduoduo_run", null);
            Intent share = new Intent(Intent.ACTION_SEND).setType("image/*");
            if (uri != null) share.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
            startActivity(Intent.createChooser(share, "分享运动成绩"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map pauses before the activity's own pause, in the reverse order of onResume, where
        // it resumes after.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed first, so no queued draw reaches a map view that has
        // already been destroyed.
        handler.removeCallbacksAndMessages(null);
        mapView.onDestroy();
        super.onDestroy();
    }
}
