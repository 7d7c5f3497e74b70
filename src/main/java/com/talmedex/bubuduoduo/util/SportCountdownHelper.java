package com.talmedex.bubuduoduo.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Counts down in whole seconds in the given text view ("3", "2", "1"), each number shrinking in,
 * then calls end() one second after the last number. cancel() stops the count and calls onCancel().
 */
public class SportCountdownHelper {

    public interface SportCountdownListener {
        void start();

        void end();

        void onCancel();
    }

    private final TextView numberView;
    private final SportCountdownListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private int count;

    public SportCountdownHelper(TextView numberView, int seconds, SportCountdownListener listener) {
        this.numberView = numberView;
        this.count = seconds;
        this.listener = listener;
    }

    public void start() {
        listener.start();
        tick();
    }

    private void tick() {
        if (count == 0) {
            listener.end();
            return;
        }
        numberView.setText(String.valueOf(count--));
        numberView.setScaleX(1.6f);
        numberView.setScaleY(1.6f);
        numberView.animate().scaleX(1f).scaleY(1f).setDuration(600).start();
        handler.postDelayed(tick, 1000);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        listener.onCancel();
    }
}
