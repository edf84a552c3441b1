/*
 * Maps a gift identifier, either a numeric type or a gift name string, to a mipmap drawable
 * resource id for display. Both overloads fall back to gift_1 for anything they do not match.
 */
package com.lanveza.meet.common.util;

import com.lanveza.meet.common.R;

public class GiftConvertUtil {

    /**
     * Covers types 1 to 6 only. Any other number, such as 0 or 7, returns gift_1, so gift_7
     * through gift_13 are reachable only through the name overload.
     */
    public static int convertToRes(int giftType) {
        switch (giftType) {
            case 1:
                return R.mipmap.gift_1;
            case 2:
                return R.mipmap.gift_2;
            case 3:
                return R.mipmap.gift_3;
            case 4:
                return R.mipmap.gift_4;
            case 5:
                return R.mipmap.gift_5;
            case 6:
                return R.mipmap.gift_6;
        }
        return R.mipmap.gift_1;
    }

    /**
     * Matches thirteen exact name strings to gift_1 through gift_13 in order, and an unmatched
     * name returns gift_1. A null name throws NullPointerException, because a String switch calls
     * hashCode.
     */
    public static int convertToRes(String giftType) {
        switch (giftType) {
            case "口红":
                return R.mipmap.gift_1;
            case "高跟鞋":
                return R.mipmap.gift_2;
            case "比基尼":
                return R.mipmap.gift_3;
            case "吊带睡衣":
                return R.mipmap.gift_4;
            case "彩钻手链":
                return R.mipmap.gift_5;
            case "钻石项链":
                return R.mipmap.gift_6;
            case "香水":
                return R.mipmap.gift_7;
            case "包包":
                return R.mipmap.gift_8;
            case "奶茶咖啡":
                return R.mipmap.gift_9;
            case "棒棒糖":
                return R.mipmap.gift_10;
            case "平安果":
                return R.mipmap.gift_11;
            case "玫瑰花":
                return R.mipmap.gift_12;
            case "丝袜":
                return R.mipmap.gift_13;
        }
        return R.mipmap.gift_1;
    }

}
