// Stand-in for androidx.fragment.app.FragmentTransaction (Google's Maven repository is not reachable here):
// only the members the app calls; every commit runs at once, in order.
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public class FragmentTransaction {
    static final int OP_ADD = 1, OP_REPLACE = 2, OP_REMOVE = 3, OP_HIDE = 4, OP_SHOW = 5, OP_DETACH = 6,
            OP_ATTACH = 7, OP_MAX_LIFECYCLE = 8;

    static final class Op {
        final int cmd;
        final Fragment fragment;
        final int arg;
        final String tag;

        Op(int cmd, Fragment fragment, int arg, String tag) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.arg = arg;
            this.tag = tag;
        }
    }

    private final FragmentManager mManager;
    private final ArrayList<Op> mOps = new ArrayList<>();
    private boolean mCommitted;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    private FragmentTransaction op(int cmd, Fragment fragment, int arg, String tag) {
        mOps.add(new Op(cmd, fragment, arg, tag));
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return op(OP_ADD, fragment, containerViewId, null);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        return op(OP_ADD, fragment, containerViewId, tag);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return op(OP_REPLACE, fragment, containerViewId, null);
    }

    public FragmentTransaction remove(Fragment fragment) {
        return op(OP_REMOVE, fragment, 0, null);
    }

    public FragmentTransaction hide(Fragment fragment) {
        return op(OP_HIDE, fragment, 0, null);
    }

    public FragmentTransaction show(Fragment fragment) {
        return op(OP_SHOW, fragment, 0, null);
    }

    FragmentTransaction detach(Fragment fragment) {
        return op(OP_DETACH, fragment, 0, null);
    }

    FragmentTransaction attach(Fragment fragment) {
        return op(OP_ATTACH, fragment, 0, null);
    }

    /**
     * This stub turns any state other than RESUMED or STARTED into CREATED, while the library
     * throws on DESTROYED.
     */
    FragmentTransaction setMaxLifecycle(Fragment fragment, Lifecycle.State state) {
        return op(OP_MAX_LIFECYCLE, fragment, state == Lifecycle.State.RESUMED ? Fragment.RESUMED
                : state == Lifecycle.State.STARTED ? Fragment.STARTED : Fragment.CREATED, null);
    }

    /**
     * This stub runs the operations at once and returns 0, while the library's commit queues them
     * for the main thread and returns a negative number unless addToBackStack was called.
     */
    public int commit() {
        run();
        return 0;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    public void commitNowAllowingStateLoss() {
        run();
    }

    private void run() {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
        mManager.execute(mOps);
    }
}
