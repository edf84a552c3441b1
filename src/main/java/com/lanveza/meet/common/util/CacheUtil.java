/*
 * Measures and deletes the app's cache: the internal cache directory, the external one when
 * storage is mounted, and any extra paths passed in. getFolderSize sums file lengths recursively,
 * and getFormatSize turns the byte total into text ending in K, M, GB or TB. Clearing removes each
 * tree depth-first through deleteDir.
 */
package com.lanveza.meet.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * description: 缓存工具类
 */
public class CacheUtil {
    /**
     * 获取APP缓存大小
     *
     * @param otherSaveCachePath 其他存储缓存路径
     */
    public static String getTotalCacheSize(Context context, String... otherSaveCachePath) {
        long cacheSize = 0;
        // An exception in any step, such as a null extra path, ends the summing, but the bytes
        // counted before it are still formatted and returned.
        try {
            //获取内部存储缓存路径
            cacheSize = getFolderSize(context.getCacheDir());
            //获取其他存储路径缓存大小
            for (String path : otherSaveCachePath) {
                File file = new File(path);
                cacheSize += getFolderSize(file);
            }
            //获取外部存储路径缓存大小
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                cacheSize += getFolderSize(context.getExternalCacheDir());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return getFormatSize(cacheSize);
    }

    /**
     * 清楚APP所有缓存数据（外部/内部/其他路径）
     *
     * @param otherSaveCachePath 其他存储路径
     */
    public static void clearAllCache(Context context, String... otherSaveCachePath) {
        for (String path : otherSaveCachePath) {
            deleteDir(new File(path));
        }

        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 清空该目录下所有数据
     */
    private static boolean deleteDir(File dir) {
        // Children are deleted first because File.delete removes only empty directories. The first
        // child that cannot be deleted makes the whole call return false at once.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        return dir.delete();
    }

    /**
     * 获取目录下所有文件大小
     *
     * @param dir 可以是文件夹，也可以是文件
     */
    public static long getFolderSize(File dir) throws Exception {
        long size = 0;

        try {
            // listFiles gives null for a plain file or a missing path, and a null dir fails the
            // same way. The caught exception then leaves size at 0.
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                size += files[i].isDirectory() ? getFolderSize(files[i]) : files[i].length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * 换算单位
     */
    public static String getFormatSize(double size) {
        // Each step divides by 1024 and stops at the first unit under 1024, keeping two decimals
        // rounded half up. For example, 1,572,864 bytes is 1536 K, then 1.5 M, printed as 1.50M.
        // Anything under 1024 bytes prints 0K.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
