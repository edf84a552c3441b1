/*
 * Shows the feedback screen. initView sets a fixed top title and places a FragmentPublishDemand in
 * the frame_content container unless one is already there. A tap on the back icon closes the
 * activity.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.ui.fragment.publish.FragmentPublishDemand;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
        /**
         * Holds either the fragment found in frame_content or the one newly added there.
         */
        Fragment fragment;

        @Override
        public void initView() {
                tvTopTitle.setText("投诉建议");

                FragmentManager fm = getSupportFragmentManager();
                fragment = fm.findFragmentById(R.id.frame_content);
                // A fragment already in the container, for example one the FragmentManager
                // restored after the activity was recreated, is reused rather than duplicated.
                if (fragment != null) return;
                fragment = FragmentPublishDemand.newInstance(1);
                // commitNowAllowingStateLoss applies the add right away and does not throw if the
                // activity's state has already been saved.
                fm.beginTransaction().add(R.id.frame_content, fragment, fragment.getTag()).commitNowAllowingStateLoss();
        }

    @OnClick({R.id.iv_back})
        void onViewClick(View view) {
        int vId = view.getId();
        if(vId == R.id.iv_back) finish();
    }

    @Override
        public int onBindLayout() {
                return R.layout.activity_feedback;
        }
}
