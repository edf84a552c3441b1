/*
 * Maps integer codes 1 and 2 to the two report categories, each with a description.
 */
package com.lanveza.meet.common.enums;

public enum ReportTypeEnum {
    REPORT(1,"举报"),
    REQUIREMENT_GATHERING(2,"意见箱"),
    ;
    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    ReportTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns null for any code other than 1 or 2, so callers must check unmatched input before
     * using the result.
     */
    public static ReportTypeEnum getByCode(int code){
        for(ReportTypeEnum rte:ReportTypeEnum.values()){
            if(rte.getCode() == code){
                return rte;
            }
        }
        return null;
    }
}
