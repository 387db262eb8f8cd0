/*
 * Hosts a web exercise page and gives it a JavaScript bridge named android. Through the bridge the
 * page reads session parameters as JSON, starts and stops the timer, reports time used, asks for
 * photos and signals a login elsewhere. In the photo flow, takePhoto works out how many pictures
 * may still be added and opens a selector popup on the UI thread. The camera or album choice goes
 * through ImagePicker, whose results reach onResult only because onActivityResult forwards them to
 * it. onResult starts an upload for each picked file, and each successful upload calls the page's
 * getUploaderImg with the server url and save name.
 */
package com.velrevex.module_questions.ui.exercise.detail.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.call.CallEmitter;
import app.json.JsonUtils;
import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.popup.PopupConfig;
import app.popup.PopupConfigurer;
import app.popup.PopupHelper;
import app.popup.ViewFinder;
import app.session.Session;
import app.util.FormatUtils;
import app.util.ImagePicker;
import app.util.Logger;
import app.util.PermissionRequester;
import app.util.PermissionUtils;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.Homework;
import com.velrevex.lib_common.bean.Upload;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.module_questions.R;
import com.velrevex.module_questions.bean.HomeWorkParamBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WebHomeWorkDetailActivity extends BaseWebExerciseDetailActivity implements ImagePicker.Callback {

    /**
     * Created in onInit with this activity as its callback, so picked paths come back through
     * onResult.
     */
    public ImagePicker photoHelper;
    /**
     * Built on the first showPhotoDialog call and reused after that.
     */
    public PopupHelper photoDialog;
    /**
     * Each upload's onSubscribe overwrites this field, and onDetachedFromWindow disposes whatever
     * it holds at that moment.
     */
    public CallEmitter uploadDisposable;

    @Override
    public void addJavascriptInterfaces() {
        // Scripts on the page reach the bridge methods through a global object named android, for
        // example android.getAndroidParams().
        webView.addJavascriptInterface(new WebJsBridge(), "android");
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // The picker has to exist before the page can call takePhoto or an activity result
        // arrives, because both paths use it.
        photoHelper = new ImagePicker(this, false, this);
    }

    /**
     * This is the initial title; the ARouter injector replaces it from the intent, and
     * getTitleText returns whatever value is here.
     */
    public String questionName = "刷题库";
    public int questionId;
    /**
     * Filled from the nianjiId extra and sent to the page by getAndroidParams.
     */
    public int gradeId;
    public boolean isDone;
    /**
     * 相册还可选择的图片数量
     */
    public int remainingPhotos = 0;

    @Override
    public String getTitleText() {
        return questionName;
    }

    /**
     * Wraps each picked path in a Photo whose url and save name are filled in later by the upload
     * callback; an empty list starts no uploads.
     */
    @Override
    public void onResult(List<String> paths) {
        List<Homework.Info.Photo> photos = new ArrayList<>();
        for (String path : paths) {
            photos.add(new Homework.Info.Photo(path));
        }
        uploadPhotos(photos, 0);
    }

    @Override
    public void onError(String message) {

    }

    /**
     * Starts one upload for each photo in the list; each success writes the server url and save
     * name back into its own Photo and then pushes that photo to the page.
     */
    public void uploadPhotos(List<Homework.Info.Photo> selectList, int index) {
        for (Homework.Info.Photo photo : selectList) {
            File file = new File(photo.getPath());
            Logger.logLong("图片大小", file.getName() + ":" + file.length());
            // A failed upload only shows its message as a toast, so that photo never reaches the
            // page.
            ApiFactory.getPlatformApi().uploadFile(file, "FFFX123456").subscribe(new ApiSubscriber<Entity<Upload>>(this, true) {

                @Override
                public void onSuccess(Entity<Upload> uploadUploadEntity) {
                    photo.setUrl(uploadUploadEntity.getData().getUrl());
                    Logger.logDebug("upload", "upload url=" + uploadUploadEntity.getData().getUrl());
                    photo.setSavename(uploadUploadEntity.getData().getSaveName());
                    // Runs only after the url and save name are set, because pushPhotoToJs reads
                    // both.
                    pushPhotoToJs(photo);
                }

                @Override
                public void onError(Throwable errorMessage) {
                    super.onError(errorMessage);
                    WebHomeWorkDetailActivity.this.showToast(errorMessage.getMessage());
                }

                @Override
                public void onSubscribe(CallEmitter disposable) {
                    super.onSubscribe(disposable);
                    uploadDisposable = disposable;
                }
            });
        }
    }

    /**
     * Builds a script call and runs it in the page with no result callback; for url U and save
     * name N it runs getUploaderImg("U","N").
     */
    public final void pushPhotoToJs(Homework.Info.Photo photo) {
        StringBuilder sb = new StringBuilder();
        sb.append("getUploaderImg");
        sb.append("(");
        sb.append("\"" + photo.getUrl() + "\"");
        sb.append(",");
        sb.append("\"" + photo.getSavename() + "\"");
        sb.append(")");
        String call = sb.toString();
        webView.evaluateJavascript(call, null);
    }

    /**
     * Builds the popup once, with the photo selector layout at full width, and wires cancel,
     * camera and album to one listener; later calls only show it again, and a popup that is
     * already showing is left as it is.
     */
    public void showPhotoDialog(final Context context) {
        if (photoDialog == null) {
            photoDialog = PopupHelper.create();
            photoDialog.setup(context, new PopupConfigurer() {
                @Override
                public PopupConfig configure(PopupConfig config) {
                    config.layoutRes = R.layout.common_dialog_selector_photo;
                    config.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    return config;
                }
            });
            photoDialog.setInitializer(new PopupHelper.PopupInitializer() {
                @Override
                public void initialize(ViewFinder finder, final PopupWindow popupWindow) {
                    // 处理弹出框点击事件
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Every button dismisses the popup first, cancel included; cancel does
                            // nothing else.
                            popupWindow.dismiss();

                            if (v.getId() == R.id.tv_photo) {
                                // The camera opens only when the permission check passes;
                                // otherwise this click does nothing more.
                                if (PermissionUtils.checkCameraPermission(WebHomeWorkDetailActivity.this)) {
                                    photoHelper.takePhoto();
                                }
                            } else if (v.getId() == R.id.tv_album) {
                                // The gallery is limited to remainingPhotos picks and stays closed
                                // when that value is zero or less, for example when the page
                                // already holds five images.
                                if (remainingPhotos > 0 && PermissionUtils.checkStoragePermission(WebHomeWorkDetailActivity.this)) {
                                    photoHelper.openGallery(remainingPhotos);
                                }
                            }
                        }
                    };
                    finder.findView(R.id.tv_title).setText("上传图片");
                    finder.findView(R.id.tv_cancel).setOnClickListener(listener);
                    finder.findView(R.id.tv_photo).setOnClickListener(listener);
                    finder.findView(R.id.tv_album).setOnClickListener(listener);

                }
            });
        }

        if (!photoDialog.getPopupWindow().isShowing()) {
            photoDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (uploadDisposable != null) {
            uploadDisposable.dispose();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whatever the request code, results that PermissionRequester.isGranted reports as not
        // granted produce the same toast.
        if (!PermissionRequester.isGranted(this, grantResults)) {
            showToast("请授予必要权限");
        }
    }

    public class WebJsBridge {

        @JavascriptInterface
        public String getAndroidParams() {
            // Serialises the session token, the user id as a string, the grade id and the question
            // id into JSON for the page.
            HomeWorkParamBean paramBean = new HomeWorkParamBean(Session.getAccessToken(), String.valueOf(Session.getUid()), gradeId, questionId);
            Logger.logDebug("paramBean", "paramBean gradeId=" + gradeId + ", questionId=" + questionId);
            return JsonUtils.toJson(paramBean);
        }

        @JavascriptInterface
        public int exerciseSubmit() {
            // Stops the timer and hands its int result back to the calling script.
            return stopTimer();
        }

        /**
         * Formats the seconds reported by the page with FormatUtils and shows them in tvTime,
         * setting the text on the UI thread.
         */
        @JavascriptInterface
        public void complete(final long seconds) {
            Logger.logDebug(TAG, "useSeconds=" + seconds);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String time = FormatUtils.formatMinutesSeconds(seconds);
                    tvTime.setText(time);
                }
            });
        }

        @JavascriptInterface
        public void timerStart() {
            startTimer();
        }

        /**
         * Remaining picks are 5 minus the images already on the page: imgCount 3 leaves 2, while
         * imgCount 5 or more leaves 0 or less, in which case the album option then does nothing.
         */
        @JavascriptInterface
        public void takePhoto(final int imgCount) {
            Logger.logDebug(TAG, "takePhoto imgCount=" + imgCount);
            // 最多5张图片，减去网页中已有的数量
            remainingPhotos = 5 - imgCount;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showPhotoDialog(WebHomeWorkDetailActivity.this);
                }
            });
        }


        /**
         * After 2000 ms posted on the web view, clears the user info through
         * notifyUserInfoChange(null), tells the user the account was signed in elsewhere and
         * closes the screen.
         */
        @JavascriptInterface
        public void reLogin() {
            Logger.logDebug(TAG, "reLogin reLogin");
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UserInfo.notifyUserInfoChange(null);
                    showToast("您的帐号已从别处登录");
                    finish();
                }
            }, 2000);
        }
    }
}
