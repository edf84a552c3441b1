package com.lanveza.meet.sdk.umeng.share;

import lombok.Data;

/**
 * 网页分享内容, from the system config (shareEntry, shareEntryChat).
 */
@Data
public class ShareWebEntry {
    /**
     * 分享链接
     */
    private String linkUrl;
    /**
     * Shown as the card title. It is passed to UMWeb as is and may be null.
     */
    private String title;
    /**
     * 分享描述
     */
    private String content;
    /**
     * 分享缩略图地址
     */
    private String imageUrl;
}
