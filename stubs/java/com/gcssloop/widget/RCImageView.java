package com.gcssloop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for com.gcssloop's RCImageView (not served): an ImageView drawn inside a circle
 * (round_as_circle) or a rectangle with round corners (round_corner).
 */
public class RCImageView extends ImageView {
    private final RoundClip clip;

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clip = new RoundClip(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        int count = clip.clip(canvas, getWidth(), getHeight());
        super.draw(canvas);
        canvas.restoreToCount(count);
    }
}
