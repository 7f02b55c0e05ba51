package com.veltadex.shoppingguide.page.index.home.presenter;

/**
 * Lists the calls of a home web column: set up the web view, load its page, and report that it is
 * shown.
 */
public interface HomeColumnPresenter {

    void init();

    void loadColumn();

    void onShow();
}
