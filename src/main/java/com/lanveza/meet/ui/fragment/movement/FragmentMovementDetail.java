/*
 * Shows one movement passed in through the fragment arguments: either a single video in the list
 * player or an image pager, plus the title, text, topic tags, thumb-up count and a comment list.
 * Comments and replies are loaded and posted through the presenter, which reports back through the
 * contract's View methods that update the CommentView. One editor serves every kind of post: item
 * clicks record the target in isReply, isChildReply, fid, pid and commentPosition; the send button
 * reads those fields; tapping the comment box or scrolling clears them. After each list change the
 * CommentView height is recomputed so it fits inside the outer ScrollView.
 */
package com.lanveza.meet.ui.fragment.movement;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.source.StsInfo;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.bean.AliyunVideoListBean;
import com.lanveza.meet.common.bean.LittleVideo;
import com.lanveza.meet.common.bean.Movement;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.util.DensityUtils;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.PrizesConvertUtil;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.common.widget.CustomViewPager;
import com.lanveza.meet.common.widget.UserAliyunListPlayerView;
import com.lanveza.meet.contract.FragmentMovementDetailContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.responsebean.RpCommentList;
import com.lanveza.meet.presenter.FragmentMovementDetailPresenter;
import com.lanveza.meet.util.BitmapProviderFactory;
import com.lanveza.meet.util.HttpModelUtil;
import com.lanveza.meet.util.InterceptUtil;
import com.jidcoo.android.widget.commentview.CommentView;
import com.jidcoo.android.widget.commentview.callback.OnCommentLoadMoreCallback;
import com.jidcoo.android.widget.commentview.callback.OnItemClickCallback;
import com.jidcoo.android.widget.commentview.callback.OnPullRefreshCallback;
import com.jidcoo.android.widget.commentview.callback.OnReplyLoadMoreCallback;
import com.jidcoo.android.widget.commentview.callback.OnScrollCallback;
import com.jidcoo.android.widget.commentview.defaults.DefaultCommentModel;
import com.jidcoo.android.widget.commentview.defaults.DefaultViewStyleConfigurator;
import com.sum.slike.SuperLikeLayout;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FragmentMovementDetail extends BaseFragment<FragmentMovementDetailPresenter> implements FragmentMovementDetailContract.View {
    @BindView(R.id.avatarMyself)
    AsyncImageView avatarMyself;
    @BindView(R.id.myCommentView)
    CommentView commentView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.tvPicCount)
    TextView tvPicCount;
    @BindView(R.id.tvThumUpCount)
    TextView tvThumUpCount;
    @BindView(R.id.editor)
    EditText editor;    //回复内容
    @BindView(R.id.commentCount)
    TextView commentCount;  //评论
    @BindView(R.id.timeLabel)
    TextView timeLabel;
    @BindView(R.id.viewpager)
    CustomViewPager mViewPager;
    @BindView(R.id.topic)
    TextView topic;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.list_player_view)
    UserAliyunListPlayerView mListPlayerView;
    @BindView(R.id.super_like_layout)
    SuperLikeLayout superLikeLayout;

    /**
     * isReply is true when the next send answers an existing comment. isChildReply is also true
     * when the target is a reply inside a comment, which makes send pass that reply's id as pid.
     */
    private boolean isReply = false;
    private boolean isChildReply = false;
    /**
     * Group index of the comment last clicked; addReplySuccess inserts the returned reply under
     * this group.
     */
    private int commentPosition;
    private int replyPosition;
    /**
     * fid is the first-level comment's fid for both reply kinds; pid is read only on the
     * reply-to-reply path.
     */
    private long fid;
    private long pid;

    /**
     * Page sent to the presenter; 1 makes loadCommentListSuccess refresh the list, any higher
     * value makes it append.
     */
    int currentPageIndex = 1;
    /**
     * Image URLs parsed from the movement's pics JSON; the pager counter divides by their count.
     */
    ArrayList<String> listPics = new ArrayList<>();
    Movement movement;
    /**
     * Total taken from the server on each load, then incremented locally after each successful add
     * so the label follows without a reload.
     */
    int commentCountAll = 0;
    @OnClick({R.id.tvThumUpCount,R.id.etSome, R.id.btSend})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvThumUpCount:
                int location[] = new int[2]; //点击的按钮在整个屏幕的位置
                int parent[] = new int[2];   //绘制爱心动画的容器
                view.getLocationOnScreen(location);
                superLikeLayout.getLocationOnScreen(parent);
                int x = location[0] + view.getWidth() / 2;                  //触发动画的x坐标
                // x stays a screen coordinate, while y is made relative to the like container by
                // subtracting its screen top; e.g. a 40x40 button at screen (100, 900) with the
                // container top at 200 gives x=120, y=720.
                int y = location[1] - parent[1] + view.getHeight() / 2;     //触发动画的y坐标
                superLikeLayout.launch(x, y);
                // The heart animation starts before the request. On success the label shows the
                // thumb-up count carried by the movement argument plus one.
                HttpModelUtil.getInstance().thumUpMovement(movement.getId(), new ResponseCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        tvThumUpCount.setText(PrizesConvertUtil.getCountLabel(movement.getThumUp() + 1));
                    }

                    @Override
                    public boolean onFailed(int errorCode, String errorMessage) {
                        ToastUtil.toastLongMessage(errorMessage);
                        return super.onFailed(errorCode, errorMessage);
                    }

                    @Override
                    public void retry() {
                        // Resends with this same callback, so a retried request is handled exactly
                        // like the first.
                        HttpModelUtil.getInstance().thumUpMovement(movement.getId(), this);
                    }
                });
                break;
            case R.id.etSome:
                // Tapping the comment box clears both reply flags, so the next send posts a
                // top-level comment.
                editor.requestFocus();
                SoftKeyBoardUtil.showKeyBoard(editor);
                isReply = false;
                isChildReply = false;
                editor.setHint("发表你的评论吧");
                break;
            case R.id.btSend:
                // Nothing is sent when the login check returns false.
                if (InterceptUtil.LoginIntercept(true)) {
                    String posterName = RuntimeData.getInstance().getUserInfo().getNickname();
                    RuntimeData.getInstance().getUserInfo().getId();
                    String text = editor.getText().toString();
                    // Only an empty string is rejected with a toast; text made only of spaces
                    // passes this check.
                    if (!text.isEmpty()) {
                        // Reply to a reply: carries the answered reply's id as pid. The next
                        // branch (reply to a comment) uses pid 0, and the last posts a new
                        // comment.
                        if (isReply && isChildReply) { //如果是回复回来的评论
                            DefaultCommentModel.Comment.Reply reply = new DefaultCommentModel.Comment.Reply();
                            // kid and commentId both take fid, the first-level comment's fid
                            // recorded by the last item click.
                            reply.setKid(fid);
                            reply.setCommentId(fid);
                            reply.setReplierName(posterName);
                            reply.setReply(text);
                            reply.setDate(System.currentTimeMillis());
                            reply.setPid(pid);
                            reply.setPrizes(0);
                            mPresenter.addReply(reply);
                        } else if (isReply && !isChildReply) {
                            DefaultCommentModel.Comment.Reply reply = new DefaultCommentModel.Comment.Reply();
                            reply.setKid(fid);
                            reply.setCommentId(fid);
                            reply.setReplierName(posterName);
                            reply.setReply(text);
                            reply.setDate(System.currentTimeMillis());
                            reply.setPid(0);
                            reply.setPrizes(0);
                            mPresenter.addReply(reply);
                        } else {
                            DefaultCommentModel.Comment comment = new DefaultCommentModel.Comment();
                            // The new comment's ids come from the clock: fid is the current
                            // milliseconds, id is fid + 1 and date equals fid; e.g. fid 5000 gives
                            // id 5001 and date 5000.
                            comment.setFid(System.currentTimeMillis());
                            comment.setId(comment.getFid() + 1);
                            comment.setMovementId(movement.getId());
                            comment.setDate(comment.getFid());
                            comment.setPid(0);
                            comment.setPosterName(posterName);
                            comment.setComment(text);
                            comment.setPrizes(0);
                            mPresenter.addComment(comment);
                        }
                    } else {
                        ToastUtil.toastLongMessage("内容不能为空");
                    }
                }
                break;
        }
    }
    /**
     * Holds the single video built in initView when the movement has a video.
     */
    List<LittleVideo> playList;

    public static FragmentMovementDetail newInstance(Movement movement) {
        // The movement is stored under the key "movement"; initView reads it back with the same
        // key, so the two must stay equal.
        FragmentMovementDetail fragment = new FragmentMovementDetail();
        Bundle args = new Bundle();
        args.putSerializable("movement", movement);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps each list position to the UUID its URL was registered with in the player.
     */
    private SparseArray<String> mSparseArray;

    @Override
    public void initView() {
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(getContext()));
        movement = (Movement) getArguments().getSerializable("movement");
        // A non-empty video value selects video mode and hides the pager and counter; otherwise
        // the pager shows the images.
        if (!StringUtil.empty(movement.getVideo())) {
            mViewPager.setVisibility(View.GONE);
            tvPicCount.setVisibility(View.GONE);
            mListPlayerView.setVisibility(View.VISIBLE);

            if (mListPlayerView != null) {
                // The player gets its STS credentials from the runtime system config before any
                // data is set.
                StsInfo info = new StsInfo();
                info.setAccessKeyId(RuntimeData.getInstance().getSystemConfigClient().getAccessKeyId());
                info.setAccessKeySecret(RuntimeData.getInstance().getSystemConfigClient().getAccessKeySecret());
                mListPlayerView.setStsInfo(info);
            }
            playList = new ArrayList<>();
            LittleVideo littleVideo = new LittleVideo();
            littleVideo.setVideoCoverUrl(movement.getVideoThumb());
            littleVideo.setVideoUrl(movement.getVideo());
            littleVideo.setVideoId("");
            playList.add(littleVideo);
            fillVideoData(playList);
        } else {
            mViewPager.setVisibility(View.VISIBLE);
            tvPicCount.setVisibility(View.VISIBLE);
            mListPlayerView.setVisibility(View.GONE);
            mViewPager.setDotLocation(false);
            // The counter starts at "1/n" with n the number of parsed URLs.
            listPics = (ArrayList) JsonUtil.fromJsonToList(movement.getPics());
            mViewPager.setImgUrls(listPics);
            tvPicCount.setText("1/" + listPics.size());
            mViewPager.setOnPageSelectedListener(new CustomViewPager.onPageSelectedListener() {
                @Override
                public void onPageSelected(int i) {
                    // The modulo keeps the label within 1..n for any page index; e.g. with 3
                    // pictures, index 4 shows "2/3".
                    tvPicCount.setText(i % listPics.size() + 1 + "/" + listPics.size());
                }
            });
        }
        title.setText(movement.getTitle());
        content.setText(movement.getContent());
        // Topic JSON is parsed to strings and joined with two spaces, each prefixed by '#'; e.g.
        // ["a","b"] becomes "#a  #b", and an empty list leaves "".
        List<String> labelList = (List<String>) (List) JsonUtil.fromJsonToList(movement.getTopic());
        String labels = "";
        for (String label : labelList) {
            if (labels.equals("")) {
                labels = "#" + label;
            } else {
                labels = labels + "  #" + label;
            }
        }
        tvThumUpCount.setText(PrizesConvertUtil.getCountLabel(movement.getThumUp()));
        topic.setText(labels);
        timeLabel.setText("发布于 " + movement.getTimeLabel());
        // The avatar beside the editor is the signed-in user's, not the poster's.
        avatarMyself.setUrl(AvatarConvertUtil.convert(RuntimeData.getInstance().getUserInfo().getPhotos())).load();
        commentView.setViewStyleConfigurator(new DefaultViewStyleConfigurator(getContext())); //设置默认配置样式
        // Callbacks are registered before the first load so its result reaches the view's
        // handlers.
        commentView.callbackBuilder()
                .setOnPullRefreshCallback(new MyOnPullRefreshCallback())/*下拉刷新数据回调*/
                .setOnCommentLoadMoreCallback(new MyOnCommentLoadMoreCallback())/*评论上拉加载更多的回调*/
                .setOnReplyLoadMoreCallback(new MyOnReplyLoadMoreCallback())/*回复上拉加载更多的回调*/
                .setOnItemClickCallback(new MyOnItemClickCallback())/*评论或回复条目相应事件回调*/
                .setOnPrizesCallback(new MyOnPrizesClickCallback())
                .setOnScrollCallback(new MyOnScrollCallback())/*评论或回复列表滑动事件*/
                .buildCallback();/*完成回调创建调用*/
        // Shown by the CommentView when there are no comments; the empty-state icon is hidden and
        // only the text stays.
        View emptyView = getLayoutInflater().inflate(R.layout.view_loading_empty, null);
        TextView emptyText = emptyView.findViewById(R.id.tv_empty_content);
        emptyText.setText("还没有评论，快来抢沙发吧！");
        emptyView.findViewById(R.id.iv_empty).setVisibility(View.GONE);
        commentView.setEmptyView(emptyView);
        // First load uses page 1, so the result goes through refreshComplete.
        mPresenter.loadCommentList(movement.getId(), currentPageIndex);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 监听滚动距离
                if (Math.abs(scrollY - oldScrollY) > 10) {
                    isReply = false;
                    if (editor.getText().toString().length() > 0) {
                        editor.setText("");
                    }
                    editor.setHint("发表你的评论吧~");
                }
            }
        });
    }

    /**
     * Converts each LittleVideo into the player's list bean, using the cover URL also as the
     * first-frame URL; returns early on null or empty input.
     */
    private void fillVideoData(List<LittleVideo> allVideoList) {
        if (allVideoList == null || allVideoList.size() <= 0) {
            return;
        }
        List<AliyunVideoListBean.VideoDataBean.VideoListBean> mRecommendVideoList = new ArrayList<>();
        for (LittleVideo littleVideo : allVideoList) {
            AliyunVideoListBean.VideoDataBean.VideoListBean videoDataBean = new AliyunVideoListBean.VideoDataBean.VideoListBean();
            videoDataBean.setCoverUrl(littleVideo.getVideoCoverUrl());
            videoDataBean.setFirstFrameUrl(littleVideo.getVideoCoverUrl());// 封面图地址
            videoDataBean.setVideoUrl(littleVideo.getVideoUrl());
            videoDataBean.setId(littleVideo.getVideoId());
            videoDataBean.setVideoId(littleVideo.getVideoId());
            // Both status fields are fixed to "success" rather than taken from the video.
            videoDataBean.setCensorStatus("success"); // 视频状态
            videoDataBean.setStatus("success"); // 视频状态

            mRecommendVideoList.add(videoDataBean);

        }
        // A new array is made on each call, so mCurrentNum is 0 and keys run 0..n-1, matching
        // positions in the list given to setData.
        mSparseArray = new SparseArray<>();
        mListPlayerView.setData(mRecommendVideoList);

        int mCurrentNum = mSparseArray.size();
        for (int i = 0; i < mRecommendVideoList.size(); i++) {
            String uuid = UUID.randomUUID().toString();
            mListPlayerView.addUrl(mRecommendVideoList.get(i).getVideoUrl(), uuid);
            mSparseArray.put(mCurrentNum + i, uuid);
        }
        // The finished position-to-UUID table is handed to the player after every URL is added.
        mListPlayerView.setCorrelationTable(mSparseArray);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mListPlayerView != null) {
            mListPlayerView.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mListPlayerView != null) {
            mListPlayerView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mListPlayerView != null) {
            mListPlayerView.onPauseClick();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListPlayerView != null) {
            mListPlayerView.onPauseClick();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_movement_detail;
    }

    @Override
    public void addCommentSuccess(DefaultCommentModel.Comment comment) {
        commentView.addComment(comment);
        editor.setText("");
        computCommentAreaHeight();
        commentCountAll++;
        commentCount.setText("共" + commentCountAll + "条评论(过滤垃圾评论，部分评论不展示)");
    }

    @Override
    public void addReplySuccess(DefaultCommentModel.Comment.Reply reply) {
        // The reply is inserted under the group recorded by the last item click.
        commentView.addReply(reply, commentPosition);
        editor.setText("");
        computCommentAreaHeight();
        commentCountAll++;
        commentCount.setText("共" + commentCountAll + "条评论(过滤垃圾评论，部分评论不展示)");
    }

    @Override
    public void loadCommentListSuccess(RpCommentList list) {
        DefaultCommentModel defaultCommentModel = new DefaultCommentModel();
        defaultCommentModel.setComments(list.getData().getCommentList());
        commentCountAll = list.getData().getAllCommentCount();
        commentCount.setText("共" + list.getData().getAllCommentCount() + "条评论(过滤垃圾评论，部分评论不展示)");
        if (currentPageIndex == 1) {
            commentView.refreshComplete(defaultCommentModel);
        } else {
            commentView.loadMoreComplete(defaultCommentModel);
        }
        computCommentAreaHeight();
    }

    @Override
    public void loadMoreReplyListSuccess(List<DefaultCommentModel.Comment> commentList) {
        DefaultCommentModel defaultCommentModel = new DefaultCommentModel();
        defaultCommentModel.setComments(commentList);
        commentView.loadMoreReplyComplete(defaultCommentModel);
        computCommentAreaHeight();
    }

    /**
     * Sizes the list to fit the ScrollView: each comment and each loaded reply counts as a 90 dp
     * row, plus 80 dp, with at least 150 dp. E.g. 2 comments with one reply each give 4*90+80 =
     * 440 dp; no comments give 80, raised to 150. The cast needs the view's parent to be a
     * ConstraintLayout.
     */
    private void computCommentAreaHeight() {
        int height = commentView.getCommentList().size();
        for (int i = 0; i < commentView.getCommentList().size(); i++) {
            if (commentView.getReplyList(i) != null) {
                height = height + commentView.getReplyList(i).size();
            }
        }
        height = height * 90 + 80;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) commentView.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(RuntimeData.getInstance().getContext(), height < 150 ? 150 : height);
        commentView.setLayoutParams(layoutParams);
    }

    @Override
    public void loadCommentListFailed(int code, String message) {
        commentView.loadFailed(true);
    }

    @Override
    public void loadMoreReplyListFailed(int code, String message) {
        commentView.loadMoreReplyFailed(message, true);
    }

    /*
     *下拉刷新回调
     */
    class MyOnPullRefreshCallback implements OnPullRefreshCallback {
        @Override
        public void refreshing() {
            // Pull-to-refresh restarts paging at page 1, so the result replaces the list.
            currentPageIndex = 1;
            mPresenter.loadCommentList(movement.getId(), currentPageIndex);
        }

        @Override
        public void failure(String msg) {
            if (msg != null) {
                ToastUtil.toastLongMessage(msg);
            }
        }

        @Override
        public void complete() {
        }
    }

    /*
     * 评论上拉加载更多回调
     * */
    class MyOnCommentLoadMoreCallback implements OnCommentLoadMoreCallback {
        @Override
        public void loading(int errCode, int commentCount, boolean isMore) {
            if (!isMore) {
                currentPageIndex++;
                mPresenter.loadCommentList(movement.getId(), currentPageIndex);
            }
        }

        @Override
        public void failure(String msg) {
            if (msg != null) {
                ToastUtil.toastLongMessage(msg);
            }
        }

        @Override
        public void complete() {
        }
    }

    class MyOnReplyLoadMoreCallback implements OnReplyLoadMoreCallback<DefaultCommentModel.Comment.Reply> {

        @Override
        public void loading(DefaultCommentModel.Comment.Reply reply, int page) {
            mPresenter.loadMoreReplyList(reply.getId(), page);
        }

        @Override
        public void failure(String msg) {
            if (msg != null) {
                ToastUtil.toastLongMessage(msg);
            }
        }

        @Override
        public void complete() {

        }
    }

    class MyOnItemClickCallback implements OnItemClickCallback<DefaultCommentModel.Comment, DefaultCommentModel.Comment.Reply> {
        @Override
        public void commentItemOnClick(int position, DefaultCommentModel.Comment comment, View view) {
            if (!InterceptUtil.LoginIntercept(true)) {
                return;
            }
            isReply = true;
            commentPosition = position;
            isChildReply = false;
            fid = comment.getFid();//一级评论的FID,回复时的fid为一级评论的fid
            editor.setHint("回复@" + comment.getPosterName() + ":");
            editor.requestFocus();
            SoftKeyBoardUtil.showKeyBoard(editor);
        }

        @Override
        public void replyItemOnClick(int groupPosition, int position, DefaultCommentModel.Comment.Reply reply, View view) {
            if (!InterceptUtil.LoginIntercept(true)) {
                return;
            }
            isReply = true;
            commentPosition = groupPosition;
            replyPosition = position;
            isChildReply = true;
            fid = reply.getKid();//kid是一级评论的id
            pid = reply.getId();
            editor.setHint("回复@" + reply.getReplierName() + ":");
            editor.requestFocus();
            SoftKeyBoardUtil.showKeyBoard(editor);
        }
    }

    /**
     * Handles the like button on comments and replies rather than a click on the whole item.
     */
    class MyOnPrizesClickCallback implements OnItemClickCallback<DefaultCommentModel.Comment, DefaultCommentModel.Comment.Reply> {
        @Override
        public void commentItemOnClick(int position, DefaultCommentModel.Comment comment, View view) {
            if (!InterceptUtil.LoginIntercept(true)) {
                return;
            }
            int location[] = new int[2]; //点击的按钮在整个屏幕的位置
            int parent[] = new int[2];   //绘制爱心动画的容器
            view.getLocationOnScreen(location);
            superLikeLayout.getLocationOnScreen(parent);
            int x = location[0] + view.getWidth() / 2;                  //触发动画的x坐标
            int y = location[1] - parent[1] + view.getHeight() / 2;     //触发动画的y坐标
            superLikeLayout.launch(x, y);

            HttpModelUtil.getInstance().commentPrizes(comment.getId(),1,null);
            TextView textView = view.findViewById(R.id.prizes);
            textView.setText(""+(comment.getPrizes()+1));
        }

        @Override
        public void replyItemOnClick(int groupPosition, int position, DefaultCommentModel.Comment.Reply reply, View view) {
            if (!InterceptUtil.LoginIntercept(true)) {
                return;
            }
            HttpModelUtil.getInstance().commentPrizes(reply.getId(),2,null);
            TextView textView = view.findViewById(R.id.prizes);
            textView.setText(""+(reply.getPrizes()+1));
        }
    }
    /*
     * 滚动回调接口
     * */
    class MyOnScrollCallback implements OnScrollCallback {

        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {
        }

        @Override
        public void onScrollChange(View view, int i, int i1, int i2, int i3) {
        }

        @Override
        public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        }
    }
}
