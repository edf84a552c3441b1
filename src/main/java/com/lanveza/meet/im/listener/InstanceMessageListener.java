/*
 * Declares a single callback that receives a message as a string.
 */
package com.lanveza.meet.im.listener;

public interface InstanceMessageListener {
    void onMessage(String message);
}
