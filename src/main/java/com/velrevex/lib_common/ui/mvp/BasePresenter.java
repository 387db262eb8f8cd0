package com.velrevex.lib_common.ui.mvp;

/**
 * Holds the view between attachView and detachView; presenters check mView for null after that.
 */
public class BasePresenter<V> {

    public V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}
