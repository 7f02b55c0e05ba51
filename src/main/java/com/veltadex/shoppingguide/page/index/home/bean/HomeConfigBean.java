package com.veltadex.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * Reply of home/config: the search bar, the home's web columns in pager order and the float ad.
 */
public class HomeConfigBean {

    private String search_word;
    private String search_url;
    private List<TabBean> tabs;
    private FloatAdBean float_ad;

    public String getSearch_word() {
        return search_word;
    }

    public String getSearch_url() {
        return search_url;
    }

    public List<TabBean> getTabs() {
        return tabs;
    }

    public FloatAdBean getFloat_ad() {
        return float_ad;
    }

    /**
     * One web column of the home, after the picked feed.
     */
    public static class TabBean {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class FloatAdBean {
        private String pic;
        private String url;

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }
}
