/*
 * Serves pages to a ViewPager from a list of fragments that the caller supplies. getItem returns
 * the given instance rather than creating a new one.
 */
package com.dorlalio.kfpt.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments.
 */
public class FragmentVpAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference; FragmentPagerAdapter caches fragments it has added, so changing the list
     * later may not replace pages already shown.
     */
    private final List<? extends Fragment> fragmentList;

    public FragmentVpAdapter(FragmentManager fm, List<? extends Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
