/*
 * Receives the parsed install data, or the error code and message.
 */
package com.lanveza.meet.sharetrace;

/**
 *   shareTrace
 */

public interface ShareInstallListener {
	void onInstall(ShareInstallInfo info);
	void onError(int code, String msg);
}
