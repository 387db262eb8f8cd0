/*
 * Binds the activity's layout views into its fields and its back button to onClick, then clears
 * them again on unbind. The constructor looks up each required view by id and type, so a missing
 * or mistyped view fails binding with the quoted field name. The back view is kept so that unbind
 * can detach its listener. unbind works once; because target is nulled first, a second call
 * throws.
 */
package com.velrevex.module_questions.ui.exercise.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.module_questions.R;

public class ExericiseDetailActivity_ViewBinding implements Unbinder {
    public ExericiseDetailActivity target;

    public View backView;

    @UiThread
    public ExericiseDetailActivity_ViewBinding(final ExericiseDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tvTime'", TextView.class);
        target.rvNumber = Utils.findRequiredViewAsType(source, R.id.rv_number, "field 'rvNumber'", RecyclerView.class);
        target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
        target.tvCommint = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommint'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap doesn't call
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExericiseDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.rvNumber = null;
        target.rvDetail = null;
        target.tvCommint = null;
        target.tvTitle = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
