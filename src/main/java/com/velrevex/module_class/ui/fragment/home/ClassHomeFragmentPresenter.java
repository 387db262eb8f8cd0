/*
 * Loads the class index, the user's class and the subject list through ClassModel, marks notices
 * read through HomeworkStatusModel, and passes each result or error back to the attached view. It
 * also builds a bottom subject-picker popup whose picker and confirm button share the stored
 * subject list and selectedIndex fields. createSubjectPopup must run before showPopup or
 * dismissPopup do anything. Showing the popup dims the activity window to half alpha, and the
 * popup's dismiss listener restores it.
 */
package com.velrevex.module_class.ui.fragment.home;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.network.ApiSubscriber;
import app.classes.mvp.ClassModel;
import app.classes.mvp.ClassView;
import homework.status.HomeworkStatusModel;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.ClassIndexBean;
import com.velrevex.lib_common.bean.MyClassBean;
import com.velrevex.lib_common.bean.XuekeListBean;
import com.velrevex.lib_common.ui.mvp.BasePresenter;
import com.velrevex.lib_common.widget.NumberPickerView;
import com.velrevex.module_class.R;

import java.util.List;

public class ClassHomeFragmentPresenter extends BasePresenter<ClassView> {
    /**
     * Model behind the three load methods, created with the presenter so each presenter has its
     * own instance.
     */
    public ClassModel classApi = new ClassModel();
    /**
     * Model used only by markNoticeRead.
     */
    public HomeworkStatusModel enrollApi = new HomeworkStatusModel();
    /**
     * Null until createSubjectPopup runs, and while it is null showPopup and dismissPopup do
     * nothing; each createSubjectPopup call replaces it.
     */
    public PopupWindow popupWindow;
    /**
     * Index into subjects that the confirm button reads; reset to 0 on every popup creation and
     * overwritten by the picker while it scrolls.
     */
    public int selectedIndex;
    public List<XuekeListBean.ListBean> subjects;
    public View popupView;

    /**
     * The dialog is shown only when showIndicator is true, but onComplete calls hideNetworkDialog
     * either way.
     */
    public void loadClassIndex(int subjectId, boolean showIndicator) {
        if (showIndicator)
            mView.showNetworkDialog();
        classApi.loadClassIndex(subjectId, new ApiSubscriber<Entity<ClassIndexBean>>(mView.bindBaseActivity()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.showError(e);
            }

            @Override
            public void onSuccess(Entity<ClassIndexBean> entity) {
                // The view receives the unwrapped data object, not the Entity wrapper.
                mView.showClassIndex(entity.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideNetworkDialog();
            }
        });
    }

    /**
     * Same flow as loadClassIndex, except the progress dialog is always shown.
     */
    public void loadMyClass(int subjectId) {
        mView.showNetworkDialog();
        classApi.loadMyClass(subjectId, new ApiSubscriber<Entity<MyClassBean>>(mView.bindBaseActivity()) {

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideNetworkDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.showError(e);
            }

            @Override
            public void onSuccess(Entity<MyClassBean> entity) {
                mView.showMyClass(entity.getData());
            }
        });
    }

    /**
     * Unlike the other loads this takes no subject id.
     */
    public void loadSubjects() {
        mView.showNetworkDialog();
        classApi.loadXuekeList(new ApiSubscriber<Entity<XuekeListBean>>(mView.bindBaseActivity()) {

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideNetworkDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.showError(e);
            }

            @Override
            public void onSuccess(Entity<XuekeListBean> entity) {
                mView.showXuekeList(entity.getData());
            }

        });
    }

    public void dismissPopup() {
        if (null != popupWindow)
            popupWindow.dismiss();
    }

    /**
     * contentView only anchors the popup to its window; Gravity.BOTTOM | CENTER_HORIZONTAL with
     * offsets 0, 0 places it at the bottom, centred, and dimming is applied before it appears.
     */
    public void showPopup(View contentView) {
        if (null != popupWindow) {
            setWindowAlpha(0.5f);
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public PopupWindow createSubjectPopup(Context context, List<XuekeListBean.ListBean> subjectList, SubjectSelectListener subjectListener) {
        selectedIndex = 0;
        this.subjects = subjectList;
        popupView = LayoutInflater.from(context).inflate(R.layout.class_popu_subeject, null);
        // Full screen width, with height wrapping the inflated layout.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupView);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Focusable plus outside-touchable with a background drawable lets a tap outside or the
        // back key close the popup; ColorDrawable(0) keeps that background fully transparent.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.PopupBottomAnim);
        // Every way the popup closes ends here, so the window returns to alpha 1.0 and the
        // listener is told each time.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
                subjectListener.dismiss();
            }
        });

        NumberPickerView picker = popupView.findViewById(R.id.np_class);
        TextView tvEnter = popupView.findViewById(R.id.tv_enter);

        // Labels are the subject titles in list order, so label i matches subjects.get(i); an
        // empty list yields an empty array.
        String[] subejectValues = new String[0];
        if (subjects.size() > 0) {
            subejectValues = new String[subjects.size()];
            for (int i = 0; i < subjects.size(); i++) {
                subejectValues[i] = subjects.get(i).getTitle();
            }
        }
        picker.updateDisplayedValues(subejectValues);
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedIndex is read at click time, so with no scrolling since creation the
                // first subject (index 0) is reported; this handler does not dismiss the popup.
                subjectListener.onSubjectSelected(subjects.get(selectedIndex).getId(), subjects.get(selectedIndex).getTitle());
            }
        });
        picker.setOnValueChangeListenerInScrolling(new NumberPickerView.OnValueChangeListenerInScrolling() {
            @Override
            public void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {
                // Updated during scrolling, not only when the picker settles, so the confirm
                // button sees the latest value.
                selectedIndex = newVal;
            }
        });

        // The returned popup is the same object stored in the popupWindow field.
        return popupWindow;
    }

    /**
     * subjectIndex is not sent to the server; on success it is handed back to showHomeworkStatus.
     * This subscriber gets an extra true argument that the load methods do not pass.
     */
    public void markNoticeRead(int uid, int noticeId, final int subjectIndex) {
        enrollApi.markNoticeRead(uid, noticeId).subscribe(new ApiSubscriber<Entity>(mView.bindBaseActivity(), true) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the message string reaches the view here, whereas the load methods pass the
                // whole Throwable to showError.
                mView.onFail(e.getMessage());
            }

            @Override
            public void onSuccess(Entity entity) {
                mView.showHomeworkStatus(subjectIndex);
            }
        });
    }

    /**
     * Dims the activity window while the popup is shown and restores it at full alpha.
     */
    public final void setWindowAlpha(float alpha) {
        // Changes to these attributes take effect only once setAttributes is called at the end.
        WindowManager.LayoutParams lp = mView.bindBaseActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        // The comparison is exact: only 1.0 clears dimming, and any other value, such as
        // showPopup's 0.5, adds FLAG_DIM_BEHIND.
        if (lp.alpha == 1f) {
            mView.bindBaseActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mView.bindBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mView.bindBaseActivity().getWindow().setAttributes(lp);
    }

    /**
     * Callback for the subject popup: onSubjectSelected fires on each confirm click with the id
     * and title at selectedIndex, and dismiss fires whenever the popup closes.
     */
    public interface SubjectSelectListener {
        void onSubjectSelected(int subjectId, String subjectTitle);

        void dismiss();
    }
}
