/*
 * Shows Movement posts as cards with a picture or video thumbnail, the author, a like count and,
 * optionally, a distance. From a card the user can like the post; the owner can delete it, and an
 * account whose getIsBindToCustomerService is 1 can comment on or delete it from a long press. The
 * constructor flags canEdit and showDistance decide whether the owner menu, the status label and
 * the distance appear. Network calls go through the HttpModelUtil singleton with ResponseCallBack
 * objects whose retry sends the same request with the same callback. RuntimeData supplies the
 * context, location, current user and top activity that the rows read.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.Movement;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.MovementStatusEnum;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.DensityUtils;
import com.lanveza.meet.common.util.PrizesConvertUtil;
import com.lanveza.meet.common.util.ScreenUtils;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.responsebean.BaseResponse;
import com.lanveza.meet.sdk.lbs.DistanceUtil;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;
import com.lanveza.meet.util.HttpModelUtil;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;

import java.util.List;

public class AdapterMovementList extends BaseRecyclerAdapter<Movement> {
    
    /**
     * When true, the more button and the status label appear, but only on posts whose userId
     * equals the current user's id.
     */
    boolean canEdit = false;
    /**
     * When true, each bind reads the current location from RuntimeData and computes a distance to
     * the post.
     */
    boolean showDistance = false;
    /**
     * Optional hook; it stays null unless setOnThumUpClick is called.
     */
    OnThumUpClick onThumUpClick;

    /**
     * Both flags keep their false defaults, so there is no owner menu and no distance.
     */
    public AdapterMovementList(Context mContext, List<Movement> mDatas) {
        super(mContext, mDatas);
    }

    public AdapterMovementList(Context mContext, List<Movement> mDatas, boolean canEdit, boolean showDistance) {
        super(mContext, mDatas);
        this.canEdit = canEdit;
        this.showDistance = showDistance;
    }

    /**
     * Distance stays hidden; only editing is configurable.
     */
    public AdapterMovementList(Context mContext, List<Movement> mDatas, boolean canEdit) {
        super(mContext, mDatas);
        this.canEdit = canEdit;
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_movement_list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    /**
     * The hook is read at click time, not at bind time, so setting it after rows are bound still
     * takes effect.
     */
    public void setOnThumUpClick(OnThumUpClick onThumUpClick) {
        this.onThumUpClick = onThumUpClick;
    }

    /**
     * Its fields are filled by AdapterMovementList$ViewHolder_ViewBinding from the same ids.
     */
    class ViewHolder extends BaseViewHolder<Movement> {

        @BindView(R.id.item_pic)
        AsyncImageView itemPic;
        @BindView(R.id.avatar)
        AsyncImageView avatar;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.thumUp)
        TextView thumUp;
        @BindView(R.id.timeLabel)
        TextView timeLabel;
        @BindView(R.id.item_distance)
        TextView itemDistance;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.ivPlay)
        ImageView ivPlay;
        @BindView(R.id.ivMore)
        ImageView ivMore;

        public ViewHolder(View view) {
            super(view);
        }

        /**
         * Left empty; all binding is done in the overload below, which also receives the position.
         */
        @Override
        protected void onBind(Movement data) {

        }

        /**
         * data is final because the click and network callbacks below capture it, and those
         * callbacks may run well after this bind returns.
         */
        @Override
        protected void onBind(final Movement data,int position) {
            title.setText(data.getTitle());
            timeLabel.setText(data.getTimeLabel());
            avatar.setUrl(AvatarConvertUtil.convert(data.getUserAvatar())).load();
            nickname.setText(data.getUserNickName());
            thumUp.setText(PrizesConvertUtil.getCountLabel(data.getThumUp()));
            // Resets the unselected icon on every bind, because a like on an earlier record leaves
            // the selected icon on this recycled view.
            thumUp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.moment_ic_thum_up, 0, 0, 0);


            // Picture height cycles with the position for a staggered two-column layout
            ViewGroup.LayoutParams params = itemPic.getLayoutParams();
            // position % 3 gives 0, 1 or 2, so heights are 180, 230 and 280 dp. For example,
            // position 4 gives 4 % 3 = 1, which is 1 × 50 + 180 = 230 dp.
            params.height = DensityUtils.dp2px(RuntimeData.getInstance().getContext(), (position % 3) * 50 + 180);
            // Width is half of the screen width minus 5 dp, using integer division. For example, a
            // 1080 px screen at 3 px per dp gives (1080 − 15) / 2 = 532 px.
            params.width = (ScreenUtils.getWidthPixels(RuntimeData.getInstance().getContext()) - DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 5)) / 2;
            itemPic.setLayoutParams(params);
            // A non-empty video thumbnail takes precedence and shows the play icon; otherwise the
            // pics value, passed through AvatarConvertUtil, is loaded and the play icon is hidden.
            if (!StringUtil.empty(data.getVideoThumb())) {
                itemPic.setUrl(data.getVideoThumb()).load();
                ivPlay.setVisibility(View.VISIBLE);
            } else {
                itemPic.setUrl(AvatarConvertUtil.convert(data.getPics())).load();
                ivPlay.setVisibility(View.GONE);
            }
            if(showDistance){
                // Distance runs from the device's stored latitude and longitude to the post's
                // coordinates, and DistanceUtil supplies the text.
                String distanceStr =  DistanceUtil.getDistance(RuntimeData.getInstance().getLocationInfo().getLatitude(),RuntimeData.getInstance().getLocationInfo().getLongitude(),data.getLatitude(),data.getLongitude());
                itemDistance.setText(distanceStr);
                itemDistance.setVisibility(View.VISIBLE);
            }else{
                // Hidden explicitly so a recycled holder does not keep the distance from an
                // earlier bind.
                itemDistance.setVisibility(View.GONE);
            }
            thumUp.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The external hook runs first, whether or not the request that follows
                    // succeeds.
                    if(onThumUpClick!=null){
                        onThumUpClick.onClick(view);
                    }
                    // Each tap sends a new like request; a success counts it in the movement too,
                    // so a rebind keeps the new count.
                    HttpModelUtil.getInstance().thumUpMovement(data.getId(), new ResponseCallBack<String>() {
                        @Override
                        public void onSuccess(String result) {
                            // Counts the like locally instead of reloading it from the server.
                            data.setThumUp(data.getThumUp() + 1);
                            // The label is rebuilt from the incremented count. For example, a
                            // count of 9 becomes 10 before it is formatted by getCountLabel.
                            thumUp.setText(PrizesConvertUtil.getCountLabel(data.getThumUp()));
                            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_thum_up_select);
                            // Unlike setCompoundDrawablesWithIntrinsicBounds, setCompoundDrawables
                            // uses the drawable's own bounds, so bounds must be set first or the
                            // icon draws with zero size.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            thumUp.setCompoundDrawables(drawable, null, null, null);
                        }

                        @Override
                        public boolean onFailed(int code, String msg) {
                            ToastUtil.toastLongMessage(msg);
                            // Shows the server message, then returns whatever the base onFailed
                            // decides.
                            return super.onFailed(code, msg);
                        }

                        @Override
                        public void retry() {
                            // Reuses this callback, so the same onSuccess runs if a retried
                            // request succeeds.
                            HttpModelUtil.getInstance().thumUpMovement(data.getId(), this);
                        }
                    });
                }
            });
            // The ids are compared through longValue because == on two boxed Long objects compares
            // references, not values.
            if (canEdit && data.getUserId().longValue() == RuntimeData.getInstance().getUserInfo().getId().longValue()) {
                ivMore.setVisibility(View.VISIBLE);
                // The status codes are compared through intValue for the same reason: both sides
                // are boxed Integer values.
                if(data.getStatus().intValue() == MovementStatusEnum.AUDIT_FAILD.getCode().intValue()){
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("内容违规");
                }else if(data.getStatus().intValue() == MovementStatusEnum.PUBLISH.getCode().intValue()){
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("定时:"+data.getFixSendTime());
                }else{
                    tvStatus.setVisibility(View.GONE);
                }
            } else {
                ivMore.setVisibility(View.GONE);
            }
            // The listener is attached on every bind, but a GONE view takes no clicks, so the menu
            // only opens on the owner's rows when canEdit is set.
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // A popup sized 56 × 56 dp with 5 dp of edge protection and one delete action.
                    QMUIQuickAction quickAction = QMUIPopups.quickAction(mContext, QMUIDisplayHelper.dp2px(mContext, 56), QMUIDisplayHelper.dp2px(mContext, 56))
                            .shadow(true)
                            .skinManager(QMUISkinManager.defaultInstance(mContext))
                            .edgeProtection(QMUIDisplayHelper.dp2px(mContext, 5));
                    quickAction.addAction(new QMUIQuickAction.Action().icon(R.mipmap.icon_delete).text("删除").onClick(new QMUIQuickAction.OnClickListener() {
                        @Override
                        public void onClick(final QMUIQuickAction quickAction, QMUIQuickAction.Action action, int actionIndex) {
                            // The popup is dismissed before the request, so it does not stay open
                            // while the request is pending.
                            quickAction.dismiss();
                            // Inside onSuccess the String parameter named data hides the Movement,
                            // so this alias keeps the post available for the list lookup.
                            final Movement movement = data;
                            HttpModelUtil.getInstance().deleteMovement(data.getId(), new ResponseCallBack<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    // Looked up by its current index, as another delete may have
                                    // answered since this row was bound.
                                    int index = mDatas.indexOf(movement);
                                    // An index of −1 means the post is no longer in mDatas, and
                                    // removal is skipped.
                                    if (index >= 0) {
                                        mDatas.remove(index);
                                        notifyItemRemoved(index);
                                    }
                                    // Rebinds every remaining row so each one receives its new
                                    // position, which sets the picture height and is captured by
                                    // the listeners.
                                    notifyItemRangeChanged(0, mDatas.size());
                                }

                                @Override
                                public boolean onFailed(int code, String msg) {
                                    ToastUtil.toastLongMessage(msg);
                                    return super.onFailed(code, msg);
                                }

                                @Override
                                public void retry() {
                                    // retry has no parameter, so data here is still the Movement,
                                    // and the same callback is reused.
                                    HttpModelUtil.getInstance().deleteMovement(data.getId(), this);
                                }
                            });
                        }
                    }));
                    quickAction.show(view);
                }
            });
            // The long press is consumed in every case, since onLongClick returns true, but the
            // popup opens only when the current user's getIsBindToCustomerService value is 1.
            nickname.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if(RuntimeData.getInstance().getUserInfo().getIsBindToCustomerService()==1){
                        QMUIQuickAction quickAction = QMUIPopups.quickAction(mContext, QMUIDisplayHelper.dp2px(mContext, 56), QMUIDisplayHelper.dp2px(mContext, 56))
                                .shadow(true)
                                .skinManager(QMUISkinManager.defaultInstance(mContext))
                                .edgeProtection(QMUIDisplayHelper.dp2px(mContext, 5));
                        quickAction.addAction(new QMUIQuickAction.Action().icon(R.mipmap.icon_comment).text("评论").onClick(new QMUIQuickAction.OnClickListener() {
                            @Override
                            public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int position) {
                                quickAction.dismiss();
                               // The dialog is attached to RuntimeData's top activity rather than
                               // to mContext.
                               CommonDialogUtil.LongInputDialog(RuntimeData.getInstance().getTopActivity(), new CommonDialogUtil.LongInputListener() {
                                   @Override
                                   public void onConfirm(String content) {
                                       // The entered content is sent with the post id. In the
                                       // onSuccess below, data is the BaseResponse, and its
                                       // message is shown.
                                       HttpModelUtil.getInstance().batchAddComment(content, data.getId(), new ResponseCallBack<BaseResponse>() {
                                           @Override
                                           public void onSuccess(BaseResponse data) {
                                               ToastUtil.toastLongMessage(data.getMsg());
                                           }

                                           @Override
                                           public boolean onFailed(int code, String msg) {
                                               ToastUtil.toastLongMessage(msg);
                                               return super.onFailed(code, msg);
                                           }

                                           @Override
                                           public void retry() {
                                               // data here is the Movement again, and the same
                                               // content and callback are sent for the retry.
                                               HttpModelUtil.getInstance().batchAddComment(content, data.getId(), this);
                                           }
                                       });
                                   }
                               });
                            }
                        }));
                        quickAction.addAction(new QMUIQuickAction.Action().icon(R.mipmap.icon_delete).text("删除").onClick(new QMUIQuickAction.OnClickListener() {
                            @Override
                            public void onClick(final QMUIQuickAction quickAction, QMUIQuickAction.Action action, int actionIndex) {
                                quickAction.dismiss();
                                // An alias is needed for the same reason as in the more menu:
                                // onSuccess's String parameter hides data.
                                final Movement movement = data;
                                HttpModelUtil.getInstance().deleteMovement(data.getId(), new ResponseCallBack<String>() {
                                    @Override
                                    public void onSuccess(String data) {
                                        // Unlike the more menu delete, this path rebinds no other
                                        // rows, so the item is looked up by its current index.
                                        int index = mDatas.indexOf(movement);
                                        // An index of −1 means the post is no longer in mDatas,
                                        // and the list is left unchanged.
                                        if (index >= 0) {
                                            mDatas.remove(index);
                                            notifyItemRemoved(index);
                                        }
                                    }

                                    @Override
                                    public boolean onFailed(int code, String msg) {
                                        ToastUtil.toastLongMessage(msg);
                                        return super.onFailed(code, msg);
                                    }

                                    @Override
                                    public void retry() {
                                        // Sends the delete for the same Movement id again with the
                                        // same callback.
                                        HttpModelUtil.getInstance().deleteMovement(data.getId(), this);
                                    }
                                });
                            }
                        }));
                        quickAction.show(view);
                    }
                    return true;
                }
            });
        }
    }


    /**
     * Receives the like view that was tapped, before the like request for it is sent.
     */
    public interface OnThumUpClick{
        void onClick(View view);
    }

}
