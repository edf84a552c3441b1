package com.lanveza.meet.common.mvp;

public interface IPresenter {


    /**
     * 调用此方法时必须调用了 {@link BasePresenter#onDestroy()}
     */
    void onDestroy();

    /**
     * 做一些初始化操作
     */
    void onStart();
}
