/*
 * Exercises both buses. RxBus delivers by code and parameter type and honours the MAIN thread
 * mode. RxBusStick replays the last sticky value to a late subscriber and stops once its lifecycle
 * owner reaches the chosen event. The main looper is idled by hand, so main-thread deliveries
 * appear only after idle.
 */
package com.lanveza.meet.common.rxbus2;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    /**
     * Records every delivery so the tests can compare order and count.
     */
    public static class Listener {
        final List<Object> got = new ArrayList<>();

        @Subscribe(code = 1000, threadMode = ThreadMode.MAIN)
        public void onOrder(String orderNo) {
            got.add("order " + orderNo);
        }

        @Subscribe(code = 1416)
        public void onGift() {
            got.add("gift");
        }

        @Subscribe
        public void onText(String text) {
            got.add(text);
        }
    }

    @Test
    public void deliversByCodeAndTypeUntilUnregistered() {
        Listener listener = new Listener();
        RxBus.get().register(listener);

        RxBus.get().send("plain");
        RxBus.get().send(1416);
        RxBus.get().send(1000, "A1");
        RxBus.get().send(1000, 5);
        // Code 1000 with an Integer doesn't fit onOrder's String parameter and is dropped. "A1" is
        // queued for the main thread, so only the two direct deliveries are seen before idle.
        assertEquals(List.of("plain", "gift"), listener.got);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("plain", "gift", "order A1"), listener.got);

        // After unRegister, even a plain String send adds nothing.
        RxBus.get().unRegister(listener);
        RxBus.get().send("after");
        assertEquals(3, listener.got.size());
    }

    @Test
    public void stickyEventReachesLateSubscriberUntilOwnerEnds() {
        Owner owner = new Owner();
        // Posted before anyone subscribes, yet delivered on subscribe as the sticky value.
        RxBusStick.getInstance().postSticky("first");
        List<String> got = new ArrayList<>();
        RxBusStick.getInstance().toObservableSticky(owner, String.class, Lifecycle.Event.ON_DESTROY).subscribe(got::add);

        RxBusStick.getInstance().postSticky("second");
        // Fires ON_DESTROY through the observer the Owner captured, which ends the subscription so
        // third is not received.
        owner.observer.onStateChanged(owner, Lifecycle.Event.ON_DESTROY);
        RxBusStick.getInstance().postSticky("third");
        assertEquals(List.of("first", "second"), got);

        // Removing the String sticky also drops third, so a new subscriber gets nothing.
        RxBusStick.getInstance().removeStickyEvent(String.class);
        List<String> later = new ArrayList<>();
        RxBusStick.getInstance().toObservableSticky(new Owner(), String.class, Lifecycle.Event.ON_DESTROY).subscribe(later::add);
        assertEquals(List.of(), later);
    }

    /**
     * A minimal Lifecycle that is its own owner. It keeps only the last observer added, ignores
     * removal and always reports RESUMED.
     */
    private static class Owner extends Lifecycle implements LifecycleOwner {
        LifecycleEventObserver observer;

        @Override
        public Lifecycle getLifecycle() {
            return this;
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            this.observer = (LifecycleEventObserver) observer;
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
        }

        @Override
        public State getCurrentState() {
            return State.RESUMED;
        }
    }
}
