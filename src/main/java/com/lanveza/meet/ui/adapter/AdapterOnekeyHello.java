/*
 * Lists users as avatar-and-nickname rows in which each row starts selected and a tap toggles it.
 * Deselection is kept per adapter position in cancelSelectPosition, which all ViewHolders share.
 * onBind shows the select icon only for positions not in that list, and the click listener adds or
 * removes the position while flipping the icon. Callers read the deselected positions with
 * getCancelSelectItems and reset them with clearCancelSelect.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.UserInfoOpen;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AdapterOnekeyHello extends BaseRecyclerAdapter<UserInfoOpen> {
    /**
     * Holds adapter positions, not user ids, so its entries match rows only while the list order
     * stays the same.
     */
    private List<Integer> cancelSelectPosition = new ArrayList<>();

    public AdapterOnekeyHello(Context mContext, List<UserInfoOpen> userInfo) {
        super(mContext, userInfo);

    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    /**
     * Returns the list itself, so later taps still change what the caller holds.
     */
    public List<Integer> getCancelSelectItems() {
        return cancelSelectPosition;
    }

    /**
     * Only empties the list; rows already on screen keep their icons until they are bound again.
     */
    public void clearCancelSelect() {
        cancelSelectPosition.clear();
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_onekey_hello_adept;
    }

    class ViewHolder extends BaseViewHolder<UserInfoOpen> {
        @BindView(R.id.avatar)
        AsyncImageView avatar;
        @BindView(R.id.status_select)
        ImageView statusSelect;
        @BindView(R.id.nickname)
        TextView nickname;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(UserInfoOpen userInfoOpen) {
        }


        @Override
        protected void onBind(UserInfoOpen userInfoOpen, final int position) {
            super.onBind(userInfoOpen, position);
            avatar.setUrl(AvatarConvertUtil.convert(userInfoOpen.getPhotos())).load();
            nickname.setText(userInfoOpen.getNickname());
            statusSelect.setVisibility(cancelSelectPosition.contains(position) ? View.GONE : View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (statusSelect.getVisibility() == View.VISIBLE) {
                        statusSelect.setVisibility(View.GONE);
                        if (!cancelSelectPosition.contains(position)) {
                            cancelSelectPosition.add(position);
                        }
                    } else {
                        statusSelect.setVisibility(View.VISIBLE);
                        if (cancelSelectPosition.contains(position)) {
                            // The cast selects remove(Object): for position 3 it removes the value
                            // 3, whereas remove(int) would drop the element at index 3.
                            cancelSelectPosition.remove((Integer) position);
                        }
                    }
                }
            });
        }
    }
}
