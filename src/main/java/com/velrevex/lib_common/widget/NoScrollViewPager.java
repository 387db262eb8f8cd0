/*
 * ViewPager that ignores touch and key input, so pages change only through setCurrentItem called
 * from code. The single-argument setCurrentItem uses the animate flag to decide on smooth
 * scrolling. That flag defaults to true and is set with setAnimate.
 */
package com.velrevex.lib_common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager implements ViewPager.OnPageChangeListener {

    public boolean animate;


    {
        animate = true;
    }

    public NoScrollViewPager(Context context) {
        this(context, null);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods means the pager never swipes, while intercepting
        // nothing leaves touches to the page's children.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }


    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, animate);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning without calling super drops key events for both the pager and its children.
        return false;
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
