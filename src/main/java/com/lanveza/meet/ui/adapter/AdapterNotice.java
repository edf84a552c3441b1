/*
 * Shows notices as rows with an unread dot, time, optional title, summary, optional thumbnail and
 * a go-to-details area. onBind sets each optional view's visibility in both branches, so a
 * recycled row never shows the previous notice's title, cover or arrow. Whether the details area
 * appears depends on the notice type and on whether it has a detail URL.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.Notice;
import com.lanveza.meet.common.enums.NoticeTypeEnum;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;

import java.util.List;

/**
 * Uses a single view type. viewType is ignored when holders are created.
 */
public class AdapterNotice extends BaseRecyclerAdapter<Notice> {


    public AdapterNotice(Context context, List<Notice> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_notice_list;
    }

    static class ViewHolder extends BaseViewHolder<Notice> {

        @BindView(R.id.unread)
        ImageView unread;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.rl_time)
        RelativeLayout rlTime;
        @BindView(R.id.notice_title)
        TextView noticeTitle;
        @BindView(R.id.cover)
        AsyncImageView cover;
        @BindView(R.id.summary)
        TextView summary;
        @BindView(R.id.rl_go)
        RelativeLayout rlGo;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Notice data) {
            //是否读
            if (data.isHasRead()) {
                // The unread dot is shown only while the notice is not marked read.
                unread.setVisibility(View.GONE);
            } else {
                unread.setVisibility(View.VISIBLE);
            }
            //时间
            time.setText(data.getCreateTime());
            //标题
            if (data.getTitle() != null && !"".equals(data.getTitle())) {
                noticeTitle.setVisibility(View.VISIBLE);
                noticeTitle.setText(data.getTitle());
            } else {
                noticeTitle.setVisibility(View.GONE);
            }
            //摘要
            summary.setText(data.getSummary());

            // The same non-null, non-empty rule applies to the thumbnail. Loading happens only
            // when there is a URL.
            if (data.getThumbnail() != null && !"".equals(data.getThumbnail())) {
                cover.setVisibility(View.VISIBLE);
                cover.setUrl(data.getThumbnail()).load();
            } else {
                //缩略图
                cover.setVisibility(View.GONE);
            }
            //类型
            NoticeTypeEnum byCode = NoticeTypeEnum.getByCode(data.getType());
            // The details area shows for any type other than ALL, NORMAL or INCOME, or whenever a
            // detail URL is present. Example: INCOME with an empty URL → hidden; INCOME with a URL
            // → shown; any other type → shown.
            if ((byCode != NoticeTypeEnum.ALL && byCode != NoticeTypeEnum.NORMAL && byCode != NoticeTypeEnum.INCOME) || (data.getDetailUrl() != null && !"".equals(data.getDetailUrl()))) {
                rlGo.setVisibility(View.VISIBLE);
            } else {
                rlGo.setVisibility(View.GONE);
            }

        }
    }
}
