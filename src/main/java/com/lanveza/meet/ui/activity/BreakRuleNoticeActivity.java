/*
 * Violation notice screen built from the system config: initView parses a JSON list of entries,
 * turns each one into an HTML row with its last part in red, and fills two more HTML texts. It
 * then starts a Handler loop that, after 1.5 s, scrolls the list down 3 px every 30 ms until it
 * reaches the bottom. onDestroy removes any scroll step still pending. The back icon and the back
 * key both close the screen.
 */
package com.lanveza.meet.ui.activity;

import android.os.Handler;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.JsonUtil;

import java.util.ArrayList;

public class BreakRuleNoticeActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.break_rule_info)
    TextView breakRuleInfo;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.primary_notice)
    TextView primaryNotice;
    @BindView(R.id. sv_break_rule_info)
    ScrollView svBreakRuleInfo;
    @BindView(R.id.ll_break_rule_info)
    LinearLayout llBreakRuleInfo;
    private final Handler handler = new Handler();

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected boolean useMVP() {
        return false;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_break_rule_notice;
    }

    @Override
    public void initView() {
        String breakRuleInfoHtml = "";
        // The parsed list is cast through the raw ArrayList type because the JSON helper's element
        // type is not CharSequence.
        ArrayList<CharSequence> list = (ArrayList<CharSequence>) (ArrayList) JsonUtil.fromJsonToList(RuntimeData.getInstance().getSystemConfigClient().getBreakRuleUserNotice());
        for (CharSequence charSequence:list){
            // Each entry needs at least three "-"-separated parts, or split[1] or split[2] throws.
            // For "name-因涉嫌reason-被action" the row reads "name", a run of spaces, "reason", then
            // "action" in red inside brackets; the literal prefixes "因涉嫌" and "被" are stripped.
            String[] split = charSequence.toString().split("-");
            breakRuleInfoHtml+=split[0]+"&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp "+split[1].replace("因涉嫌","")+"(<font color='red'>"+split[2].replace("被","")+"</font>)<br>";
        }
        breakRuleInfo.setText(Html.fromHtml(breakRuleInfoHtml));
        // The delay gives the layout time to measure the filled list before the first step reads
        // its height.
        handler.postDelayed(ScrollRunnable, 1500);
        primaryNotice.setText(Html.fromHtml(RuntimeData.getInstance().getSystemConfigClient().getBreakRuleUserPrimaryNotice()));
        tvDesc.setText(Html.fromHtml(RuntimeData.getInstance().getSystemConfigClient().getBreakRuleUserDesc()));
    }

    // 逐步自动滚动违规列表，直到滚到底部
    private Runnable ScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // offset is how far the content can scroll: content 900 px in a 600 px viewport gives
            // 300, which takes 100 steps of 3 px, about 3 s. If the content fits (offset of 0 or
            // less) nothing scrolls and the loop is not posted again.
            int offset =  llBreakRuleInfo.getMeasuredHeight() - svBreakRuleInfo.getHeight();
            if (offset > 0) {
                svBreakRuleInfo.scrollBy(0, 3);
                // ScrollView clamps scrolling at the bottom, so scrollY can land exactly on offset
                // even when it is not a multiple of 3; reaching it ends the loop by not posting
                // again.
                if (svBreakRuleInfo.getScrollY() == offset) {
                    Thread.currentThread().interrupt();
                } else {
                    handler.postDelayed(this, 30);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, a queued step could run after the activity is gone and touch its views.
        handler.removeCallbacks(ScrollRunnable);
    }
}
