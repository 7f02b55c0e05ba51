package com.veltadex.shoppingguide.page.index.nine.presenter;

public interface NineGatherGoodsPresenter {

    void initRecyclerView();

    /**
     * @param requestCode 70002 first load or retry (loading view), 70001 pull-to-refresh
     */
    void loadData(int requestCode);
}
