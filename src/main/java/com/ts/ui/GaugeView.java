/*
 * Draws a circular gauge as two stroked arcs on one square box: a full track in backgroundColor
 * spanning angles degrees from startAngle, and a fill in fillColor whose sweep is proportional to
 * value over maxValue. XML attributes seed every setting through the setters. Each setter stores
 * its field and calls invalidate, so onDraw runs again with the new value.
 */
package com.ts.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ace.freevpn.R;

import gauge.GaugeViewAttrs;

public class GaugeView extends View {
    public int value = 0;
    public Paint paint = null;
    public RectF rect = null;
    public int startAngle;
    public int angles;
    public float strokeWidth;
    public int backgroundColor;
    public int fillColor;
    public int maxValue;

    public GaugeView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        TypedArray attr = context.obtainStyledAttributes(attrSet, GaugeViewAttrs.attrs, 0, 0);

        setStrokeWidth(attr.getDimension(R.styleable.GaugeView_gauge_strokeWidth, 10.0f));
        setBackgroundColor(attr.getColor(R.styleable.GaugeView_gauge_backgroundColor, Color.LTGRAY));
        setFillColor(attr.getColor(R.styleable.GaugeView_gauge_fillColor, Color.WHITE));
        // Canvas angles start at 3 o'clock and grow clockwise, so the default start of 135 degrees
        // with a 270-degree sweep leaves the gap at the bottom.
        setStartAngle(attr.getInt(R.styleable.GaugeView_gauge_startAngle, 135));
        setAngles(attr.getInt(R.styleable.GaugeView_gauge_angles, 270));
        setMaxValue(attr.getInt(R.styleable.GaugeView_gauge_maxValue, 1000));
        attr.recycle();
    }

    public int getAngles() {
        return angles;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getStartAngle() {
        return startAngle;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The arc is fitted to the shorter side and inset by strokeWidth on every side, so the
        // stroke, which straddles the path, stays inside the view.
        float size = getWidth() < getHeight() ? getWidth() : getHeight();
        float arcWidth = size - this.strokeWidth * 2.0f;
        float arcHeight = size - this.strokeWidth * 2.0f;
        float radius = arcWidth < arcHeight ? arcWidth / 2.0f : arcHeight / 2.0f;
        if (this.rect == null) {
            this.rect = new RectF();
        }
        // Centres the box: for a 300 by 200 view with stroke 10, size is 200, the box is 180
        // square, radius 90, left = 140 - 90 + 10 = 60 and top = 90 - 90 + 10 = 10, giving (60,
        // 10, 240, 190) around (150, 100).
        float left = (getWidth() - this.strokeWidth * 2.0f) / 2.0f - radius + this.strokeWidth;
        float top = (getHeight() - this.strokeWidth * 2.0f) / 2.0f - radius + this.strokeWidth;
        this.rect.set(left, top, left + arcWidth, top + arcHeight);
        // Paint and rect are created on the first draw and reused afterwards, so later frames
        // allocate nothing.
        if (this.paint == null) {
            this.paint = new Paint();
        }
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setColor(this.backgroundColor);
        canvas.drawArc(this.rect, this.startAngle, this.angles, false, this.paint);
        this.paint.setColor(this.fillColor);
        // The sweep works out to |angles| / maxValue * value degrees; with 270, 1000 and 500 that
        // is 135. Value is not clamped, and a maxValue of 0 makes the double division infinite or
        // NaN.
        canvas.drawArc(this.rect, this.startAngle, (float) ((double) Math.abs(this.angles) / this.maxValue * this.value + this.startAngle - this.startAngle), false, this.paint);
    }

    public void setAngles(int angles) {
        this.angles = angles;
        invalidate();
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

}
