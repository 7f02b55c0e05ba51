/*
 * Draws a row of text tabs for a ViewPager inside a horizontal scroll view. setViewPager stores
 * the pager, listens for page changes and builds the tabs from its adapter; notifyDataSetChanged
 * rebuilds them; updateTabs styles the selected tab and scrolls to it. Text sizes and scroll
 * offset are read by updateTabs, so setting them before setViewPager lets the first build apply
 * them.
 */
package com.dtk.lib_view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrolling tab strip of a ViewPager: one tab per page, titled by the adapter's page titles. A tap
 * selects the page; the selected tab is bold, in its own text size, and scrolled into view at the
 * scroll offset.
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    /**
     * Text sizes in sp, as TextView.setTextSize reads them; both default to 15.
     */
    private float selectedTextSize = 15F;
    private float normalTextSize = 15F;
    /**
     * Added to the selected tab's left edge as the scroll target, so a negative value leaves room
     * before it.
     */
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabTextSize(float normalSize, float selectedSize) {
        selectedTextSize = selectedSize;
        normalTextSize = normalSize;
    }

    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    /**
     * Must be called before notifyDataSetChanged, which reads this pager; the pager must already
     * have its adapter, or the build fails on a null adapter.
     */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Swiping the pager restyles the tabs through this listener, and tapping a tab sets the
        // pager's page, which comes back here too.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // 10 dp of side padding, converted to pixels for this screen; on a density-2 screen that
        // is 20 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // position is a final copy of i so that each tab's lambda keeps its own page index.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Applies the selection styling to the fresh tabs for the page the pager already shows.
        updateTabs(viewPager.getCurrentItem());
    }

    private void updateTabs(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean isSelected = i == selected;
            tab.setTextSize(isSelected ? selectedTextSize : normalTextSize);
            tab.getPaint().setFakeBoldText(isSelected);
            // Unselected tabs are white with alpha 0xB3, about 70 percent opaque.
            tab.setTextColor(isSelected ? Color.WHITE : 0xB3FFFFFF);
        }
        View tab = tabsContainer.getChildAt(selected);
        // getChildAt returns null when selected is outside the tabs, for example with an empty
        // adapter, so no scroll is done then.
        if (tab != null) {
            smoothScrollTo(tab.getLeft() + scrollOffset, 0);
        }
    }
}
