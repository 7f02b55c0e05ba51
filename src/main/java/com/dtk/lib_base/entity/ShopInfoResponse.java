package com.dtk.lib_base.entity;

/**
 * Reply of goods/shop-info: the shop that sells the goods.
 */
public class ShopInfoResponse {

    private Shop shop;

    public Shop getShop() {
        return shop;
    }

    public static class Shop {
        private String name;

        public String getName() {
            return name;
        }
    }
}
