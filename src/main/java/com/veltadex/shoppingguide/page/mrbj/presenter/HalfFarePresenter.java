/*
 * One call, loadData, fetches the rounds and fills the page.
 */
package com.veltadex.shoppingguide.page.mrbj.presenter;

public interface HalfFarePresenter {

    void loadData();
}
