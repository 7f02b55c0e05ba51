package com.veltadex.shoppingguide.model;

import java.io.Serializable;

/**
 * One half-price round: its id and the time shown on its tab.
 */
public class RushBuyRoundBean implements Serializable {

    private String round_id;
    private String round_show;

    public String getRound_id() {
        return round_id;
    }

    public String getRound_show() {
        return round_show;
    }
}
