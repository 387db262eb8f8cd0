/*
 * Activity base for MVP screens. On creation it builds the presenter named by the subclass's type
 * argument and attaches this activity as its view. On destroy it detaches the view. The BaseView
 * network dialog calls map onto the base activity's progress display.
 */
package com.velrevex.lib_common.ui.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velrevex.lib_common.ui.base.BaseActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {

    public T mPresenter;

    @Override
    public void hideNetworkDialog() {
        hideProgress();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The type argument is read from the direct superclass only. A subclass declared as
        // extends BaseMvpActivity<P> gets a new P from its no-argument constructor. A raw
        // subclass, or a class one level further down, leaves mPresenter null.
        final Type genericSuperclass = getClass().getGenericSuperclass();
        if (genericSuperclass != null && genericSuperclass instanceof ParameterizedType) {
            final Type type = ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
            final Class<T> clazz = (Class<T>) type;
            try {
                mPresenter = clazz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            mPresenter.attachView(this);
        }
        // This runs after the presenter is attached, so the base onCreate and anything it calls
        // can already use mPresenter.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showNetworkDialog() {
        showProgress();
    }
}
