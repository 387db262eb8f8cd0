/*
 * Wires a CourseListActivity to its inflated layout. The constructor looks up the title, list and
 * refresh views by id in source and fails if any is missing or has the wrong type. It also routes
 * clicks on the back view to onBack through a debouncing listener, and unbind releases these
 * references and may run only once.
 */
package com.velrevex.module_home.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.module_home.R;

public class CourseListActivity_ViewBinding implements Unbinder {
    public CourseListActivity target;

    public View backView;

    @UiThread
    public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'rvSubject'", RecyclerView.class);
        target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseListActivity target = this.target;
        // A second unbind finds target null and throws. Otherwise the field is cleared before the
        // views are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared."); else this.target = null;

        target.tvTitle = null;
        target.rvSubject = null;
        target.layoutRefresh = null;

        // backView is kept only so that its listener can be removed here.
        backView.setOnClickListener(null);
        backView = null;
    }
}
