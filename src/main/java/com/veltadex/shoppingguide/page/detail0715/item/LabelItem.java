package com.veltadex.shoppingguide.page.detail0715.item;

/**
 * Row 1 of the goods detail: the goods' label.
 */
public class LabelItem {

    private String id;
    private String label;

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
