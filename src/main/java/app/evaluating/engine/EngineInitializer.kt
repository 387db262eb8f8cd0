/*
 * Starts the scoring engine. initEngine marks EngineState as initializing, configures the
 * EngineSetting from getInstance with this object as its init listener, and runs InitEngineTask on
 * a new thread. That task recycles the engine and then loads either the cloud engine or the native
 * one. The engine answers through onInitEngineSuccess or onInitEngineFailed, which clear the busy
 * flag, record the outcome in EngineState and broadcast it on the saved application context.
 */
package app.evaluating.engine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.tt.SkEgnManager
import com.tt.listener.OnInitEngineListener
import com.tt.setting.EngineSetting

/**
 * The lint suppression covers appContext, which this singleton keeps; initEngine stores only the
 * application context there, never the caller's context.
 */
@SuppressLint("StaticFieldLeak")
object EngineInitializer : OnInitEngineListener {
    /**
     * 防止并发初始化引擎
     */
    var initializing = false

    /**
     * 引擎初始化
     *
     * context          \ 上下文，评测init完成后需要发送广播
     * userID           \ 用户ID
     * cloudEngine      \ 是否使用云端评测引擎？如果不使用则使用本地引擎
     * enableVAD        \ 是否启用VAD功能
     */
    fun initEngine(
        context: Context,
        userID: String,
        cloudEngine: Boolean,
        enableVAD: Boolean
    ) {
        // Only the two result callbacks reset this flag, so until one of them arrives every later
        // call returns here.
        if (initializing) {
            return
        }

        initializing = true
        appContext = context.applicationContext

        EngineState.setInitializing(true)
        EngineState.setInitFailed(false)
        EngineState.setEngineInitialized(false)
        // This must be set before the thread starts, because InitEngineTask reads it to choose
        // cloud or native init.
        EngineState.setCloudMode(cloudEngine)

        EngineSetting.getInstance(context.applicationContext)
            .apply {
                /* 设置初始化结果回调 */
                setOnInitEngineListener(this@EngineInitializer)
                /* 开启在线普通题资源同步 */
                setNeedUpdateOnlineProvision(true)
                /* 使用在线普通题资源 */
                setUseOnlineProvision(true)
                /* 是否启用VAD功能？ */
                setVADEnabled(enableVAD)
                vadSeek = 100
                Thread(
                    InitEngineTask(
                        userID,
                        this
                    )
                ) // 在后台线程中初始化引擎
                    .start()
            }
    }

    /**
     * init引擎回调：失败
     */
    override fun onInitEngineFailed() {
        initializing = false
        EngineState.setEngineInitialized(true)
        EngineState.setInitFailed(true)
        EngineState.setInitializing(false)
        appContext?.sendBroadcast(Intent("INIT_RESULT_FAILED"))
    }

    /**
     * init引擎回调：初始化成功
     */
    override fun onInitEngineSuccess() {
        initializing = false
        EngineState.setEngineInitialized(true)
        EngineState.setInitFailed(false)
        EngineState.setInitializing(false)
        // Receivers must listen for these exact action strings, because failure and success differ
        // only by action name.
        appContext?.sendBroadcast(Intent("INIT_RESULT_SUCCESS"))
    }

    /**
     * The start notification is ignored; initEngine has already updated the state.
     */
    override fun onStartInitEngine() {}

    private class InitEngineTask(
        private val userID: String,
        private val setting: EngineSetting
    ) : Runnable {
        override fun run() {
            // 先回收一次
            SkEgnManager.getInstance(appContext).recycle()

            if (EngineState.isCloudEngine()) {
                /* 加载云端评测引擎 */
                SkEgnManager.getInstance(appContext).initCloudEngine(
                    "YOUR_APP_KEY",
                    "YOUR_SECRET_KEY",
                    userID,
                    setting
                )
            } else {
                /* 加载本地评测引擎 */
                SkEgnManager.getInstance(appContext).initNativeEngine(
                    "YOUR_APP_KEY",
                    "YOUR_SECRET_KEY",
                    userID,
                    setting
                )
            }
        }
    }

    private var appContext: Context? = null
}
