/*
 * Maps integer page codes to a chain of client page tags, ordered from the outermost screen
 * inward, so a caller can walk the chain one level at a time. getByCode resolves a code, and
 * unknown codes give UNKNOWN, whose tag list is null. getFirstLevelPageTag returns the first tag
 * of a chain, and getNextLevelPageTag returns the tag after a given one. Several chains end with a
 * description taken from PublishCategoryEnum or AttentionCategoryEnum, so changing those
 * descriptions changes the tags here.
 */
package com.lanveza.meet.common.enums;

import java.util.Arrays;
import java.util.List;

public enum PageDirectEnum {
    /**
     * UNKNOWN has a null tag list, and both tag helpers check for null and return an empty string
     * in that case.
     */
    UNKNOWN(-1,"未知",null),
    SIGN_WAITING_CONFIRM_PAGE(1,"发布-收到的邀约页面", Arrays.asList("MainActivity","FragmentPublish","FragmentPublishInterest", PublishCategoryEnum.TO_BE_CONFIRM.getCategoryDesc())),
    LIKE_ME_PAGE(2,"粉丝页面",Arrays.asList("MainActivity","FragmentChat","FragmentChatAttentionManager", AttentionCategoryEnum.LIKE_ME.getCategoryDesc())),

    LOOK_ME_PAGE(8,"浏览过我页面",Arrays.asList("MainActivity","FragmentChat","FragmentChatAttentionManager", AttentionCategoryEnum.LOOK_ME.getCategoryDesc())),

    SHADOW_LOVER_PAGE(9,"我的影子恋人页面",Arrays.asList("MainActivity","FragmentChat","FragmentChatAttentionManager","我的影子恋人")),

    PUBLISH_CONTENT_PAGE(3,"发布-发布页面",Arrays.asList("MainActivity","FragmentPublish","FragmentPublishInterest", PublishCategoryEnum.PUBLISH.getCategoryDesc())),
    SIGN_ACCEPT_PAGE(4,"发布-邀约成功页面",Arrays.asList("MainActivity","FragmentPublish","FragmentPublishInterest", PublishCategoryEnum.FINISH.getCategoryDesc())),
    //MainActivity -> FragmentInterest -> FragmentInterestItem
    NEARY_PUBLISH(5,"线下单页面",Arrays.asList("MainActivity","FragmentInterest","FragmentInterestItem")),
    //MainActivity -> FragmentInterest -> FragmentNearbyUser
    NEARY_USER(6,"附近人页面",Arrays.asList("MainActivity","FragmentInterest","FragmentNearbyUser")),
    //MainActivity -> FragmentChat -> FragmentChatNormalMessageSession
    CHAT_SESSION(7,"聊天会话列表页",Arrays.asList("MainActivity","FragmentChat","FragmentChatNormalMessageSession")),
    /**
     * Codes are not in declaration order (8 and 9 come before 3). This does no harm because
     * getByCode matches by value, not by position.
     */
    ;

    private int code;
    private String desc;
    private List<String> pageTagList;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getPageTagList() {
        return pageTagList;
    }

    PageDirectEnum(int code, String desc, List<String> pageTagList) {
        this.code = code;
        this.desc = desc;
        this.pageTagList = pageTagList;
    }

    public static PageDirectEnum getByCode(int code){
        for(PageDirectEnum e:PageDirectEnum.values()){
            if(e.getCode() == code){
                return e;
            }
        }
        return UNKNOWN;
    }

    /**
     * Returns the empty string when the list is null or empty. For SIGN_WAITING_CONFIRM_PAGE it
     * returns "MainActivity". A null argument throws NullPointerException.
     */
    public static String getFirstLevelPageTag(PageDirectEnum pageDirectEnum){
        if(pageDirectEnum.getPageTagList() != null && pageDirectEnum.getPageTagList().size() > 0){
            return pageDirectEnum.getPageTagList().get(0);
        }
        return "";
    }

    /**
     * 获取当前页面的下一级页面的tag
     */
    public static String getNextLevelPageTag(PageDirectEnum pageDirectEnum, String tag){
        List<String> pageTagList = pageDirectEnum.getPageTagList();
        if(pageTagList != null && pageTagList.size() > 0){
            // indexOf returns the first match, so a duplicated tag would resolve to its earlier
            // position. It returns -1 when the tag is absent.
            int tagIndex = pageTagList.indexOf(tag);
            // The pre-increment moves tagIndex to the following element. For NEARY_USER with tag
            // "FragmentInterest", the index goes from 1 to 2 and the method returns
            // "FragmentNearbyUser". Passing the last tag in the chain yields the empty string.
            if(tagIndex >= 0 && pageTagList.size() > ++tagIndex){
                return pageTagList.get(tagIndex);
            }
        }
        return "";
    }
}
