/*
 * Shows the invite records of the user whose id comes in the intent, as rows inflated into a
 * vertical layout, plus two notice texts from the client system configuration. Once the records
 * arrive, a Runnable on the handler scrolls the list 3 pixels every 30 ms until it reaches the
 * bottom. onDestroy removes any pending run.
 */
package com.lanveza.meet.ui.activity;

import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.InviteRecord;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.util.HttpModelUtil;

import java.util.List;

public class InviteRecordActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.primary_notice)
    TextView primaryNotice;
    @BindView(R.id.sv_break_rule_info)
    ScrollView svBreakRuleInfo;
    @BindView(R.id.ll_break_rule_info)
    LinearLayout llBreakRuleInfo;

    private final Handler handler = new Handler();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_invite_record;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initView() {
        // A missing extra gives 0, and that value is still sent in the request.
        Long userId = getIntent().getLongExtra("userId",0);
        HttpModelUtil.getInstance().getUserInviteInfo(userId, new ResponseCallBack<List<InviteRecord>>() {

            @Override
            public void onSuccess(List<InviteRecord> data) {
                for (int i=0;i<data.size();i++){
                    View inviteRecordItemView = View.inflate(InviteRecordActivity.this, R.layout.item_invite_record, null);
                    AsyncImageView svHead = inviteRecordItemView.findViewById(R.id.avatar);
                    AsyncImageView gift = inviteRecordItemView.findViewById(R.id.giftPic);
                    TextView tvNickname = inviteRecordItemView.findViewById(R.id.nickname);
                    TextView tvTime = inviteRecordItemView.findViewById(R.id.time);
                    TextView tvGift = inviteRecordItemView.findViewById(R.id.gift);
                    // A record without a gift image hides the image view and shows fallback text
                    // instead.
                    if (StringUtil.empty(data.get(i).getGiftUrl())){
                        gift.setVisibility(View.GONE);
                        tvGift.setText("无");
                    }else {
                        gift.setUrl(data.get(i).getGiftUrl()).load();
                    }
                    svHead.setUrl(AvatarConvertUtil.convert(data.get(i).getPhotos())).load();
                    tvNickname.setText(data.get(i).getNickname());
                    tvTime.setText(data.get(i).getTimeLabel());
                    // Each row is appended inside the ScrollView's LinearLayout, so the content
                    // height grows and the scroller measures the total.
                    llBreakRuleInfo.addView(inviteRecordItemView);
                }


                // The 1.5 s delay gives the new rows time to be laid out before their height is
                // read.
                handler.postDelayed(ScrollRunnable,1500);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                ToastUtil.toastLongMessage(msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                // Passing this same callback back in means a retried request reports to the same
                // onSuccess and onFailed.
                HttpModelUtil.getInstance().getUserInviteInfo(userId,this);
            }


        });
        primaryNotice.setText(Html.fromHtml(RuntimeData.getInstance().getSystemConfigClient().getBreakRuleUserPrimaryNotice()));
        tvDesc.setText(Html.fromHtml(RuntimeData.getInstance().getSystemConfigClient().getBreakRuleUserDesc()));
    }

    private Runnable ScrollRunnable = new Runnable() {
        @Override
        public void run() {
            int innerHeight = llBreakRuleInfo.getMeasuredHeight();
            int outerHeight = svBreakRuleInfo.getHeight();
            // The scroll range is the content height minus the viewport height. For example, 900
            // px of rows in a 600 px view gives 300, and content that fits gives 0 or less, so
            // scrolling stops at once.
            int maxScollHeight = innerHeight - outerHeight;
            if (maxScollHeight <= 0)
                return;
            svBreakRuleInfo.scrollBy(0, 3);
            // At 3 px per 30 ms tick, a range of 300 ends after 100 ticks, about 3 seconds.
            if (svBreakRuleInfo.getScrollY() == maxScollHeight) {
                Thread.currentThread().interrupt();
            } else
                handler.postDelayed(this, 30);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending Runnable keeps it from scrolling views after the activity is
        // destroyed.
        handler.removeCallbacks(ScrollRunnable);
    }

}
