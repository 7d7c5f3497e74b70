/*
 * Runs a workout screen in stages: a 3-second countdown, then recording, where each location fix
 * taken while isSporting is set moves the map's own location marker, extends the drawn track and
 * adds to the distance, while UpdateRunnable refreshes the speed every second. Pause and resume
 * shift the chronometer base so only running time counts, and the three bottom buttons slide
 * between the running set and the paused set. Finishing fills the PathRecord with duration, speed,
 * pace and calories, saves it through SportRecordRepository and opens SportResultActivity. A run
 * with no distance instead asks before ending without saving.
 */
package com.talmedex.bubuduoduo.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.SPUtils;
import com.talmedex.bjlib.widget.CommonTipDialog;
import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.base.BaseActivity;
import com.talmedex.bubuduoduo.bean.PathRecord;
import com.talmedex.bubuduoduo.bean.SportMotionRecord;
import com.talmedex.bubuduoduo.data.SportRecordRepository;
import com.talmedex.bubuduoduo.data.SportRecordSource;
import com.talmedex.bubuduoduo.sport_motion.LocationUtils;
import com.talmedex.bubuduoduo.sport_motion.servicecode.impl.RecordServiceImpl;
import com.talmedex.bubuduoduo.util.CalendarDateUtils;
import com.talmedex.bubuduoduo.util.SportCountdownHelper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Records a run: 3-2-1, then the chronometer runs and every fix while running extends the track,
 * the distance and the speed. tv1 pauses, tv2 continues, tv3 finishes and saves the run.
 */
public class SportMapActivity extends BaseActivity {

    RelativeLayout sportContent;
    MapView mapView;
    RelativeLayout rlMap;
    TextView tvMode;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    Chronometer cmPasstime;
    TextView tvMileage;
    TextView tvSpeed;
    FrameLayout flCountTimer;
    TextView tvNumberAnim;

    AMap aMap;
    LocationSource.OnLocationChangedListener locationChangedListener;
    AMapLocationClient locationClient;
    Animator startAnimator;
    Animator panelAnimator;
    /**
     * Gates everything that grows the run: fixes are added to the track and distance only while it
     * is true, and pause() does nothing while it is false.
     */
    boolean isSporting = false;
    /** Running time in milliseconds, pauses left out. */
    long elapsedTime;
    long startTime;
    PathRecord pathRecord;
    /**
     * Posted by resume() and removed by pause() and onDestroy, so it ticks only while the run is
     * active.
     */
    UpdateRunnable updateRunnable;
    final Handler mHandler = new Handler(Looper.getMainLooper());

    private SportCountdownHelper countdownHelper;
    private SportRecordRepository recordRepository;
    private RecordServiceImpl recordService;
    private Polyline trackLine;
    /**
     * Previous fix of the current stretch; it is null at the start and after each resume, so the
     * first fix of a stretch adds a point but no distance.
     */
    private LatLng lastLatLng;
    /** Metres run. */
    private double distance;
    /** How far below the screen the buttons rest while hidden (set in the layout). */
    private float away;
    /**
     * Two decimals for the mileage in km and the speed in km/h, e.g. 1234.5 m shows as "1.23".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Answers from showConfirm: confirm for the "结束" button, onCancel for "继续运动".
     */
    public interface ConfirmCallback {
        void confirm();

        void onCancel();
    }

    /** Each second: the running time and the average speed. */
    class UpdateRunnable implements Runnable {
        @Override
        public void run() {
            // Derived from the chronometer base rather than counted, so pause time, which resume()
            // removes by shifting the base, is left out.
            elapsedTime = SystemClock.elapsedRealtime() - cmPasstime.getBase();
            tvSpeed.setText(decimalFormat.format(speed()));
            // Reposting itself keeps the tick going until the handler's callbacks are removed.
            mHandler.postDelayed(this, 1000);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sport_map;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The MapView must get onCreate before getMap returns a usable map; the later lifecycle
        // calls are forwarded in the overrides below.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setLocationSource(new SportMapLocationSource(this));
        aMap.setMyLocationEnabled(true);
        recordRepository = new SportRecordRepository(new SportRecordSource());
        recordService = new RecordServiceImpl(this);
        // Read before any animation runs, so it holds the layout's value; slide() uses it as the
        // hidden end for all three buttons.
        away = tv1.getTranslationY();
        // Only built here; slide() never starts the animators it returns.
        startAnimator = slide(tv1, away, 0, new SportMapTv1AnimatorListener(this));
        panelAnimator = ObjectAnimator.ofFloat(sportContent, "alpha", 0.4f, 1f).setDuration(300);
        // A count of three seconds, whose listener reacts to the start, end and cancel of the
        // count.
        countdownHelper = new SportCountdownHelper(tvNumberAnim, 3, new SportMapCountdownListener(this));
        countdownHelper.start();
    }

    @Override
    public void initListener() {
    }

    private Animator slide(View view, float from, float to, Animator.AnimatorListener listener) {
        // Animates translationY over 300 ms; callers start the returned animator themselves.
        Animator animator = ObjectAnimator.ofFloat(view, "translationY", from, to).setDuration(300);
        animator.addListener(listener);
        return animator;
    }

    /** Called by SportMapLocationSource once the map wants fixes. */
    void startLocation() {
        // The client is built and configured once; later calls only restart it, so the listener is
        // not attached twice.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Asks for a fix every 2 s in high-accuracy mode.
            option.setInterval(2000L);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(this::onLocationChanged);
        }
        locationClient.startLocation();
    }

    /** Called when the countdown has ended. */
    void startRecord() {
        cmPasstime.start();
        // A fresh polyline in the accent colour, width 12, which onLocationChanged fills with the
        // track points.
        trackLine = aMap.addPolyline(new PolylineOptions().color(getResources().getColor(R.color.colorAccent)).width(12));
    }

    private void onLocationChanged(AMapLocation location) {
        // Fixes with a non-zero error code, and any fix that arrives before the map has handed
        // over its listener, are dropped.
        if (locationChangedListener == null || location == null || location.getErrorCode() != 0) return;
        // The map's marker follows every good fix, even during the countdown or a pause; only the
        // lines below depend on isSporting.
        locationChangedListener.onLocationChanged(location);
        if (!isSporting) return;
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (lastLatLng != null) {
            // Straight-line metres between consecutive fixes; for example, two fixes 0.001° of
            // latitude apart add about 111 m.
            distance += AMapUtils.calculateLineDistance(lastLatLng, latLng);
        }
        lastLatLng = latLng;
        // setPoints gets the whole list each time, so the drawn line always matches the recorded
        // path.
        pathRecord.getPathline().add(latLng);
        trackLine.setPoints(pathRecord.getPathline());
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f));
        recordService.onPointRecorded(latLng, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(location.getTime())));
        // Metres are divided by 1000 to show kilometres.
        tvMileage.setText(decimalFormat.format(distance / 1000));
        tvSpeed.setText(decimalFormat.format(speed()));
    }

    /** Average speed in km/h. */
    private double speed() {
        // Metres per millisecond times 3600 gives km/h: 1000 m in 360000 ms is 1000 / 360000 *
        // 3600 = 10 km/h. It stays 0 until some time has run.
        return elapsedTime > 0 ? distance / elapsedTime * 3600 : 0;
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_mode) {
            // The button text names the mode the next tap switches to.
            boolean showMap = rlMap.getVisibility() != View.VISIBLE;
            rlMap.setVisibility(showMap ? View.VISIBLE : View.GONE);
            tvMode.setText(showMap ? "数据模式" : "地图模式");
        } else if (id == R.id.tv1) {
            // Pause: tv1 slides out while tv2 and tv3 slide in.
            pause();
            slide(tv1, 0, away, new SportMapTv1AnimatorListener(this)).start();
            slide(tv2, away, 0, new SportMapTv2AnimatorListener(this)).start();
            slide(tv3, away, 0, new SportMapTv3AnimatorListener(this)).start();
        } else if (id == R.id.tv2) {
            // Continue: the reverse slides, each with the listener for that direction.
            resume();
            slide(tv1, away, 0, new SportMapTv1ContinueAnimatorListener(this)).start();
            slide(tv2, 0, away, new SportMapTv2ContinueAnimatorListener(this)).start();
            slide(tv3, 0, away, new SportMapTv3ContinueAnimatorListener(this)).start();
        } else if (id == R.id.tv3) {
            // Pausing first freezes elapsedTime and stops further fixes from counting before the
            // record is built.
            pause();
            // Only a run with some distance is saved; otherwise a dialog asks whether to end
            // without saving.
            if (distance <= 0) {
                showConfirm("本次运动距离过短，结束将不保存记录，确定结束吗？", new SportMapFinishCallback(this));
            } else {
                saveRecord();
            }
        }
    }

    private void pause() {
        // A repeated pause returns here, because recomputing from a stopped chronometer's base
        // would count the paused time.
        if (!isSporting) return;
        isSporting = false;
        // Captured before stopping: a base set 90 s ago gives 90000.
        elapsedTime = SystemClock.elapsedRealtime() - cmPasstime.getBase();
        cmPasstime.stop();
        mHandler.removeCallbacks(updateRunnable);
    }

    private void resume() {
        isSporting = true;
        // A new stretch: what was walked while paused is not counted.
        lastLatLng = null;
        // Moving the base back by the stored time makes the chronometer continue where it stopped;
        // for example, 90000 ms shows 01:30 again.
        cmPasstime.setBase(SystemClock.elapsedRealtime() - elapsedTime);
        cmPasstime.start();
        mHandler.post(updateRunnable);
    }

    private void saveRecord() {
        // Reached only with a distance above zero, and distance grows only when a second point of
        // a stretch is added, so points holds at least two entries here.
        List<LatLng> points = pathRecord.getPathline();
        pathRecord.setDistance(distance);
        // Whole seconds; the remaining milliseconds are dropped.
        pathRecord.setDuration(elapsedTime / 1000);
        pathRecord.setStartpoint(points.get(0));
        pathRecord.setEndpoint(points.get(points.size() - 1));
        pathRecord.setEndTime(System.currentTimeMillis());
        // Running burns about 1.036 kcal per kg and km; a 60 kg runner is assumed.
        pathRecord.setCalorie(60 * distance / 1000 * 1.036);
        // Metres per second times 3.6 is km/h, and the pace is in minutes per km. For example,
        // 1000 m in 360 s gives 10 km/h and 360 / 60 / 1 = 6 min/km, and the calories for 1 km are
        // 60 * 1 * 1.036 = 62.16.
        pathRecord.setSpeed(pathRecord.getDuration() > 0 ? distance / pathRecord.getDuration() * 3.6 : 0);
        pathRecord.setDistribution(pathRecord.getDuration() / 60.0 / (distance / 1000));
        // The day tag uses the start time, so a run that goes past midnight belongs to the day it
        // began.
        pathRecord.setDateTag(CalendarDateUtils.formatDate(startTime));

        SportMotionRecord record = new SportMotionRecord();
        // The user id is stored as a string in SPUtils, with "0" when none is stored.
        record.setUserId(Integer.parseInt(SPUtils.getInstance().getString("userid", "0")));
        record.setDistance(pathRecord.getDistance());
        record.setDuration(pathRecord.getDuration());
        record.setPathLine(LocationUtils.formatLatLngList(points));
        record.setStratPoint(LocationUtils.formatLatLng(pathRecord.getStartpoint()));
        record.setEndPoint(LocationUtils.formatLatLng(pathRecord.getEndpoint()));
        record.setmStartTime(startTime);
        record.setmEndTime(pathRecord.getEndTime());
        record.setCalorie(pathRecord.getCalorie());
        record.setSpeed(pathRecord.getSpeed());
        record.setDistribution(pathRecord.getDistribution());
        record.setDateTag(pathRecord.getDateTag());
        // The id the repository returns for the insert goes back into the PathRecord handed to the
        // result screen.
        pathRecord.setId(recordRepository.save(record));

        // RESULT_OK tells the caller a run was saved; this screen then closes behind
        // SportResultActivity.
        setResult(RESULT_OK);
        startActivity(new Intent(this, SportResultActivity.class).putExtra(SportResultActivity.EXTRA_PATH_RECORD, pathRecord));
        finish();
    }

    void showConfirm(String message, final ConfirmCallback callback) {
        // A cancelable dialog titled "提示" whose two buttons forward to the callback.
        new CommonTipDialog(this).presentCancelable(true).showTitle("提示").showMessage(message)
                .showCancelButton("继续运动").showConfirmButton("结束")
                .setButtonCallback(new CommonTipDialog.ButtonCallback() {
                    @Override
                    public void onConfirm() {
                        callback.confirm();
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // A PathRecord means a run is under way, so leaving asks first and the exit callback
        // handles the answer.
        if (pathRecord != null) {
            showConfirm("运动还未结束，退出将不保存记录，确定退出吗？", new SportMapExitCallback(this));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs the activity's lifecycle passed on to it.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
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
        // Stops a countdown that may still be running, which also calls its listener's onCancel.
        countdownHelper.cancel();
        // Removes UpdateRunnable and any other pending posts, so nothing touches the views after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        cmPasstime.stop();
        // The map and the repository are released before super.onDestroy unbinds the views.
        mapView.onDestroy();
        recordRepository.release();
        super.onDestroy();
    }
}
