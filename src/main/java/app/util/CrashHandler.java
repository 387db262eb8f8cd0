/*
 * After init, this replaces the process-wide default uncaught exception handler and keeps the
 * previous one. On a crash it collects the app version and Build fields into infos and shows a
 * toast from a helper thread that has its own Looper. It then writes those fields and the cause
 * chain to a timestamped log file under external storage, waits two seconds and exits through
 * AppManager. getInstance returns one shared instance, and init must run before any crash so that
 * context and the previous handler are set.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.velrevex.lib_common.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Base directory for the logs; saveCrashInfo adds the app name as a subfolder.
     */
    public static final String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/wyt/";
    public Context context;
    /**
     * The handler installed before init; called only when handleException returns false.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    public static CrashHandler instance;
    /**
     * Filled by collectDeviceInfo; entries stay between calls, and a later value replaces one with
     * the same key.
     */
    public Map<String, String> infos = new HashMap<>();
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    public String tag = CrashHandler.class.getSimpleName();

    /**
     * Records the current default handler first, then installs this one for all threads.
     */
    public void init(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized CrashHandler getInstance() {
        if (null == instance) instance = new CrashHandler();
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for a null throwable, so the previous handler runs
        // only in that case, and only if one was recorded; every other case ends in the pause and
        // exit.
        if (!handleException(ex) && null != defaultHandler)
            defaultHandler.uncaughtException(thread, ex);
        else {
            try {
                // The two-second pause gives the toast thread time to display before the app
                // exits.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                Log.e(tag, "error : ", e);
            }
            AppManager.getInstance().exitApp();
        }
    }

    public final boolean handleException(Throwable ex) {
        if (null == ex) return false;
        try {
            collectDeviceInfo(context);
            onCrashHook();
            // The crashing thread may have no Looper, so a new thread prepares one and loops to
            // host the toast.
            new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    Toast.makeText(context, "程序出现异常，即将退出..", Toast.LENGTH_SHORT).show();
                    Looper.loop();
                }
            }.start();
            // Any exception during collecting or saving is printed, and the method still returns
            // true.
            saveCrashInfo(ex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (null != pi) {
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = "" + pi.versionCode;
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(tag, "an error occured when collect package info", e);
        }
        // Reads each declared field of Build by reflection and stores its name and toString value;
        // a field whose read throws is logged and skipped.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                infos.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
                Log.e(tag, "an error occured when collect crash info", e);
            }
        }
    }

    public final String saveCrashInfo(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        // HashMap iteration, so the lines come out in no fixed order.
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        // Walks the cause chain and prints each cause's full trace after the main one.
        Throwable cause = ex.getCause();
        while (null != cause) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);
        try {
            long timestamp = System.currentTimeMillis();
            String time = dateFormat.format(new Date());
            // The name joins the formatted time and the raw millisecond timestamp, in the form
            // crash-<time>-<millis>.log.
            String fileName = "crash-" + time + "-" + timestamp + ".log";
            // Nothing is written when external storage is not mounted, but the file name is still
            // returned.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = rootDir + context.getString(R.string.app_name) + "/";
                File dir = new File(path);
                if (!dir.exists()) dir.mkdirs();
                FileOutputStream fos = new FileOutputStream(path + fileName);
                try {
                    fos.write(sb.toString().getBytes());
                } finally {
                    fos.close();
                }
            }
            return fileName;
        } catch (Exception e) {
            Log.e(tag, "an error occured while writing file...", e);
        }
        // null means the write failed.
        return null;
    }

    public final void onCrashHook() {

    }
}
