/*
 * Shows one recorded sport route on an AMap map with its date, start time, distance and duration,
 * and replays it by moving a walking marker along the route points. initView reads the PathRecord
 * from the arguments, fills the text views, prepares the polyline style and pathSmoother, and
 * configures the map. drawRecordedPath then passes the record's points through pathSmoother into
 * pathPoints, and drawTrack draws them and schedules the replay. Replays run as RouteReplayer
 * tasks on a thread pool, and the map-loaded callback posts a message to a main-looper handler.
 */
package com.talmedex.bubuduoduo.view.fragment;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.base.BaseFragment;
import com.talmedex.bubuduoduo.bean.PathRecord;
import com.talmedex.bubuduoduo.sport_motion.LocationUtils;
import com.talmedex.bubuduoduo.sport_motion.PathSmoother;
import com.talmedex.bubuduoduo.sport_motion.RouteReplayer;
import com.talmedex.bubuduoduo.util.ResFormatter;
import com.talmedex.bubuduoduo.view.SportRecordDetailsActivity;
import com.blankj.utilcode.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SportRecordDetailsMapFragment extends BaseFragment {

    @BindView(R.id.mapView)
    TextureMapView mapView;

    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTime)
    TextView tvTime;

    AMap aMap;
    LocationSource.OnLocationChangedListener locationChangedListener;
    AMapLocationClient locationClient;
    AMapLocationClientOption locationClientOption;


    /**
     * 轨迹点
     */
    private List<LatLng> pathPoints;
    /**
     * 平滑器
     */
    private PathSmoother pathSmoother = null;
    /**
     * 记录轨迹
     */
    private PathRecord pathRecord = null;
    /* 轨迹线对象 */
    private Polyline trackLine;
    /* 轨迹线样式 */
    private PolylineOptions trackOptions;
    /**
     * 格式化默认显示距离
     */
    private DecimalFormat distanceFormat = new DecimalFormat("0.00");

    /**
     * 回放小车
     */
    private Marker walkMarker;

    /**
     * 起点图标
     */
    private Marker startMarker;
    /**
     * 终点图标
     */
    private Marker endMarker;

    /**
     * 绘制轨迹
     */
    final int mapLoadedWhat = 102;
    /**
     * Bound to the main looper, so the map-loaded message is handled on the UI thread; onDestroy
     * drops any still pending.
     */
    private Handler handler = new MapMessageHandler(this, Looper.getMainLooper());

    /**
     * 轨迹平滑
     */
    private RouteReplayer smoothTask;

    /**
     * Created in initView and shut down in onDestroy; startSmoothTask submits every replay here,
     * so it needs initView to have run.
     */
    private ExecutorService executor;

    /**
     * 根据轨迹点构建尽量能显示全部轨迹的范围
     */
    private LatLngBounds buildBounds() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (pathPoints == null) {
            return builder.build();
        }
        for (int i = 0; i < pathPoints.size(); i++) {
            builder.include(pathPoints.get(i));
        }
        return builder.build();
    }

    /**
     * 初始化轨迹样式
     */
    private void initPolylineStyle() {
        // drawTrack adds the route points to these options and drawRecordedPath calls
        // pathSmoother, so both need this method to run first.
        trackOptions = new PolylineOptions();
        trackOptions.color(getResources().getColor(R.color.colorAccent));
        trackOptions.width(20);
        trackOptions.useGradient(true);
        pathSmoother = new PathSmoother();
        pathSmoother.setSmoothPasses(4);
    }

    /**
     * 启动Smooth任务
     */
    private RouteReplayer startSmoothTask(List<LatLng> routeLatLngs, Marker marker) {
        // Each call makes a fresh replayer over the given points, paired with a
        // MarkerPositionListener holding this fragment and the marker; the returned task lets
        // restartSmoothing cancel it later.
        RouteReplayer smoothMoveMarker = new RouteReplayer(routeLatLngs, 400,
                new MarkerPositionListener(this, marker));
        executor.execute(smoothMoveMarker);
        return smoothMoveMarker;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sportrecorddetailsmap;
    }

    /**
     * Draws the route as one polyline, puts start and end markers at the recorded endpoints, fits
     * the camera around pathPoints with padding 16, then adds the walk marker at the start.
     * buildBounds reads the pathPoints field, not the pathpoints argument; drawRecordedPath passes
     * the same list.
     */
    private void drawTrack(final LatLng start,
                           final LatLng end,
                           final List<LatLng> pathpoints) {
        trackOptions.addAll(pathpoints);
        /* 绘制轨迹 */
        trackLine = aMap.addPolyline(trackOptions);
        /* 绘制起点 */
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.sport_start);
        MarkerOptions markerOptions = new MarkerOptions().position(start).icon(descriptor);
        startMarker = aMap.addMarker(markerOptions);
        /* 绘制终点 */
        descriptor = BitmapDescriptorFactory.fromResource(R.drawable.sport_end);
        markerOptions = new MarkerOptions().position(end).icon(descriptor);
        endMarker = aMap.addMarker(markerOptions);
        // If the camera move throws, the replay is not scheduled, but the walk marker below is
        // still added.
        try {
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(buildBounds(), 16));
            // restartSmoothing reads pathPoints and walkMarker at the time it runs, not when it is
            // scheduled here.
            ResFormatter.runDelayed(this::restartSmoothing, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }

        walkMarker = aMap.addMarker(new MarkerOptions().
                position(start).
                icon(BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.sport_walk)))
        );
    }

    /**
     * Puts the walk marker back on the first route point; does nothing before drawRecordedPath
     * sets pathPoints or while walkMarker is unset.
     */
    final void updateWalkMarker() {
        if (pathPoints == null) {
            return;
        }
        final LatLng latLng = pathPoints.get(0);
        if (walkMarker != null) {
            walkMarker.setPosition(latLng);
        }
    }

    /**
     * 绘制运动轨迹
     */
    final void drawRecordedPath() {
        if (pathRecord != null) {
            List<LatLng> originpoints = pathRecord.getPathline();
            LatLng startLatLng = pathRecord.getStartpoint();
            LatLng endLatLng = pathRecord.getEndpoint();

            // A record missing its line or either endpoint is skipped with no message; only a null
            // record shows the toast.
            if (originpoints == null || startLatLng == null || endLatLng == null) {
                return;
            }
            // The processed list replaces pathPoints, which buildBounds, updateWalkMarker and
            // restartSmoothing all read.
            pathPoints = pathSmoother.processPath(originpoints);
            drawTrack(startLatLng, endLatLng, pathPoints);
        } else {
            ToastUtils.showShort("获取运动轨迹失败!");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        // The pool size scales with the cores: on 4 cores it is 4 * 2 + 3 = 11 threads.
        executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2 + 3);
        Bundle intent = getArguments();
        if (intent != null) {
            pathRecord = intent.getParcelable(SportRecordDetailsActivity.KEY_PATH_RECORD);
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(pathRecord.getStartTime());
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // Calendar.HOUR_OF_DAY is the 24-hour field (0–23), so 14:05 is shown with hour 14.
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);

        tvDate.setText(ResFormatter.format(R.string.date_month_day, month, day));
        // Minutes below ten get a leading zero as a string: 5 becomes "05", while 42 is passed as
        // the number 42.
        tvTime.setText(ResFormatter.format(R.string.time_hour_minuts, hour, min < 10 ? "0" + min : min));

        // The stored distance is divided by 1000 and always shown with two decimals, as in 2.50.
        tvDistance.setText(distanceFormat.format(pathRecord.getDistance() / 1000));
        tvDuration.setText(LocationUtils.formatDuration(pathRecord.getDuration()));

        initPolylineStyle();

        if (aMap == null) {
            aMap = mapView.getMap();
        }

        initMap();
    }

    /**
     * Stops the map view, drops every pending handler message including a map-loaded one, and
     * calls shutdownNow, which interrupts running replay tasks and discards queued ones.
     */
    @Override
    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
        if(executor!=null){
            executor.shutdownNow();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Uses a custom location icon with a clear stroke and fill and routes locations through
     * locationSource. Shows the locate button, hides zoom, compass and scale controls, and watches
     * camera changes.
     */
    private void initMap() {

        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.mylocation_point));
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(1);
        aMap.setLocationSource(locationSource);//设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setOnCameraChangeListener(new MapCameraChangeListener(this));
    }

    /**
     * Cancels the previous replay, if any, before starting a new one over pathPoints with
     * walkMarker, so smoothTask holds the latest task.
     */
    private void restartSmoothing() {
        if (smoothTask != null) {
            smoothTask.cancel();
        }
        smoothTask = startSmoothTask(pathPoints, walkMarker);
    }

    @Override
    public void setupMapLoadedListener() {
        // When the map finishes loading, a message with what set to mapLoadedWhat (102) is sent to
        // the main-looper handler.
        aMap.setOnMapLoadedListener(() -> {
            Message lanchMsg = handler.obtainMessage();
            lanchMsg.what = mapLoadedWhat;
            handler.sendMessage(lanchMsg);
        });
    }

    /**
     * Both are field initializers run when the fragment is created, so locationSource exists
     * before initMap hands it to the map.
     */
    private LocationSource locationSource = new MapLocationSource(this);

    AMapLocationListener locationListener = new MapLocationListener(this);

}
