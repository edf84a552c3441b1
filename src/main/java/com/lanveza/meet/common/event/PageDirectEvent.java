package com.lanveza.meet.common.event;

import com.lanveza.meet.common.enums.PageDirectEnum;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * @description 页面跳转事件, pageTag is the tag of the page level that should handle it next
 */
@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class PageDirectEvent {
    private PageDirectEnum pageDirectEnum;
    /**
     * Only the page level whose tag equals this one should act on the event next.
     */
    private String pageTag;
}
