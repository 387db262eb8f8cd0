package com.gcssloop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for com.gcssloop's RCRelativeLayout (not served): a RelativeLayout whose children are
 * drawn inside a rectangle with round corners (round_corner) or a circle (round_as_circle).
 */
public class RCRelativeLayout extends RelativeLayout {
    private final RoundClip clip;

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        clip = new RoundClip(context, attrs);
    }

    public float getTopLeftRadius() {
        return clip.radius;
    }

    public void setRadius(int radius) {
        clip.radius = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int count = clip.clip(canvas, getWidth(), getHeight());
        super.dispatchDraw(canvas);
        canvas.restoreToCount(count);
    }
}
