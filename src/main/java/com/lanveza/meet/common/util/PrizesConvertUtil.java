/*
 * Formats a prize count for display, switching to units of ten thousand with a "w" suffix.
 */
package com.lanveza.meet.common.util;

import java.text.DecimalFormat;

/**
 * 奖品数量
 */

public class PrizesConvertUtil {

    public static String getCountLabel(int count){
        String showNumber = "";
        if (count < 10000){
            showNumber = count + "";
        }else {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            // One decimal place: 12345 becomes 1.2345, shown as "1.2w"; 9999 stays "9999".
            showNumber = decimalFormat.format(count / 10000f) + "w";
        }
        return showNumber;
    }
}
