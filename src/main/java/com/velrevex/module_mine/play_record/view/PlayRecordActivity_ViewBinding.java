/*
 * Connects PlayRecordActivity's annotated fields and back handler to views found under a source
 * view, and undoes that in unbind. The constructor looks up each view by id and fails if one is
 * absent or of the wrong type. The back button gets a debounced click listener that calls the
 * activity's back method.
 */
package com.velrevex.module_mine.play_record.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.lib_common.widget.TitleBar;
import com.velrevex.module_mine.R;

/**
 * 功能： 播放记录界面
 */

public class PlayRecordActivity_ViewBinding implements Unbinder {
    public PlayRecordActivity target;

    /**
     * Kept so that unbind can detach the click listener from the back button.
     */
    public View backView;

    @UiThread
    public PlayRecordActivity_ViewBinding(final PlayRecordActivity target, View source) {
        this.target = target;

        View view;
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.smRefresh = Utils.findRequiredViewAsType(source, R.id.sm_refresh, "field 'smRefresh'", SmartRefreshLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayRecordActivity target = this.target;
        // Unbind works only once: target is cleared first, so a second call throws instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.smRefresh = null;
        target.titleBar = null;

        // Removing the listener drops its reference to the activity, which the anonymous listener
        // holds through target.
        backView.setOnClickListener(null);
        backView = null;
    }
}
