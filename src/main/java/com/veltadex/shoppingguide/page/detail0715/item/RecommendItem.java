package com.veltadex.shoppingguide.page.detail0715.item;

import com.veltadex.shoppingguide.page.index.home.bean.MGoodsData;

import java.util.List;

/**
 * The last row of the goods detail: the goods recommended beside it.
 */
public class RecommendItem {

    private List<MGoodsData> sales;

    public List<MGoodsData> getSales() {
        return sales;
    }

    public void setSales(List<MGoodsData> sales) {
        this.sales = sales;
    }
}
