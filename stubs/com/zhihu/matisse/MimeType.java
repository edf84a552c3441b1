// Stand-in for Matisse (com.zhihu.matisse): not on Maven Central here; only the members the app calls.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/** Kinds of media to pick, by MIME pattern. */
public enum MimeType {
    IMAGE("image/*"),
    VIDEO("video/*");

    public final String pattern;

    MimeType(String pattern) {
        this.pattern = pattern;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(IMAGE);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(VIDEO);
    }
}
