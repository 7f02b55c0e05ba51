package com.dtk.lib_base.utinity;

import java.math.BigDecimal;
import java.math.RoundingMode;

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

    /**
     * The price without trailing zeros: "20.00" gives "20", "9.90" gives "9.9".
     */
    public static String formatPrice(String price) {
        return new BigDecimal(toDouble(price)).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
