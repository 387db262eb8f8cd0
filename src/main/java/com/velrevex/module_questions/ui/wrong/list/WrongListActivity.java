/*
 * Shows a user's wrong answers grouped by subject, with a horizontal subject strip on top and a
 * paged list of the selected subject's wrong items below. Startup asks the presenter for subjects,
 * and when they arrive the first subject's page 1 is loaded. Later subject taps and paging events
 * from the refresh layout load through the same loadWrongList path. A delete confirmed here or
 * reported by the detail screen through an event removes the row and lowers the subject count.
 * Every result comes back from the presenter through the view callbacks.
 */
package com.velrevex.module_questions.ui.wrong.list;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.listener.ItemBinder;
import app.util.PageRefresher;
import app.dialog.TipsDialog;
import app.session.Session;
import app.wrong.subject.WrongSubjectView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.bean.WrongSubject;
import com.velrevex.lib_common.bean.WrongsBean;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.module_questions.R;
import com.velrevex.module_questions.R2;
import com.velrevex.module_questions.adapter.WrongListAdapter;
import com.velrevex.module_questions.adapter.WrongSubjectAdapter;
import com.velrevex.module_questions.bean.DeleteBean;
import com.velrevex.module_questions.ui.wrong.detail.WrongDetailActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 错题列表
 */
public class WrongListActivity extends BaseMvpActivity<WrongListPresenter>
        implements WrongSubjectView, WrongListAdapter.OnWrongDeleteListener {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.rv_subject)
    RecyclerView rvSubject;
    @BindView(R2.id.rv_wrong)
    RecyclerView rvWrong;
    @BindView(R2.id.layout_refresh)
    SmartRefreshLayout layoutRefresh;

    /**
     * Its selected position is the single record of the current subject, read by both the paging
     * callback and the wrong-item click.
     */
    private WrongSubjectAdapter subjectAdapter;
    private WrongListAdapter wrongAdapter;
    /**
     * Built in initWrongList. The subject click listener calls reset() on it, which is only
     * reached on a tap, after initWrongList has run.
     */
    private PageRefresher pageHelper;
    /**
     * Read once when the activity is constructed, and sent as the uid2 argument of every request.
     */
    private int uid = Session.getUid();

    @Override
    public int setLayoutResource() {
        return R.layout.que_activity_wrong_list;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return this;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // Registration lets DeleteBean events posted from the detail screen reach
        // onWrongDetailDeleteSuccess.
        registerEventBus();
        tvTitle.setText(getString(R.string.que_string_wrong_title));
        // Both adapters and pageHelper must exist before requestSubjects, because its response
        // callbacks use all three.
        initSubjectList();
        initWrongList();
        mPresenter.requestSubjects(uid);
    }

    /**
     * 科目列表
     */
    private void initSubjectList() {
        subjectAdapter = new WrongSubjectAdapter(context);
        rvSubject.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rvSubject.setAdapter(subjectAdapter);
        subjectAdapter.setOnItemClickListener(new ItemBinder<WrongSubject>() {
            @Override
            public void bind(WrongSubject wrongSubject, int position) {
                // The selection is set first so later onPage calls read this subject. The pager is
                // reset so its page count restarts before page 1 is requested.
                subjectAdapter.setSelectedPosition(position);
                pageHelper.reset();
                loadWrongList(wrongSubject.getTkId(), 1);
            }
        });
    }

    /**
     * 错题列表
     */
    private void initWrongList() {
        wrongAdapter = new WrongListAdapter(context, this);
        rvWrong.setLayoutManager(new LinearLayoutManager(context));
        rvWrong.setAdapter(wrongAdapter);
        wrongAdapter.setOnItemClickListener(new ItemBinder<WrongsBean>() {
            @Override
            public void bind(WrongsBean wrongsBean, int position) {
                // The detail screen gets the selected subject and a one-based number, so tapping
                // the first row passes 1.
                WrongSubject subject = subjectAdapter.getItem(subjectAdapter.getSelectedPosition());
                WrongDetailActivity.start(context, subject, wrongsBean, position+1);
            }
        });

        // PageRefresher asks for pages through onPage and reports the end through onNoMore. It
        // learns the total from onDataLoaded in showWrongs.
        pageHelper = new PageRefresher(layoutRefresh, new PageRefresher.PageListener() {
            @Override
            public void onPage(int page) {
                WrongSubject subject = subjectAdapter.getItem(subjectAdapter.getSelectedPosition());
                // With no selected subject, the page request is skipped.
                if (subject != null) {
                    loadWrongList(subject.getTkId(), page);
                }
            }

            @Override
            public void onNoMore() {
                showToast("暂无更多错题");
            }
        });
    }

    /**
     * 加载错题列表
     */
    private void loadWrongList(int subjectId, int page) {
        // subjectId is the subject whose list is wanted. Each page asks for 50 items.
        mPresenter.requestWrongList(uid, subjectId, page, 50);
    }

    /**
     * 返回
     */
    @OnClick(R2.id.iv_back)
    public void onClick(View v) {
        // Only the back button is bound to this handler, and it closes the screen.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWrongDetailDeleteSuccess(DeleteBean deleteBean) {
        // A deletion made on the detail screen takes the same path as a local delete, using the
        // position carried by the event.
        showWrongCount(deleteBean.getPosition());
    }

    @Override
    public void onFail(String msg) {
        showToast(msg);
    }

    @Override
    public void showWrongSubjects(List<WrongSubject> subjects) {
        subjectAdapter.resetItems(subjects);
        // For a null or empty subject list, no wrong list is requested.
        if (subjects != null && subjects.size() > 0) {
            loadWrongList(subjects.get(0).getTkId(), 1);
        }
    }

    @Override
    public void showWrongs(EList<WrongsBean> list) {
        // The pager learns the total before the adapter changes. The second argument is true only
        // for a page-1 response: a subject tap gives 1, the next page gives 2.
        pageHelper.onDataLoaded(list.getTotal());
        wrongAdapter.setItems(list.getList(), list.getCurr() == 1);
    }

    @Override
    public void showWrongsEmpty() {
        // Reached when the subject request fails. It ends the pager's refresh states and clears
        // the list.
        pageHelper.finishAll();
        wrongAdapter.resetItems(null);
    }

    @Override
    public void showWrongCount(int position) {
        // The row goes by adapter position, then the count held by the subject adapter drops by
        // one.
        wrongAdapter.removeItem(position);
        subjectAdapter.decrementWrongCount();
    }

    @Override
    public void onItemDelete(int id, int position) {
        // Nothing is deleted until the user confirms. The id goes to the server, and the position
        // is kept so the row can be removed after success.
        TipsDialog.Builder builder = new TipsDialog.Builder();
        builder.setContent(getString(R.string.que_string_wrong_detail_tip_delete_wrong));
        builder.setConfirmText(getString(R.string.que_string_wrong_detail_btn_delete));
        builder.setShowCancel(true);
        builder.setClickListener(new TipsDialog.ConfirmAction() {
            @Override
            public void onConfirm(Dialog dialog, View view) {
                mPresenter.deleteWrong(id, position);
                dialog.dismiss();
            }
        });
        builder.create(context).show();
    }
}
