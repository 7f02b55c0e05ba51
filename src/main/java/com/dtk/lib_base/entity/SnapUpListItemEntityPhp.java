package com.dtk.lib_base.entity;

import com.veltadex.shoppingguide.page.index.home.bean.MGoodsData;

import java.util.List;

/**
 * Reply of home/rushing-ranking: the goods most rushed for, first first.
 */
public class SnapUpListItemEntityPhp {

    private List<MGoodsData> list;

    public List<MGoodsData> getList() {
        return list;
    }
}
