/*
 * Checks that IM text messages become RxBus events only when the sender is "administrator" and the
 * message type is known. The IM layer is initialised and logged in, then InstanceMessageManager is
 * initialised, then the listener joins the bus, all before any message is injected with
 * deliverIncoming.
 */
package com.lanveza.meet.im;

import static org.junit.Assert.assertEquals;

import com.lanveza.meet.TestBackend;
import com.lanveza.meet.common.rxbus2.RxBus;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.rxbus2.ThreadMode;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Admin (cloud control) messages over IM become RxBus events, the way the backend pushes state changes. */
@RunWith(RobolectricTestRunner.class)
public class AdminMessageTest {

    /**
     * Bus subscriber; its method receives events posted with code 1000, delivered on the main
     * thread.
     */
    public static class Listener {
        final List<String> redbagRefreshed = new ArrayList<>();

        @Subscribe(code = 1000, threadMode = ThreadMode.MAIN)
        public void onRedbag(String redbagId) {
            redbagRefreshed.add(redbagId);
        }
    }

    @Test
    public void onlyAdministratorMessagesReachTheBus() throws Exception {
        IMManager.init(RuntimeEnvironment.getApplication(), 0);
        IMManager.login("100001", "sig", new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        InstanceMessageManager.getInstance().init();
        Listener listener = new Listener();
        RxBus.get().register(listener);

        // Type 6 with content "77" is expected to reach the listener as a code 1000 event whose
        // payload is "77".
        String refresh = "{\"messageType\":6,\"messageContent\":\"77\"}";
        // The same message from an ordinary user, and then an administrator message of unknown
        // type 999, must both yield no event.
        V2TIMManager.deliverIncoming("100002", V2TIMManager.getMessageManager().createTextMessage(refresh));
        V2TIMManager.deliverIncoming("administrator", V2TIMManager.getMessageManager().createTextMessage(refresh));
        V2TIMManager.deliverIncoming("administrator", V2TIMManager.getMessageManager().createTextMessage("{\"messageType\":999}"));
        // Waits for the first event. The exact list then proves that only the administrator's type
        // 6 message came through.
        TestBackend.await(() -> !listener.redbagRefreshed.isEmpty());

        assertEquals(List.of("77"), listener.redbagRefreshed);
        // Unregisters so that later posts on the shared bus do not reach this listener.
        RxBus.get().unRegister(listener);
    }
}
