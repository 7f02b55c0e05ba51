/*
 * Lets pager pages put off loading until they are shown. onAttach keeps the host activity.
 * onCreateView has the subclass build rootView, then binds it and marks the page prepared.
 * setUserVisibleHint, which the pager calls as pages change, records visibility and routes to
 * onVisible or onInvisible.
 */
package com.veltadex.shoppingguide.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Lazy-loading page fragment: onCreateView runs initPresenter, initRootView (which sets rootView),
 * binds the views and runs initView. Becoming visible to the user calls onVisible, which loads
 * through lazyLoad; lazyLoad itself checks isVisible and isPrepared.
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    /**
     * Stays null until onAttach runs; while it is null, visibility changes are only recorded.
     */
    protected Activity mActivity;
    protected boolean isVisible;
    /**
     * Set only in onCreateView and never reset here.
     */
    protected boolean isPrepared;
    protected boolean isLoaded;
    protected boolean isViewCreated;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, or the cast throws.
        mActivity = (Activity) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // A hint that arrives before attach updates isVisible but triggers no load.
        if (mActivity == null) {
            return;
        }
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before initRootView so that the presenter already exists while the views are set
        // up.
        initPresenter();
        initRootView(inflater, container, savedInstanceState);
        // Needs rootView to have been assigned by initRootView.
        ButterKnife.bind(this, rootView);
        isViewCreated = true;
        isPrepared = true;
        initView();
        return rootView;
    }

    protected void onVisible() {
        lazyLoad();
        // Becomes true only if the view was already prepared; a page shown before onCreateView
        // leaves it false.
        isLoaded = isPrepared;
    }

    protected void onInvisible() {
    }

    protected abstract void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    public abstract void initPresenter();

    public abstract void onNewIntent(Intent intent);

    protected abstract void lazyLoad();
}
