// Stand-in for CommentView (com.jidcoo.android.widget.commentview): not on Maven Central here; only the
// members the app calls.
package com.jidcoo.android.widget.commentview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jidcoo.android.widget.commentview.callback.OnCommentLoadMoreCallback;
import com.jidcoo.android.widget.commentview.callback.OnItemClickCallback;
import com.jidcoo.android.widget.commentview.callback.OnPullRefreshCallback;
import com.jidcoo.android.widget.commentview.callback.OnReplyLoadMoreCallback;
import com.jidcoo.android.widget.commentview.callback.OnScrollCallback;
import com.jidcoo.android.widget.commentview.defaults.DefaultCommentModel;
import com.jidcoo.android.widget.commentview.defaults.DefaultCommentModel.Comment;
import com.jidcoo.android.widget.commentview.defaults.DefaultCommentModel.Comment.Reply;
import com.jidcoo.android.widget.commentview.defaults.DefaultViewStyleConfigurator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Comments as rows "name: text" with their replies indented below, and a like count on the right
 * of each row (a TextView with the app's id "prizes"). A tap on a row or on a like count goes to
 * the item or prizes callback. A comment with replies ends with a "more replies" row that asks the
 * reply callback for the next page (page 2 first). Stopping a scroll at the end of the list asks
 * for the next page of comments. There is no pull-to-refresh gesture.
 */
public class CommentView extends FrameLayout {
    private final ExpandableListView list;
    private final List<Comment> comments = new ArrayList<>();
    private final Map<Integer, Integer> replyPages = new HashMap<>();
    private final Set<Integer> noMoreReplies = new HashSet<>();
    private final int prizesId;
    private OnPullRefreshCallback pullRefreshCallback;
    private OnCommentLoadMoreCallback commentLoadMoreCallback;
    private OnReplyLoadMoreCallback<Reply> replyLoadMoreCallback;
    private OnItemClickCallback<Comment, Reply> itemClickCallback;
    private OnItemClickCallback<Comment, Reply> prizesCallback;
    private OnScrollCallback scrollCallback;
    private boolean loadingComments;
    private boolean noMoreComments;
    private int replyLoadingGroup = -1;

    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prizesId = getResources().getIdentifier("prizes", "id", context.getPackageName());
        list = new ExpandableListView(context);
        list.setGroupIndicator(null);
        list.setAdapter(adapter);
        list.setOnGroupClickListener((parent, v, group, id) -> {
            if (itemClickCallback != null) {
                itemClickCallback.commentItemOnClick(group, comments.get(group), v);
            }
            return true;
        });
        list.setOnChildClickListener((parent, v, group, child, id) -> {
            List<Reply> replies = comments.get(group).getReplies();
            if (child < replies.size()) {
                if (itemClickCallback != null) {
                    itemClickCallback.replyItemOnClick(group, child, replies.get(child), v);
                }
            } else if (replyLoadMoreCallback != null && replyLoadingGroup < 0) {
                replyLoadingGroup = group;
                int page = replyPages.containsKey(group) ? replyPages.get(group) + 1 : 2;
                replyPages.put(group, page);
                replyLoadMoreCallback.loading(replies.get(replies.size() - 1), page);
            }
            return true;
        });
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollCallback != null) {
                    scrollCallback.onScrollStateChanged(view, scrollState);
                }
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1
                        && !loadingComments && !noMoreComments && commentLoadMoreCallback != null) {
                    loadingComments = true;
                    commentLoadMoreCallback.loading(0, comments.size(), false);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollCallback != null) {
                    scrollCallback.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
        if (Build.VERSION.SDK_INT >= 23) {
            list.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (scrollCallback != null) {
                    scrollCallback.onScrollChange(v, x, y, oldX, oldY);
                }
            });
        }
        addView(list);
    }

    /** Rows have one plain style here, so the configurator is only accepted. */
    public void setViewStyleConfigurator(DefaultViewStyleConfigurator configurator) {
    }

    public CallbackBuilder callbackBuilder() {
        return new CallbackBuilder();
    }

    /** Shown instead of the list while there are no comments. */
    public void setEmptyView(View emptyView) {
        addView(emptyView);
        list.setEmptyView(emptyView);
    }

    /** Replaces all comments with the model's. */
    public void refreshComplete(DefaultCommentModel model) {
        comments.clear();
        replyPages.clear();
        noMoreReplies.clear();
        noMoreComments = false;
        loadingComments = false;
        add(model.getComments());
        if (pullRefreshCallback != null) {
            pullRefreshCallback.complete();
        }
    }

    /** Appends the model's comments; an empty page means there are no more. */
    public void loadMoreComplete(DefaultCommentModel model) {
        loadingComments = false;
        noMoreComments = model.getComments() == null || model.getComments().isEmpty();
        add(model.getComments());
        if (commentLoadMoreCallback != null) {
            commentLoadMoreCallback.complete();
        }
    }

    /** Appends the replies of the model's comments to the comment that asked for more. */
    public void loadMoreReplyComplete(DefaultCommentModel model) {
        if (replyLoadingGroup < 0 || replyLoadingGroup >= comments.size()) {
            replyLoadingGroup = -1;
            return;
        }
        List<Reply> replies = comments.get(replyLoadingGroup).getReplies();
        int before = replies.size();
        for (Comment comment : model.getComments() == null ? new ArrayList<Comment>() : model.getComments()) {
            if (comment.getReplies() != null) {
                replies.addAll(comment.getReplies());
            }
        }
        if (replies.size() == before) {
            noMoreReplies.add(replyLoadingGroup);
        }
        replyLoadingGroup = -1;
        refresh();
        if (replyLoadMoreCallback != null) {
            replyLoadMoreCallback.complete();
        }
    }

    /** isRefresh: whether the failed load was the first page (refresh) or a later one. */
    public void loadFailed(boolean isRefresh) {
        loadingComments = false;
        if (isRefresh && pullRefreshCallback != null) {
            pullRefreshCallback.failure(null);
        } else if (!isRefresh && commentLoadMoreCallback != null) {
            commentLoadMoreCallback.failure(null);
        }
    }

    /** showMessage: whether the message is passed on to the reply callback. */
    public void loadMoreReplyFailed(String message, boolean showMessage) {
        replyLoadingGroup = -1;
        if (replyLoadMoreCallback != null) {
            replyLoadMoreCallback.failure(showMessage ? message : null);
        }
    }

    /** A new comment goes last. */
    public void addComment(Comment comment) {
        comments.add(comment);
        refresh();
    }

    public void addReply(Reply reply, int position) {
        Comment comment = comments.get(position);
        if (comment.getReplies() == null) {
            comment.setReplies(new ArrayList<>());
        }
        comment.getReplies().add(reply);
        refresh();
    }

    public List<Comment> getCommentList() {
        return comments;
    }

    /** Null when the comment has no reply list. */
    public List<Reply> getReplyList(int position) {
        return comments.get(position).getReplies();
    }

    private void add(List<Comment> more) {
        if (more != null) {
            comments.addAll(more);
        }
        refresh();
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
        for (int i = 0; i < comments.size(); i++) {
            list.expandGroup(i);
        }
    }

    /** name: text on the left, the like count on the right; the count alone is tappable. */
    private View row(String name, String text, int prizes, int indent, OnClickListener onPrizesClick) {
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(getContext());
        row.setPadding(pad + indent * pad * 2, pad, pad, pad);
        TextView content = new TextView(getContext());
        content.setText((name == null ? "" : name) + ": " + (text == null ? "" : text));
        row.addView(content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView count = new TextView(getContext());
        count.setId(prizesId);
        count.setPadding(pad, 0, 0, 0);
        count.setText(String.valueOf(prizes));
        count.setOnClickListener(onPrizesClick);
        row.addView(count);
        return row;
    }

    private final BaseExpandableListAdapter adapter = new BaseExpandableListAdapter() {
        @Override
        public int getGroupCount() {
            return comments.size();
        }

        @Override
        public int getChildrenCount(int group) {
            List<Reply> replies = comments.get(group).getReplies();
            int n = replies == null ? 0 : replies.size();
            return n + (n > 0 && !noMoreReplies.contains(group) ? 1 : 0);
        }

        @Override
        public Object getGroup(int group) {
            return comments.get(group);
        }

        @Override
        public Object getChild(int group, int child) {
            List<Reply> replies = comments.get(group).getReplies();
            return child < replies.size() ? replies.get(child) : null;
        }

        @Override
        public long getGroupId(int group) {
            return group;
        }

        @Override
        public long getChildId(int group, int child) {
            return child;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int group, boolean expanded, View convertView, ViewGroup parent) {
            Comment c = comments.get(group);
            return row(c.getPosterName(), c.getComment(), c.getPrizes(), 0, v -> {
                if (prizesCallback != null) {
                    prizesCallback.commentItemOnClick(group, c, v);
                }
            });
        }

        @Override
        public View getChildView(int group, int child, boolean isLast, View convertView, ViewGroup parent) {
            List<Reply> replies = comments.get(group).getReplies();
            if (child >= replies.size()) {
                TextView more = new TextView(getContext());
                int pad = (int) (12 * getResources().getDisplayMetrics().density);
                more.setPadding(pad * 3, pad, pad, pad);
                more.setText("查看更多回复");
                return more;
            }
            Reply r = replies.get(child);
            return row(r.getReplierName(), r.getReply(), r.getPrizes(), 1, v -> {
                if (prizesCallback != null) {
                    prizesCallback.replyItemOnClick(group, child, r, v);
                }
            });
        }

        @Override
        public boolean isChildSelectable(int group, int child) {
            return true;
        }
    };

    /** Collects the callbacks; buildCallback hands them to the view. */
    public class CallbackBuilder {
        private OnPullRefreshCallback pullRefresh;
        private OnCommentLoadMoreCallback commentLoadMore;
        private OnReplyLoadMoreCallback<Reply> replyLoadMore;
        private OnItemClickCallback<Comment, Reply> itemClick;
        private OnItemClickCallback<Comment, Reply> prizes;
        private OnScrollCallback scroll;

        public CallbackBuilder setOnPullRefreshCallback(OnPullRefreshCallback callback) {
            pullRefresh = callback;
            return this;
        }

        public CallbackBuilder setOnCommentLoadMoreCallback(OnCommentLoadMoreCallback callback) {
            commentLoadMore = callback;
            return this;
        }

        public CallbackBuilder setOnReplyLoadMoreCallback(OnReplyLoadMoreCallback<Reply> callback) {
            replyLoadMore = callback;
            return this;
        }

        public CallbackBuilder setOnItemClickCallback(OnItemClickCallback<Comment, Reply> callback) {
            itemClick = callback;
            return this;
        }

        /** Told of taps on the like count of a comment or reply. */
        public CallbackBuilder setOnPrizesCallback(OnItemClickCallback<Comment, Reply> callback) {
            prizes = callback;
            return this;
        }

        public CallbackBuilder setOnScrollCallback(OnScrollCallback callback) {
            scroll = callback;
            return this;
        }

        public void buildCallback() {
            pullRefreshCallback = pullRefresh;
            commentLoadMoreCallback = commentLoadMore;
            replyLoadMoreCallback = replyLoadMore;
            itemClickCallback = itemClick;
            prizesCallback = prizes;
            scrollCallback = scroll;
        }
    }
}
