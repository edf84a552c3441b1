/*
 * Groups target user ids, their UserInfoOpen profiles, the greeting text and a canToHello int,
 * built through Lombok's builder.
 */
package com.lanveza.meet.common.bean;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class OneKeyHelloData {

    private List<Long> toHelloUserIds;
    private List<UserInfoOpen> toHelloUsers;
    private String helloContent;
    private int canToHello;


}
