/*
 * Repeats BaseActivity's start-up order but ties it to the fragment's view lifecycle. Binding
 * happens in onCreateView; presenter creation, bus registration and the hooks run in
 * onViewCreated; everything is released in onDestroyView. A fragment whose view is recreated
 * therefore gets a fresh binding and a fresh presenter each time.
 */
package com.lanveza.meet.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.common.rxbus2.RxBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：根视图 mRootView 来自 onBindLayout()，ButterKnife 绑定视图，按类型参数创建并挂接 Presenter，
 * 注册 RxBus 的 @Subscribe 方法，视图创建后依次调用 initData()、initView()；视图销毁时全部解除。
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected View mRootView;
    protected P mPresenter;
    private Unbinder unbinder;

    public abstract int onBindLayout();

    public void initView() {
    }

    public void initData() {
    }

    /**
     * 不使用 Presenter 的页面返回 false
     */
    protected boolean useMVP() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(onBindLayout(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (useMVP()) {
            // Shares the activity's helper, so the same IView and type-parameter rules decide
            // whether a presenter exists.
            mPresenter = BaseActivity.createPresenter(this);
        }
        // Balanced by the unRegister in onDestroyView, so a view created again does not register
        // the fragment twice.
        RxBus.get().register(this);
        initData();
        initView();
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unRegister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        // Released here rather than in onDestroy, because the view hierarchy goes away now while
        // the fragment instance may be kept and given a new view.
        unbinder.unbind();
        super.onDestroyView();
    }
}
