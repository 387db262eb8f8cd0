package com.gcssloop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.velrevex.lib_common.R;

/**
 * Part of the stand-in for the rounded-corner views of com.gcssloop (not served): the clip path
 * of one view, a circle (round_as_circle) or a rectangle with round corners (round_corner).
 */
class RoundClip {
    boolean circle;
    float radius;
    private final Path path = new Path();

    RoundClip(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        circle = a.getBoolean(R.styleable.RCAttrs_round_as_circle, false);
        radius = a.getDimension(R.styleable.RCAttrs_round_corner, 0);
        a.recycle();
    }

    /** Clips canvas to the shape for a view of w x h; the caller restores the returned count. */
    int clip(Canvas canvas, int w, int h) {
        path.reset();
        if (circle) {
            path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            path.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
        }
        int count = canvas.save();
        canvas.clipPath(path);
        return count;
    }
}
