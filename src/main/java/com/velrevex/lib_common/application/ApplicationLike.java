/*
 * Start-up logic that Tinker forwards the Application's lifecycle calls to. Attaching the base
 * context stores it and installs MultiDex. onCreate registers with EventBus and runs the set-up
 * that needs no consent: routing, crash handler, prefs and the API factory. Tinker patching,
 * Bugly, image options, lifecycle tracking and the X5 web core wait for an AgreeProtocolEvent,
 * after which the object unregisters. Later foreground and background switches report study time
 * and start or stop the eye-rest timer.
 */
package com.velrevex.lib_common.application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.QbSdk;

import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import app.core.common.event.AgreeProtocolEvent;
import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.session.Session;
import app.core.common.util.ActivityLifecycleHelper;
import app.util.CrashHandler;
import app.util.EyeRestTimer;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.PrefsUtils;
import app.util.RefreshController;
import app.thread.ThreadUtils;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.velrevex.lib_common.R;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.api.entity.Params;
import com.velrevex.lib_common.bean.StudyTime;
import com.velrevex.lib_common.ui.UpgradeActivity;
import com.velrevex.lib_common.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The static block below runs once, when the class loads and before any instance exists. It sets
 * every RefreshController's default page size to Params.DEFAULT_LIMITS, which is 50.
 */
public class ApplicationLike extends com.tencent.tinker.entry.ApplicationLike {

    static {
        //统一分页加载数量
        RefreshController.setDefaults(new RefreshController.Config2() {
            @Override
            public int setLimits() {
                return Params.DEFAULT_LIMITS;
            }
        });
    }

    /**
     * Base context captured in onBaseContextAttached; initOnMainThread, the upgrade listener and
     * the background task all read it, so it must be set before they run.
     */
    private Context context;

    public ApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        context = base;
        // MultiDex must be installed here, before any class from a secondary dex file is loaded.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {

        // Registration with EventBus comes right after the base call so that onAgreeAllProtocol
        // can receive the consent event.
        super.onCreate();

        //订阅
        EventBus.getDefault().register(this);
        //主线程需要初始化的
        initOnMainThread();

    }

    /**
     * A start sends id 0 and, on success, saves the returned record id under "study_time_id"; an
     * end sends that saved id instead. Nothing is sent when no user is logged in.
     */
    public static void addStudyTime(final boolean start) {
        if (!Session.getUserInfo().isLogin()) {
            //未登录无法使用学时接口
            return;
        }

        // Example: after a start stored id 15, an end call submits 15; if no start ever succeeded,
        // the default 0 stops the end call here.
        int id = start ? 0 : (Integer) PrefsUtils.get("study_time_id", 0);
        if (!start && id == 0) {
            return;
        }

        // The null cast selects the ApiSubscriber constructor overload that takes a BaseActivity.
        ApiFactory.getPlatformApi()
                .submitStudyTime(Session.getUid(), 2, id)
                .subscribe(new ApiSubscriber<Entity<StudyTime>>((BaseActivity) null) {

                    @Override
                    public void onSuccess(Entity<StudyTime> entity) {
                        // Only start replies store an id; replies to end calls are ignored.
                        if (start && entity != null && entity.getData() != null) {
                            PrefsUtils.put("study_time_id", entity.getData().getId());
                        }
                    }
                });
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        // Forwards to the host Application, since this delegate is not itself an Application.
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * Runs in onCreate, before any consent, and relies on context having been set in
     * onBaseContextAttached.
     */
    private void initOnMainThread() {
        ARouter.init(getApplication());
        CrashHandler.getInstance().init(context);
        // Glide then keeps its request on this resource id, leaving the view's plain setTag free
        // for app code.
        ViewTarget.setTagId(R.id.glide_custom_view_target_tag);
        PrefsUtils.init(context);
        ApiFactory.init();
    }


    /**
     * Android calls onTerminate only in emulated process environments, so this clean-up does not
     * run on ordinary devices.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        ARouter.getInstance().destroy();
        Beta.unInit();
    }

    /**
     * Order is Tinker first, then background tasks, then Bugly; unregistering afterwards means a
     * repeated AgreeProtocolEvent is ignored and this set-up runs at most once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgreeAllProtocol(AgreeProtocolEvent event) { //协议已经同意
        //腾讯热修复
        initTinker();
        //子线程需要初始化的
        initOnBackground();
        initBugly(getApplication());
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 热修复，bugly升级
     */
    private void initTinker() {
        Beta.installTinker(this);
    }

    /**
     * initBeta runs before Bugly.init so that the listener and flags are in place when Bugly
     * starts.
     */
    private void initBugly(Context context) {
        //自定义的升级提示框
        initBeta();

        String packageName = context.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        // Reports are uploaded only when the process name equals the package name, or when the
        // name could not be read (null); other processes skip upload.
        BuglyStrategy strategy = new CrashReport.UserStrategy(context);
        // 设置是否为上报进程
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        Bugly.init(context, "YOUR_BUGLY_APP_ID", true, strategy);
        Bugly.setIsDevelopmentDevice(context, false);
        //渠道号
        String agentId = String.valueOf(Session.getClientType());
        // The channel is the session's client type, turned into a string.
        CrashReport.setAppChannel(context, agentId);

        Logger.logDebug("App", "initBugly()");
    }

    /**
     * Upgrade checks never start on their own and no restart prompt is shown; when a check returns
     * non-null upgrade info, the listener opens UpgradeActivity with the stored base context.
     */
    private void initBeta() {
        //不自动检查升级
        Beta.autoCheckUpgrade = false;
        //不提示用户重启
        Beta.canNotifyUserRestart = false;
        Beta.upgradeListener = new UpgradeListener() {
            @Override
            public void onUpgrade(int ret, UpgradeInfo upgradeInfo, boolean isManual, boolean isSilence) {
                if (upgradeInfo != null) {
                    UpgradeActivity.start(context);
                }
            }
        };
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    private static String getProcessName(int pid) {
        // Reads the first line of /proc/<pid>/cmdline; trim strips trailing control characters
        // such as the NUL terminator found there. Any failure is printed and yields null, which
        // initBugly treats as the main process.
        BufferedReader reader = null;
        try {

            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // Closes the reader on both the success and failure paths; a failure to close is only
            // printed.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Foreground starts a study-time record and the eye-rest timer; background ends the record and
     * stops the timer.
     */
    private void initActivityLifecycleCallbacks() {
        ActivityLifecycleHelper.register(getApplication(), new ActivityLifecycleHelper.Listener() {
            @Override
            public void appTurnIntoForeground() {
                //刷新学时
                addStudyTime(true);
                //开始计时
                EyeRestTimer.getTimerInstance().start();
            }

            @Override
            public void appTurnIntoBackGround() {

                //刷新学时
                addStudyTime(false);
                //停止计时
                EyeRestTimer.getTimerInstance().stop();
            }
        });
    }

    private void initOnBackground() {
        // Registers two avatar option sets keyed by string resource values, so ImageLoader lookups
        // with those keys get a circle crop and the given placeholder and error image; lifecycle
        // tracking and X5 init follow in the same task.
        ThreadUtils.execute(2, new Runnable() {
            @SuppressLint("CheckResult")
            @Override
            public void run() {
                //默认头像
                ImageLoader.putOptions(context.getString(R.string.common_string_default_head), new RequestOptions().circleCrop().placeholder(R.mipmap.common_icon_default_head).error(R.mipmap.common_icon_default_head));
                //老师头像
                ImageLoader.putOptions(context.getString(R.string.common_string_default_teacher_head), new RequestOptions().circleCrop().placeholder(R.mipmap.common_teacher_avatar_def).error(R.mipmap.common_teacher_avatar_def));
                //生命周期
                initActivityLifecycleCallbacks();
                //QbSdk 初始化
                initQbSdk();
            }
        });
    }

    /**
     * QbSdk 初始化
     */
    private void initQbSdk() {
        // Allows the X5 core to download over mobile data as well as Wi-Fi; both init callbacks
        // are empty, so nothing waits on them.
        QbSdk.setDownloadWithoutWifi(true);

        QbSdk.initX5Environment(getApplication(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean arg0) {
            }
        });
    }
}
