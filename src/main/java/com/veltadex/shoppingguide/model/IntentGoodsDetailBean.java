package com.veltadex.shoppingguide.model;

import java.io.Serializable;

/**
 * What opens a goods detail (Intent extra "intentBean"): the goods id, where it comes from
 * ("dtk" unless set otherwise) and what the list showed of it.
 */
public class IntentGoodsDetailBean implements Serializable {

    private String id;
    private String relationId;
    private String origin = "dtk";
    private String eventRoute;
    private String image;
    private int fromType;
    private String goodsName;
    private String coupon_value;
    private String sell_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getOrigin() {
        return origin;
    }

    public String getEventRoute() {
        return eventRoute;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }
}
