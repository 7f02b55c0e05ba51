/*
 * Contract between the half-price page and HalfFareActivityPresenter. The page exposes its
 * activity, intent, tab strip and pager so that the presenter can fill them. It also exposes the
 * load-state callbacks that the presenter drives.
 */
package com.veltadex.shoppingguide.page.mrbj;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.veltadex.shoppingguide.base.BaseFgActivity;
import com.veltadex.shoppingguide.widget.HackyViewPager;

/**
 * What the half-price page hands HalfFareActivityPresenter.
 */
public interface HalfFareView {

    void finishPage();

    BaseFgActivity getBaseActivity();

    Intent getPageIntent();

    RelativeLayout getRelativeTabBac();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

    void showLoading(String content);

    void hideLoading();

    void showError(Throwable e);

    void showEmpty();

    void setRetryListener();
}
