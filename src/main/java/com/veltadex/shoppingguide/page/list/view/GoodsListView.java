package com.veltadex.shoppingguide.page.list.view;

/**
 * Load states of a page that lists goods.
 */
public interface GoodsListView {

    void showLoading(String loadStatusString);

    void hideLoading();

    void showError(Throwable throwable);

    void showEmpty();

    void initRetryListener();
}
