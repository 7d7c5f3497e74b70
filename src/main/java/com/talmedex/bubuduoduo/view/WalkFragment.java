/*
 * Shows today's steps, goal progress and calories, and keeps them current through a bound step
 * service. onCreateView binds the views and calls initData, which reads a sensor count and the
 * stored goal. If steps already exist, initData starts and binds TodayStepService; otherwise a tap
 * on the start button does. Once WalkServiceConnection is connected, it stores the service and
 * starts a Handler loop that queries getTodaySteps every refreshDelay ms and redraws only on
 * change. onDestroyView ends the loop and unbinds.
 */
package com.talmedex.bubuduoduo.view;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talmedex.bubuduoduo.AppPrefs;
import com.talmedex.bubuduoduo.R;
import com.talmedex.bubuduoduo.TSApplication;
import com.talmedex.bubuduoduo.lib.StepCounterService;
import com.talmedex.bubuduoduo.lib.StepFormatter;
import com.talmedex.bubuduoduo.lib.StepSensorHelper;
import com.talmedex.bubuduoduo.lib.StepServiceLauncher;
import com.talmedex.bubuduoduo.lib.TodayStepService;
import com.tencent.mmkv.MMKV;

public class WalkFragment extends Fragment implements View.OnClickListener {

    /**
     * The only message code used: WalkServiceConnection sends it to start polling, and each poll
     * sends it again.
     */
    static final int MSG_REFRESH_STEP = 0;
    /**
     * Poll period in milliseconds: 3000 means one service query every three seconds.
     */
    long refreshDelay = 3000L;
    private SKStepCircleView stepCircleView;
    private Button startButton;
    private TextView caloriesText;

    /**
     * Null until WalkServiceConnection connects; while it is null, polls skip the query but keep
     * rescheduling.
     */
    StepCounterService stepService;
    ServiceConnection serviceConnection;

    /**
     * Built without a Looper argument, so it runs on the looper of the thread constructing the
     * fragment.
     */
    Handler handler = new Handler(new StepHandlerCallback());
    private FragmentActivity hostActivity;
    /**
     * Set when startStepService binds; onDestroyView unbinds only while it is non-null.
     */
    private Intent serviceIntent;
    /**
     * Last known step count for today, shared by initData, the poll callback and
     * WalkServiceConnection.
     */
    int stepCount;

    public WalkFragment() {
        // One connection object per fragment, so unbindService receives the same instance that
        // bindService was given.
        this.serviceConnection = new WalkServiceConnection(this);
    }

    private void initData() {
        // The helper's result is cast to int before use.
        stepCount = (int) StepSensorHelper.getStepCount(TSApplication.getInstance());
        // The goal is stored as a string and parsed on each use; a non-numeric value makes
        // parseInt throw NumberFormatException.
        String goal = MMKV.defaultMMKV().decodeString(AppPrefs.STEP_GOAL.getKey(), AppPrefs.STEP_GOAL.getDefaultValue());
        stepCircleView.updateSteps(Integer.parseInt(goal), stepCount);

        Animation rotateAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnim.setInterpolator(lin);

        // Zero or fewer steps means counting has not begun, so the button keeps its start label
        // and the service waits for a tap. Example: a count of 1200 shows the counting label and
        // calories for 1200 steps, and starts the service at once.
        if (stepCount <= 0) {
            startButton.setText("开始计步");
        } else {
            startButton.setText("今日计步中...");
            caloriesText.setText(StepFormatter.formatCalories(stepCount));
            startStepService();
        }
    }

    private void startStepService() {
        // startService keeps the service running apart from this binding, while bindService with
        // BIND_AUTO_CREATE delivers its binder to serviceConnection.
        StepServiceLauncher.init(hostActivity.getApplication());
        serviceIntent = new Intent(hostActivity, TodayStepService.class);
        hostActivity.startService(serviceIntent);
        hostActivity.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    // Polls the step service and refreshes the view whenever the count changes.
    class StepHandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_REFRESH_STEP) {
                if (stepService != null) {
                    // Starts from the stored count, so a failed query compares equal and skips the
                    // redraw.
                    int stepCount = WalkFragment.this.stepCount;
                    try {
                        // If the call throws, the last known count is kept.
                        stepCount = stepService.getTodaySteps();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }

                    // Example: the stored count is 1200 and the service returns 1250, so the field
                    // becomes 1250 and the view redraws; a second 1250 causes no redraw.
                    if (WalkFragment.this.stepCount != stepCount) {
                        WalkFragment.this.stepCount = stepCount;
                        refreshSteps();
                    }
                }

                // Rescheduled after every poll, even without a service, so the loop runs until
                // onDestroyView removes the message.
                handler.sendEmptyMessageDelayed(MSG_REFRESH_STEP, refreshDelay);
            }

            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    }

    /**
     * Re-reads the goal each time, so a changed goal appears on the next refresh; the views must
     * already be bound.
     */
    final void refreshSteps() {
        String goal = MMKV.defaultMMKV().decodeString(AppPrefs.STEP_GOAL.getKey(), AppPrefs.STEP_GOAL.getDefaultValue());
        stepCircleView.updateSteps(Integer.parseInt(goal), stepCount);
        caloriesText.setText(StepFormatter.formatCalories(stepCount));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.begin_walk_btn) {
            // The button label doubles as the state: only the start label starts the service, so
            // taps while counting do nothing.
            if ("开始计步".equals(startButton.getText().toString())) {
                startButton.setText("今日计步中...");
                startStepService();
            }
        }

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_walk_layout, container, false);
        // Captured before initData, which uses it to load the animation and to start the service.
        hostActivity = getActivity();

        bindViews(view);

        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops the polling and the binding; a new view resumes both through initData once steps
        // were counted, or through the start button.
        handler.removeMessages(MSG_REFRESH_STEP);
        if (serviceIntent != null) {
            hostActivity.unbindService(serviceConnection);
            // Cleared so that a later onDestroyView does not unbind the same connection again.
            serviceIntent = null;
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // stepCircleView is null before onCreateView, so visibility hints that arrive earlier are
        // ignored.
        if (isVisibleToUser && stepCircleView != null) {
            stepCircleView.invalidate();
            refreshSteps();
        }

    }

    private void bindViews(View view) {
        // Each id must exist in fragment_walk_layout; a missing start button makes
        // setOnClickListener throw NullPointerException.
        stepCircleView = (SKStepCircleView) view.findViewById(R.id.StepCircleView);
        startButton = (Button) view.findViewById(R.id.begin_walk_btn);
        caloriesText = (TextView) view.findViewById(R.id.calories_tv);
        startButton.setOnClickListener(this);
    }
}
