package com.dtk.lib_base.utinity;

/**
 * Numbers from the server's texts.
 */
public class NumberUtil {

    /**
     * The number in the text, or 0 when there is none.
     */
    public static double toDouble(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }
}
