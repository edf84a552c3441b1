// Stand-in for androidx.fragment.app.FragmentManager (Google's Maven repository is not reachable here):
// only the members the app calls. Fragments follow the state of the host (activity or parent fragment).
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Transactions here keep no back stack and no saved fragment state: each operation changes the
 * fragment at once, and the fragment then follows this manager's state.
 */
public class FragmentManager {
    private final FragmentActivity mHostActivity;
    private final Fragment mParent;
    private int mState = Fragment.INITIALIZING;
    /** Added and detached fragments, in the order they were added. */
    private final ArrayList<Fragment> mActive = new ArrayList<>();

    FragmentManager(FragmentActivity activity, Fragment parent) {
        mHostActivity = activity;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    FragmentActivity getActivity() {
        return mParent != null ? mParent.mActivity : mHostActivity;
    }

    /**
     * This stub makes findFragmentByTag package-private, while the library's is public.
     */
    Fragment findFragmentByTag(String tag) {
        for (Fragment f : mActive) {
            if (tag != null && tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    /** The fragment last added to the container with this id, null when it holds none. */
    public Fragment findFragmentById(int id) {
        for (int i = mActive.size() - 1; i >= 0; i--) {
            Fragment f = mActive.get(i);
            if (f.mContainerId == id) {
                return f;
            }
        }
        return null;
    }

    void dispatchState(int state) {
        mState = state;
        for (Fragment f : new ArrayList<>(mActive)) {
            moveToState(f);
        }
    }

    private void moveToState(Fragment f) {
        f.moveTo(Math.min(mState, f.mDetached ? Fragment.CREATED : f.mMaxState));
    }

    /** The view the fragment's view goes into, or null while the parent fragment has no view yet. */
    ViewGroup findContainer(Fragment f) {
        if (f.mContainer != null || f.mContainerId == 0) {
            return f.mContainer;
        }
        View root = mParent != null ? mParent.mView : getActivity().getWindow().getDecorView();
        if (root == null) {
            return null;
        }
        View v = root.findViewById(f.mContainerId);
        if (!(v instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId)
                    + " for fragment " + f);
        }
        return (ViewGroup) v;
    }

    void execute(ArrayList<FragmentTransaction.Op> ops) {
        for (FragmentTransaction.Op op : ops) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case FragmentTransaction.OP_REPLACE:
                    for (Fragment old : new ArrayList<>(mActive)) {
                        if (old != f && old.mAdded && old.mContainerId == op.arg) {
                            remove(old);
                        }
                    }
                    // fall through: then add
                case FragmentTransaction.OP_ADD:
                    if (f.mAdded) {
                        throw new IllegalStateException("Fragment already added: " + f);
                    }
                    f.mFragmentManager = this;
                    f.mContainerId = op.arg;
                    if (op.tag != null) {
                        f.mTag = op.tag;
                    }
                    f.mAdded = true;
                    f.mDetached = false;
                    if (!mActive.contains(f)) {
                        mActive.add(f);
                    }
                    break;
                case FragmentTransaction.OP_REMOVE:
                    remove(f);
                    break;
                case FragmentTransaction.OP_HIDE:
                case FragmentTransaction.OP_SHOW:
                    boolean hide = op.cmd == FragmentTransaction.OP_HIDE;
                    if (f.mHidden != hide) {
                        f.mHidden = hide;
                        if (f.mView != null) {
                            f.mView.setVisibility(hide ? View.GONE : View.VISIBLE);
                        }
                        f.onHiddenChanged(hide);
                    }
                    break;
                case FragmentTransaction.OP_DETACH:
                case FragmentTransaction.OP_ATTACH:
                    f.mDetached = op.cmd == FragmentTransaction.OP_DETACH;
                    break;
                default:
                    f.mMaxState = op.arg;
                    break;
            }
        }
        for (Fragment f : new ArrayList<>(mActive)) {
            moveToState(f);
        }
    }

    private void remove(Fragment f) {
        f.mAdded = false;
        mActive.remove(f);
        f.moveTo(Fragment.INITIALIZING);
        f.mFragmentManager = null;
    }
}
