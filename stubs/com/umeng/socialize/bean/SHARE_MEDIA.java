// Stand-in for Umeng share (com.umeng.socialize.bean.SHARE_MEDIA): the share platforms the app names,
// each with the name its share board shows.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("朋友圈");

    /** The platform as the share board labels it. */
    public final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }
}
