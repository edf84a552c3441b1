// Stand-in for ShareTrace (cn.net.shoot.sharetracesdk.AppData): install-trace data; only the
// getters the app calls.
package cn.net.shoot.sharetracesdk;

public class AppData {
    private String paramsData;
    private String channel;
    private String resumePage;

    public String getParamsData() {
        return paramsData;
    }

    public String getChannel() {
        return channel;
    }

    public String getResumePage() {
        return resumePage;
    }
}
