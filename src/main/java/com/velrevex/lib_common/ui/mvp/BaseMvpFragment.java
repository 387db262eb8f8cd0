/*
 * Fragment counterpart of the MVP activity base. The presenter is built and attached each time the
 * fragment's view is created, and detached when that view is destroyed, so its lifetime follows
 * the view rather than the fragment. The network dialog calls map onto the base fragment's
 * progress display.
 */
package com.velrevex.lib_common.ui.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrevex.lib_common.ui.base.BaseFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements BaseView {

    public T mPresenter;


    @Override
    public void hideNetworkDialog() {
        hideProgress();
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void showNetworkDialog() {
        showProgress();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Before this point the presenter is null, so code in onCreate or onCreateView cannot use
        // it; each new view gets a fresh presenter instance.
        generatePresenter();
        super.onViewCreated(view, savedInstanceState);
    }

    private void generatePresenter() {
        // As in the activity, only a class that directly extends BaseMvpFragment with a concrete
        // type argument gets a presenter.
        final Type genericSuperclass = getClass().getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            final Type type = ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
            final Class<T> clazz = (Class<T>) type;
            try {
                mPresenter = clazz.newInstance();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            mPresenter.attachView(this);
        }
    }
}
