/*
 * Checks one runtime permission and, when it is missing, asks for it at most once per seven days,
 * showing an explain dialog alongside the system prompt. Each permission keeps its last ask time
 * in preferences under its own key. Between asks, a toast naming the permission is shown when
 * showToast is set. Every method returns true only when the permission is already granted.
 */
package app.util;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velrevex.lib_common.R;
import com.velrevex.lib_common.ui.base.BaseActivity;

public class PermissionUtils {

    public static boolean checkAudioPermission(BaseActivity activity) {
        return checkPermission(activity, Manifest.permission.RECORD_AUDIO, "麦克风/录音",
                "last_audio_permission",
                activity.getString(R.string.common_audio_permission_explain), true);
    }

    public static boolean checkCameraPermission(BaseActivity activity) {
        return checkPermission(activity, Manifest.permission.CAMERA, "相机",
                "last_camera_permission",
                activity.getString(R.string.common_camera_permission_explain), true);
    }

    public static boolean checkPhoneStatePermission(BaseActivity activity) {
        // Passes false, so a missing phone-state permission stays silent between asks.
        return checkPermission(activity, Manifest.permission.READ_PHONE_STATE, "手机状态", "last_phone_state_permission",
                activity.getString(R.string.common_phone_state_permission_explain), false);
    }

    public static boolean checkStoragePermission(BaseActivity activity) {
        return checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储",
                "last_storage_permission",
                activity.getString(R.string.common_storage_permission_explain), true);
    }

    public static boolean checkPermission(BaseActivity activity, String permission, String permissionName, String lastTimeKey, String explain, boolean showToast) {
        int status = ContextCompat.checkSelfPermission(activity, permission);
        if (status != PackageManager.PERMISSION_GRANTED) {
            // isStale is true for a stored 0 or for a time at least seven whole days ago; an ask
            // 6.9 days ago counts as 6 days, so no new prompt appears.
            boolean firstAsk = TimeUtils.isStale((long) PrefsUtils.get(lastTimeKey, (long) 0));
            if (firstAsk) {
                String[] permissions = new String[]{permission};
                // Request code 5 is used for every permission here; this method returns false
                // either way and does not wait for the answer.
                ActivityCompat.requestPermissions(activity, permissions, 5);
                activity.showPermissionExplainDialog(explain);
                // Saving the stamp right after asking starts the seven-day wait.
                PrefsUtils.put(lastTimeKey, System.currentTimeMillis());
            } else {
                if (showToast) {
                    ToastUtils.showShort(activity, String.format(activity.getString(R.string.common_permission_miss_s), permissionName));
                }
            }
            return false;
        }
        return true;
    }
}
