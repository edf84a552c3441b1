/*
 * Lombok data class with a builder that carries one Attention record.
 */
package com.lanveza.meet.common.event;

import com.lanveza.meet.common.bean.Attention;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class VisitMeEvent {
    private Attention attention;
}
