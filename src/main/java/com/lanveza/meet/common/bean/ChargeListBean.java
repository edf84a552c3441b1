/*
 * Gson and Lombok bean for a charge listing: top-level amount and discount fields plus two lists
 * of purchase options. GoldBean and DiamondBean declare identical fields, each option carrying a
 * VIP grade, a day count and display labels.
 */
package com.lanveza.meet.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class ChargeListBean {

    private int id;
    private int amount;
    private int discount;
    private String amountLabel;
    private String amountDesc;
    private String discountInfo;
    private List<GoldBean> gold;
    private List<DiamondBean> diamond;

    @Data
    public static class GoldBean {

        private int id;
        private int vipGrade;
        /**
         * The explicit key equals the field name, so Gson keeps this key even if a field-naming
         * policy is set; amount here is a double, unlike the top-level int.
         */
        @SerializedName(value = "amount")
        private double amount;
        @SerializedName(value = "amountLabel")
        private String amountLabel;
        @SerializedName(value = "amountDesc")
        private String amountDesc;
        @SerializedName(value = "discountInfo")
        private String discountInfo;
        private int days;
        private String amountDescTop;

    }

    @Data
    public static class DiamondBean {

        private int id;
        private int vipGrade;
        @SerializedName(value = "amount")
        private double amount;
        @SerializedName(value = "amountLabel")
        private String amountLabel;
        @SerializedName(value = "amountDesc")
        private String amountDesc;
        @SerializedName(value = "discountInfo")
        private String discountInfo;
        private int days;
        private String amountDescTop;

    }
}
