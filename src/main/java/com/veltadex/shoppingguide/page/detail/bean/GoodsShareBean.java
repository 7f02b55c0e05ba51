/*
 * Carries the subset of goods detail fields that a share poster needs: title, prices, coupon,
 * price text and type, the store flag and the end time. It has getters only and is Serializable,
 * so it can be passed in an Intent or Bundle.
 */
package com.veltadex.shoppingguide.page.detail.bean;

import java.io.Serializable;

/**
 * What a share poster shows of a goods; the fields carry the goods detail's names.
 */
public class GoodsShareBean implements Serializable {

    private String title;
    /**
     * Prices are strings, as in GoodsDetailNewBean, and need parsing before any sum.
     */
    private String price;
    private String original_price;
    private String quan_price;
    private String goods_price_text;
    private String goods_price_type;
    /**
     * An int flag, as in the detail reply.
     */
    private int is_tmall;
    private long goods_end_time;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public String getGoods_price_text() {
        return goods_price_text;
    }

    public String getGoods_price_type() {
        return goods_price_type;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public long getGoods_end_time() {
        return goods_end_time;
    }
}
