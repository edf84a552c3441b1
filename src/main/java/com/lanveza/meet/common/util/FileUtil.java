/*
 * Small file-system helpers on java.io.File that report failure through the return value instead
 * of throwing.
 */
package com.lanveza.meet.common.util;

import java.io.File;
import java.io.IOException;

/**
 * 文件、目录的创建和判断
 */
public class FileUtil {

    /**
     * 目录不存在就连同上级一起建；最后是目录即返回 true
     */
    public static boolean createDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            // The result of mkdirs is ignored and the isDirectory check decides, so an existing
            // plain file at path returns false.
            dir.mkdirs();
        }
        return dir.isDirectory();
    }

    public static boolean isFileExist(File file) {
        return file != null && file.isFile();
    }

    /**
     * 建一个新的空文件（需要时先建上级目录）；已存在或建不成返回 false
     */
    public static boolean createFile(File file) {
        // A null parent means a bare relative name, created in the working directory.
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
