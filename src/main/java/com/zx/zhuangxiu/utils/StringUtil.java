/*
 * Prints a double without trailing zeros or an exponent, so 12.50 gives 12.5 and 100.0 gives 100.
 */
package com.zx.zhuangxiu.utils;

import java.math.BigDecimal;

public class StringUtil {

    public static String getZeroDouble(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
