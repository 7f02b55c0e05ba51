package com.dtk.lib_base;

/**
 * Argument keys shared by the app's pages.
 */
public class Config {

    public static final String ARG_PARAM1 = "param1";
}
