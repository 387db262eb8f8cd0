/*
 * Backs a two-page view pager, pairing each fixed tab title with the fragment at the same index in
 * the array passed in.
 */
package com.velrevex.module_class.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * @describe :my class fragment adapter
 */
public class ClassMainFragmentAdapter extends FragmentStatePagerAdapter {
    public String[] pageTitles = {"待完成", "已完成"};
    public Fragment[] fragments;

    public ClassMainFragmentAdapter(FragmentManager fm,Fragment[] fragments) {
        super(fm);
        this.fragments=fragments;
    }

    @Override
    public int getCount() {
        // The page count comes from the titles rather than the fragments, so the fragments array
        // needs at least two entries or getItem throws.
        return pageTitles.length;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments[i];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }
}
