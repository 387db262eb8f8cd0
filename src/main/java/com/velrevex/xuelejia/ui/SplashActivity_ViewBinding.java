/*
 * Connects SplashActivity to its layout. Each of the three entry views is looked up by ID, kept in
 * a field and given a debounced click listener that forwards to onClick with the clicked view, so
 * the activity can switch on its ID. The same three views are looked up again to fill the
 * activity's views list in declaration order. unbind clears the list, removes every listener and
 * throws if called twice.
 */
package com.velrevex.xuelejia.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.xuelejia.R;

public class SplashActivity_ViewBinding implements Unbinder {

    public SplashActivity target;

    public View chooseGradeView;

    public View registerView;

    public View loginView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;


        View view;
        view = Utils.findRequiredView(source, R.id.tv_choose_grade, "method 'onClick'");
        chooseGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_900_register, "method 'onClick'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // listFilteringNull drops null entries, though findRequiredView would already have thrown
        // for a missing view. The order here matches the @BindViews order.
        target.views = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.tv_choose_grade, "field 'views'"), Utils.findRequiredView(source, R.id.tv_900_register, "field 'views'"), Utils.findRequiredView(source, R.id.tv_login, "field 'views'"));
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.views = null;

        // The per-view fields exist so each listener can be removed here.
        chooseGradeView.setOnClickListener(null);
        chooseGradeView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
