package com.veltadex.shoppingguide.page.index.home.bean;

import com.dtk.lib_base.entity.JumpBean;

/**
 * One goods entry of a list; an entry with id -100 is a link that jump describes.
 */
public class MGoodsData {

    private long id;
    private String pic;
    private String title;
    private String price;
    private String quanJine;
    private int xiaoliang;
    private JumpBean jump;

    public long getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getQuanJine() {
        return quanJine;
    }

    public int getXiaoliang() {
        return xiaoliang;
    }

    public JumpBean getJump() {
        return jump;
    }
}
