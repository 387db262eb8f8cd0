/*
 * Shows one class member's details and lets the user quit the class. The info bean arrives in the
 * launching intent and onInit reads it to fill the bound views, so it must be injected before
 * onInit runs. Quitting shows progress, calls the platform API and, on success, toasts and closes
 * the screen after a short delay.
 */
package com.velrevex.module_class.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.util.ImageLoader;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.MyClassBean;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.module_class.R;
import com.velrevex.module_class.R2;

/**
 * 我的班级的详情页
 */
public class MyClassActivity extends BaseActivity {

    /**
     * Filled from the "intent_bean" extra; onInit dereferences it without a null check.
     */
    public MyClassBean.InfoBean info;

    @BindView(R2.id.img_back)
    public ImageView imgBack;
    @BindView(R2.id.img_avatar)
    public ImageView imgAvatar;
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.tv_student_id)
    public TextView tvStudentId;
    @BindView(R2.id.tv_school_name)
    public TextView tvSchoolName;
    @BindView(R2.id.img_sex)
    public ImageView imgSex;
    @BindView(R2.id.tv_class_name)
    public TextView tvClassName;
    @BindView(R2.id.tv_class_id)
    public TextView tvClassId;
    @BindView(R2.id.tv_quit_class)
    public TextView tvQuitClass;

    public static void start(Context context, MyClassBean.InfoBean bean) {
        context.startActivity(createIntent(context, bean));
    }

    /**
     * The extra key here must match the one the router injector reads.
     */
    public static Intent createIntent(Context context, MyClassBean.InfoBean bean) {
        Intent intent = new Intent(context, MyClassActivity.class);
        intent.putExtra("intent_bean", bean);
        return intent;
    }

    // 退出班级
    public static void quitClass(MyClassActivity activity) {
        activity.requestQuit();
    }

    /**
     * Sends the class id and current user id with the constant 1; success and failure are both
     * reported through toasts.
     */
    public final void requestQuit() {
        showProgress();
        ApiFactory.getPlatformApi().quitClass(info.getClass_id(), getUID(), 1)
                .subscribe(new ApiSubscriber<Entity>(this) {
                    @Override
                    public void onSuccess(Entity entity) {
                        MyClassActivity.this.showToast("退出班级成功");
                        // The one-second delay leaves the success toast visible before the
                        // activity finishes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onComplete() {
                        // The progress indicator is cleared here, after the stream completes.
                        super.onComplete();
                        MyClassActivity.this.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error message itself is shown; it may be null.
                        MyClassActivity.this.showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        ImageLoader.load(this, imgAvatar, info.getIcon());
        tvName.setText(info.getRealname());
        tvStudentId.setText(info.getXuehao());
        tvSchoolName.setText(info.getSchool());
        // Only an exact match with the literal picks the woman icon; any other value gets the man
        // icon, and a null sex throws here.
        if (info.getSex().equals("女")) {
            imgSex.setBackgroundResource(R.mipmap.class_ico_sex_woman);
        } else {
            imgSex.setBackgroundResource(R.mipmap.class_ico_sex_man);
        }
        // Replaces the plain student id set above with labelled text; this is the text that stays
        // on screen.
        tvStudentId.setText("学号: " + info.getXuehao());
        tvClassName.setText(info.getClassX());
        // String.valueOf is needed because setText with an int would treat it as a string resource
        // id.
        tvClassId.setText(String.valueOf(info.getClass_id()));

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Quitting starts straight from the tap, with no confirmation step.
        tvQuitClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quitClass(MyClassActivity.this);
            }
        });
    }

    @Override
    public int setLayoutResource() {
        return R.layout.class_activity_my_class;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }
}
