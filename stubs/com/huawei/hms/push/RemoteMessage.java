// Stand-in for Huawei HMS push (com.huawei.hms.push.RemoteMessage): a pushed message; the app
// reads none of its members.
package com.huawei.hms.push;

public class RemoteMessage {
}
