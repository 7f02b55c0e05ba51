package com.veltadex.shoppingguide.page.detail.bean;

/**
 * One picture of a goods' picture details.
 */
public class DetailPicBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
