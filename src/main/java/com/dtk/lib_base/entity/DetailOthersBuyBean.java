package com.dtk.lib_base.entity;

/**
 * One line of the "others bought" ticker of a goods.
 */
public class DetailOthersBuyBean {

    private String text;

    public String getText() {
        return text;
    }
}
