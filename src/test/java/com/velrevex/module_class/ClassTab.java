package com.velrevex.module_class;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velrevex.lib_common.adapter.BaseFragmentPagerAdapter;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.widget.NumberPickerView;
import com.velrevex.module_class.ui.fragment.home.ClassHomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

import server.AppHost;

/**
 * Hosts the class tab the way the main screen does: the third page of a pager of the four main
 * tabs, shown when its tab is chosen.
 */
public class ClassTab extends BaseActivity {
    public ViewPager pager;
    public ClassHomeFragment fragment;

    public static ActivityController<ClassTab> open() {
        ActivityController<ClassTab> controller = Robolectric.buildActivity(ClassTab.class).setup();
        controller.get().pager.setCurrentItem(2);
        settle();
        return controller;
    }

    /**
     * Lets the calls that a step started finish, also those that their replies start (the index,
     * then the class): AppHost.settle can return while a call just handed to the pool has not begun.
     */
    public static void settle() {
        AppHost.advance(Duration.ofMillis(100));
        AppHost.advance(Duration.ofMillis(100));
    }

    /** Drags the wheel up by rows rows, as a finger does. */
    public static void drag(NumberPickerView picker, int rows) {
        float row = 40 * picker.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 300 - rows * row, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 300 - rows * row, 0));
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        pager = new ViewPager(this);
        pager.setId(R.id.vp_content);
        setContentView(pager);
        BaseFragmentPagerAdapter<Fragment> adapter = new BaseFragmentPagerAdapter<>(getSupportFragmentManager());
        pager.setAdapter(adapter);
        adapter.setFragments(Arrays.asList(new Fragment(), new Fragment(), fragment = ClassHomeFragment.newInstance(), new Fragment()));
        pager.setOffscreenPageLimit(3);
    }

    @Override
    public int setLayoutResource() {
        return 0;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return false;
    }
}
