package com.veltadex.shoppingguide.page.brand.presenter;

public interface BrandFragmentPresenter {

    void initRecyclerView();

    /**
     * @param requestCode 70004 first load, 70002 retry, 70001 pull-to-refresh
     */
    void loadData(int requestCode);
}
