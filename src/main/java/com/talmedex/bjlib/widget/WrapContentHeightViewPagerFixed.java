/*
 * A ViewPagerFixed that sizes its height to its tallest child and keeps its own copies of the
 * slide flag and pointer tracking. Its touch overrides run their own checks and try blocks and
 * then call ViewPagerFixed's, which repeat the tracking and catch again. setSlideAble writes only
 * the subclass flag, so the parent's flag stays true.
 */
package com.talmedex.bjlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class WrapContentHeightViewPagerFixed extends ViewPagerFixed{

    private static final String TAG = "ViewPagerFixed";

    private boolean slideEnabled2 = true;

    private static final int INVALID_POINTER = -1;

    private int mActivePointerId = INVALID_POINTER;

    public WrapContentHeightViewPagerFixed(Context context) {
        super(context);
    }

    public WrapContentHeightViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private void handleTouchPointer2(MotionEvent event) {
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
        if (!slideEnabled2) {
            return false;
        }
        handleTouchPointer2(motionEvent);
        boolean intercepted = false;
        try {
            intercepted = super.onInterceptTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "onInterceptTouchEvent catch IllegalArgumentException");
        }
        return intercepted;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int maxChildHeight = 0;

        // 下面遍历ViewPager中的所有孩子，得到高度最大的那个值
        for (int i = 0; i < getChildCount(); i++) {
            // getChildCount covers only views currently attached to the pager, so the height can
            // change as pages are attached or detached.
            View child = getChildAt(i);
            child.measure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > maxChildHeight) {
                maxChildHeight = h;
            }
        }

        // 下面再重新计算高的MeasureSpec值
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildHeight,
                MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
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

    @Override
    public void setSlideAble(boolean enabled){
        slideEnabled2 = enabled;
    }
}
