/*
 * A ViewPager whose touch interception can be switched off and that tracks the active pointer for
 * logging. onInterceptTouchEvent first checks the slide flag, then records pointer ids through
 * handleTouchPointer, then delegates to ViewPager inside a try block. onTouchEvent delegates with
 * the same guard but ignores the flag.
 */
package com.talmedex.bjlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that catches the IllegalArgumentException thrown by its touch
 * handling, logs it and ignores it.
 */
public class ViewPagerFixed extends ViewPager {

    private static final String TAG = "ViewPagerFixed";

    private boolean slideEnabled = true;

    private static final int INVALID_POINTER = -1;

    private int mActivePointerId = INVALID_POINTER;

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the id of the first pointer from ACTION_DOWN; on ACTION_MOVE, findPointerIndex returns
     * -1 when that id is absent from the event, which is only logged, never acted on.
     */
    private void handleTouchPointer(MotionEvent event) {
        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE:
                final int pointerIndex = event.findPointerIndex(mActivePointerId);
                if (pointerIndex == INVALID_POINTER) {
                    Log.e(TAG, "ACTION_MOVE , pointerIndex == INVALID_POINTER");
                }
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // When sliding is off the pager never intercepts, so children keep every gesture.
        if (!slideEnabled) {
            return false;
        }
        handleTouchPointer(motionEvent);
        boolean intercepted = false;
        try {
            intercepted = super.onInterceptTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            // A caught exception leaves intercepted false, so the event goes on to the children.
            Log.e(TAG, "onInterceptTouchEvent catch IllegalArgumentException");
        }
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean touched = false;
        try {
            touched = super.onTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "onTouchEvent catch IllegalArgumentException");
        }
        return touched;
    }

    public void setSlideAble(boolean enabled) {
        slideEnabled = enabled;
    }
}
