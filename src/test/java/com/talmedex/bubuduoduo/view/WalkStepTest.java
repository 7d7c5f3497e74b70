/*
 * Checks the step-counting path under Robolectric: before each test a shadow TYPE_STEP_COUNTER
 * sensor is added, TodayStepService registers on it, and readings sent through the shadow
 * SensorManager become today's step count. The count is read back through the service's binder via
 * StepCounterService.Stub.asInterface, from MMKV under today's formatted date, and from the ring
 * view and the calorie text in MainActivity. The ring's texts come from drawing it on a canvas and
 * reading the shadow canvas's text history, with the class in LEGACY graphics mode, where that
 * history is recorded.
 */
package com.talmedex.bubuduoduo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;


import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.base.MainActivity;
import com.talmedex.bubuduoduo.lib.StepCounterService;
import com.talmedex.bubuduoduo.lib.TodayStepData;
import com.talmedex.bubuduoduo.lib.TodayStepService;
import com.talmedex.bubuduoduo.util.CalendarDateUtils;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class WalkStepTest {

    private Application app;
    private SensorManager sensorManager;
    private Sensor stepCounter;

    @Before
    public void addStepSensor() {
        app = RuntimeEnvironment.getApplication();
        sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // Added before each test, so the service created in the test can register for this sensor.
        shadowOf(sensorManager).addSensor(stepCounter);
    }

    /** The texts the ring draws: steps, label and goal. */
    static List<String> ringTexts(SKStepCircleView ring) {
        // A fresh 400×400 canvas on each call, so its history holds only this one draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        ring.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.add(shadow.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    private void sensorTotal(float steps) {
        // A step counter reports a running total in values[0], so each call sends a total, not an
        // increment.
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(stepCounter, new float[]{steps}).build());
    }

    private TodayStepService createService() {
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        // Later readings reach the service only through this listener registration.
        assertTrue(shadowOf(sensorManager).hasListener(service, stepCounter));
        return service;
    }

    @Test
    public void startCountingShowsSensorStepsInRingAndCalories() {
        TodayStepService service = createService();
        // Binding to TodayStepService in the app returns this service's binder, so the activity
        // talks to the same instance the sensor feeds.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TodayStepService.class), service.onBind(null));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        Button start = main.findViewById(R.id.begin_walk_btn);
        SKStepCircleView ring = main.findViewById(R.id.StepCircleView);
        TextView calories = main.findViewById(R.id.calories_tv);
        assertEquals("开始计步", start.getText().toString());
        // Before any start, the ring shows 0 steps and the 7000 goal.
        assertTrue(ringTexts(ring).contains("0"));
        assertTrue(ringTexts(ring).contains("目标7000"));

        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("今日计步中...", start.getText().toString());
        assertEquals(new ComponentName(app, TodayStepService.class),
                shadowOf(app).getNextStartedService().getComponent());

        // The first reading is the sensor's total since boot; only what follows counts.
        sensorTotal(1000);
        // 1250 − 1000 = 250 steps counted.
        sensorTotal(1250);
        // Three seconds give the activity's polling time to pick up the new count.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // 250 steps give 10.0 kcal, i.e. 0.04 kcal a step.
        assertEquals("消耗 10.0 千卡", calories.getText().toString());
        assertTrue(ringTexts(ring).contains("250"));
        String today = CalendarDateUtils.formatDate(System.currentTimeMillis());
        // The count is persisted as a parcelable under today's date string.
        assertEquals(250, MMKV.defaultMMKV().decodeParcelable(today, TodayStepData.class).getStep());

        // Closing the app unbinds the service and ends the polling.
        WalkFragment walk = (WalkFragment) main.getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        controller.destroy();
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        // No queued message 0 means the polling loop stopped with the activity.
        assertFalse(walk.handler.hasMessages(0));

        // Reopening the app shows today's count at once and resumes the service.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("今日计步中...", ((Button) again.findViewById(R.id.begin_walk_btn)).getText().toString());
        assertTrue(ringTexts(again.findViewById(R.id.StepCircleView)).contains("250"));
    }

    @Test
    public void newDayStartsFromZeroAndKeepsYesterday() throws Exception {
        String yesterday = CalendarDateUtils.formatDate(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
        // Yesterday's count is stored under its own date key before the service starts.
        MMKV.defaultMMKV().encode(yesterday, new TodayStepData(yesterday, 5000));
        StepCounterService steps = StepCounterService.Stub.asInterface(createService().onBind(null));
        // Nothing is stored for today, so the day starts at 0 even though yesterday has 5000.
        assertEquals(0, steps.getTodaySteps());

        sensorTotal(8000);
        sensorTotal(8060);

        // 8060 − 8000 = 60, since the first reading again only sets the base.
        assertEquals(60, steps.getTodaySteps());
        assertEquals(5000, MMKV.defaultMMKV().decodeParcelable(yesterday, TodayStepData.class).getStep());
    }

    @Test
    public void smallerSensorTotalAfterRestartKeepsTodaysCount() throws Exception {
        StepCounterService steps = StepCounterService.Stub.asInterface(createService().onBind(null));
        sensorTotal(8000);
        sensorTotal(8060);
        // The device restarted: its total began again from 0.
        sensorTotal(10);
        // 60 before the restart plus 30 − 10 = 20 after gives 80, so the drop from 8060 to 10 is
        // taken as a new base, not counted as steps.
        sensorTotal(30);

        assertEquals(80, steps.getTodaySteps());
    }
}
