package com.veltadex.shoppingguide.page.brand.presenter;

public interface BrandFragmentPresenter {

    void initRecyclerView();

    /**
     * Points BrandActivity's float block at this page's list, whose last visible item is position.
     */
    void setCurrentPosition(int position);

    /**
     * @param requestCode 70004 first load, 70002 retry, 70001 pull-to-refresh
     */
    void loadData(int requestCode);
}
