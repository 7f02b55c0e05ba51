/*
 * Holds row 0's data, filled through setters. RecGoodDetailNewAdapter reads the gallery resources,
 * title, allowance and the other buyers when it binds that row, and setGoodsInfo swaps the whole
 * object. Both lists may be null: a null resource list leaves the gallery empty and a null buyers
 * list gives an empty text.
 */
package com.veltadex.shoppingguide.page.detail0715.item;

import com.dtk.lib_base.entity.DetailOthersBuyBean;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;

import java.util.List;

/**
 * Row 0 of the goods detail: the gallery, title, allowance and who else bought it.
 */
public class GoodsInfoItem {

    /**
     * The adapter copies this list into its pager only the first time a non-empty one is bound;
     * changing it later does not change the gallery's pages.
     */
    private List<LocalGoodsResourceBean> resourceList;
    private String title;
    private String allowance;
    /**
     * Each entry's text becomes one line of row 0.
     */
    private List<DetailOthersBuyBean> othersBuyList;

    public List<LocalGoodsResourceBean> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<LocalGoodsResourceBean> resourceList) {
        this.resourceList = resourceList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAllowance() {
        return allowance;
    }

    public void setAllowance(String allowance) {
        this.allowance = allowance;
    }

    public List<DetailOthersBuyBean> getOthersBuyList() {
        return othersBuyList;
    }

    public void setOthersBuyList(List<DetailOthersBuyBean> othersBuyList) {
        this.othersBuyList = othersBuyList;
    }
}
