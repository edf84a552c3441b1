// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime, not on the classpath here): a minimal
// registry used by Fragment and FragmentActivity; observers are adapted with lifecycle-common's Lifecycling.
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycling;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

final class HostLifecycle extends Lifecycle {
    private static final class Entry {
        State state;
        LifecycleEventObserver target;
    }

    private final LifecycleOwner mOwner;
    private final LinkedHashMap<LifecycleObserver, Entry> mObservers = new LinkedHashMap<>();
    private State mState = State.INITIALIZED;

    HostLifecycle(LifecycleOwner owner) {
        mOwner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (mObservers.containsKey(observer)) {
            return;
        }
        Entry e = new Entry();
        e.state = mState == State.DESTROYED ? State.DESTROYED : State.INITIALIZED;
        e.target = Lifecycling.lifecycleEventObserver(observer);
        mObservers.put(observer, e);
        sync(observer, e);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return mState;
    }

    void handle(Event event) {
        mState = event.getTargetState();
        // Observers are stepped in the order they were added, also going down; the library's
        // registry steps them down in reverse order of adding.
        for (Map.Entry<LifecycleObserver, Entry> me : new ArrayList<>(mObservers.entrySet())) {
            sync(me.getKey(), me.getValue());
        }
        if (mState == State.DESTROYED) {
            mObservers.clear(); // a fragment added again starts with no observers
        }
    }

    /** Steps one observer event by event to the current state; stops if it was removed meanwhile. */
    private void sync(LifecycleObserver observer, Entry e) {
        while (mObservers.get(observer) == e && e.state != mState) {
            Event event = e.state.compareTo(mState) < 0 ? Event.upFrom(e.state) : Event.downFrom(e.state);
            e.state = event.getTargetState();
            e.target.onStateChanged(mOwner, event);
        }
    }
}
