// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker): not on Maven Central here; only the members the app calls.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows one photo at a time (a tap on it shows the next one) with a check box that keeps it in or
 * takes it out of the selection. The result always holds the selection, in preview order. Must be
 * declared in the manifest.
 */
public class BGAPhotoPickerPreviewActivity extends Activity {
    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    private ArrayList<String> photos;
    private boolean[] checked;
    private int position;
    private int max;

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, photos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, photos);
            return this;
        }

        public IntentBuilder maxChooseCount(int count) {
            intent.putExtra(BGAPhotoPickerActivity.EXTRA_MAX_CHOOSE_COUNT, count);
            return this;
        }

        public IntentBuilder currentPosition(int position) {
            intent.putExtra(EXTRA_CURRENT_POSITION, position);
            return this;
        }

        /** Both cases look the same here. */
        public IntentBuilder isFromTakePhoto(boolean fromTakePhoto) {
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    public static ArrayList<String> getSelectedPhotos(Intent data) {
        return data == null ? null : data.getStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        ArrayList<String> selected = getIntent().getStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS);
        max = getIntent().getIntExtra(BGAPhotoPickerActivity.EXTRA_MAX_CHOOSE_COUNT, Integer.MAX_VALUE);
        position = getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0);
        checked = new boolean[photos.size()];
        for (int i = 0; i < checked.length; i++) {
            checked[i] = selected != null && selected.contains(photos.get(i));
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        CheckBox box = new CheckBox(this);
        // Here the next photo comes with a tap on the image, unlike the library's preview, which
        // pages through its photos by swiping.
        image.setOnClickListener(v -> {
            position = (position + 1) % photos.size();
            showPhoto(image, box);
        });
        box.setOnClickListener(v -> {
            // A check past the limit is undone here without any message to the user, while the
            // library tells the user the maximum.
            if (box.isChecked() && count() >= max) {
                box.setChecked(false);
            }
            checked[position] = box.isChecked();
            updateResult();
        });
        layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(box);
        setContentView(layout);
        showPhoto(image, box);
        updateResult();
    }

    private void showPhoto(ImageView image, CheckBox box) {
        Glide.with(this).load(photos.get(position)).into(image);
        box.setChecked(checked[position]);
        box.setText((position + 1) + "/" + photos.size());
    }

    private int count() {
        int n = 0;
        for (boolean c : checked) {
            n += c ? 1 : 0;
        }
        return n;
    }

    private void updateResult() {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                result.add(photos.get(i));
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, result));
    }
}
