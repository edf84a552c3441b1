/*
 * Wraps one shared Gson instance. Deserialization catches JsonParseException, logs it through
 * LogUtil and returns null, so callers check for null instead of catching.
 */
package com.lanveza.meet.common.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON 转换（Gson）
 */
public class JsonUtil {
    private static final String TAG = "JsonUtil";
    /**
     * Gson instances are thread-safe, so every caller shares this one.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return fromJson(json, (Type) clazz);
    }

    /**
     * null、空串得到 null；格式不对时记日志并返回 null，不抛异常。
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            LogUtil.e(TAG, "fromJson failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * 字符串数组，如 ["a","b"]；结果是 ArrayList，可直接强转。空或格式不对返回 null。
     */
    public static List<String> fromJsonToList(String json) {
        // The anonymous TypeToken keeps the List<String> type at runtime, which List.class alone
        // would lose.
        return fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}
