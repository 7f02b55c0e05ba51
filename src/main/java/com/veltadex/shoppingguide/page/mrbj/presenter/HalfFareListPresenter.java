package com.veltadex.shoppingguide.page.mrbj.presenter;

public interface HalfFareListPresenter {

    void setCurrentPosition(int position);

    void initList();

    /**
     * @param requestCode 70004 first load, 70002 retry, 70001 pull-to-refresh
     */
    void loadGoods(int requestCode);
}
