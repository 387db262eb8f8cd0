/*
 * Title bar view that inflates its own layout into itself, reads an optional title from XML
 * attributes and wires a back button that closes the hosting Activity. The constructor reads the
 * attribute before calling initView, which applies the title only when it is non-empty. setTitle
 * and setTitleSelect later change the text or its selected state, and do nothing if the title view
 * was not found.
 */
package com.misano.module_composition.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.misano.module_composition.R;

public class CompositionTitleBar extends FrameLayout {
    public TextView titleView;
    public String title;


    public CompositionTitleBar(Context context) {
        this(context, null);
    }

    public CompositionTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.comp_layout_title, this, true);

        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.CompositionTitleBar);
        title = types.getString(R.styleable.CompositionTitleBar_title);
        // Recycled right after reading, since the title is already held in a field and the array
        // is not touched again.
        types.recycle();

        initView();
    }

    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context is finished; if the view was inflated with a wrapped
                // context, such as a ContextWrapper, the click does nothing.
                if (v.getContext() instanceof Activity) {
                    ((Activity) v.getContext()).finish();
                }
            }
        });



        titleView = findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
    }

    public void setTitle(String title) {
        if (titleView != null)
            titleView.setText(title);
    }
	
	public void setTitleSelect(boolean isSelect) {
        if (titleView != null)
            titleView.setSelected(isSelect);
    }
}
