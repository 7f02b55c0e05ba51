package com.veltadex.shoppingguide.page.index.home.presenter;

public interface HomePickPresenter {

    void initAdapter();

    /**
     * @param requestCode 70004 first load or retry (loading view), 70001 pull-to-refresh
     */
    void loadData(int requestCode);

    void updatePosition(int position);

    void handlePushUrl(String url);

    void onLoginChanged();

    void release();
}
