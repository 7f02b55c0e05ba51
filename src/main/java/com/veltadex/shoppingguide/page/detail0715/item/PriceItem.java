/*
 * Holds row 2 of the goods detail and is filled through setters. The adapter's bindPrice reads
 * price and price type, original price and source name, sale text and number, coupon amount, text
 * and time, rebate and special text. The other fields have setters but no getters, so nothing here
 * reads them back. Prices and counts are strings as in GoodsDetailNewBean, and the two times are
 * longs.
 */
package com.veltadex.shoppingguide.page.detail0715.item;

import java.util.List;

/**
 * Row 2 of the goods detail: price, sales, coupon and rebate.
 */
public class PriceItem {

    private String goodsId;
    private String origin;
    private int isTmall;
    /**
     * Goes before "价" in the original price text: source "X" and original price "29.9" give "X价
     * ¥29.9".
     */
    private String sourceName;
    private String title;
    private String priceText;
    /**
     * Null hides the price line; otherwise it follows the ¥ sign.
     */
    private String price;
    /**
     * When null, "已售" is shown in its place.
     */
    private String saleText;
    /**
     * Null hides the whole sales text, even when saleText is set.
     */
    private String sellNum;
    /**
     * An optional prefix that goes before the ¥ price, followed by a space.
     */
    private String priceType;
    private String originalPrice;
    private List<String> goodsTag;
    /**
     * The adapter parses this as a number, and zero or less hides the whole coupon line.
     */
    private String quanPrice;
    /**
     * Shown on the coupon's second line.
     */
    private String quanTime;
    private String url;
    private long startTime;
    private long endTime;
    /**
     * Goes after "元券 "; null becomes empty.
     */
    private String quanText;
    private String redPacket;
    private String details;
    private int shareCount;
    /**
     * Shown as is; null or empty hides its view.
     */
    private String rebate;
    private int showUltimateRebate;
    private String ultimateRebate;
    /**
     * Shown as is; null or empty hides its view.
     */
    private String specialText;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setIsTmall(int isTmall) {
        this.isTmall = isTmall;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSaleText() {
        return saleText;
    }

    public void setSaleText(String saleText) {
        this.saleText = saleText;
    }

    public String getSellNum() {
        return sellNum;
    }

    public void setSellNum(String sellNum) {
        this.sellNum = sellNum;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setGoodsTag(List<String> goodsTag) {
        this.goodsTag = goodsTag;
    }

    public String getQuanPrice() {
        return quanPrice;
    }

    public void setQuanPrice(String quanPrice) {
        this.quanPrice = quanPrice;
    }

    public String getQuanTime() {
        return quanTime;
    }

    public void setQuanTime(String quanTime) {
        this.quanTime = quanTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getQuanText() {
        return quanText;
    }

    public void setQuanText(String quanText) {
        this.quanText = quanText;
    }

    public void setRedPacket(String redPacket) {
        this.redPacket = redPacket;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public void setShowUltimateRebate(int showUltimateRebate) {
        this.showUltimateRebate = showUltimateRebate;
    }

    public void setUltimateRebate(String ultimateRebate) {
        this.ultimateRebate = ultimateRebate;
    }

    public String getSpecialText() {
        return specialText;
    }

    public void setSpecialText(String specialText) {
        this.specialText = specialText;
    }
}
