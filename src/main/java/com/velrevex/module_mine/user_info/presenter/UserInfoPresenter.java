/*
 * Presenter for editing the profile. uploadAvatar sends the chosen image file, stores the returned
 * saved name and URL, and passes the URL to the view. updateUserInfo submits the name, the sex and
 * that saved name. On success it writes the new values into the session's user info, broadcasts
 * the change and closes the screen. The saveName and url fields are shared state between the two
 * calls. If no upload has set them, updateUserInfo fills them from the current avatar.
 */
package com.velrevex.module_mine.user_info.presenter;

import android.text.TextUtils;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.session.Session;
import app.util.ToastUtils;
import app.util.ViewObserver;
import app.feedback.model.FeedbackModel;
import app.feedback.view.FeedbackView;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.Upload;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.ui.mvp.BasePresenter;

import java.io.File;

public class UserInfoPresenter extends BasePresenter<FeedbackView> {

    public FeedbackModel model = new FeedbackModel();
    public String saveName;
    public String url;

    public void updateUserInfo(String name, String sex) {
        final UserInfo info = Session.getUserInfo();
        final String realName = name;
        final String setSex = sex;
        // Only a successful upload sets saveName. An empty value therefore means the avatar was
        // not changed, and the existing one is sent again.
        if (TextUtils.isEmpty(saveName)) {
            saveName = info.get_icon();
            url = info.getIcon();
        }

        model.editUserInfo(name, sex, saveName, new ViewObserver<Entity>(mView) {
            @Override
            public void onSuccess(Entity entity) {
                // The session copy changes only inside the success callback, so a failed edit
                // leaves the local profile as it was.
                info.setRealName(realName);
                info.setSex(setSex);
                info.set_icon(saveName);
                info.setIcon(url);
                UserInfo.notifyUserInfoChange(info);
                mView.bindBaseActivity().finish();
            }
        });
    }

    public void uploadAvatar(String url) {
        if (TextUtils.isEmpty(url)) {
            mView.showToast("获取图片失败");
            return;
        }

        File file = new File(url);

        ApiFactory.getPlatformApi()
                .uploadFile(file, "FFFX123456")
                .subscribe(new ApiSubscriber<Entity<Upload>>(mView.bindBaseActivity(), true) {
                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showShort(mView.bindBaseActivity(), "上传头像失败");
                    }

                    @Override
                    public void onSuccess(Entity<Upload> result) {
                        saveName = result.getData().getSaveName();
                        UserInfoPresenter.this.url = result.getData().getUrl();
                        mView.showFeedbackResult(UserInfoPresenter.this.url);
                    }
                });
    }
}
