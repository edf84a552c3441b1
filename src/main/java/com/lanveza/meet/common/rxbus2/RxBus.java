/*
 * Event bus built on one serialized PublishSubject. send wraps a code and payload into a Message
 * and pushes it. register scans the subscriber's class hierarchy for @Subscribe methods and gives
 * each method its own filtered subscription on the scheduler its ThreadMode names. unRegister
 * disposes all of that subscriber's subscriptions. A subscriber receives only messages sent after
 * it registered, because a PublishSubject does not replay.
 */
package com.lanveza.meet.common.rxbus2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.List;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * description: 事件总线。register(subscriber) 后，subscriber 中带 @Subscribe 的方法按 code 和参数类型接收 send 的消息，
 * 在注解指定的线程执行；unRegister(subscriber) 后不再接收。
 */
public class RxBus {
    public static final int NO_CODE = -1;

    private static final RxBus INSTANCE = new RxBus();

    /**
     * toSerialized lets send be called from several threads at once without breaking the subject's
     * one-at-a-time emission rule.
     */
    private final Subject<Message> bus = PublishSubject.<Message>create().toSerialized();
    /**
     * IdentityHashMap keys by ==, so two distinct subscribers that are equals() still get separate
     * subscriptions.
     */
    private final Map<Object, CompositeDisposable> subscriptions = Collections.synchronizedMap(new IdentityHashMap<>());

    public static RxBus get() {
        return INSTANCE;
    }

    public void send(Object event) {
        send(NO_CODE, event);
    }

    public void send(int code) {
        send(code, null);
    }

    public void send(int code, Object data) {
        bus.onNext(new Message(code, data));
    }

    public void register(Object subscriber) {
        // A repeated register of the same object is ignored, so a handler is not invoked twice per
        // message.
        if (subscriptions.containsKey(subscriber)) {
            return;
        }
        CompositeDisposable disposables = new CompositeDisposable();
        for (Method method : subscribeMethods(subscriber.getClass())) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            // Lets private handler methods be invoked reflectively.
            method.setAccessible(true);
            // Each method gets its own filter and observeOn, so handlers of one subscriber can run
            // on different threads.
            disposables.add(bus.filter(message -> accepts(method, subscribe.code(), message))
                    .observeOn(scheduler(subscribe.threadMode()))
                    .subscribe(message -> invoke(subscriber, method, message), Throwable::printStackTrace));
        }
        subscriptions.put(subscriber, disposables);
    }

    public void unRegister(Object subscriber) {
        // Removing the entry before disposing means a later register of the same object builds
        // fresh subscriptions.
        CompositeDisposable disposables = subscriptions.remove(subscriber);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    private static List<Method> subscribeMethods(Class<?> type) {
        List<Method> methods = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        // Walks from the subscriber's class up through its superclasses, stopping before Object.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length <= 1) {
                    // Keyed by name and parameter types: the subclass is scanned first, so when B
                    // overrides A's onEvent(Foo) only B's method is added and the handler runs
                    // once per message. Private and static methods cannot override, so they are
                    // added regardless of the key.
                    String key = method.getName() + Arrays.toString(method.getParameterTypes());
                    if (Modifier.isPrivate(method.getModifiers()) || Modifier.isStatic(method.getModifiers())
                            || seen.add(key)) {
                        methods.add(method);
                    }
                }
            }
        }
        return methods;
    }

    private static boolean accepts(Method method, int code, Message message) {
        if (code != message.code) {
            return false;
        }
        Class<?>[] params = method.getParameterTypes();
        // A no-argument handler fires only for a coded message, e.g. send(5) reaches
        // @Subscribe(code = 5) void onRefresh(); a no-argument handler left at NO_CODE never
        // fires.
        if (params.length == 0) {
            return code != NO_CODE;
        }
        // A null payload never matches a one-argument handler; isInstance accepts subclasses, so a
        // subclass event also reaches handlers declared for its parent type.
        return message.data != null && params[0].isInstance(message.data);
    }

    private static void invoke(Object subscriber, Method method, Message message) throws IllegalAccessException {
        try {
            if (method.getParameterTypes().length == 0) {
                method.invoke(subscriber);
            } else {
                method.invoke(subscriber, message.data);
            }
        } catch (InvocationTargetException e) {
            // Exceptions thrown inside the handler are printed here, so they do not end that
            // handler's subscription.
            e.getCause().printStackTrace();
        }
    }

    private static Scheduler scheduler(ThreadMode threadMode) {
        switch (threadMode) {
            case MAIN:
                return AndroidSchedulers.mainThread();
            case NEW_THREAD:
                return Schedulers.newThread();
            default:
                // CURRENT_THREAD and any other unlisted mode run the handler on the thread that
                // called send, before send returns.
                return Schedulers.trampoline();
        }
    }

    /**
     * Envelope pushed through the subject, pairing the code with an optional payload.
     */
    private static class Message {
        final int code;
        final Object data;

        Message(int code, Object data) {
            this.code = code;
            this.data = data;
        }
    }
}
