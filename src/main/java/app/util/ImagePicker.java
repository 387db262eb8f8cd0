/*
 * Gets image file paths for an activity, either from the camera or from a Matisse gallery picker,
 * and can first pass the first image through a square UCrop crop. takePhoto and openGallery start
 * the external activity. The host activity must then forward its results to onActivityResult,
 * which routes by request code: 1 for the camera, 2 for the gallery and 69 for the crop started by
 * startCrop. imageUri, tempFile and resultUris carry state between these steps, so one picker runs
 * one pick at a time. A pick ends in the Callback as a path list or an error message, except
 * cancelled results, which end silently.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.velrevex.lib_common.R;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 图片选择
 */
public class ImagePicker {
    public GlideImageLoader imageEngine;

    /**
     * onResult gets one path per image, in picker order; an entry is null when its uri cannot be
     * resolved. onError gets a message shown to the user.
     */
    public interface Callback {
        
        void onResult(List<String> paths);

        void onError(String s);
    }

    public Activity activity;

    public Callback callback;

    /**
     * When true, only the first chosen image is cropped and delivered; any further gallery picks
     * are dropped when startCrop clears resultUris.
     */
    public boolean crop;

    public ImagePicker(Activity mActivity, boolean b, Callback mCallback) {
        activity = mActivity;
        callback = mCallback;
        crop = b;
        resultUris = new ArrayList<>();
        imageEngine = new GlideImageLoader();
    }

    public final void startCrop(Uri uri) {
        imageUri = uri;
        resultUris.clear();
        // The crop output is a new file in the app cache directory, named by the current time to
        // the second in yyyyMMdd_HHmmss form. It becomes the only entry of resultUris, which the
        // request-code-69 branch later delivers.
        resultUris.add(Uri.fromFile(new File(activity.getCacheDir(), new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg")));
        UCrop.Options ops = new UCrop.Options();
        ops.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        ops.setHideBottomControls(false);
        ops.setToolbarColor(Color.parseColor("#323232"));
        ops.setToolbarWidgetColor(Color.parseColor("#ffffff"));
        ops.setStatusBarColor(Color.parseColor("#323232"));
        ops.setFreeStyleCropEnabled(true);
        UCrop cro = UCrop.of(imageUri, resultUris.get(0));
        cro.withOptions(ops);
        cro.withAspectRatio(1, 1);
        // The cropped image is capped at 300 by 300 pixels.
        cro.withMaxResultSize(300, 300);
        cro.start(activity);
    }

    public final String getPathFromUri(Uri uri) {
        if (uri == null) return null;
        // A uri with no scheme or with the file scheme yields its path. A content uri yields the
        // DATA column of the first row from the content resolver, or null when the query returns
        // no row or lacks that column. Any other scheme yields null.
        String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    public Uri imageUri;
    public File tempFile;

    public final Uri createImageUri() {
        // Below Q, every photo targets the same temp.jpg in the public DCIM directory.
        tempFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "temp.jpg");
        Uri uri;
        int sdk = Build.VERSION.SDK_INT;
        // From Q on, the uri is a new MediaStore row in DCIM, and tempFile is replaced by the file
        // path resolved from it. tempFile stays the DCIM temp.jpg when insert returns null or the
        // path cannot be resolved.
        if (sdk >= Build.VERSION_CODES.Q) {
            ContentValues v = new ContentValues();
            v.put(MediaStore.MediaColumns.DISPLAY_NAME, tempFile.getName());
            v.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            v.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
            String p = getPathFromUri(uri);
            if (p != null) tempFile = new File(p);
        } else if (sdk >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder b = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(b.build());
            b.detectFileUriExposure();
            // From N up to Q, the camera gets a FileProvider content uri whose authority is the
            // package name plus .fileProvider; that authority must match a provider declared by
            // the app.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName()
                    + ".fileProvider", tempFile);
        } else {
            uri = Uri.fromFile(tempFile);
        }
        Logger.logDebug("loadTempUri", "loadTempUri uri=" + uri + "tempFile=" + tempFile.getAbsolutePath());
        return uri;
    }

    public List<Uri> resultUris;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK fall through with no callback.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // For a camera result, cropping starts from the uri the camera wrote to.
                    // Without cropping, the single path is tempFile's, which from Q on is the path
                    // resolved from the MediaStore row.
                    if (crop) {
                        startCrop(imageUri);
                    } else if (tempFile != null) {
                        List<String> lst = new ArrayList<>(1);
                        lst.add(tempFile.getAbsolutePath());
                        callback.onResult(lst);
                    }
                    break;
                case 2:
                    // Replaces resultUris with the picked uris; with crop on, startCrop then swaps
                    // them for the crop output.
                    resultUris = Matisse.obtainResult(data);
                    if (resultUris.size() > 0) {
                        if (crop) startCrop(resultUris.get(0));
                        else deliverPaths(resultUris);
                    } else {
                        if (callback != null) callback.onError("获取图片失败");
                    }
                    break;
                case 69:
                    // At this point resultUris holds only the output file set by startCrop.
                    deliverPaths(resultUris);
                    break;
            }
        }
    }

    public final void deliverPaths(List<Uri> permissions) {
        if (callback != null) {
            // With no callback set, no uri is resolved. Otherwise the order of the paths follows
            // the order of the uris.
            int size = permissions.size();
            List<String> lst = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                Uri uri = permissions.get(i);
                lst.add(getPathFromUri(uri));
            }
            callback.onResult(lst);
        }
    }

    public void openGallery(int requestCode) {
        Matisse matisse = Matisse.from(activity);
        SelectionCreator mimeTypes = matisse.choose(MimeType.ofImage());
        // The argument is used as maxSelectable, the most images the user may pick. The result
        // always returns under request code 2, whatever value was passed.
        mimeTypes.maxSelectable(requestCode).thumbnailScale(0.85f).theme(R.style.Matisse_Dracula).imageEngine(imageEngine).forResult(2);
    }

    public void takePhoto() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // imageUri is stored before launching so that onActivityResult can crop from it later.
            imageUri = createImageUri();
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // EXTRA_OUTPUT makes the camera write the full image to imageUri instead of returning
            // a thumbnail in the result intent.
            intent.putExtra("return-data", false);
            activity.startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // When no activity can handle the capture intent, the callback gets an error message
            // instead of a result.
            if (callback != null) callback.onError("未找到相机");
        }
    }
}
