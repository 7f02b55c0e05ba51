/*
 * Lists the getters the home tab gives IndexHomePresenter so that it can drive the views directly.
 * These cover the search word label, the sign-state header blocks, the message dot, the strategy
 * block, the pager with its tab strip, the category grid and the float ad block.
 */
package com.veltadex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.veltadex.shoppingguide.widget.HackyViewPager;
import com.veltadex.shoppingguide.widget.MyGridView;

/**
 * What the home tab hands IndexHomePresenter.
 */
public interface IndexHomeView {

    TextView getSearchRecommend();

    RelativeLayout getSignRelative();

    LinearLayout getNotSignBase();

    LinearLayout getSignBase();

    View getPlaceholderView();

    LinearLayout getMsgBase();

    View getMsgPointView();

    LinearLayout getStrategyLayout();

    LinearLayout getStrategyBtn();

    Activity getHostActivity();

    /**
     * The presenter uses this fragment's child FragmentManager for the pager pages and binds Glide
     * loads to it.
     */
    Fragment getFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getPopGrid();

    LinearLayout getFloatBase();

    LinearLayout getFloatClose();

    SuperDraweeView getFloatContent();

    void resetBackgroundAlpha();
}
