package com.dtk.lib_base;

/**
 * Keys of the arguments that pages hand each other.
 */
public class BundleKeys {

    public static final String CHILD_CATEGORIES = "child_categories";
}
