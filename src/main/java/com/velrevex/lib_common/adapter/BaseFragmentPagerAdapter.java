/*
 * Shows a list of fragments as pager pages, with optional page titles. setFragments is how pages
 * change: it removes the old fragments from the manager at once, stores the new list and notifies.
 * getItemPosition then makes the pager drop and recreate every page.
 */
package com.velrevex.lib_common.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class BaseFragmentPagerAdapter<F extends Fragment> extends FragmentPagerAdapter {
    public List<F> fragments;
    public FragmentManager fragmentManager;
    public List<String> titles;

    public BaseFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        // The field is still null here, so no removal runs and the pager starts with zero pages
        // until a list is set.
        setFragments(fragments);
    }

    public List<F> getFragments() {
        return fragments;
    }

    public void setFragments(List<F> fragments) {
        if (this.fragments != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (F f : this.fragments) {
                ft.remove(f);
            }
            ft.commit();
            // Runs the removal now, so the old fragments are out of the manager before the new
            // list is installed.
            fragmentManager.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when the list is non-empty; otherwise the base class's default
        // title applies.
        if (titles != null && titles.size() > 0) {
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every page as gone, so each notifyDataSetChanged from setFragments
        // rebuilds all pages from the new list.
        return PagerAdapter.POSITION_NONE;
    }
}
