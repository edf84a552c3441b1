/*
 * Base presenter that links a view to a model and collects Rx subscriptions. attachView stores the
 * view, creates the model through TUtil.getT(this), then calls onStart. onDestroy clears the
 * subscriptions, destroys the model, and nulls the model, view and container, so the presenter
 * needs attachView again before reuse.
 */
package com.lanveza.meet.common.mvp;

import com.lanveza.meet.common.util.TUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {

    protected final String TAG = getClass().getSimpleName();

    protected M mModel;

    protected V mRootView;

    protected CompositeDisposable mCompositeDisposable;


    public void attachView(V rootView) {
        this.mRootView = rootView;
        mModel = (M) TUtil.getT(this);
        onStart();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        unDispose();
        if (mModel != null) mModel.onDestroy();
        this.mModel = null;
        this.mRootView = null;
        this.mCompositeDisposable = null;
    }

    public void addDispose(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void unDispose() {
        if (mCompositeDisposable != null) {
            // clear disposes every held subscription but keeps the container usable for later
            // addDispose calls.
            mCompositeDisposable.clear();
        }
    }


}
