/*
 * Drives the school card payment screen. It fetches grade titles, then the classes of a chosen
 * grade, and hands each to the view as a string array, or null with a toast when nothing comes
 * back. The fetched grade list is kept so that loadClasses can map a title back to its id. pay
 * creates an order, builds a payment request from the order data and runs it through PayManager.
 * On success a prompt is shown whose ConfirmListener fetches user info, after which
 * UserInfoCallback opens the trading records and closes this activity.
 */
package com.velrevex.module_mine.school_card.presenter;

import app.pay.PayManager;
import app.pay2.PayRequestFactory;
import app.schoolcard.model.ClassPayModel;
import app.schoolcard.view.SchoolImageView;
import app.util.UiUtils;
import app.util.ViewObserver;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.ClassList;
import com.velrevex.lib_common.bean.GradeList;
import com.velrevex.lib_common.bean.Pay;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BasePresenter;
import com.velrevex.lib_common.ui.mvp.BaseView;

import java.util.List;

/**
 * 功能： 学生卡信息Presenter
 */

public class CardInfoPresenter extends BasePresenter<SchoolImageView> {

    public ClassPayModel model = new ClassPayModel();
    public List<GradeList.Grade> grades;
    public List<ClassList.Classs> classes;
    /**
     * Each flag blocks a second request of its kind while one is in flight; it is set before the
     * request and cleared only in the observer's onComplete.
     */
    public boolean loadingGrades = false;
    public boolean loadingClasses = false;

    /**
     * 获取所有年级信息
     */
    public void loadGrades() {
        if (loadingGrades) return;
        loadingGrades = true;
        model.getGradeList(new ViewObserver<Entity<List<GradeList.Grade>>>(mView) {
            @Override
            public void onSuccess(Entity<List<GradeList.Grade>> entity) {
                grades = entity.getData();
                if (grades != null && grades.size() > 0) {
                    String[] titles = new String[grades.size()];
                    // Titles keep the list's order, so index i in the array shown matches
                    // grades.get(i).
                    for (int i=0; i<grades.size(); i++) titles[i] = grades.get(i).getTitle();
                    mView.showImageUrls(titles);
                } else {
                    mView.showToast("没有获取到年级信息");
                    mView.showImageUrls(null);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                loadingGrades = false;
            }
        });
    }

    /**
     * 获取年级对应的所有班级
     * @param cardNo 学号
     * @param gradeId 年级ID
     * @param title 年级名称
     */
    public void loadClasses(String cardNo, String gradeId, String title) {
        if (loadingClasses) return;
        loadingClasses = true;
        // A cached grade whose title equals the given title overrides the id passed in. With
        // several matches the last one wins; with no cache or no match the given id is used.
        if (grades != null) {
            for (GradeList.Grade grade : grades) {
                if (title.equals(grade.getTitle())) {
                    gradeId = grade.getId();
                }
            }
        }
        model.getClassList(cardNo, gradeId, new ViewObserver<Entity<ClassList>>(mView) {
            @Override
            public void onSuccess(Entity<ClassList> entity) {
                // A null payload and a null list both end in the empty branch below.
                classes = entity.getData() != null ? entity.getData().getList() : null;
                if (classes != null && classes.size() > 0) {
                    String[] classNames = new String[classes.size()];
                    for (int i=0; i<classes.size(); i++) classNames[i] = classes.get(i).getName();
                    mView.showUploadedImages(classNames);
                } else {
                    mView.showToast("没有获取到班级信息");
                    mView.showUploadedImages(null);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                loadingClasses = false;
            }
        });
    }

    /**
     * 创建订单并发起支付
     * @param payType 支付方式
     * @param schoolNum 学生卡号
     * @param gradeId 年级ID
     * @param classId 班级ID
     * @param courseId 课程ID
     */
    public void pay(final int payType, String schoolNum, String gradeId, String classId, String courseId) {
        model.createPayOrder(payType, schoolNum, gradeId, classId, courseId, new ViewObserver<Entity<Pay>>(mView) {
            @Override
            public void onSuccess(Entity<Pay> entity) {
                // The activity is taken from the view here because PayManager and the follow-up
                // prompt both need it.
                final BaseActivity context = mView.bindBaseActivity();
                // 封装支付参数
                PayManager.pay(payType, PayRequestFactory.buildPayRequest(payType, entity.getData()), context, new PayManager.PayCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        // Only a successful payment leads to the prompt and the later user info
                        // refresh; cancel and failure just show their message.
                        showDelayedPrompt(msg, context);
                    }

                    @Override
                    public void onCancel(String msg) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        mView.showToast(error);
                    }
                });
            }
        });
    }

    /**
     * 充值成功后，延时显示提示，并且延时拉取用户信息并跳转到交易记录界面
     * @param msg 显示的消息
     * @param context 当前的Activity
     */
    public final void showDelayedPrompt(String msg, final BaseActivity context) {
        // ConfirmListener runs once the prompt is dismissed and starts the user info request;
        // 2000L goes to showPromptDialog unchanged.
        UiUtils.showPromptDialog(context, msg, new ConfirmListener(this, context), 2000L);
    }

    /**
     * Package-level access to the view, so ConfirmListener can pass it on to UserInfoCallback.
     */
    BaseView viewForCallback() {
        return mView;
    }
}
