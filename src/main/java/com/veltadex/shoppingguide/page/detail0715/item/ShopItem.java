package com.veltadex.shoppingguide.page.detail0715.item;

import com.dtk.lib_base.entity.ShopInfoResponse;

/**
 * Row 3 of the goods detail: the shop.
 */
public class ShopItem {

    private ShopInfoResponse.Shop shop;

    public ShopInfoResponse.Shop getShop() {
        return shop;
    }

    public void setShop(ShopInfoResponse.Shop shop) {
        this.shop = shop;
    }
}
