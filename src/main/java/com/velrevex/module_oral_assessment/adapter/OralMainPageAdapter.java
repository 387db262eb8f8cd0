/*
 * Serves the oral module's two tabbed pages, pairing fixed titles with fragments passed in by the
 * caller.
 */
package com.velrevex.module_oral_assessment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class OralMainPageAdapter extends FragmentStatePagerAdapter {

    public String[] titles;
    public Fragment[] fragments;

    public OralMainPageAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        // The title count fixes the page count, so the fragments array needs at least two entries
        // in the same order.
        titles = new String[]{"课程学习", "专题培优"};
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // Based on titles, not fragments. Any extra fragments are never shown.
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
