/*
 * Base for tracking events: subclasses supply an id and add to a fresh property map.
 */
package com.lanveza.meet.sdk.umeng.statistic.event.base;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseEvent {
    public abstract String getEventId();
    public Map<String, Object> getMap(){
        return new HashMap<>();
    }
}
