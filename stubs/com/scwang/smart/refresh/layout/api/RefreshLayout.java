// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout): not on Maven Central here; only the
// members the app calls.
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {

    /** Ends a refresh or load-more in progress. */
    RefreshLayout closeHeaderOrFooter();
}
