/*
 * Pulls the avatar URL out of a user's photos field, using JsonUtil to parse array values.
 */
package com.lanveza.meet.common.util;

import java.util.List;

/**
 * 头像地址：用户的 photos 存的是图片地址的 JSON 数组（如 ["http://a.jpg","http://b.jpg"]），第一张即头像
 */
public class AvatarConvertUtil {

    /**
     * JSON 数组取第一个地址；不是数组的字符串当作单个地址原样返回；空值、空数组或解析不了返回 ""。
     */
    public static String convert(String photos) {
        if (photos == null || photos.trim().isEmpty()) {
            return "";
        }
        String s = photos.trim();
        // A value that does not start with [ is treated as one URL; a malformed array comes back
        // null from JsonUtil and becomes "".
        if (!s.startsWith("[")) {
            return s;
        }
        List<String> list = JsonUtil.fromJsonToList(s);
        return list == null || list.isEmpty() || list.get(0) == null ? "" : list.get(0);
    }
}
