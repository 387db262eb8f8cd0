/*
 * Drives a textbook-selection screen: it asks the repository for grades, versions and book pages,
 * and hands each result to the TextbookView with a loading dialog shown around every request. It
 * also builds two bottom pop-ups, one for grades and one for versions. Each pop-up holds a
 * NumberPickerView whose scroll position is kept in gradeIndex or pressIndex. A pop-up must first
 * be built by showGradePopup or showPressPopup, because showGradePopupAt, showPressPopupAt and
 * updatePressList check its pop-up or view for null and otherwise do nothing. Showing a pop-up
 * dims the activity window to half alpha, and dismissing it restores full alpha.
 */
package com.velrevex.module_oral_assessment.fragment.tongbu;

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
import app.textbook.TextbookModel;
import app.textbook.TextbookRepository;
import app.textbook.TextbookView;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.GradeList;
import com.velrevex.lib_common.bean.HanBookBean;
import com.velrevex.lib_common.bean.VersionListBean;
import com.velrevex.lib_common.ui.mvp.BasePresenter;
import com.velrevex.lib_common.widget.NumberPickerView;
import com.velrevex.module_oral_assessment.R;

import java.util.List;

/**
 * 同步presenter
 */
public class OralTongbuPresenter extends BasePresenter<TextbookView> {

    /**
     * Network source for all three loaders, reached only through the TextbookModel interface
     * methods fetchGrades, fetchHanBooks and fetchVersions.
     */
    public TextbookModel repository = new TextbookRepository();

    public PopupWindow gradePopup;
    public View gradePopupView;
    public PopupWindow pressPopup;
    public View pressPopupView;

    /**
     * Set only by updatePressList. The press pop-up's confirm button reads from this list, not
     * from the list passed to showPressPopup, so a choice is reported only after updatePressList
     * has supplied a non-null list.
     */
    public List<VersionListBean> versionList;


    /**
     * Picker positions, written by the pickers' value-change listeners and read on confirm. They
     * start at 0 and nothing in this class resets them when a pop-up is rebuilt, so a new pop-up
     * reports the last scrolled position until the user scrolls again.
     */
    public int gradeIndex = 0;
    public int pressIndex = 0;

    /**
     * 加载年级列表
     */
    public void loadGradeList(String subjectId, String stageId) {
        // The dialog is hidden again in onComplete; the onError override below calls showError and
        // does not itself hide it.
        mView.showNetworkDialog();
        // Each override calls super first, so ApiSubscriber's own handling runs before the view is
        // updated.
        repository.fetchGrades(subjectId, stageId, new ApiSubscriber<Entity<List<GradeList.Grade>>>(mView.bindBaseActivity()) {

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
            public void onSuccess(Entity<List<GradeList.Grade>> data) {
                // Passes the unwrapped payload of the Entity, not the Entity itself, to the view.
                mView.showGrades(data.getData());
            }
        });
    }

    /**
     * The null check lets this run before showGradePopup has built the pop-up.
     */
    public void dismissGradePopup() {
        if (gradePopup != null) {
            gradePopup.dismiss();
        }
    }


    public void dismissPressPopup() {
        if (pressPopup != null) {
            pressPopup.dismiss();
        }
    }

    /**
     * 加载汉语书列表
     */
    public void loadHanBooks(int position, int count, String subjectId, String gradeId, String versionId, String stageId,
                             String sorts, String pressId) {
        // position and count are passed through unchanged, together with the filters, for the
        // repository to page the book list; the result arrives as an EList for showHanBooks.
        mView.showNetworkDialog();
        repository.fetchHanBooks(position, count, subjectId, gradeId, versionId, stageId, sorts, pressId,
                new ApiSubscriber<Entity<EList<HanBookBean>>>(mView.bindBaseActivity()) {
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
                    public void onSuccess(Entity<EList<HanBookBean>> data) {
                        mView.showHanBooks(data.getData());
                    }
                });
    }

    /**
     * 加载版本列表
     */
    public void loadVersions(String gradeId, String stageId, String pressId) {

        mView.showNetworkDialog();
        repository.fetchVersions(gradeId, stageId, pressId,
                new ApiSubscriber<Entity<List<VersionListBean>>>(mView.bindBaseActivity()) {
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
                    public void onSuccess(Entity<List<VersionListBean>> data) {
                        mView.showVersions(data.getData());
                    }
                });
    }

    public interface GradePickerListener {
        void onGradeSelected(GradeList.Grade grade);

        void onDismissed();
    }

    /**
     * Builds the grade pop-up but does not show it; showGradePopupAt does that. Each call inflates
     * a new view and replaces gradePopup and gradePopupView, so the dismiss and show helpers act
     * on the most recent pop-up.
     */
    public PopupWindow showGradePopup(Context context, List<GradeList.Grade> dataSource, GradePickerListener listener) {


        gradePopupView = LayoutInflater.from(context).inflate(R.layout.oral_popu_tongbu, null);
        gradePopup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gradePopup.setContentView(gradePopupView);
        gradePopup.setTouchable(true);
        gradePopup.setFocusable(true);
        gradePopup.setOutsideTouchable(true);
        // A transparent background is set together with outside-touchable, so a tap outside the
        // pop-up dismisses it.
        gradePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        gradePopup.setAnimationStyle(R.style.PopupBottomAnim);

        NumberPickerView numberPickerView = gradePopupView.findViewById(R.id.np_class);
        TextView tvEnter = gradePopupView.findViewById(R.id.tv_enter);

        // Labels are each grade's title in list order, so picker row i matches dataSource index i.
        // A null list leaves the picker empty.
        String[] values = new String[]{};
        if (dataSource != null) {
            values = new String[dataSource.size()];
            for (int i = 0; i < dataSource.size(); i++) {
                values[i] = dataSource.get(i).getTitle();
            }
        }
        numberPickerView.updateDisplayedValues(values);
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the grade at the last picker position. For example, scrolling to the
                // third row sets gradeIndex to 2, and confirm then reports dataSource.get(2). The
                // pop-up is not dismissed here.
                listener.onGradeSelected(dataSource.get(gradeIndex));
            }
        });
        numberPickerView.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                gradeIndex = newVal;
            }

        });
        gradePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissal from any cause, including an outside tap, notifies the listener and
                // restores full window alpha, undoing the dim set by showGradePopupAt.
                listener.onDismissed();
                applyWindowAlpha(1);
            }
        });

        return gradePopup;
    }

    public interface PressPickerListener {
        void onPressSelected(VersionListBean grade);

        void onDismissed();
    }

    /**
     * Built the same way as showGradePopup but for versions, labelled by getName. Confirm reads
     * versionList at pressIndex, so the list given here only supplies the initial labels.
     */
    public PopupWindow showPressPopup(Context context, List<VersionListBean> dataSource, PressPickerListener listener) {

        pressPopupView = LayoutInflater.from(context).inflate(R.layout.oral_popu_tongbu_press, null);
        pressPopup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pressPopup.setContentView(pressPopupView);
        pressPopup.setTouchable(true);
        pressPopup.setFocusable(true);
        pressPopup.setOutsideTouchable(true);
        pressPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pressPopup.setAnimationStyle(R.style.PopupBottomAnim);

        NumberPickerView numberPickerView = pressPopupView.findViewById(R.id.np_press);

        String[] values = new String[]{};
        if (dataSource != null) {
            values = new String[dataSource.size()];
            for (int i = 0; i < dataSource.size(); i++) {
                values[i] = dataSource.get(i).getName();
            }
        }
        numberPickerView.updateDisplayedValues(values);
        TextView tv_enter = pressPopupView.findViewById(R.id.tv_enter);
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (versionList != null) {
                    listener.onPressSelected(versionList.get(pressIndex));
                }
            }
        });
        pressPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onDismissed();
                applyWindowAlpha(1);
            }
        });

        numberPickerView.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                pressIndex = newVal;
            }

        });

        return pressPopup;
    }

    /**
     * Alpha 1 clears FLAG_DIM_BEHIND, and any other value adds it. The params are written back
     * with setAttributes, because changing the fetched object alone does not update the window.
     */
    public final void applyWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = mView.bindBaseActivity().getWindow().getAttributes();
        params.alpha = alpha;
        if (alpha == 1) {
            mView.bindBaseActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mView.bindBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mView.bindBaseActivity().getWindow().setAttributes(params);
    }




    /**
     * Does nothing until showPressPopup has created pressPopupView. A non-null list is stored in
     * versionList so confirm can index it; a null list clears the labels but keeps the previous
     * versionList.
     */
    public void updatePressList(List<VersionListBean> dataSource) {
        if (pressPopupView != null) {
            NumberPickerView numberPickerView = pressPopupView.findViewById(R.id.np_press);
            String[] values = new String[]{};
            if (dataSource != null) {
                versionList = dataSource;
                values = new String[dataSource.size()];
                for (int i = 0; i < dataSource.size(); i++) {
                    values[i] = dataSource.get(i).getName();
                }
            }
            numberPickerView.updateDisplayedValues(values);
        }

    }


    /**
     * Dims the window to half alpha, then shows the pop-up at the bottom centre of the window that
     * holds view; the pop-up's dismiss listener restores the alpha.
     */
    public void showGradePopupAt(View view) {
        if (gradePopup != null) {
            applyWindowAlpha(0.5f);
            gradePopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void showPressPopupAt(View view) {
        if (pressPopup != null) {
            applyWindowAlpha(0.5f);
            pressPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        }
    }
}
