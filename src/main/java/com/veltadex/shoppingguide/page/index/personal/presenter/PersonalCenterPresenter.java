/*
 * init wires the listeners that need no data; refresh reloads the user centre data.
 */
package com.veltadex.shoppingguide.page.index.personal.presenter;

public interface PersonalCenterPresenter {

    void init();

    void refresh();
}
