/*
 * Keeps an index into a string array and turns vertical drags into changes of that index. Besides
 * touch, only updateDisplayedValues and setValue change the index. Every accepted change goes
 * through setValue, which redraws and tells the in-scrolling listener. Touch down records the
 * start index and y, and each move recomputes the index from that start. Up or cancel compares the
 * result with the start.
 */
package com.velrevex.lib_common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A wheel of text values: the current one in the middle, its neighbours above and below. Dragging
 * moves the wheel a row at a time; each step tells the in-scrolling listener, and the release tells
 * the value listener the value it started from and the one it ended on.
 */
public class NumberPickerView extends View {

    /**
     * Called at most once per gesture, on up or cancel, with the index at touch-down and the final
     * index. It fires only when the two differ.
     */
    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    public interface OnValueChangeListenerInScrolling {
        void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal);
    }

    /**
     * Odd, so that one row sits in the middle: drawing covers offsets -2 to 2, and each row is a
     * fifth of the height.
     */
    private static final int SHOWN_ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] values = new String[0];
    private int value;
    private int valueAtTouch;
    private float touchY;
    private OnValueChangeListener valueChangeListener;
    private OnValueChangeListenerInScrolling scrollingListener;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Clamps the index into the new range: with value 7 and five strings it becomes 4, and with
     * null or empty input it becomes 0. No listener is told.
     */
    public void updateDisplayedValues(String[] displayedValues) {
        values = displayedValues == null ? new String[0] : displayedValues;
        value = Math.max(0, Math.min(value, values.length - 1));
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        valueChangeListener = listener;
    }

    public void setOnValueChangeListenerInScrolling(OnValueChangeListenerInScrolling listener) {
        scrollingListener = listener;
    }

    public int getValue() {
        return value;
    }

    /**
     * Out-of-range or unchanged indexes are dropped silently, so setting the current index fires
     * nothing.
     */
    public void setValue(int newValue) {
        if (newValue >= 0 && newValue < values.length && newValue != value) {
            int old = value;
            value = newValue;
            invalidate();
            if (scrollingListener != null) {
                scrollingListener.onValueChangeInScrolling(this, old, newValue);
            }
        }
    }

    public String getContentByCurrValue() {
        return values.length == 0 ? null : values[value];
    }

    /**
     * Before layout the height is 0, so a 40dp row is used instead. This keeps the drag division
     * in onTouchEvent from dividing by zero.
     */
    private float rowHeight() {
        return getHeight() > 0 ? getHeight() / (float) SHOWN_ROWS : 40 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (SHOWN_ROWS * 40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        for (int offset = -SHOWN_ROWS / 2; offset <= SHOWN_ROWS / 2; offset++) {
            int index = value + offset;
            if (index < 0 || index >= values.length) {
                continue;
            }
            boolean current = offset == 0;
            paint.setColor(current ? 0xFF2D8CF0 : Color.GRAY);
            paint.setTextSize(row * (current ? 0.45f : 0.36f));
            float centerY = getHeight() / 2f + offset * row;
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the glyphs centre on centerY.
            canvas.drawText(values[index], getWidth() / 2f, centerY - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchY = event.getY();
                valueAtTouch = value;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging up makes y smaller and the index larger. From y 300 to 220 with 80px
                // rows gives round(1.0) = 1 step, while a 39px drag rounds to 0.
                int steps = Math.round((touchY - event.getY()) / rowHeight());
                setValue(Math.max(0, Math.min(values.length - 1, valueAtTouch + steps)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Intermediate steps collapse into one report: a drag from 2 to 5 and back to 3
                // reports only 2 to 3.
                if (value != valueAtTouch && valueChangeListener != null) {
                    valueChangeListener.onValueChange(this, valueAtTouch, value);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
