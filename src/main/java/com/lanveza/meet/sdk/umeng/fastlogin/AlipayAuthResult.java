package com.lanveza.meet.sdk.umeng.fastlogin;

import java.util.Map;

import lombok.Getter;

/**
 * 支付宝授权结果, read from the map AuthTask.authV2 returns: resultStatus ("9000" = done, "6001" =
 * cancelled), memo, and result, a string such as
 * "success=true&auth_code=A1&result_code=200&alipay_open_id=O1" from which resultCode ("200" =
 * authorized), authCode and alipayOpenId are taken. A missing key leaves its field null.
 */
@Getter
public class AlipayAuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    /**
     * @param removeBrackets strip the double quotes some SDK versions put around the values in
     *                       result, e.g. auth_code="A1" gives A1
     */
    public AlipayAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (result == null) {
            return;
        }
        // Each pair is split at its first '=', so "a=b=c" gives key "a" and value "b=c". A pair
        // without '=' is skipped.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // The length check keeps a lone quote from being cut down to an empty range.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Keys other than these three, such as success, are ignored. A repeated key keeps its
            // last value.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("alipay_open_id".equals(key)) {
                alipayOpenId = value;
            }
        }
    }
}
