// Stand-in for androidx.fragment.app.Fragment (Google's Maven repository is not reachable here): only the
// members the app calls; the FragmentManager drives the lifecycle below from its host's state.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Unlike the library's Fragment, this one has no separate view lifecycle (getViewLifecycleOwner)
 * and keeps no saved state; getLifecycle is its only LifecycleOwner.
 */
public class Fragment implements LifecycleOwner {
    static final int INITIALIZING = 0, ATTACHED = 1, CREATED = 2, VIEW_CREATED = 3, STARTED = 4, RESUMED = 5;

    int mState = INITIALIZING;
    /** Highest state allowed (FragmentPagerAdapter keeps pages other than the current one at STARTED). */
    int mMaxState = RESUMED;
    FragmentManager mFragmentManager;
    FragmentActivity mActivity;
    private FragmentManager mChildFragmentManager;
    int mContainerId;
    ViewGroup mContainer;
    String mTag;
    boolean mAdded;
    boolean mHidden;
    boolean mDetached;
    View mView;
    private Bundle mArguments;
    private final HostLifecycle mLifecycle = new HostLifecycle(this);

    public Fragment() {
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final FragmentActivity getActivity() {
        return mActivity;
    }

    public Context getContext() {
        return mActivity;
    }

    /**
     * This is private here, while the library's requireActivity is public.
     */
    private FragmentActivity requireActivity() {
        if (mActivity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return mActivity;
    }

    public final Resources getResources() {
        return requireActivity().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public LayoutInflater getLayoutInflater() {
        return requireActivity().getLayoutInflater();
    }

    public final FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManager(null, this);
            mChildFragmentManager.dispatchState(mState);
        }
        return mChildFragmentManager;
    }

    public final String getTag() {
        return mTag;
    }

    public final boolean isAdded() {
        return mActivity != null && mAdded;
    }

    public View getView() {
        return mView;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    /** Called by FragmentPagerAdapter (default behaviour) when this page becomes or stops being the shown one. */
    @Deprecated
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Deprecated
    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    /** Runs the callbacks one state at a time up or down to target; child fragments follow this one. */
    void moveTo(int target) {
        while (mState < target) {
            switch (mState) {
                case INITIALIZING:
                    mActivity = mFragmentManager.getActivity();
                    onAttach(mActivity);
                    break;
                case ATTACHED:
                    // Saved state is always null here; the library passes the restored Bundle when
                    // a fragment is re-created.
                    onCreate(null);
                    mLifecycle.handle(Lifecycle.Event.ON_CREATE);
                    break;
                case CREATED:
                    ViewGroup container = mFragmentManager.findContainer(this);
                    if (container == null && mContainerId != 0) {
                        return; // the parent fragment has no view yet: wait for it
                    }
                    mView = onCreateView(getLayoutInflater(), container, null);
                    if (mView != null) {
                        if (container != null) {
                            container.addView(mView);
                        }
                        if (mHidden) {
                            mView.setVisibility(View.GONE);
                        }
                        onViewCreated(mView, null);
                    }
                    onActivityCreated(null);
                    break;
                case VIEW_CREATED:
                    onStart();
                    mLifecycle.handle(Lifecycle.Event.ON_START);
                    break;
                default:
                    onResume();
                    mLifecycle.handle(Lifecycle.Event.ON_RESUME);
                    break;
            }
            mState++;
            if (mChildFragmentManager != null) {
                mChildFragmentManager.dispatchState(mState);
            }
        }
        while (mState > target) {
            if (mChildFragmentManager != null) {
                mChildFragmentManager.dispatchState(mState - 1);
            }
            switch (mState) {
                case RESUMED:
                    mLifecycle.handle(Lifecycle.Event.ON_PAUSE);
                    onPause();
                    break;
                case STARTED:
                    mLifecycle.handle(Lifecycle.Event.ON_STOP);
                    onStop();
                    break;
                case VIEW_CREATED:
                    onDestroyView();
                    if (mView != null && mView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) mView.getParent()).removeView(mView);
                    }
                    mView = null;
                    break;
                case CREATED:
                    mLifecycle.handle(Lifecycle.Event.ON_DESTROY);
                    onDestroy();
                    break;
                default:
                    onDetach();
                    mActivity = null;
                    break;
            }
            mState--;
        }
    }
}
