// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker): not on Maven Central here; only the members the app calls.
package cn.bingoogolapple.photopicker.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

public class BGAPhotoHelper {
    private final File cameraFileDir;
    private File cameraFile;

    public BGAPhotoHelper(File cameraFileDir) {
        this.cameraFileDir = cameraFileDir;
    }

    /**
     * A camera intent that writes the photo to a new file in the dir. The file is handed over as a
     * file:// Uri, which Android 7+ refuses to send to another app unless the app relaxes StrictMode.
     */
    public Intent getTakePhotoIntent() throws IOException {
        cameraFileDir.mkdirs();
        cameraFile = File.createTempFile("Capture_", ".jpg", cameraFileDir);
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
    }

    /** Path of the file made by the last getTakePhotoIntent, null before it. */
    public String getCameraFilePath() {
        return cameraFile == null ? null : cameraFile.getAbsolutePath();
    }

    /** This stand-in never crops, so there is no crop file: always null. */
    public String getCropFilePath() {
        return null;
    }

    /** Keeps the camera file's path in the state, so a recreated activity still finds the photo. */
    public static void onSaveInstanceState(BGAPhotoHelper helper, Bundle outState) {
        if (helper != null && helper.cameraFile != null) {
            outState.putString("BGAPhotoHelper.cameraFile", helper.cameraFile.getAbsolutePath());
        }
    }

    public static void onRestoreInstanceState(BGAPhotoHelper helper, Bundle savedInstanceState) {
        String path = savedInstanceState.getString("BGAPhotoHelper.cameraFile");
        if (helper != null && path != null) {
            helper.cameraFile = new File(path);
        }
    }
}
