/*
 * A single call, loadData, fetches the brand column and shows it.
 */
package com.veltadex.shoppingguide.page.brand.presenter;

public interface BrandActivityPresenter {

    void loadData();
}
