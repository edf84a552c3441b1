/*
 * Runs a fixed start-up order in onCreate: layout, view binding, presenter, bus registration, then
 * initData and initView. The hooks can therefore rely on bound views, a presenter and event
 * delivery. onDestroy reverses the steps, and createPresenter is shared with BaseFragment so both
 * use the same presenter rules.
 */
package com.lanveza.meet.common.base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.common.rxbus2.RxBus;
import com.lanveza.meet.common.util.TUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类：布局来自 onBindLayout()，ButterKnife 绑定视图，按类型参数创建并挂接 Presenter，
 * 注册 RxBus 的 @Subscribe 方法，然后依次调用 initData()、initView()；销毁时全部解除。
 */
public abstract class BaseActivity<P extends BasePresenter> extends FragmentActivity {
    /**
     * Simple name of the concrete subclass, for log tags.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    /**
     * Null when useMVP() is false or when createPresenter yields none.
     */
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(onBindLayout());
        // Must follow setContentView, since binding looks views up in the content just set.
        unbinder = ButterKnife.bind(this);
        if (useMVP()) {
            mPresenter = createPresenter(this);
        }
        // Registered before the hooks, so events they post already reach this page's @Subscribe
        // methods.
        RxBus.get().register(this);
        initData();
        initView();
    }

    /**
     * 按页面的类型参数创建 Presenter 并挂接页面；页面不是 IView 或没有类型参数时为 null
     */
    static <P extends BasePresenter> P createPresenter(Object view) {
        // A page that does not implement IView gets no presenter, even when useMVP() is true.
        P presenter = view instanceof IView ? TUtil.getT(view, 0) : null;
        if (presenter != null) {
            presenter.attachView((IView) view);
        }
        return presenter;
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no bus event reaches the page while its presenter and views are
        // being torn down.
        RxBus.get().unRegister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        unbinder.unbind();
        super.onDestroy();
    }
}
