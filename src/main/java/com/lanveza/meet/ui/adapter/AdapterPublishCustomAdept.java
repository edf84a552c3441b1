/*
 * Shows a list of custom publish contents, one row per item, with at most one highlighted row and
 * a delete icon on items owned by the current user. notifyItemSelect stores the chosen position
 * and rebinds all rows. Each row's bind compares its own position with that stored value, and a
 * delete click reports the row's position through the listener given to setOnDeleteListener.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.CustomizePublishContent;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;

import java.util.List;

public class AdapterPublishCustomAdept extends BaseRecyclerAdapter<CustomizePublishContent> {
    /**
     * -1 means no row is selected, because bound positions are never negative.
     */
    private int currentSelectPostion = -1;
    private onDeleteListener deleteListener;
    public void setOnDeleteListener(onDeleteListener listener){
        this.deleteListener = listener;
    }

    public AdapterPublishCustomAdept(Context context, List<CustomizePublishContent> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    public void notifyItemSelect(int postion){
        // Rebinding everything also clears the highlight of the previously selected row; selecting
        // 3 after 1 redraws both rows.
        currentSelectPostion = postion;
        notifyDataSetChanged();
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_publish_custon_adept;
    }

    class ViewHolder extends BaseViewHolder<CustomizePublishContent>{
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_state)
        TextView itemState;
        @BindView(R.id.item_del)
        ImageView itemDel;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(CustomizePublishContent customizePublishContent) {
            itemContent.setText(customizePublishContent.getContent());
            // Only an audit value of 0 shows the state label; for any other value GONE removes it
            // from the layout.
            itemState.setVisibility(customizePublishContent.getAudited() == 0 ? View.VISIBLE : View.GONE);
            itemState.setText("审核中");
        }

        @Override
        protected void onBind(CustomizePublishContent customizePublishContent, int i) {
            super.onBind(customizePublishContent, i);
            itemContent.setSelected(currentSelectPostion == i);
            if(customizePublishContent.getUserId().equals(RuntimeData.getInstance().getUserInfo().getId())){
                itemDel.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE keeps the icon's space, so rows line up whether or not they can be
                // deleted.
                itemDel.setVisibility(View.INVISIBLE);
            }
            // Captures the position at bind time; each bind installs a new listener that replaces
            // the previous one.
            itemDel.setOnClickListener(v -> {
                deleteListener.onDelete(i);
            });
        }
    }


    public interface onDeleteListener{
        public void onDelete(int position);
    }
}
