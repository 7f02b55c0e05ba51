package com.veltadex.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * One page of a goods list, with the number of goods in the whole list.
 */
public class MGoodsListData {

    private int total;
    private List<MGoodsData> list;

    public int getTotal() {
        return total;
    }

    public List<MGoodsData> getList() {
        return list;
    }
}
