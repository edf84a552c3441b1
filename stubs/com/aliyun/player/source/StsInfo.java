// Stand-in for the Aliyun player (com.aliyun.player.source.StsInfo): holder of the STS credentials
// handed to the player; the app sets the key id and secret.
package com.aliyun.player.source;

public class StsInfo {
    private String accessKeyId;
    private String accessKeySecret;

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }
}
