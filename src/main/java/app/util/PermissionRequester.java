/*
 * Requests storage, phone-state and camera permissions from an activity, using request codes 1 and
 * 2. The results arrive in the activity's permission callback, where isGranted reads them.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionRequester {

    public static String[] permissions = {
                                              Manifest.permission.READ_EXTERNAL_STORAGE,
                                              Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                              Manifest.permission.READ_PHONE_STATE,
                                              Manifest.permission.CAMERA
                                          };

    public static void requestStorageAndPhone(Activity activity) {
        // Only write-storage and phone-state are checked, but when either is missing the whole
        // array, including camera, is requested.
        int state = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
        if (state != PackageManager.PERMISSION_GRANTED || read != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, permissions, 1);
        }
    }

    public static boolean requestCamera(Activity activity) {
        int permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Returns false at once; the user's answer arrives later with request code 2.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 2);
            return false;
        }
        return true;
    }

    public static boolean isGranted(Activity activity, int[] grantResults) {
        // Reads only the first result, which matches the single-permission camera request; an
        // empty array counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }
}
