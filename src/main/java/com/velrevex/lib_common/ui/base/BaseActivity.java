/*
 * Shared base for the app's activities, run from onCreate in a fixed order: AppManager
 * registration, ARouter injection, optional layout and ButterKnife binding, optional status-bar
 * colouring, then the subclass's onInit. Between onCreate and onDestroy it holds one reusable
 * waiting dialog, one reusable permission explanation dialog and a list of CallEmitter handles.
 * onDestroy releases all of these together with the AppManager entry and any EventBus
 * registration. The remaining methods are helpers for toasts, dialogs, resources and Session
 * values.
 */
package com.velrevex.lib_common.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;

import app.call.CallEmitter;
import app.dialog.ExplainDialog;
import app.dialog.WaitingDialog;
import app.route.Router;
import app.session.Session;
import app.ui.dialog.BaseDialog;
import app.util.AppManager;
import app.util.Logger;
import app.util.PermissionRequester;
import app.util.ScreenUtils;
import app.util.ToastUtils;

import com.velrevex.lib_common.R;
import com.velrevex.lib_common.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 一些通用的东西可以在这里加入
 * 主要是做一些通用设置
 */
public abstract class BaseActivity extends AppCompatActivity {
    //声明为public能方便外部直接在外部Activity能用。不用再在类申明了
    public final String TAG = getClass().getSimpleName();
    /**
     * Set to the activity itself; showToast, showLongToast and getResourceByName read it.
     */
    public Context context = this;
    private long firstClikTime = 0L;


    private WaitingDialog networkDialog;
    private List<CallEmitter> disposes;
    private ExplainDialog permissionExplainDialog;


    /**
     * Disposes every collected emitter, then drops the list, so a second call does nothing and a
     * later addDispose starts a new list.
     */
    public void clearDisponses() {
        if (disposes != null) {
            for (CallEmitter disposable : disposes) {
                disposable.dispose();
            }
            disposes = null;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.logLong("Activity包名", TAG + ":" + getLocalClassName());
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        // Injection runs before onInit, so routed extras are already in the subclass's fields when
        // onInit reads them.
        ARouter.getInstance().inject(this);
        int layoutResouceId = setLayoutResource();
        // A layout id of zero or below skips both setContentView and ButterKnife binding; binding
        // has to follow setContentView because it looks views up in the inflated layout.
        if (layoutResouceId > 0) {
            setContentView(layoutResouceId);
            ButterKnife.bind(this);
        }
        if (isImmersionStatusBar()) {
            setImmersionStatusBar();
        }
        // Called last, so subclass setup sees the bound views, the injected fields and the status
        // bar colour.
        onInit(savedInstanceState);
    }


    public abstract void onInit(@Nullable Bundle savedInstanceState);

    public abstract int setLayoutResource();

    public void start(Class clazz) {
        startActivity(new Intent(this, clazz));

    }

    public void startForResult(Class clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    public abstract boolean isImmersionStatusBar();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the shared waiting dialog if it exists; it does nothing when showProgress was
        // never called.
        hideProgress();
        AppManager.getInstance().removeActivity(this);
        clearDisponses();
        //当activity调用了注册的方法，在onDestroy()需要将注册 反注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * APP收到登录使会调方法
     *
     */
    public void onNeedToRelogin(String hint) {
        // A session that still counts as logged in gets the fixed expiry message; otherwise the
        // caller's hint is shown. In both cases the user info is then cleared and the login route
        // is opened.
        if (Session.getUserInfo().isLogin()) {
            showToast("授权信息已过期，请重新登录");
        } else {
            showToast(hint);
        }

        UserInfo.notifyUserInfoChange(null);
        Router.getInstance().openLogin(true);
    }


    public void showProgress() {
        // One dialog per activity is created on first use and reused, and the isShowing check
        // stops repeated calls from showing it twice.
        if (networkDialog == null) {
            networkDialog = new WaitingDialog(this);
        }
        if (!networkDialog.isShowing()) {
            networkDialog.show();
        }
    }

    public void hideProgress() {
        if (networkDialog != null) {
            networkDialog.dismiss();
        }
    }

    public void showToast(String str) {
        ToastUtils.showShort(context, str);
    }

    public void showLongToast(String str) {
        ToastUtils.showLong(context, str);
    }


    public void hideSoftKeyboard() {
        // The keyboard is hidden through the focused view's window token, so nothing happens when
        // no view has focus.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    public void addDispose(CallEmitter disposable) {
        // The list is created lazily, so it is rebuilt on the first add after clearDisponses.
        if (disposes == null) {
            disposes = new ArrayList<>();
        }
        disposes.add(disposable);
    }


    //异步登陆回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusChange(UserInfo userInfo) {

    }

    public boolean isVisiable(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /////////////数据统计相关/////////////

    public int getUID() {
        return Session.getUid();
    }

    public int getTerminalId() {
        return Session.getUserType();
    }

    public int getProductId() {
        return Session.getAppVersionCode();
    }

    public int getChannelId() {
        return Session.getClientType();
    }

    //////////////////以上是数据统计相关

    // 注册EventBus
    public void registerEventBus() {
        // No isRegistered guard here, so call it at most once per instance; EventBus rejects
        // registering the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    /**
     * 存 TagID 和 TagValue
     *
     * @param v
     * @param key
     */
    public void setTag(View v, Object key) {
        // The view's own id is the tag key, so getTag on the same view returns this value.
        v.setTag(v.getId(), key);
    }

    // 返回TagValue
    public Object getTag(View v) {
        return v.getTag(v.getId());
    }


    /**
     * Gates showDialog and dismissDialog, because showing or dismissing a dialog on a finishing or
     * destroyed activity's window can fail.
     */
    public boolean isActivityEnable() {
        return !isFinishing() && !isDestroyed();
    }


    public void showDialog(BaseDialog BaseDialog) {
        if (BaseDialog != null && !BaseDialog.isShowing() && isActivityEnable()) {
            BaseDialog.show();
        }
    }

    public void dismissDialog(BaseDialog BaseDialog) {
        if (BaseDialog != null && BaseDialog.isShowing() && isActivityEnable()) {
            BaseDialog.dismiss();
        }

    }

    private long lastKeyTimeStamp;

    public void showPermissionExplainDialog(String str) {

        // The same dialog is reused; its content is replaced on every call, even when showDialog
        // skips it because it is already showing.
        if (permissionExplainDialog == null) {
            permissionExplainDialog = new ExplainDialog(this);
        }

        permissionExplainDialog.setContent(str);

        showDialog(permissionExplainDialog);
    }

    public int getResourcesColor(int resId) {
        return getResources().getColor(resId);
    }

    public int getDimension(int resId) {
        // The float dimension is truncated toward zero, so 10.7px becomes 10.
        return (int) getResources().getDimension(resId);

    }

    public int getDimensionPixelOffset(int resId) {
        return getResources().getDimensionPixelOffset(resId);
    }

    private int getResourceByName(String type, String name) {
        // getIdentifier returns 0 when no resource matches the name and type.
        return getResources().getIdentifier(name, type, context.getPackageName());
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only request code 5 is handled. An empty result array, as when the request is cancelled,
        // counts as a refusal and goes to permissionRefuse.
        if (requestCode == 5) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //授权成功
                showToast("授权成功");
            } else {
                permissionRefuse();
            }
        }

        // Runs for every request code and closes the explanation dialog opened before the request.
        dismissDialog(permissionExplainDialog);
    }

    //权限拒绝时的回调
    public void permissionRefuse() {

    }


    /**
     * 设置沉浸状态栏
     */
    public void setImmersionStatusBar() {

        // The colour is read once and captured, so the listener below reapplies the same value
        // each time the system bars change visibility.
        final int color = getResources().getColor(R.color.libcom_colorHalfTransparent);
        ScreenUtils.setStatusBarColor(this, color);
        //重新设置状态栏颜色
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                ScreenUtils.setStatusBarColor(BaseActivity.this, color);
            }
        });
    }


    //////////////////////////////请求权限方法/////////////////////////////////////

    public void requestStoragePermissions() {
        PermissionRequester.requestStorageAndPhone(this);
    }


}
