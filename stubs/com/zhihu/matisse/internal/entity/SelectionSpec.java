// Stand-in for Matisse (com.zhihu.matisse): not on Maven Central here; only the members the app calls.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The settings of the current pick, shared between SelectionCreator and the picker activity. */
public final class SelectionSpec {
    private static SelectionSpec instance = new SelectionSpec();

    public Set<MimeType> mimeTypes;
    public int maxSelectable = 1;
    public List<Filter> filters = new ArrayList<>();
    public ImageEngine imageEngine;
    public OnSelectedListener onSelectedListener;

    public static SelectionSpec getInstance() {
        return instance;
    }

    public static SelectionSpec getCleanInstance() {
        // Matisse resets the same instance; this one replaces it.
        instance = new SelectionSpec();
        return instance;
    }
}
