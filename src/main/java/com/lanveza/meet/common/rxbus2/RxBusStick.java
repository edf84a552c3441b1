/*
 * Sticky event bus. postSticky stores an event under its exact class and broadcasts it.
 * toObservableSticky returns that type's stream, starting with the stored event if one exists. The
 * stream completes when the owner's lifecycle reaches untilEvent.
 */
package com.lanveza.meet.common.rxbus2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * description: 粘性事件总线。postSticky 的事件按类型保留（每种类型只留最新的一个），之后订阅的也会先收到它，
 * 直到 removeStickyEvent；订阅在 owner 的生命周期到达指定事件时结束。
 */
public class RxBusStick {
    private static final RxBusStick INSTANCE = new RxBusStick();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    public static RxBusStick getInstance() {
        return INSTANCE;
    }

    public void postSticky(Object event) {
        // Keyed by getClass, so a subclass event fills only its own slot and is not replayed to a
        // subscriber asking for the parent type, although live delivery through ofType does
        // include subtypes.
        stickyEvents.put(event.getClass(), event);
        bus.onNext(event);
    }

    public <T> T removeStickyEvent(Class<T> eventType) {
        return eventType.cast(stickyEvents.remove(eventType));
    }

    public <T> Observable<T> toObservableSticky(LifecycleOwner owner, Class<T> eventType, Lifecycle.Event untilEvent) {
        Observable<T> events = bus.ofType(eventType);
        // The stored value is read once, when the stream is created; later posts arrive through
        // the bus instead.
        Object sticky = stickyEvents.get(eventType);
        if (sticky != null) {
            events = events.startWith(eventType.cast(sticky));
        }
        PublishSubject<Lifecycle.Event> end = PublishSubject.create();
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == untilEvent) {
                end.onNext(event);
            }
        });
        return events.takeUntil(end);
    }
}
