/*
 * Carries the content that was just published successfully; other packages create it with the
 * builder because the constructor is package-private.
 */
package com.lanveza.meet.common.event;

import com.lanveza.meet.common.bean.PublishContent;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * @description 发布成功事件
 */
@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class PublishSuccessEvent {
    private PublishContent publishContent;
}
