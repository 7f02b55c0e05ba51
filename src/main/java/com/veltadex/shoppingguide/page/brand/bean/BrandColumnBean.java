package com.veltadex.shoppingguide.page.brand.bean;

import java.util.List;

/**
 * Reply of brand/column: the column's title and top picture, and its categories.
 */
public class BrandColumnBean {

    private String title;
    private String top_pic;
    private List<CategoryBean> categories;

    public String getTitle() {
        return title;
    }

    public String getTop_pic() {
        return top_pic;
    }

    public List<CategoryBean> getCategories() {
        return categories;
    }

    /**
     * A category with the background picture of its page.
     */
    public static class CategoryBean {
        private int id;
        private String name;
        private String bg_pic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBg_pic() {
            return bg_pic;
        }
    }
}
