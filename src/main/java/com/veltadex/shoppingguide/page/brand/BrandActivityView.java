/*
 * Gives the presenter the brand screen's host activity, tab strip, pager, title and top picture
 * views. It also receives reports of the loading, error and empty states.
 */
package com.veltadex.shoppingguide.page.brand;

import android.widget.ImageView;
import android.widget.TextView;

import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.veltadex.shoppingguide.base.BaseFgActivity;
import com.veltadex.shoppingguide.widget.HackyViewPager;

/**
 * What the brand column hands BrandActivityPresenterImpl.
 */
public interface BrandActivityView {

    void goBack();

    BaseFgActivity getBaseActivity();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

    TextView getTitleView();

    ImageView getTopBarImage();

    void showLoading(String msg);

    void hideLoading();

    void showError(Throwable e);

    void showEmpty();

    void setRetryListener();
}
