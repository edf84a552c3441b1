// Stand-in for Matisse (com.zhihu.matisse): not on Maven Central here; only the members the app calls.
package com.zhihu.matisse;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Set;

/** Starts the picker for a fragment; the result comes back to the fragment's onActivityResult. */
public class Matisse {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    final Fragment fragment;

    private Matisse(Fragment fragment) {
        this.fragment = fragment;
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment);
    }

    /** mediaTypeExclusive: the system picker shows one kind anyway, so it changes nothing. */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes);
    }

    /** The content Uris picked. */
    public static List<Uri> obtainResult(Intent data) {
        return data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
    }

    /** Paths of copies, in the app's cache dir, of the media picked. */
    public static List<String> obtainPathResult(Intent data) {
        // Matisse itself returns the picked files' own paths, not copies.
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }
}
