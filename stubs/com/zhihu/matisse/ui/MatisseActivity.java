// Stand-in for Matisse (com.zhihu.matisse): not on Maven Central here; only the members the app calls.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opens the system picker (ACTION_GET_CONTENT) for the kinds in SelectionSpec, keeps at most
 * maxSelectable items that pass the filters, copies them into the cache dir and returns their Uris
 * and the copies' paths (see Matisse.obtainResult/obtainPathResult). Must be declared in the manifest.
 */
public class MatisseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            SelectionSpec spec = SelectionSpec.getInstance();
            String type = spec.mimeTypes != null && spec.mimeTypes.size() == 1 ? spec.mimeTypes.iterator().next().pattern : "*/*";
            // This stub hands picking to the system picker via ACTION_GET_CONTENT. Matisse's own
            // MatisseActivity instead shows its own album grid of MediaStore items and applies
            // filters as each item is checked.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType(type).addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, spec.maxSelectable > 1);
            startActivityForResult(pick, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        SelectionSpec spec = SelectionSpec.getInstance();
        ArrayList<Uri> picked = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            picked.add(clip.getItemAt(i).getUri());
        }
        if (clip == null && data.getData() != null) {
            picked.add(data.getData());
        }
        final ArrayList<Uri> uris = new ArrayList<>();
        for (Uri uri : picked) {
            String refusal = null;
            for (int f = 0; f < spec.filters.size() && refusal == null; f++) {
                refusal = spec.filters.get(f).filter(this, uri);
            }
            if (refusal != null) {
                Toast.makeText(this, refusal, Toast.LENGTH_SHORT).show();
            } else if (uris.size() < spec.maxSelectable) {
                uris.add(uri);
            }
        }
        new Thread(() -> {
            final ArrayList<Uri> keptUris = new ArrayList<>();
            final ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < uris.size(); i++) {
                try {
                    // The paths returned here point to copies made in the cache dir. Matisse's
                    // path results name the media's own files.
                    paths.add(copyToCache(uris.get(i), i));
                    keptUris.add(uris.get(i));
                } catch (IOException ignored) {
                    // an unreadable pick is left out
                }
            }
            runOnUiThread(() -> {
                if (spec.onSelectedListener != null) {
                    spec.onSelectedListener.onSelected(keptUris, paths);
                }
                setResult(RESULT_OK, new Intent()
                        .putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, keptUris)
                        .putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
                finish();
            });
        }).start();
    }

    private String copyToCache(Uri uri, int index) throws IOException {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File out = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + index + (ext == null ? "" : "." + ext));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[65536];
            for (int n; (n = in.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
        }
        return out.getPath();
    }
}
