/*
 * Declares one callback, swithFragment, which takes a fragment index and a type string.
 */
package com.lanveza.meet.callback;

public interface LoginActivityCallback {
    void swithFragment(int index, String type);
}
