package com.veltadex.shoppingguide.cache.user;

/**
 * The user tag of this run; "-1" when there is none.
 */
public class UserTagStore {

    private static String tag = "-1";

    public static void setTag(String userTag) {
        tag = userTag;
    }
}
