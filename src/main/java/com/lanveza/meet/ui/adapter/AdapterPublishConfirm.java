package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.SignUp;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.SignUpStatusEnum;
import com.lanveza.meet.common.enums.YesOrNoEnum;
import com.lanveza.meet.common.util.AntiShakeUtils;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.DateUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.responsebean.RpUserContactInfo;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;
import com.lanveza.meet.ui.activity.PersonalDetailActivity;
import com.lanveza.meet.util.HttpModelUtil;
import com.lanveza.meet.util.InterceptUtil;
import com.lanveza.meet.util.ToChatActivityUtil;

import java.util.List;

public class AdapterPublishConfirm extends BaseRecyclerAdapter<SignUp> {

    public AdapterPublishConfirm(Context context, List<SignUp> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_publish_confirm;
    }

    class ViewHolder extends BaseViewHolder<SignUp>{
        @BindView(R.id.iv_head)
        AsyncImageView ivHead;
        @BindView(R.id.tv_nick)
        TextView tvNick;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_auth_scope)
        TextView tvAuthScope;
        @BindView(R.id.tv_appeal)
        TextView tvAppeal;
        @BindView(R.id.tv_request_time)
        TextView tvRequestTime;
        @BindView(R.id.tv_request_order_state)
        TextView tvRequestOrderState;
        @BindView(R.id.iv_request_order_state)
        ImageView ivRequestOrderState;
        @BindView(R.id.tv_response_time)
        TextView tvResponseTime;
        @BindView(R.id.tv_response_order_state)
        TextView tvResponseOrderState;
        @BindView(R.id.iv_response_order_state)
        ImageView ivResponseOrderState;
        @BindView(R.id.item_label)
        TextView itemLabel;
        @BindView(R.id.item_message)
        TextView itemMessage;
        @BindView(R.id.item_contact)
        TextView itemContact;
        @BindView(R.id.item_refuse)
        TextView itemRefuse;
        @BindView(R.id.item_accept)
        TextView itemAccept;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(final SignUp signUp) {
            String avatar = AvatarConvertUtil.convert(signUp.getTargetPhotos());
            ivHead.setUrl(avatar).load();
            tvNick.setText(signUp.getTargetNickname());
            tvAge.setText(DateUtil.getAge(signUp.getTargetBirthday()));
            tvAuthScope.setText(signUp.getTargetCreditScore()+"");
            switch (GenderEnum.getByValue(signUp.getTargetGender())){
                case BOY:
                    tvAge.setBackgroundResource(R.drawable.shape_bac_sex_man);
                    Drawable boyDrawable = mContext.getResources().getDrawable(R.drawable.ic_sex_man_white);
                    boyDrawable.setBounds(0, 0, boyDrawable.getMinimumWidth(), boyDrawable.getMinimumHeight());
                    tvAge.setCompoundDrawables(boyDrawable, null, null, null);
                    break;
                case GIRL:
                    tvAge.setBackgroundResource(R.drawable.shape_bac_sex_women);
                    Drawable girlDrawable = mContext.getResources().getDrawable(R.drawable.ic_sex_woman_white);
                    girlDrawable.setBounds(0, 0, girlDrawable.getMinimumWidth(), girlDrawable.getMinimumHeight());
                    tvAge.setCompoundDrawables(girlDrawable, null, null, null);
                    break;
            }
            tvRequestTime.setText(signUp.getRequestTime());
            itemAccept.setVisibility(View.GONE);
            itemRefuse.setVisibility(View.GONE);
            itemRefuse.setText("拒绝");
            switch (SignUpStatusEnum.getByCode(signUp.getStatus())){
                case WAITING_ACCEPT:
                    if(RuntimeData.getInstance().getUserInfo().getId().equals(signUp.getTargetId())){
                        itemAccept.setVisibility(View.VISIBLE);
                        itemRefuse.setVisibility(View.VISIBLE);
                        tvRequestOrderState.setText("待同意");
                    }else{
                        tvRequestOrderState.setText("待对方同意");
                    }
                    break;
                case REFUSED:
                case EXPIRED:
                    itemMessage.setVisibility(View.GONE);
                    tvRequestOrderState.setTextColor(Color.parseColor("#CCCCCC"));
                    ivRequestOrderState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_order_accepting_gray));

                    tvResponseOrderState.setVisibility(View.VISIBLE);
                    tvResponseTime.setVisibility(View.VISIBLE);
                    ivResponseOrderState.setVisibility(View.VISIBLE);
                    tvResponseTime.setText(signUp.getResponseTime());
                    tvResponseOrderState.setTextColor(Color.parseColor("#999999"));
                    if(SignUpStatusEnum.getByCode(signUp.getStatus()) == SignUpStatusEnum.EXPIRED){
                        tvResponseOrderState.setText("已过期");
                    }else{
                        if(RuntimeData.getInstance().getUserInfo().getId().equals(signUp.getTargetId())){
                            tvResponseOrderState.setText("您已拒绝");
                        }else{
                            tvResponseOrderState.setText("对方拒绝");
                        }
                    }
                    ivResponseOrderState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_order_finish_gray));
                    break;
                case ACCEPTED:
                    itemRefuse.setVisibility(View.VISIBLE);
                    itemRefuse.setText("解除匹配");
                    tvRequestOrderState.setTextColor(Color.parseColor("#CCCCCC"));
                    ivRequestOrderState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_order_accepting_gray));

                    tvResponseOrderState.setVisibility(View.VISIBLE);
                    tvResponseTime.setVisibility(View.VISIBLE);
                    ivResponseOrderState.setVisibility(View.VISIBLE);
                    tvResponseTime.setText(signUp.getResponseTime());
                    tvResponseOrderState.setTextColor(Color.parseColor("#12D7BD"));
                    tvResponseOrderState.setText("已完成");
                    ivResponseOrderState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_order_accepting));
                    break;
            }
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // open the other party's profile: if the current user is the target, show the sign-up user
                    Long targetId = signUp.getTargetId();
                    if(targetId.longValue() == RuntimeData.getInstance().getUserInfo().getId().longValue()){
                        targetId = signUp.getUserId();
                    }
                    MeetUtils.startActivity(PersonalDetailActivity.class, "userId", targetId.longValue());
                }
            });
            itemLabel.setText(signUp.getPublishContent());
            tvAppeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShakeUtils.isInvalidClick(v)) return;
                    ToastUtil.toastShortMessage("暂未开通，敬请期待！");
                }
            });
            itemMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShakeUtils.isInvalidClick(v)) return;
                    if(InterceptUtil.LoginIntercept(true)) {
                        if(
                                RuntimeData.getInstance().getGender() == GenderEnum.BOY &&
                                signUp.getCanTempChat() == YesOrNoEnum.NO.getTypeCode() &&
                                SignUpStatusEnum.getByCode(signUp.getStatus()) != SignUpStatusEnum.ACCEPTED
                        ){
                            ToastUtil.toastShortMessage("该发布不允许临时私聊，请耐心等待对方响应！");
                            return;
                        }
                        Long targetId = signUp.getTargetId();
                        if(targetId.longValue() == RuntimeData.getInstance().getUserInfo().getId().longValue()){
                            targetId = signUp.getUserId();
                        }
                        ToChatActivityUtil.goWithInfo(RuntimeData.getInstance().getTopActivity(),
                                targetId + "",
                                signUp.getTargetNickname(),
                                AvatarConvertUtil.convert(signUp.getTargetPhotos())
                        );
                    }
                }
            });
            itemContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShakeUtils.isInvalidClick(v)) return;
                    if(InterceptUtil.DiamondUserIntercept(true)) {
                        Long targetId = signUp.getTargetId();
                        if(targetId.longValue() == RuntimeData.getInstance().getUserInfo().getId().longValue()){
                            targetId = signUp.getUserId();
                        }
                        final Long finalTargetId = targetId;
                        HttpModelUtil.getInstance().getUserContactInfo(targetId, signUp.getId(), new ResponseCallBack<RpUserContactInfo>() {
                            @Override
                            public void onSuccess(RpUserContactInfo result) {
                                CommonDialogUtil.createOneBtnConfirmDialog(
                                        RuntimeData.getInstance().getTopActivity(),
                                        "联系方式",
                                        result.getData().getComment(),
                                        "确定",
                                        new CommonDialogUtil.OnOneBtnListener() {
                                            @Override
                                            public void onConfirmBtnClick() {
                                            }
                                        }
                                );
                            }

                            @Override
                            public boolean onFailed(int code, String msg) {
                                return super.onFailed(code, msg);
                            }

                            @Override
                            public void retry() {
                                HttpModelUtil.getInstance().getUserContactInfo(finalTargetId, signUp.getId(), this);
                            }
                        });
                    }
                }
            });
        }

        @Override
        protected void onBind(SignUp signUp, final int position) {
            itemRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShakeUtils.isInvalidClick(v)) return;
                    if(InterceptUtil.PayMentUserIntercept(true)){
                        HttpModelUtil.getInstance().refuseSignUp(signUp.getId(), new ResponseCallBack<SignUp>() {
                            @Override
                            public void onSuccess(SignUp result) {

                                int index = mDatas.indexOf(signUp);
                                if (index >= 0) {
                                    mDatas.remove(index);
                                    notifyItemRemoved(index);
                                    notifyItemRangeChanged(index, mDatas.size() - index);
                                }
                                ToastUtil.toastShortMessage("拒绝成功！");
                            }

                            @Override
                            public boolean onFailed(int code, String msg) {
                                ToastUtil.toastShortMessage(msg);
                                return super.onFailed(code, msg);
                            }

                            @Override
                            public void retry() {
                                HttpModelUtil.getInstance().refuseSignUp(signUp.getId(), this);
                            }
                        });
                    }
                }
            });
            itemAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShakeUtils.isInvalidClick(v)) return;
                    if(InterceptUtil.PayMentUserIntercept(true)){
                        HttpModelUtil.getInstance().acceptSignUp(signUp.getId(), new ResponseCallBack<SignUp>() {
                            @Override
                            public void onSuccess(SignUp result) {
                                int index = mDatas.indexOf(signUp);
                                if (index >= 0) {
                                    mDatas.remove(index);
                                    notifyItemRemoved(index);
                                    notifyItemRangeChanged(index, mDatas.size() - index);
                                }
                                ToastUtil.toastShortMessage("接受成功！");
                            }

                            @Override
                            public boolean onFailed(int code, String msg) {
                                ToastUtil.toastShortMessage(msg);
                                return super.onFailed(code, msg);
                            }

                            @Override
                            public void retry() {
                                HttpModelUtil.getInstance().acceptSignUp(signUp.getId(), this);
                            }
                        });
                    }
                }
            });
        }
    }
}
