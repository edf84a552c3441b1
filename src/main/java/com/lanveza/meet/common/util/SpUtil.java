/*
 * Saves and reads simple values in one private SharedPreferences file opened through the context
 * held by RuntimeData. The simple class name of the value, or of the default when reading, selects
 * the typed put or get call, so String, Integer, Boolean, Float and Long are handled.
 */
package com.lanveza.meet.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanveza.meet.common.constant.RuntimeData;

/**
 * Sp相关存储方法
 */

public class SpUtil {
    private static final String TAG = SpUtil.class.getSimpleName();
    private static final String FILE_NAME = "meet_sp";

    public static void save(String key, Object value) {
        // value must be non-null, since its class name picks the branch.
        String name = value.getClass().getSimpleName();
        SharedPreferences preferences = RuntimeData.getInstance().getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        switch (name) {
            case "String":
                editor.putString(key, (String) value);
                break;
            case "Integer":
                editor.putInt(key, (Integer) value);
                break;
            case "Boolean":
                editor.putBoolean(key, (Boolean) value);
                break;
            case "Float":
                editor.putFloat(key, (Float) value);
                break;
            case "Long":
                editor.putLong(key, (Long) value);
                break;
            default:
                // Other types, such as Double, are only logged; the commit below then writes
                // nothing.
                LogUtil.d(TAG, "SP暂不支持该类型");
        }
        // commit writes to disk on the calling thread before returning.
        editor.commit();
    }

    public static Object get(String key, Object defaultValue) {
        String name = defaultValue.getClass().getSimpleName();
        SharedPreferences preferences = RuntimeData.getInstance().getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        switch (name) {
            case "String":
                // SharedPreferences throws ClassCastException if the key was saved as a different
                // type than the default's.
                return preferences.getString(key, (String) defaultValue);
            case "Integer":
                return preferences.getInt(key, (Integer) defaultValue);
            case "Boolean":
                return preferences.getBoolean(key, (Boolean) defaultValue);
            case "Float":
                return preferences.getFloat(key, (Float) defaultValue);
            case "Long":
                return preferences.getLong(key, (Long) defaultValue);
            default:
                LogUtil.d(TAG, "SP暂不支持该类型");
                break;
        }
        // For unsupported types the default is returned unchanged; callers cast the Object result
        // themselves.
        return defaultValue;
    }
}
