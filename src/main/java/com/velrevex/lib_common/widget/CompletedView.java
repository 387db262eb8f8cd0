/*
 * Circular progress ring: a full background circle in circleColor, with an arc in ringColor on
 * top. The arc starts at twelve o'clock and sweeps clockwise in proportion to progress out of max.
 * Size and colors come from the TasksCompletedView attributes. setProgress and setRingColor change
 * state and request a redraw.
 */
package com.velrevex.lib_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velrevex.lib_common.R;

public class CompletedView extends View {
    public int max = 100;
    public int progress;
    public float strokeWidth;                        // 圆环的宽度
    public int ringColor;                            // 圆环的颜色
    public float radius;                            // 中间圆的半径
    public int centerX;                            // 中心点x
    public int centerY;                            // 中心点y
    public float arcRadius;                        // 圆弧的半径
    public int circleColor;
    public Paint bgPaint;
    public Paint progressPaint;

    {
        // ringColor starts at 0, so initAttributes always takes it from the attributes at
        // construction.
        ringColor = 0;
    }

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initPaints();
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TasksCompletedView, 0, 0);
        this.radius = attributes.getDimensionPixelSize(R.styleable.TasksCompletedView_radius, 10);
        this.strokeWidth = attributes.getDimensionPixelSize(R.styleable.TasksCompletedView_strokeWidth, 10);
        this.circleColor = attributes.getColor(R.styleable.TasksCompletedView_circleColor, 0);
        if (ringColor == 0) {
            this.ringColor = attributes.getColor(R.styleable.TasksCompletedView_ringColor, 0);
        }
        attributes.getColor(R.styleable.TasksCompletedView_ringBgColor, 0);
        attributes.recycle();
        // The arc path runs through the middle of the stroke, so the stroke's inner edge lands at
        // radius. Radius 10 and stroke 10 give arcRadius 15, and a ring spanning 10 to 20 px from
        // the center.
        this.arcRadius = radius + strokeWidth / 2;
    }

    public final void initPaints() {
        //背景画笔
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(circleColor);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(ringColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    public int getRingColor() {
        return ringColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.centerX = getWidth() / 2; //获取圆心的x坐标
        this.centerY = getHeight() / 2;
        final RectF bounds = new RectF();
        // The bounds are a square of side 2 * arcRadius centered in the view. They are recomputed
        // on each draw, so the ring follows size changes.
        bounds.left = centerX - arcRadius;
        bounds.top = centerY - arcRadius;
        bounds.right = centerX - arcRadius + arcRadius * 2;
        bounds.bottom = centerY - arcRadius + arcRadius * 2;
        //画背景的圆环
        canvas.drawArc(bounds, -90, 360, false, bgPaint);
        if (this.progress > 0) {
            bounds.left = centerX - arcRadius;
            bounds.top = centerY - arcRadius;
            bounds.right = centerX - arcRadius + arcRadius * 2;
            bounds.bottom = centerY - arcRadius + arcRadius * 2;
            // Example: progress 25 with max 100 sweeps 90 degrees. A progress of 0 or below draws
            // no arc.
            canvas.drawArc(bounds, -90, (float) progress / max * 360, false, progressPaint);
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate lets this be called from a non-UI thread.
        postInvalidate();
    }

    public void setRingColor(int stringId) {
        // The id names a string resource holding a color such as #FF0000. Color.parseColor throws
        // IllegalArgumentException on text it cannot parse. Both paints are rebuilt so the new
        // color is picked up.
        this.ringColor = Color.parseColor(getContext().getString(stringId));
        initPaints();
        postInvalidate();
    }
}
