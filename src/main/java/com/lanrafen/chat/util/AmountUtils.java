package com.lanrafen.chat.util;

import java.math.BigDecimal;

/**
 * Amounts as shown to the user: no trailing zeros, no exponent (20.0 gives "20", 1.50 gives "1.5").
 */
public class AmountUtils {
    public static String formatValue(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
