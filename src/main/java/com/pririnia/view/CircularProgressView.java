/*
 * Draws a circular progress ring. The constructors read the cpv_* attributes into fields,
 * updatePaints copies those fields into the two stroke paints, and onDraw fits a square into the
 * padded area, drawing the background ring and then the progress arc over it. Each setter stores
 * its value, refreshes the paints where needed and calls invalidate.
 */
package com.pririnia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to 100, drawn over a ring of the
 * background colour. Written in Java so that callers can use both the property form
 * (progress = 5f) and the setter form (setProgress(5f)).
 */
public class CircularProgressView extends View {

    private static final float MAX_PROGRESS = 100f;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ovalRect = new RectF();
    private float progress = 0f;
    /**
     * Stroke width in pixels for both rings; it defaults to 4 dp, e.g. 8 px at density 2.
     */
    private int progressWidth;
    private int progressColor = Color.BLUE;
    private int progressBackgroundColor = Color.LTGRAY;
    private boolean rounded = false;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressWidth = (int) (4 * context.getResources().getDisplayMetrics().density);
        if (attrs != null) {
            // Each attribute falls back to the default already in its field, so an absent
            // attribute leaves that default in place.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
            progress = typedArray.getFloat(R.styleable.CircularProgressView_cpv_progress, progress);
            progressWidth = typedArray.getDimensionPixelSize(R.styleable.CircularProgressView_cpv_progressWidth, progressWidth);
            progressColor = typedArray.getColor(R.styleable.CircularProgressView_cpv_progressColor, progressColor);
            progressBackgroundColor = typedArray.getColor(R.styleable.CircularProgressView_cpv_progressBackgroundColor, progressBackgroundColor);
            rounded = typedArray.getBoolean(R.styleable.CircularProgressView_cpv_rounded, rounded);
            typedArray.recycle();
        }
        backgroundPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStyle(Paint.Style.STROKE);
        updatePaints();
    }

    /**
     * Paints keep their own copies of width, colour and cap, so a setter that changes one of these
     * fields must call this before invalidate.
     */
    private void updatePaints() {
        backgroundPaint.setStrokeWidth(progressWidth);
        backgroundPaint.setColor(progressBackgroundColor);
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(rounded ? Paint.Cap.ROUND : Paint.Cap.BUTT);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(float progress) {
        // Example: 150 becomes 100 and -5 becomes 0, which keeps the sweep within 0..360 degrees.
        this.progress = Math.max(0f, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    public int getProgressWidth() {
        return progressWidth;
    }

    public void setProgressWidth(int progressWidth) {
        this.progressWidth = progressWidth;
        updatePaints();
        invalidate();
    }

    public int getProgressColor() {
        return progressColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        updatePaints();
        invalidate();
    }

    public int getProgressBackgroundColor() {
        return progressBackgroundColor;
    }

    public void setProgressBackgroundColor(int progressBackgroundColor) {
        this.progressBackgroundColor = progressBackgroundColor;
        updatePaints();
        invalidate();
    }

    /**
     * Rounded ends on the progress arc.
     */
    public void setRounded(boolean rounded) {
        this.rounded = rounded;
        updatePaints();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on the oval's edge, so insetting by half its width keeps the whole
        // ring inside the square.
        float inset = progressWidth / 2f;
        // The ring fits the smaller side of the padded area and is centred along the other side.
        // Example: 100x60, no padding and an 8 px stroke give size 60, left 20, top 0 and oval
        // (24, 4, 76, 56).
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        ovalRect.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawOval(ovalRect, backgroundPaint);
        // Starts at -90 degrees (12 o'clock) and sweeps clockwise, so progress 25 gives 90
        // degrees. With useCenter false only the arc itself is stroked, with no lines to the
        // centre.
        canvas.drawArc(ovalRect, -90f, 360f * progress / MAX_PROGRESS, false, progressPaint);
    }
}
