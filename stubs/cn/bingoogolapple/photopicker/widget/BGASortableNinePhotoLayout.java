// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker): not on Maven Central here; only the members the app calls.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * A three-column grid of photos (paths or urls) plus an add cell while there is room. A tap on a
 * photo or on the add cell, and a long press on a photo (delete), go to the delegate. Photos cannot
 * be dragged to new places here, so onNinePhotoItemExchanged is never called.
 */
public class BGASortableNinePhotoLayout extends GridView {
    /**
     * This stub is a GridView fed by a BaseAdapter, unlike the library's layout, which is a
     * RecyclerView, so RecyclerView methods are not available on it here.
     */
    private final ArrayList<String> data = new ArrayList<>();
    private int maxItemCount = 9;
    private Delegate delegate;

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout layout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return data.size() + (data.size() < maxItemCount ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position < data.size() ? data.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView cell = convertView != null ? (ImageView) convertView : new ImageView(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.setContentDescription(position < data.size() ? null : "添加图片");
            if (position < data.size()) {
                Glide.with(getContext()).load(data.get(position)).into(cell);
            } else {
                Glide.with(getContext()).load(android.R.drawable.ic_input_add).into(cell);
            }
            cell.setContentDescription(position < data.size() ? null : "添加图片");
            return cell;
        }
    };

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(3);
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        setHorizontalSpacing(gap);
        setVerticalSpacing(gap);
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> {
            if (delegate == null) {
                return;
            }
            if (position < data.size()) {
                delegate.onClickNinePhotoItem(this, view, position, data.get(position), data);
            } else {
                delegate.onClickAddNinePhotoItem(this, view, position, data);
            }
        });
        setOnItemLongClickListener((parent, view, position, id) -> {
            if (delegate == null || position >= data.size()) {
                return false;
            }
            delegate.onClickDeleteNinePhotoItem(this, view, position, data.get(position), data);
            return true;
        });
    }

    /** Grows to show every row, so it can sit inside a ScrollView. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        ArrayList<String> copy = photos == null ? null : new ArrayList<>(photos);
        data.clear();
        addMoreData(copy);
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) {
            data.addAll(photos);
        }
        adapter.notifyDataSetChanged();
    }

    public void removeItem(int position) {
        data.remove(position);
        adapter.notifyDataSetChanged();
    }

    public ArrayList<String> getData() {
        return data;
    }

    public int getItemCount() {
        return data.size();
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    public void setMaxItemCount(int maxItemCount) {
        this.maxItemCount = maxItemCount;
        adapter.notifyDataSetChanged();
    }
}
