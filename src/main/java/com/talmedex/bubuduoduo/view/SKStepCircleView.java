/*
 * Draws a circular step gauge: a full background ring, a gradient progress arc laid over it from
 * 135 degrees, the current count, a label and the goal read from MMKV. updateSteps caps the count
 * at the goal and turns the old and new counts into arc angles. It starts an animator between
 * those angles, then stores the new count text and picks a font size from its digit count. onDraw
 * reads the shared fields strokeWidth, stepText, textSize and progressSweep on every pass, so a
 * redraw after changing them updates the gauge.
 */
package com.talmedex.bubuduoduo.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.talmedex.bubuduoduo.AppPrefs;
import com.talmedex.bubuduoduo.R;
import com.tencent.mmkv.MMKV;

public class SKStepCircleView extends View {

    /**
     * In px, and also the inset of the arc's bounding rect, so the stroke, which is centered on
     * the oval edge, stays inside the view.
     */
    private float strokeWidth = dpToPx(10);
    /**
     * Zero until setTextSize runs, so the count is drawn at size zero before the first updateSteps
     * call.
     */
    private float textSize = 0;
    /**
     * Holds the last shown count as a decimal string; updateSteps parses it back to find the
     * animation's start angle, so it must stay a plain integer.
     */
    private String stepText = "0";
    private float startAngle = 135;
    /**
     * 360 makes the background a closed ring, and progress is scaled by it, so reaching the goal
     * fills the whole circle.
     */
    private float sweepAngle = 360;
    /**
     * Current sweep of the progress arc in degrees, read by drawProgressArc on each draw.
     */
    float progressSweep = 0;
    private int animDuration = 3000;

    public SKStepCircleView(Context context) {
        super(context);
    }

    public SKStepCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SKStepCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ✅ dp 转 px
    private int dpToPx(float dp) {
        // Rounds half away from zero, e.g. 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which
        // truncates to 28.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + (dp > 0 ? 0.5f : -0.5f));
    }

    // ✅ text 高度
    public int measureTextHeight(float textSize) {
        // Measures stepText, not an arbitrary string, with a fresh Paint at the default typeface,
        // so only the size argument matters.
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Rect bounds = new Rect();
        paint.getTextBounds(stepText, 0, stepText.length(), bounds);
        return bounds.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the width is used, so the ring is laid out in a width-by-width square from the
        // top-left corner.
        float radius = getWidth() / 2;

        // E.g. width 300 and stroke 28 give the oval rect 28..272 on both axes.
        RectF rect = new RectF(strokeWidth, strokeWidth, radius * 2 - strokeWidth, radius * 2 - strokeWidth);

        drawBaseArc(canvas, rect);
        drawProgressArc(canvas, rect);
        drawValueText(canvas, radius);
        drawStepsLabel(canvas, radius);
        drawGoalText(canvas, radius);
    }

    // ✅ 背景圈
    private void drawBaseArc(Canvas canvas, RectF rect) {
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.sk_black));
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawArc(rect, startAngle, sweepAngle, false, paint);
    }

    // ✅ 进度圈（渐变）
    private void drawProgressArc(Canvas canvas, RectF rect) {
        Paint paint = new Paint();
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        int[] colors = {-14846984, -8030493};
        // The gradient runs along x across 175dp and repeats past it, so color follows horizontal
        // position rather than angle.
        LinearGradient gradient = new LinearGradient(0, 0, dpToPx(175), 0, colors, null, Shader.TileMode.REPEAT);
        paint.setShader(gradient);
        canvas.drawArc(rect, startAngle, progressSweep, false, paint);
    }

    // ✅ 当前步数
    private void drawValueText(Canvas canvas, float radius) {
        Paint textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        textPaint.setColor(getResources().getColor(R.color.sk_white));
        Rect textBounds = new Rect();
        textPaint.getTextBounds(stepText, 0, stepText.length(), textBounds);
        // Puts the baseline half the glyph height below the center, e.g. height 300 and glyphs 60
        // tall give y = 180.
        int textY = getHeight() / 2 + textBounds.height() / 2;
        canvas.drawText(stepText, radius, textY, textPaint);
    }

    // ✅ 今日步数(步)
    private void drawStepsLabel(Canvas canvas, float radius) {
        Paint stepTextPaint = new Paint();
        stepTextPaint.setTextSize(dpToPx(14));
        stepTextPaint.setTextAlign(Paint.Align.CENTER);
        stepTextPaint.setAntiAlias(true);
        stepTextPaint.setColor(getResources().getColor(R.color.sk_gray2_text));
        String stepLabel = "今日步数(步)";
        Rect textBounds = new Rect();
        stepTextPaint.getTextBounds(stepLabel, 0, stepLabel.length(), textBounds);
        // Measured from the view's top, not its center: count height plus label height plus 5dp.
        canvas.drawText(stepLabel, radius, measureTextHeight(textSize) + textBounds.height() + dpToPx(5), stepTextPaint);
    }

    // ✅ 目标
    private void drawGoalText(Canvas canvas, float radius) {
        Paint goalPaint = new Paint();
        goalPaint.setTextSize(dpToPx(13));
        goalPaint.setTextAlign(Paint.Align.CENTER);
        goalPaint.setAntiAlias(true);
        goalPaint.setColor(getResources().getColor(R.color.sk_gray2_text));
        String goalKey = AppPrefs.PrefKeys.key();
        // Looks up the stored goal under the shared key, falling back to the default when it is
        // absent.
        String goalVal =  MMKV.defaultMMKV().decodeString(goalKey, AppPrefs.PrefKeys.defaultValue());
        String goalText = "目标" + goalVal;
        Rect textBounds = new Rect();
        goalPaint.getTextBounds(goalText, 0, goalText.length(), textBounds);
        // Sits below the center by the goal text height, the count height and 15dp.
        int textY = getHeight() / 2 + textBounds.height() + measureTextHeight(textSize) + dpToPx(15);
        canvas.drawText(goalText, radius, textY, goalPaint);
    }

    public void setTextSize(int step) {
        // E.g. 12345 has 5 digits and gets 30dp; 123456789 has 9 and gets 15dp.
        int digitCount = String.valueOf(step).length();
        if (digitCount <= 4) {
            textSize = dpToPx(40);
        } else if (digitCount > 4 && digitCount <= 6) {
            textSize = dpToPx(30);
        } else if (digitCount > 6 && digitCount <= 8) {
            textSize = dpToPx(20);
        } else if (digitCount > 8) {
            textSize = dpToPx(15);
        }
    }

    /**
     * 更新步数
     */
    public void updateSteps(int goal, int currentSteps) {
        // Capping keeps the arc from sweeping past the full ring.
        if (currentSteps > goal) currentSteps = goal;

        // E.g. a shown count of "2000" with goal 8000 starts the arc at 2000 / 8000 * 360 = 90
        // degrees.
        float fromAngle = Integer.parseInt(stepText) * 1.0f / goal * sweepAngle;
        float toAngle = currentSteps * 1.0f / goal * sweepAngle;

        animateProgress(fromAngle, toAngle, animDuration);

        // Updated only after the start angle is computed from the old text; the number switches at
        // once while the arc animates.
        stepText = String.valueOf(currentSteps);
        setTextSize(currentSteps);
    }

    private void animateProgress(float from, float to, int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.setTarget(progressSweep);
        // Each animated value reaches the view only through this listener, which is given this
        // view.
        animator.addUpdateListener(new SportStepAnimatorListener(this));
        animator.start();
    }
}
