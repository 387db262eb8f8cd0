/*
 * Profile edit screen. It shows the session user's avatar, username, real name and sex, and saves
 * changes through UserInfoPresenter when the title bar's right button is pressed. A new avatar is
 * chosen from a bottom dialog that opens the ImagePicker camera or gallery. The first returned
 * path goes to uploadAvatar, and the presenter then calls showFeedbackResult with the uploaded URL
 * to refresh the avatar. Sex is stored only in the enabled state of the two option views: the
 * disabled one is the selected one.
 */
package com.velrevex.module_mine.user_info.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog.CommonDialog;
import app.session.Session;
import app.util.ImageLoader;
import app.util.ImagePicker;
import app.util.PermissionUtils;
import app.util.UiUtils;
import app.feedback.view.FeedbackView;

import com.gcssloop.widget.RCImageView;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.lib_common.widget.TitleBar;
import com.velrevex.module_mine.R;
import com.velrevex.module_mine.R2;
import com.velrevex.module_mine.user_info.presenter.UserInfoPresenter;

import java.util.List;

public class UserInfoActivity extends BaseMvpActivity<UserInfoPresenter> implements FeedbackView {

    @BindView(R2.id.iv_head)
    public RCImageView ivHead;
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.et_real_name)
    public EditText etRealName;
    @BindView(R2.id.tv_man)
    public TextView tvMan;
    @BindView(R2.id.tv_woman)
    public TextView tvWoman;
    @BindView(R2.id.title_bar)
    public TitleBar tb;

    public CommonDialog photoDialog;
    public ImagePicker photoPicker;

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    public final void initPhotoDialog() {
        photoDialog = CommonDialog.newInstance().build(new CommonDialog.ConfigFunction() {
            @Override
            public CommonDialog.Config2 configure(CommonDialog.Config2 config) {
                config.context = UserInfoActivity.this;
                config.width = -1;
                config.layoutId = R.layout.common_dialog_selector_photo;
                return config;
            }
        });

        photoDialog.setOnClick(R.id.tv_cancel, new CommonDialog.ClickListener() {
            @Override
            public void onClick(CommonDialog dialog) {
                dialog.dismiss();
            }
        });

        photoDialog.setOnClick(R.id.tv_photo, new CommonDialog.ClickListener() {
            @Override
            public void onClick(CommonDialog dialog) {
                dialog.dismiss();
                // The camera opens only if the check passes. Otherwise this handler only closes
                // the dialog, and the permission-result override below does not restart the
                // action.
                if (PermissionUtils.checkCameraPermission(UserInfoActivity.this))
                    photoPicker.takePhoto();
            }
        });

        photoDialog.setOnClick(R.id.tv_album, new CommonDialog.ClickListener() {
            @Override
            public void onClick(CommonDialog dialog) {
                dialog.dismiss();
                if (PermissionUtils.checkStoragePermission(UserInfoActivity.this))
                    photoPicker.openGallery(1);
            }
        });

        photoDialog.setText(R.id.tv_title, "设置头像");
    }

    public final void showUserInfo() {
        UserInfo info = Session.getUserInfo();
        ImageLoader.load(this, ivHead, info.getIcon());
        tvName.setText(info.getUsername());
        UiUtils.setTextAndCursor(etRealName, info.getRealName());
        // The selected sex is shown by the disabled view, so a male user gets tvMan disabled and
        // tvWoman enabled.
        tvMan.setEnabled(!info.isMan());
        tvWoman.setEnabled(!info.isWoman());
    }

    @OnClick({R2.id.iv_head, R2.id.tv_head})
    public void updateHead() {
        // onInit already builds the dialog, so this branch only builds it if the field is still
        // null.
        if (photoDialog == null) {
            initPhotoDialog();
        }
        photoDialog.showFromBottom();
    }

    @OnClick(R2.id.iv_clear_real_name)
    public void clearRealName() {
        etRealName.setText("");
    }

    /**
     * Disabling a view marks it as chosen. This pair of handlers always leaves exactly one of the
     * two views enabled.
     */
    @OnClick(R2.id.tv_man)
    public void checkMan() {
        tvMan.setEnabled(false);
        tvWoman.setEnabled(true);
    }

    @OnClick(R2.id.tv_woman)
    public void checkWoman() {
        tvMan.setEnabled(true);
        tvWoman.setEnabled(false);
    }

    /**
     * The presenter passes the uploaded image URL here, so this reloads the avatar preview from
     * that URL.
     */
    @Override
    public void showFeedbackResult(String msg) {
        ImageLoader.load(this, ivHead, msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base class is called first, and then every result is forwarded to the picker, which
        // handles the camera and gallery returns. The picker is created in onInit.
        photoPicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        tb.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String name = etRealName.getText().toString().trim();
                // The name is trimmed before the check, so input of only spaces counts as empty
                // and blocks saving.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入真实姓名~");
                    return;
                }
                // If tvMan is still enabled, woman is the selected option, so "2" is sent for
                // woman and "1" for man.
                mPresenter.updateUserInfo(name, tvMan.isEnabled() ? "2" : "1");

            }
        });

        initPhotoDialog();
        showUserInfo();
        // Only the first returned path is uploaded. A null or empty list is ignored, and picker
        // errors are shown as a toast.
        photoPicker = new ImagePicker(this, true, new ImagePicker.Callback() {
            @Override
            public void onResult(List<String> paths) {
                if (paths!=null&&paths.size()>0){
                    mPresenter.uploadAvatar(paths.get(0));
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.mine_activity_user_info;
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return this;
    }
}
