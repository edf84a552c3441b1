/*
 * Holds the real-name certification status codes 0 to 4, plus an UNKNOW sentinel at -1, and maps a
 * stored status code back to its constant.
 */
package com.lanveza.meet.common.enums;

public enum CertStatusEnum {

    UNKNOW(-1, "未知"),
    NOT_REQUEST_CERT(0,"尚未申请实名认证"),
    AUDITING(1,"审核中"),
    AUDIT_PASS(2, "审核通过"),
    WAITING_PAY(3,"等待支付保证金"),
    AUDIT_FAILED(4,"审核失败"),

    ;

    private int statusCode;
    private String statusDesc;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    CertStatusEnum(int statusCode, String statusDesc) {
        this.statusCode = statusCode;
        this.statusDesc = statusDesc;
    }

    public static CertStatusEnum getByCode(int code){
        for(CertStatusEnum cse:CertStatusEnum.values()){
            if(cse.getStatusCode() == code){
                return cse;
            }
        }
        // An unmatched code such as 5 resolves to UNKNOW instead of null, so callers can compare
        // the result without a null check.
        return UNKNOW;
    }
}
