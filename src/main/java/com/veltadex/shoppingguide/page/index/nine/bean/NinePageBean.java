package com.veltadex.shoppingguide.page.index.nine.bean;

import java.util.List;

/**
 * Reply of nine/page: the navigation items at the top and the category tabs of the nine page.
 */
public class NinePageBean {

    private List<NavigationBean> navigation;
    private List<CategoryBean> categories;

    public List<NavigationBean> getNavigation() {
        return navigation;
    }

    public List<CategoryBean> getCategories() {
        return categories;
    }

    /**
     * Opens the goods list of its tag.
     */
    public static class NavigationBean {
        private String title;
        private String tag;
        private String pic;

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }

        public String getPic() {
            return pic;
        }
    }

    public static class CategoryBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
