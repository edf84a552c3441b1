/*
 * Shows a filter dialog for distance, verification, meet gift, VIP grade and an interest category,
 * then hands the picks back through ChooseResultListener when the finish button is pressed. The
 * current picks live in static fields that createChooseDialog seeds from its arguments and that
 * the seek bar, the click handler, changeSelect and the nested PublishAdeptDialog callback
 * overwrite as the user taps. Closing through the back button or the background dismisses without
 * calling the listener. Because the fields are static, only one dialog's state is held at a time.
 */
package com.lanveza.meet.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.CustomizePublishContent;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.dialogutil.LDialog;
import com.lanveza.meet.common.widget.SingleSliderSeekBar;

import java.util.List;

public class InterestChooseDialog {
    private static final String TAG = InterestChooseDialog.class.getSimpleName();

    /**
     * Holds the selected category id; replaced by the PublishAdeptDialog result when the user
     * picks another category.
     */
    private static int defaultContentId;
    /**
     * Label shown for the category; it is not reset per call, so when contentId matches no known
     * entry the label left from the previous dialog, or "全部" on first use, is shown.
     */
    private static String defaultContent = "全部";
    /**
     * Kilometres, with 0 meaning no distance limit; the seek bar callback writes whole numbers
     * into it.
     */
    private static double defaultDistance;
    /**
     * Auth and meet gift are 1 for on and anything else for off; taps flip them with (x + 1) % 2,
     * so 0 becomes 1 and 1 becomes 0.
     */
    private static int defaultAuth;
    private static int defaultMeetGift;
    /**
     * 0 is no limit, 1 gold, 2 diamond and 3 all VIP, matching the cases in changeSelect.
     */
    private static int defaultVipGrade;

    /**
     * 创建兴趣筛选对话框
     */
    public static void createChooseDialog(Context context, double distance, int auth, int vipGrade, int meetGift, int contentId, boolean isYourself, ChooseResultListener chooseResultListener) {

        // A null context returns silently, so the listener is never called.
        if (context == null) {
            return;
        }

        LDialog dialog = new LDialog(context, R.layout.dialog_interest_choose).with();

        defaultContentId = contentId;
        List<CustomizePublishContent> allPublishContent = RuntimeData.getInstance().getPublishContentJsonCommon();
        // Linear search for the label of contentId; the first match wins and stops the loop.
        for (int i = 0; i < allPublishContent.size(); i++) {
            if (defaultContentId == allPublishContent.get(i).getId()) {
                defaultContent = allPublishContent.get(i).getContent();
                break;
            }
        }
        defaultDistance = distance;
        defaultAuth = auth;
        defaultVipGrade = vipGrade;
        defaultMeetGift = meetGift;

        TextView tv_distance = (TextView) dialog.getView(R.id.tv_distance);
        ConstraintLayout cl_auth = (ConstraintLayout) dialog.getView(R.id.cl_auth);
        ConstraintLayout cl_meet_gift = (ConstraintLayout) dialog.getView(R.id.cl_meet_gift);
        ConstraintLayout cl_vip = (ConstraintLayout) dialog.getView(R.id.cl_vip);
        ImageView iv_auth = (ImageView) dialog.getView(R.id.iv_auth);
        ImageView iv_meet_gift = (ImageView) dialog.getView(R.id.iv_meet_gift);
        TextView tv_no_limit = (TextView) dialog.getView(R.id.tv_no_limit);
        TextView tv_finish = (TextView) dialog.getView(R.id.tv_finish);
        TextView tv_all_vip = (TextView) dialog.getView(R.id.tv_all_vip);
        TextView tv_gold_vip = (TextView) dialog.getView(R.id.tv_gold_vip);
        TextView tv_diamod_vip = (TextView) dialog.getView(R.id.tv_diamod_vip);
        TextView tv_choose_content = (TextView) dialog.getView(R.id.tv_choose_content);
        RelativeLayout rl_choose = (RelativeLayout) dialog.getView(R.id.rl_choose);

        tv_choose_content.setText(defaultContent);
        // On the user's own view only the verification row shows; otherwise the meet gift and VIP
        // rows show instead.
        cl_auth.setVisibility(isYourself ? View.VISIBLE : View.GONE);
        cl_meet_gift.setVisibility(isYourself ? View.GONE : View.VISIBLE);
        cl_vip.setVisibility(!isYourself ? View.VISIBLE : View.GONE);

        iv_auth.setSelected(defaultAuth == 1);
        iv_meet_gift.setSelected(defaultMeetGift == 1);

        SingleSliderSeekBar seek_distance = (SingleSliderSeekBar) dialog.getView(R.id.seek_distance);
        // The slider spans 0 to 300 km.
        seek_distance.setMaxValue(300);
        seek_distance.setProgress(defaultDistance);
        iv_meet_gift.setSelected(defaultMeetGift == 1);
        changeSelect(defaultVipGrade, tv_no_limit, tv_gold_vip, tv_diamod_vip, tv_all_vip);

        // Sets the label to match the starting value. The double is concatenated directly, so 25.0
        // shows "(25.0km以内)", while the slider callback later shows whole numbers such as
        // "(25km以内)".
        if (defaultDistance == 0) {
            tv_distance.setText("距离不限");
        } else {
            tv_distance.setText("(" + defaultDistance + "km以内)");
        }
        seek_distance.setOnSeekBarChangeListener(new SingleSliderSeekBar.OnSeekBarChangeListener() {


            @Override
            public void onProgressChanged(SingleSliderSeekBar leftSliderSeekBar, int progress) {
                defaultDistance = progress;

                if (progress == 0) {
                    tv_distance.setText("距离不限");
                } else {
                    tv_distance.setText("(" + progress + "km以内)");
                }
            }

            @Override
            public void onProgressBefore() {
            }

            @Override
            public void onProgressAfter() {
            }
        });

        dialog.setMaskValue(0.5f)
                .setWidthRatio(1)
                .setHeightRatio(1)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)

                .setOnClickListener((v, dia) -> {
                    // Only the ids listed after the lambda reach this switch; each toggle or grade
                    // tap updates the static state and the matching selected flags together.
                    switch (v.getId()) {
                        case R.id.iv_auth:
                            defaultAuth = (defaultAuth + 1) % 2;
                            iv_auth.setSelected(defaultAuth == 1);
                            break;
                        case R.id.iv_meet_gift:
                            defaultMeetGift = (defaultMeetGift + 1) % 2;
                            iv_meet_gift.setSelected(defaultMeetGift == 1);
                            break;
                        case R.id.tv_no_limit:
                            changeSelect(0, tv_no_limit, tv_gold_vip, tv_diamod_vip, tv_all_vip);
                            break;
                        case R.id.tv_gold_vip:
                            changeSelect(1, tv_no_limit, tv_gold_vip, tv_diamod_vip, tv_all_vip);
                            break;
                        case R.id.tv_diamod_vip:
                            changeSelect(2, tv_no_limit, tv_gold_vip, tv_diamod_vip, tv_all_vip);
                            break;
                        case R.id.tv_all_vip:
                            changeSelect(3, tv_no_limit, tv_gold_vip, tv_diamod_vip, tv_all_vip);
                            break;
                        case R.id.tv_finish:
                            // The distance is truncated, not rounded, so 12.7 becomes 12; it is
                            // the only value converted before reaching the listener.
                            int dis = (int) defaultDistance;
                            chooseResultListener.onFinish(defaultContentId, dis, defaultAuth, defaultMeetGift, defaultVipGrade);
                            dia.dismiss();
                            break;
                        case R.id.rl_choose:
                            // The nested picker's result updates the label and id but does not
                            // close this dialog, so the new category is only reported on finish.
                            PublishAdeptDialog.createChooseDialog(context, new PublishAdeptDialog.ChooseResultListener() {

                                @Override
                                public void onFinish(long contentId, long categoryId, String adeptContent) {
                                    tv_choose_content.setText(adeptContent);
                                    // Narrows the long id to int to fit the int field and the
                                    // listener signature.
                                    defaultContentId = (int) contentId;
                                    defaultContent = adeptContent;
                                }
                            }, true, defaultContentId, true);
                            break;
                        case R.id.iv_back:
                        case R.id.cl_parent:
                            dia.dismiss();
                            break;
                    }
                }, R.id.iv_back, R.id.cl_parent, R.id.iv_auth, R.id.iv_meet_gift, R.id.tv_no_limit, R.id.tv_all_vip, R.id.tv_gold_vip, R.id.tv_diamod_vip, R.id.tv_finish, R.id.rl_choose)

                .show();
    }

    /**
     * Stores the grade before updating the views, so both the initial call and later taps keep
     * defaultVipGrade in step with the highlighted option. Every option is cleared first, so a
     * grade outside 0 to 3 leaves none highlighted while still being stored and reported.
     */
    private static void changeSelect(int vipGrade, TextView tv_no_limit, TextView tv_gold_vip, TextView tv_diamod_vip, TextView tv_all_vip) {
        defaultVipGrade = vipGrade;
        tv_no_limit.setSelected(false);
        tv_all_vip.setSelected(false);
        tv_gold_vip.setSelected(false);
        tv_diamod_vip.setSelected(false);
        switch (vipGrade) {
            case 0:
                tv_no_limit.setSelected(true);
                tv_all_vip.setSelected(false);
                tv_gold_vip.setSelected(false);
                tv_diamod_vip.setSelected(false);
                break;
            case 1:
                tv_no_limit.setSelected(false);
                tv_gold_vip.setSelected(true);
                tv_diamod_vip.setSelected(false);
                tv_all_vip.setSelected(false);
                break;
            case 2:
                tv_no_limit.setSelected(false);
                tv_gold_vip.setSelected(false);
                tv_diamod_vip.setSelected(true);
                tv_all_vip.setSelected(false);
                break;
            case 3:
                tv_no_limit.setSelected(false);
                tv_gold_vip.setSelected(false);
                tv_diamod_vip.setSelected(false);
                tv_all_vip.setSelected(true);
                break;
        }
    }

    /**
     * Receives the final picks only when the finish button is pressed; dis is whole kilometres,
     * with 0 meaning no limit.
     */
    public interface ChooseResultListener {
        void onFinish(int contentId, int dis, int auth, int meetGift, int vipGrade);
    }
}
