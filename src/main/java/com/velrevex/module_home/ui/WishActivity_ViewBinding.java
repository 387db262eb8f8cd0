/*
 * Connects a WishActivity to its layout. Clicks on the back view call onBack and clicks on the
 * tv_url view call onToUrl, both through debouncing listeners, and unbind detaches them again.
 */
package com.velrevex.module_home.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.module_home.R;

public class WishActivity_ViewBinding implements Unbinder {
    public WishActivity target;

    public View backView;
    public View urlView;

    @UiThread
    public WishActivity_ViewBinding(final WishActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_url, "method 'onToUrl'");
        urlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is cast to TextView, so tv_url must be a TextView or the click
                // fails.
                target.onToUrl(Utils.castParam(v, "doClick", 0, "onToUrl", 0, TextView.class));
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Calling unbind twice throws. The activity has no bound fields, so only the two listeners
        // are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared."); else target = null;

        backView.setOnClickListener(null);
        backView = null;
        urlView.setOnClickListener(null);
        urlView = null;
    }
}
