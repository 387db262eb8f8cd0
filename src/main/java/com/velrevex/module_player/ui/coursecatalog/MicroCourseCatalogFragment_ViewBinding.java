/*
 * Binds the micro catalog layout's list, tag layout and see-all button into the fragment's fields
 * and routes see-all clicks to onClickAll. unbind clears those fields and the click listener, and
 * may be called only once.
 */
package com.velrevex.module_player.ui.coursecatalog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.lib_common.widget.flowlayout.TagFlowLayout;
import com.velrevex.module_player.R;

public class MicroCourseCatalogFragment_ViewBinding implements Unbinder {
    public MicroCourseCatalogFragment target;

    public View tvAllView;

    @UiThread
    public MicroCourseCatalogFragment_ViewBinding(final MicroCourseCatalogFragment target, View source) {
        this.target = target;

        // Fails with an exception if the view is missing or has the wrong type.
        target.rvRes = Utils.findRequiredViewAsType(source, R.id.rv_res, "field 'rvRes'", RecyclerView.class);
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_tag, "field 'tagFlowLayout'", TagFlowLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClickAll'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllView = view;
        // The debouncing listener ignores rapid repeated clicks, so the popup is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAll();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MicroCourseCatalogFragment target = this.target;
        // The target is cleared first, so a second call hits this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRes = null;
        target.tagFlowLayout = null;
        target.tvAll = null;

        // Removing the listener drops the button's reference to the fragment.
        tvAllView.setOnClickListener(null);
        tvAllView = null;
    }
}
