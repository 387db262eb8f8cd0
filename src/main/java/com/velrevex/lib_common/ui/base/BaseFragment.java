/*
 * Base fragment that inflates and binds an optional layout, then runs the subclass's init exactly
 * once per instance in lazy mode. init runs from whichever of onViewCreated and setUserVisibleHint
 * first finds both a view and a visible flag. The isInit flag blocks later runs, and the bundle
 * saved in onViewCreated is the one handed to init when it is triggered from setUserVisibleHint.
 * Progress calls go to the host activity only when it is a BaseActivity. EventBus registration is
 * undone in onDestroyView.
 */
package com.velrevex.lib_common.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.ToastUtils;
import app.session.Session;

import com.velrevex.lib_common.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/***
 * 封装通用方法
 *
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;
    private boolean isVisibleToUser;
    private boolean isInit;


    private Context context;

    private Bundle saveInstanceState;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // With an id of 0 no view is created, so onViewCreated is never called and getView() stays
        // null, and init runs by neither path.
        if (setLayoutResourceID() != 0) {
            view = inflater.inflate(setLayoutResourceID(), container, false);
            unbinder = ButterKnife.bind(this, view);
        }
        // Captured here, so showToast and the requestCode overload of openActivity have no context
        // before the first onCreateView.
        context = inflater.getContext();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.saveInstanceState = savedInstanceState;
        if (isUseLazyLoad()) {
            // Example: a pager calls setUserVisibleHint(true) before the view exists and the flag
            // is only stored; this branch then runs init. If the flag is still false,
            // setUserVisibleHint runs init later.
            if (isVisibleToUser && !isInit) {
                isInit = true;
                init(savedInstanceState);
            }
        } else {
            // In non-lazy mode init runs every time the view is recreated. In lazy mode isInit is
            // never reset, so a recreated view does not get init again.
            init(savedInstanceState);
        }
    }



    /**
     * Override to return false when init should run as soon as the view exists.
     */
    public boolean isUseLazyLoad() {
        return true;
    }

    public abstract void init(@Nullable Bundle savedInstanceState);

    public abstract int setLayoutResourceID();

    public void openActivity(Class clazz, String... paramNames) {
        Intent intent = new Intent(getContext(), clazz);
        // Each name becomes an extra whose value is the same string, so the target activity can
        // only test whether the key is present.
        for (String paramName : paramNames) {
            intent.putExtra(paramName, paramName);
        }
        startActivity(intent);
    }

    public void openActivity(Class clazz, int requestCode, String... paramNames) {
        Intent intent = new Intent(context, clazz);
        for (String paramName : paramNames) {
            intent.putExtra(paramName, paramName);
        }
        startActivityForResult(intent, requestCode);
    }

    public void start(Class clazz) {

        startActivity(new Intent(getActivity(), clazz));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }

        // Registration is released with the view, so registerEventBus has to be called again after
        // the view is recreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    public int getColor(int resId) {
        // Returns 0 while detached; 0 is also the value of a fully transparent colour.
        if (getContext() != null) {
            return getContext().getResources().getColor(resId);
        }
        return 0;
    }

    public int getDimension(int resId) {
        return (int) getResources().getDimension(resId);
    }

    public int getDimensionPixelOffset(int resId) {
        return getResources().getDimensionPixelOffset(resId);
    }

    public int getMipmapResourceByName(String name) {
        // Returns 0 when no mipmap has that name; getContext() must be non-null, so call it only
        // while attached.
        return getResources().getIdentifier(name, "mipmap", getContext().getPackageName());
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Runs init here only after the view exists; otherwise onViewCreated later picks up the
        // stored flag.
        if (isUseLazyLoad() && !isInit && getView() != null) {
            if (isVisibleToUser) {
                isInit = true;
                init(saveInstanceState);
            }
        }
    }

    public boolean isInit() {
        return isInit;
    }

    public void setTag(View v, Object key) {
        v.setTag(v.getId(), key);
    }

    // 返回TagValue
    public Object getTag(View v) {
        return v.getTag(v.getId());
    }

    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }


    public void showProgress() {
        // getActivity() is null when detached and instanceof then fails, so the call does nothing
        // when detached or hosted by another activity type.
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity1 = (BaseActivity) getActivity();
            activity1.showProgress();
        }
    }

    public void hideProgress() {
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity1 = (BaseActivity) getActivity();
            activity1.hideProgress();
        }
    }

    /////////////数据统计相关/////////////
    public int getUID() {
        return Session.getUid();
    }

    public int getTerminalId() {
        return Session.getUserType();
    }

    /**
     * Returns the same Session value as BaseActivity.getProductId, converted to a String.
     */
    public String getProductId() {
        return String.valueOf(Session.getAppVersionCode());
    }

    public int getChannelId() {
        return Session.getClientType();
    }
    //////////////////以上是数据统计相关


    /**
     * BaseFragment注册EventBus
     */
    public void registerEventBus() {
        // Guarded, so repeated calls are harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    //异步登陆回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusChange(UserInfo userInfo) {

    }

    public void showToast(String str) {
        ToastUtils.showShort(context, str);
    }

    public void showLongToast(String str) {
        ToastUtils.showLong(context, str);
    }

}
