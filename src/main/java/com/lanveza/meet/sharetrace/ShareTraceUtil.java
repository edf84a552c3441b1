/*
 * Wraps the share trace SDK. getInstallTrace URL-decodes the install parameter string and pulls
 * the invitationCode and u values from its key=value pairs. It passes these to the listener
 * together with the channel and resume page, and forwards SDK errors unchanged.
 */
package com.lanveza.meet.sharetrace;

import android.app.Application;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import java.net.URLDecoder;

/**
 * shareTrace
 */
public class ShareTraceUtil {
	//初始化
	public static void init(Application application){
		ShareTrace.init(application);//初始化
	}

	//获取安装上数据
	public static void getInstallTrace(ShareInstallListener listener){
		ShareTrace.getInstallTrace(new ShareTraceInstallListener() {
			@Override
			public void onInstall(AppData appData) {
				String paramsData = appData.getParamsData();
				// A null or empty parameter string leads to neither callback.
				if(paramsData!=null && !paramsData.equals("")){
					try {
						// If decoding fails, the undecoded string is parsed as it is.
						paramsData = URLDecoder.decode(paramsData, "UTF-8");
					}catch (Exception e){
						e.printStackTrace();
					}

					String[] paramsDatas = paramsData.split("&");
					String userId = "", invitationCode = "";
					for (int i = 0; i < paramsDatas.length; i++) {
						// For example, "invitationCode=AB12&u=99" gives invitationCode AB12 and
						// userId 99. A missing key stays empty, and a repeated key keeps its last
						// value.
						String[] title = paramsDatas[i].split("=");
						if (title.length > 1 && title[0].equals("invitationCode")){
							invitationCode = title[1];
						}
						if (title.length > 1 && title[0].equals("u")){
							userId = title[1];
						}
					}
					ShareInstallInfo info = ShareInstallInfo.builder()
							.invitationCode(invitationCode)
							.userId(userId)
							.channel(appData.getChannel())
							.resumePage(appData.getResumePage())
							.build();
					if (listener!=null){
						listener.onInstall(info);
					}
				}
			}

			@Override
			public void onError(int errCode,String errMsg) {
				if (listener!=null){
					listener.onError(errCode,errMsg);
				}
			}
		});
	}


}
