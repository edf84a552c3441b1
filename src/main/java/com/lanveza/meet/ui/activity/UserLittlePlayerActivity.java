/*
 * Plays a list of short videos passed in the intent in a full-screen list player. initView gives
 * the player view temporary access credentials from the runtime system config, reads the
 * "videoList" extra and hands it to fillVideoData. fillVideoData turns each LittleVideo into a
 * player list bean and registers its URL under a random id. The player is paused in onPause and
 * destroyed when the user leaves by the back key or the back view.
 */
package com.lanveza.meet.ui.activity;

import android.util.SparseArray;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.source.StsInfo;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.AliyunVideoListBean;
import com.lanveza.meet.common.bean.LittleVideo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.StatusBarUtil;
import com.lanveza.meet.common.widget.UserAliyunListPlayerView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UserLittlePlayerActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;


    @Override
    public int onBindLayout() {
        return R.layout.activity_user_little_player;
    }

    /**
     * Returning false runs the activity without a presenter.
     */
    @Override
    protected boolean useMVP() {
        return false;
    }

    @BindView(R.id.list_player_view)
    UserAliyunListPlayerView mListPlayerView;
    private SparseArray<String> mSparseArray;

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //阿里云鉴权
        if (mListPlayerView != null) {
            StsInfo stsInfo = new StsInfo();
            // The key id and secret come from the system config loaded at startup, so that config
            // must be set before this screen opens.
            stsInfo.setAccessKeyId(RuntimeData.getInstance().getSystemConfigClient().getAccessKeyId());
            stsInfo.setAccessKeySecret(RuntimeData.getInstance().getSystemConfigClient().getAccessKeySecret());
            mListPlayerView.setStsInfo(stsInfo);
        }
        playList = getIntent().getExtras().getParcelableArrayList("videoList");

        fillVideoData(playList);
    }

    List<LittleVideo> playList;

    private void fillVideoData(List<LittleVideo> info) {

        // A null or empty list leaves the player without data.
        if (info != null && info.size() > 0) {

            List<AliyunVideoListBean.VideoDataBean.VideoListBean> datas = new ArrayList<>();

            for (LittleVideo littleVideo : info) {
                AliyunVideoListBean.VideoDataBean.VideoListBean videoListBean = new AliyunVideoListBean.VideoDataBean.VideoListBean();
                // The cover URL also serves as the first frame, and both status fields are fixed
                // to "success" for every item.
                videoListBean.setCoverUrl(littleVideo.getVideoCoverUrl());
                videoListBean.setFirstFrameUrl(littleVideo.getVideoCoverUrl());
                videoListBean.setVideoUrl(littleVideo.getVideoUrl());
                videoListBean.setId(littleVideo.getVideoId());
                videoListBean.setVideoId(littleVideo.getVideoId());
                videoListBean.setCensorStatus("success");
                videoListBean.setStatus("success");
                datas.add(videoListBean);
            }

            mSparseArray = new SparseArray<>();
            //更新数据
            mListPlayerView.setData(datas);
            // The array was just created, so startSize is 0 and the keys run from 0 to n-1,
            // matching list positions. For example, three videos give keys 0, 1 and 2, each mapped
            // to the new UUID its URL was added under.
            int startSize = mSparseArray.size();
            //重新添加url到自动管理
            for (int i = 0; i < datas.size(); i++) {
                String svid = UUID.randomUUID().toString();
                mListPlayerView.addUrl(datas.get(i).getVideoUrl(), svid);
                mSparseArray.put(startSize + i, svid);
            }
            mListPlayerView.setCorrelationTable(mSparseArray);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mListPlayerView != null) {
            mListPlayerView.onPauseClick();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mListPlayerView != null) {
            mListPlayerView.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mListPlayerView != null) {
            mListPlayerView.onPauseClick();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {

        // Destroys the player before finishing.
        if (mListPlayerView != null) {
            mListPlayerView.destroy();
        }
        finish();
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, and the player is destroyed after that.
        super.onBackPressed();
        if (mListPlayerView != null) {
            mListPlayerView.destroy();
        }
        finish();
    }


}
