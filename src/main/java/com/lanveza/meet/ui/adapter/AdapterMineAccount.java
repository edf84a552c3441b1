/*
 * Shows the user's bills as a list, one row per Bill with description, discount, time, amount and
 * status texts. Rows whose pay description contains the text for received gifts also get a refund
 * button. Clicking it sends a refund request for that bill's id through HttpModelUtil. The row
 * then toasts the server message on success or the error message on failure.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.Bill;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.responsebean.BaseResponse;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;
import com.lanveza.meet.util.HttpModelUtil;

import java.util.List;

public class AdapterMineAccount extends BaseRecyclerAdapter<Bill> {
    public AdapterMineAccount(Context context, List<Bill> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_mine_account;
    }

    static class ViewHolder extends BaseViewHolder<Bill> {
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_discount)
        TextView itemDiscount;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_scope)
        TextView itemScope;
        @BindView(R.id.item_payment)
        TextView itemPayment;
        @BindView(R.id.tvRefund)
        TextView tvRefund;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Bill data) {
            itemContent.setText(data.getPayDesc());
            // A discount description that StringUtil.empty reports as empty is shown as an empty
            // string instead of its raw value.
            itemDiscount.setText(StringUtil.empty(data.getDiscountDesc()) ? "" : data.getDiscountDesc());
            itemTime.setText(data.getUpdateTime());
            itemScope.setText(data.getAmountDesc());
            itemPayment.setText(data.getStatusDesc());

            //收到礼物的账单显示退款按钮
            if (data.getPayDesc().contains("收到礼物")) {
                tvRefund.setVisibility(View.VISIBLE);
                // A new listener is set on every bind, so a recycled row refunds the bill it
                // currently shows.
                tvRefund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HttpModelUtil.getInstance().refundBill(data.getId(), new ResponseCallBack<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                ToastUtil.toastShortMessage(response.getMsg());
                            }

                            @Override
                            public boolean onFailed(int code, String msg) {
                                ToastUtil.toastShortMessage(msg);
                                // After the toast, the base callback's own failure handling still
                                // runs and its result is returned.
                                return super.onFailed(code, msg);
                            }

                            @Override
                            public void retry() {
                                // Retry sends the same request again with this callback, so
                                // success, failure and further retries are handled the same way.
                                HttpModelUtil.getInstance().refundBill(data.getId(), this);
                            }
                        });
                    }
                });
            } else {
                // Holders are reused, so this branch has to hide the button; a row that once
                // showed a gift bill would otherwise keep its button.
                tvRefund.setVisibility(View.GONE);
            }
        }
    }
}
