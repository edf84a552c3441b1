/*
 * Tag adapter that shows a list of bitmaps, each in a view with the image and a delete icon. A tap
 * on the delete icon reports the tag's position to the listener set through setOnDelListener. The
 * adapter itself does not remove anything from its list.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.util.flowlayout.FlowLayout;
import com.lanveza.meet.common.util.flowlayout.TagAdapter;

import java.util.List;

public class AdapterReportPic extends TagAdapter<Bitmap> {

    /**
     * Called without a null check, so it must be set before any delete icon can be tapped.
     */
    private DelListener delListener;

    public void setOnDelListener(DelListener listener){
        this.delListener = listener;
    }

    public AdapterReportPic(Context context, List<Bitmap> datas) {
        super(context, datas);
    }

    @Override
    public View getView(FlowLayout parent, final int position, Bitmap bitmap) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_repory_pic, parent, false);

        ImageView ivPic = itemView.findViewById(R.id.iv_pic);
        ImageView ivDel = itemView.findViewById(R.id.iv_del_pic);

        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position this tag was created at; the listener decides what to remove
                // and how to refresh.
                delListener.onDeletePic(position);
            }
        });

        ivPic.setImageBitmap(bitmap);

        return itemView;
    }

    /**
     * Callback for a delete tap; position is the tag's index when its view was built.
     */
    public interface DelListener{
        void onDeletePic(int position);
    }
}
