/*
 * Holds the goods detail reply, with fields that keep the reply's snake_case names. It has getters
 * only, so nothing here changes a field once the object is built. Being Serializable lets it
 * travel in an Intent or Bundle. GoodsDetailActivity keeps it as the result of its detail request,
 * hands it to the detail fragment and opens its url for the buy button.
 */
package com.veltadex.shoppingguide.page.detail.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of goods/detail: the goods as its detail page shows it. Times are in seconds.
 */
public class GoodsDetailNewBean implements Serializable {

    private String goods_id;
    private String id;
    /**
     * An int flag rather than a boolean.
     */
    private int is_tmall;
    private String goods_price_type;
    private String video_url;
    /**
     * May be null; readers need to check before iterating.
     */
    private List<String> pic_list;
    private String title;
    private String allowance;
    private String label;
    private String goods_price_text;
    /**
     * Prices, sales and coupon amounts are strings, so any arithmetic first has to parse them.
     */
    private String price;
    private String goods_sale_text;
    private String sell_num;
    private String original_price;
    private List<String> goods_tag;
    private String quan_price;
    /**
     * A string, unlike start_time and goods_end_time, which are numeric seconds.
     */
    private String quan_start_time;
    private String quan_time;
    /**
     * GoodsDetailActivity opens this link with ACTION_VIEW for the "btn_click_coupon_buy" button.
     */
    private String url;
    /**
     * Seconds, so turning it into Java milliseconds needs a factor of 1000.
     */
    private long start_time;
    private long goods_end_time;
    private String goods_quan_text;
    private String red_packet;
    private String details;
    private int share_count;
    private String rebateStr;
    /**
     * An int flag next to the string ultimate_rebate it goes with.
     */
    private int show_ultimate_rebate;
    private String ultimate_rebate;
    private String special_text;

    public String getGoods_id() {
        return goods_id;
    }

    public String getId() {
        return id;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public String getGoods_price_type() {
        return goods_price_type;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<String> getPic_list() {
        return pic_list;
    }

    public String getTitle() {
        return title;
    }

    public String getAllowance() {
        return allowance;
    }

    public String getLabel() {
        return label;
    }

    public String getGoods_price_text() {
        return goods_price_text;
    }

    public String getPrice() {
        return price;
    }

    public String getGoods_sale_text() {
        return goods_sale_text;
    }

    public String getSell_num() {
        return sell_num;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public List<String> getGoods_tag() {
        return goods_tag;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public String getQuan_start_time() {
        return quan_start_time;
    }

    public String getQuan_time() {
        return quan_time;
    }

    public String getUrl() {
        return url;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getGoods_end_time() {
        return goods_end_time;
    }

    public String getGoods_quan_text() {
        return goods_quan_text;
    }

    public String getRed_packet() {
        return red_packet;
    }

    public String getDetails() {
        return details;
    }

    public int getShare_count() {
        return share_count;
    }

    public String getRebateStr() {
        return rebateStr;
    }

    public int getShow_ultimate_rebate() {
        return show_ultimate_rebate;
    }

    public String getUltimate_rebate() {
        return ultimate_rebate;
    }

    public String getSpecial_text() {
        return special_text;
    }
}
