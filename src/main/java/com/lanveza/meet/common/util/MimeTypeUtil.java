/*
 * Maps a file path's extension to a MIME type through Android's MimeTypeMap.
 */
package com.lanveza.meet.common.util;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * 上传文件的 MIME 类型
 */
public class MimeTypeUtil {
    private static final String DEFAULT = "application/octet-stream";

    /**
     * 按扩展名取，如 /a/b.jpg 得 image/jpeg；没有扩展名或不认识的得 application/octet-stream
     */
    public static String getMimeType(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        // A dot before the last slash belongs to a directory name, so /a.b/c has no extension and
        // gets the default; a null path also gets the default.
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return DEFAULT;
        }
        String type = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? DEFAULT : type;
    }
}
