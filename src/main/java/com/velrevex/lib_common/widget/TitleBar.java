/*
 * Title bar that inflates common_title_bar into itself and configures it from the TitleBar XML
 * attributes: back button, divider, title, and right-hand text with its color. Setters let code
 * change the title, right text, divider and right click handler later. An empty title or right
 * text hides that view but keeps its space.
 */
package com.velrevex.lib_common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrevex.lib_common.R;

public class TitleBar extends FrameLayout {

    public TextView titleView;
    public TextView rightView;
    public ImageView divideView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, inflate returns the bar itself, so findViewById on the bar and
        // on containView reach the same views.
        View containView = LayoutInflater.from(context).inflate(R.layout.common_title_bar, this, true);
        ImageView backView = containView.findViewById(R.id.iv_back);
        divideView = findViewById(R.id.iv_divide);
        titleView = findViewById(R.id.tv_title);
        rightView = findViewById(R.id.tv_right);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // show_back defaults to true. When it is false, the back view keeps whatever visibility
        // the layout gives it.
        if (ta.getBoolean(R.styleable.TitleBar_show_back, true)) {
            backView.setVisibility(VISIBLE);
            backView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a context that is itself an Activity is finished; with a wrapped
                    // context the click does nothing.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            });
        }
        // divide_src is read as a plain integer choice, 0 by default, which setDivide maps to no
        // divider.
        int divideResId = ta.getInteger(R.styleable.TitleBar_divide_src, 0);
        setDivide(divideResId);

        String title = ta.getString(R.styleable.TitleBar_title_text);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        }
        String right = ta.getString(R.styleable.TitleBar_right_text);
        if (!TextUtils.isEmpty(right)) {
            rightView.setText(right);
            rightView.setVisibility(VISIBLE);
        }
        int rightColor = ta.getColor(R.styleable.TitleBar_right_text_color, 0);
        // A color of 0 counts as unset, so the layout's text color stays.
        if (rightColor != 0) {
            rightView.setTextColor(rightColor);
        }
        ta.recycle();
    }

    public void setDivide(int resId) {
        // 1 shows the white divider and 2 the gray one. Any other value hides it with INVISIBLE,
        // which still reserves its space.
        switch (resId) {
            case 1:
                divideView.setVisibility(VISIBLE);
                divideView.setImageResource(R.drawable.title_divide_white);
                break;
            case 2:
                divideView.setVisibility(VISIBLE);
                divideView.setImageResource(R.drawable.title_divide_gray);
                break;
            default:
                divideView.setVisibility(INVISIBLE);
        }
    }

    public void setRight(String right) {
        if (TextUtils.isEmpty(right)) {
            rightView.setVisibility(View.INVISIBLE);
        } else {
            rightView.setVisibility(View.VISIBLE);
            rightView.setText(right);
        }
    }

    public void setRightClick(OnClickListener clickListener) {
        rightView.setOnClickListener(clickListener);
    }

    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.INVISIBLE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }
}
