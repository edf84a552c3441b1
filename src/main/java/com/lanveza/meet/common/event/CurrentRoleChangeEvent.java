package com.lanveza.meet.common.event;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class CurrentRoleChangeEvent {
    /**
     * Package-private field, so other code goes through the Lombok accessors.
     */
    int currentRole;
}
