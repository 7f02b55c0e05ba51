package com.veltadex.shoppingguide.page.detail.bean;

import com.veltadex.shoppingguide.page.index.home.bean.MGoodsData;

import java.util.List;

/**
 * Reply of goods/recommend-hot: the goods that sell best beside this one.
 */
public class RecommendHotBean {

    private List<MGoodsData> sales;

    public List<MGoodsData> getSales() {
        return sales;
    }
}
