package com.lanveza.meet.net.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名 (used by ParamsInterceptor). The parameters, timestamp included, are sorted by key
 * (String order) and joined as "k1=v1&k2=v2"; a null value counts as "". The sign is the MD5 of
 * that string's UTF-8 bytes as 32 lowercase hex digits. For example {b=2, a=1} signs "a=1&b=2".
 */
public class SignMD5Utils {

    public static String stringToMD5(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        // The TreeMap copy sorts keys in case-sensitive String order, e.g. "B" before "a". A null
        // key throws NullPointerException here.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            // Values are not URL-encoded, so they are signed exactly as given, including any '&'
            // or '='.
            text.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The & 0xff mask gives 0..255, so each byte becomes two digits, e.g. 10 gives
                // "0a" and -1 gives "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime provides MD5.
            throw new IllegalStateException(e);
        }
    }
}
