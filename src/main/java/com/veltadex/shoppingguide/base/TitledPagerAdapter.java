/*
 * The titles list gives both the page count and the tab labels. The factory builds the fragment
 * for a position when FragmentPagerAdapter asks for one it does not already hold.
 */
package com.veltadex.shoppingguide.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * A pager with one page per title; the factory makes the page of a position.
 */
public class TitledPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, so if the list changes, the pager must be told through
     * notifyDataSetChanged.
     */
    private final List<String> titles;
    private final PageFactory pages;

    public TitledPagerAdapter(FragmentManager manager, List<String> titles, PageFactory pages) {
        super(manager);
        this.titles = titles;
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.create(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public interface PageFactory {
        Fragment create(int position);
    }
}
