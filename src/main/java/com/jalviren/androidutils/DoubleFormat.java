/*
 * Formats a Double with exactly two decimals, so 3.456 becomes "3.46"; null gives "0.0", with one
 * decimal.
 */
package com.jalviren.androidutils;

import java.text.DecimalFormat;

/**
 * Double转字符类
 */
public class DoubleFormat {

    /**
     * 把Double 转为String类
     */
    public static String format(Double price) {

        String qty = "0.0";
        if (price == null) {
            qty = "0.0";
        } else {
            DecimalFormat df = new DecimalFormat("0.00");
            qty = df.format(price);
        }

        return qty;
    }

}
