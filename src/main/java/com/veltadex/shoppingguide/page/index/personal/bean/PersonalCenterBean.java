/*
 * Carries the user/center reply for IndexPersonalCenterPresenter as fields with getters only, so
 * values arrive with the object and are then only read. Points are grouped in PointsBean. Every
 * entry that opens a link, the configured activity and the three tool lists, uses EntryBean, and
 * the five plain URL fields back the fixed entries of the page.
 */
package com.veltadex.shoppingguide.page.index.personal.bean;

import java.util.List;

/**
 * Reply of user/center: the user, the sign state, the points and the entries of the user centre.
 */
public class PersonalCenterBean {

    private String nickname;
    private String avatar;
    /**
     * Picks which of the two sign layouts the presenter shows.
     */
    private boolean signed;
    /**
     * Set on both the signed and the not-signed reminder text, so whichever layout is visible
     * shows it.
     */
    private String sign_text;
    /**
     * The presenter reads its three values with no null check, so it must be present in any reply
     * that is shown.
     */
    private PointsBean points;
    /**
     * May be null, in which case the presenter hides the activity block.
     */
    private EntryBean config_act;
    /**
     * Each of the three lists fills one grid, and a tap on an item opens that entry's url.
     */
    private List<EntryBean> tk_tools;
    private List<EntryBean> activities;
    private List<EntryBean> tools;
    private String point_withdraw_url;
    private String point_store_url;
    private String order_url;
    private String collect_url;
    private String footprint_url;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isSigned() {
        return signed;
    }

    public String getSign_text() {
        return sign_text;
    }

    public PointsBean getPoints() {
        return points;
    }

    public EntryBean getConfig_act() {
        return config_act;
    }

    public List<EntryBean> getTk_tools() {
        return tk_tools;
    }

    public List<EntryBean> getActivities() {
        return activities;
    }

    public List<EntryBean> getTools() {
        return tools;
    }

    public String getPoint_withdraw_url() {
        return point_withdraw_url;
    }

    public String getPoint_store_url() {
        return point_store_url;
    }

    public String getOrder_url() {
        return order_url;
    }

    public String getCollect_url() {
        return collect_url;
    }

    public String getFootprint_url() {
        return footprint_url;
    }

    /**
     * The point balance and the estimates for this month and last month, all kept as strings and
     * set on text views as they are.
     */
    public static class PointsBean {
        private String num;
        private String this_month;
        private String last_month;

        public String getNum() {
            return num;
        }

        public String getThis_month() {
            return this_month;
        }

        public String getLast_month() {
            return last_month;
        }
    }

    /**
     * A named entry that opens its link; pic is its picture where it shows one.
     */
    public static class EntryBean {
        private String name;
        private String pic;
        private String url;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }

        /**
         * ArrayAdapter shows each item's toString in its text view, so returning the name makes
         * the grids list the entry names.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
