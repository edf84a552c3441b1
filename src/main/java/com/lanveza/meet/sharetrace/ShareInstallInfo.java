/*
 * Holds the install attribution values parsed from share trace data.
 */
package com.lanveza.meet.sharetrace;

import lombok.Builder;
import lombok.Data;

/**
 *   shareTrace
 */
@Data
@Builder
public class ShareInstallInfo {
	private String invitationCode;
	private String userId;
	private String channel;
	private String resumePage;
}
