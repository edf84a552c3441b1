// Stand-in for Tiny (com.zxy.tiny): not on Maven Central here; only the members the app calls.
package com.zxy.tiny.common;

/**
 * Lacks Tiny's success and throwable fields; only a null outfile shows a failure.
 */
public class FileResult {
    /** Path of the compressed JPEG, null when compression failed. */
    public String outfile;
}
