package com.veltadex.shoppingguide.page.detail0715.item;

import com.veltadex.shoppingguide.page.detail.bean.DetailPicBean;

import java.util.List;

/**
 * Rows 6 on of the goods detail: the detail pictures, one row each.
 */
public class PicItem {

    private List<DetailPicBean> picList;

    public List<DetailPicBean> getPicList() {
        return picList;
    }

    public void setPicList(List<DetailPicBean> picList) {
        this.picList = picList;
    }
}
