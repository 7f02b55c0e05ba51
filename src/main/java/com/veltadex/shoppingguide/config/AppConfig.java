/*
 * Builds server page addresses by appending paths to ApiHelper.BASE_URL.
 */
package com.veltadex.shoppingguide.config;

import com.dtk.lib_net.api.ApiHelper;

/**
 * Addresses of the server's own pages.
 */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getPrivilegeUrl() {
        return ApiHelper.BASE_URL + "page/privilege";
    }
}
