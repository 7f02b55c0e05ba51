package com.dtk.lib_base.utinity;

/**
 * URL helpers.
 */
public class UrlUtil {

    /**
     * Gives a scheme-less "//host/path" the https scheme; null becomes "".
     */
    public static String formatUrl(String url) {
        if (url == null) {
            return "";
        }
        return url.startsWith("//") ? "https:" + url : url;
    }
}
