/*
 * Shared base for the class homework tabs: it builds a vertical RecyclerView with the adapter a
 * subclass supplies and asks the presenter for one homework type. It makes that request when the
 * fragment resumes while visible or becomes visible. Results go straight to the adapter. A tap
 * opens the item through the subclass only after a class id is set and the user passes the login
 * and VIP checks. Those checks show cached dialogs when they fail.
 */
package com.velrevex.module_class.ui.fragment.homework;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.TipsDialog;
import app.listener.ItemBinder;
import app.session.Session;
import app.util.Logger;
import homework.classlist.ClassHomeworkView;

import com.velrevex.lib_common.bean.ClassHomework;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpFragment;
import com.velrevex.module_class.R;
import com.velrevex.module_class.adapter.homework.BaseHomeworkAdapter;

import java.util.List;

public abstract class BaseHomeworkFragment<T extends HomeworkPresenter> extends BaseMvpFragment<T> implements ClassHomeworkView {
    public RecyclerView recyclerView;

    public BaseHomeworkAdapter adapter;

    /**
     * Last value passed to loadPage; starts at 0 and is reused on resume or when the fragment
     * becomes visible again.
     */
    public int page;

    /**
     * Must be positive before item taps do anything; it is also the id given to the VIP check and
     * to openHomework.
     */
    public int classId;

    /**
     * Created on first need in isAccessible and reused for later prompts, like vipDialog.
     */
    public TipsDialog loginDialog;

    public TipsDialog vipDialog;

    @Override
    public int setLayoutResourceID() {
        return R.layout.class_fragment_homework;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.rv_homework);
        // Built before the superclass call, so recyclerView and adapter already exist for anything
        // super.onViewCreated triggers.
        setupList();
        super.onViewCreated(view, savedInstanceState);
    }

    public final void setupList() {
        adapter = createAdapter();
        adapter.setOnItemClickListener(new ItemBinder<ClassHomework>() {
            @Override
            public void bind(ClassHomework homework, int position) {
                // classId is tested first, so with no class set a tap is ignored without showing
                // any dialog.
                if (classId > 0 && isAccessible()) {
                    openHomework(homework, position, classId);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void showHomeworks(List<ClassHomework> homeworks, int total, int page) {
        // page is the presenter's page argument, not this fragment's page field, and loadPage
        // passes 1 there.
        adapter.setItems(homeworks, page == 1);
    }

    @Override
    public void onFail(String message) {
        showToast(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser()) {
            loadPage(page);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.logLong("是否卡的阿斯顿阿德", getClass().getSimpleName() + " " + isVisibleToUser);
        if (isVisibleToUser) {
            loadPage(page);
        }
    }

    public final boolean isAccessible() {
        if (getActivity() == null) {
            return false;
        }
        UserInfo userInfo = Session.getUserInfo();
        if (!userInfo.isLogin()) {
            if (loginDialog == null) {
                loginDialog = TipsDialog.showLoginRequired(getActivity(), 0);
            }
            loginDialog.show();
            return false;
        }
        // Checks VIP status for the current classId; a logged-in user without it gets the buy
        // dialog instead.
        if (!userInfo.isVip(classId)) {
            if (vipDialog == null) {
                vipDialog = TipsDialog.showBuyVip(getActivity(), 0);
            }
            vipDialog.show();
            return false;
        }
        return true;
    }

    public void loadPage(int page) {
        if (getPresenter() != null) {
            this.page = page;
            // The fragment's page goes in the presenter's offset slot, with 1 as its page and 50
            // as size; with no presenter yet, nothing is sent and page keeps its old value.
            getPresenter().loadHomeworks(getHomeworkType(), page, 1, 50);
        }
    }

    public abstract HomeworkPresenter getPresenter();

    public abstract void openHomework(ClassHomework homework, int position, int classId);

    public abstract BaseHomeworkAdapter createAdapter();

    public abstract int getHomeworkType();
}
