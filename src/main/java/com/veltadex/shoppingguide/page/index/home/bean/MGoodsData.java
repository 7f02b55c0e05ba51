package com.veltadex.shoppingguide.page.index.home.bean;

/**
 * One goods entry of a list.
 */
public class MGoodsData {

    private long id;
    private String pic;
    private String title;
    private String price;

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
}
