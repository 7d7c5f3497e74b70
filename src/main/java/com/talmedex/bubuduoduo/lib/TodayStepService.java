package com.talmedex.bubuduoduo.lib;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import com.talmedex.bubuduoduo.util.CalendarDateUtils;
import com.tencent.mmkv.MMKV;

/**
 * Counts today's steps from the step counter sensor and keeps them in MMKV as TodayStepData under
 * today's date, so a new day starts from 0. Bound clients read the count through getTodaySteps.
 */
public class TodayStepService extends Service implements SensorEventListener {

    private SensorManager sensorManager;
    /** The sensor's total at the last event; -1 until the first event after the service starts. */
    private long lastSensorSteps = -1;

    private final StepCounterService.Stub binder = new StepCounterService.Stub() {
        @Override
        public int getTodaySteps() {
            return (int) StepSensorHelper.getStepCount(TodayStepService.this);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor stepCounter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (stepCounter != null) {
            sensorManager.registerListener(this, stepCounter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The sensor reports the steps since boot. The first event only sets the base; later ones add
     * their difference to the count stored for the current date. A smaller total means the device
     * restarted, so it becomes the new base.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        long sensorSteps = (long) event.values[0];
        if (lastSensorSteps < 0 || sensorSteps < lastSensorSteps) {
            lastSensorSteps = sensorSteps;
        }
        String today = CalendarDateUtils.formatDate(System.currentTimeMillis());
        TodayStepData stored = MMKV.defaultMMKV().decodeParcelable(today, TodayStepData.class);
        long steps = (stored == null ? 0 : stored.getStep()) + sensorSteps - lastSensorSteps;
        lastSensorSteps = sensorSteps;
        MMKV.defaultMMKV().encode(today, new TodayStepData(today, steps));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }
}
