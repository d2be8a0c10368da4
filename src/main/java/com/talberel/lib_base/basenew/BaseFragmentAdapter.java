/*
 * Pager adapter backed by two lists read by the same position. getCount comes from fragments
 * alone, so titles needs at least as many entries or getPageTitle throws
 * IndexOutOfBoundsException.
 */
package com.talberel.lib_base.basenew;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of fragments with their tab titles, paired by index.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;

    private final ArrayList<String> titles;

    public BaseFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        // The one-argument constructor keeps the setUserVisibleHint behaviour that
        // BaseNewFragment's lazy loading uses to tell the current page.
        super(fm);
        this.fragments = fragments;
        // Both lists are kept by reference, so later changes to them show only after
        // notifyDataSetChanged.
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
