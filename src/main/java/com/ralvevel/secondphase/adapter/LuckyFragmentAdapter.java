/*
 * Serves pre-built fragments to a ViewPager by index, and takes the page count from the list size.
 */
package com.ralvevel.secondphase.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class LuckyFragmentAdapter extends FragmentPagerAdapter{

    private ArrayList<Fragment> fragments;

    public LuckyFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        // Only positions 0, 1 and 2 map to list entries. Any other position returns null, so a
        // list longer than three gives null pages from index 3 on.
        Fragment fragment = null;
        switch (i) {
            case 0:
                fragment = fragments.get(0);
                break;
            case 1:
                fragment = fragments.get(1);
                break;
            case 2:
                fragment = fragments.get(2);
                break;

            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
