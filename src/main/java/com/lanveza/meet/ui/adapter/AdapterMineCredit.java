/*
 * Lists credit score history entries, and each row shows the comment, the update time and the
 * signed score change. The sign of the score sets both the text and the selected state of the
 * score view, which the layout can style differently.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.CreditScoreHistory;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;

import java.util.List;

public class AdapterMineCredit extends BaseRecyclerAdapter<CreditScoreHistory> {
    public AdapterMineCredit(Context context, List<CreditScoreHistory> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_mine_record;
    }

    static class ViewHolder extends BaseViewHolder<CreditScoreHistory> {
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_scope)
        TextView itemScope;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        private Double amount;

        @Override
        protected void onBind(CreditScoreHistory data) {
            itemContent.setText(data.getComments());
            itemTime.setText(data.getUpdateTime());
            amount = data.getAmount();
            // Positive amounts get an explicit plus sign and select the view, e.g. 5.0 shows
            // +5.0分. The value prints as a Double, so whole numbers keep their .0.
            if (amount > 0) {
                itemScope.setText("+" + amount + "分");
                itemScope.setSelected(true);
            } else {
                // Zero and negative amounts already print in their own form, e.g. -3.0分 or 0.0分,
                // and they leave the view unselected.
                itemScope.setText(amount + "分");
                itemScope.setSelected(false);
            }
        }
    }
}
