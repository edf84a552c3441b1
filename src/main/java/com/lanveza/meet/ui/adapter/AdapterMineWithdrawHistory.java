/*
 * Shows a user's withdrawal records as a recycler list. The base adapter inflates
 * item_mine_withdraw_history for each row, onCreateViewHolder wraps that view in ViewHolder, and
 * onBind fills it from one Withdraw. Type 1 selects the ic_alipay icon and Alipay account; any
 * other type selects WeChat. The status code is mapped through WithdrawStatusEnum to give the
 * label and to decide whether a status icon and detail line appear. A tap on the row toggles that
 * detail line.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.Withdraw;
import com.lanveza.meet.common.enums.WithdrawStatusEnum;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;

import java.util.List;

public class AdapterMineWithdrawHistory extends BaseRecyclerAdapter<Withdraw> {
    /**
     * The inner ViewHolder reads mContext when it loads drawables, and that context comes from the
     * value passed here to the base class.
     */
    public AdapterMineWithdrawHistory(Context mContext, List<Withdraw> mDatas) {
        super(mContext, mDatas);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int onBindLayout() {
        // This layout must contain all nine ids that the binding class looks up, or binding a row
        // throws.
        return R.layout.item_mine_withdraw_history;
    }

    /**
     * Its fields are filled from the same ids by
     * AdapterMineWithdrawHistory$ViewHolder_ViewBinding, and they are null until that binding
     * runs.
     */
    class ViewHolder extends BaseViewHolder<Withdraw> {

        @BindView(R.id.cl_parent)
        ConstraintLayout clParent;
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.iv_pay_way)
        ImageView ivPayWay;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_get_money_date)
        TextView tvGetMoneyDate;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(Withdraw item) {
            tvOrderId.setText("提现单号:" + item.getOrderId());
            // Only type 1 counts as Alipay. For example, type 2, type 0 or any unknown type shows
            // the WeChat icon, and the next line shows getWechatOpenId.
            ivPayWay.setImageDrawable(item.getType() == 1 ? mContext.getResources().getDrawable(R.drawable.ic_alipay) : mContext.getResources().getDrawable(R.drawable.ic_wechat));
            tvNumber.setText(item.getType() == 1 ? item.getAlipayUserId() : item.getWechatOpenId());
            tvTime.setText(item.getUpdateTime());
            // The cash value is turned to text and followed by the 元 suffix, with no rounding or
            // formatting applied here.
            tvMoney.setText(item.getCash() + "元");
            tvStatus.setText(WithdrawStatusEnum.getByCode(item.getStatus()).getTypeDesc());

            // CANCEL and PASS hide both the icon and tvGetMoneyDate, so a recycled row shows
            // no text left from another record.
            switch (WithdrawStatusEnum.getByCode(item.getStatus())) {
                case CANCEL:
                case PASS:
                    ivStatus.setVisibility(View.GONE);
                    tvGetMoneyDate.setVisibility(View.GONE);
                    break;
                // For rejected records the comments text is put inside markup, so it appears in
                // red after the rejection label.
                case REFUSE:
                case REFUSE_AND_FREEZE:
                    ivStatus.setVisibility(View.VISIBLE);
                    tvGetMoneyDate.setText(Html.fromHtml("驳回原因: <font color='red'>" + item.getComments() + "</font>"));
                    break;
                // Only the text of tvGetMoneyDate is set here. Whether it is shown is left to the
                // row click below and to the view's current state.
                default:
                    tvGetMoneyDate.setText(item.getComments());
                    ivStatus.setVisibility(View.VISIBLE);
                    break;
            }


            // Tapping the row toggles the detail line, only when the status icon is shown
            clParent.setOnClickListener(view -> {
                // The icon's visibility is read at click time, so the toggle follows the most
                // recent bind of this holder rather than the record bound when the listener was
                // set.
                if (ivStatus.getVisibility() != View.GONE) {
                    tvGetMoneyDate.setVisibility(tvGetMoneyDate.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                }
            });
        }
    }
}
