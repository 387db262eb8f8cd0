/*
 * Shows a paged list of class notices and opens each one in a dialog. onInit builds the adapter
 * and the PageRefresher, then asks ClassNoticePresenter for page 1 of the session user's notices,
 * and later page requests come from the refresher through onPage. Results come back through the
 * ClassNoticeView callbacks: showNotice fills the adapter, hideLoading and onFail end a failed
 * load, and showHomeworkStatus marks a notice as read after the dialog's confirm button reported
 * it. All of these callbacks share adapter and pageHelper, which stay null until initList runs.
 */
package com.velrevex.module_class.ui.activity.notice;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.listener.ItemBinder;
import app.util.PageRefresher;
import app.session.Session;
import app.dialog.TipsDialog;
import app.notice.mvp.ClassNoticeView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.lib_common.bean.ClassNotice;
import com.velrevex.lib_common.bean.ClassNoticeBean;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.module_class.R;
import com.velrevex.module_class.R2;
import com.velrevex.module_class.adapter.ClassNoticeAdapter;

public class ClassNoticeActivity extends BaseMvpActivity<ClassNoticePresenter> implements ClassNoticeView {

    @BindView(R2.id.layout_refresh)
    public SmartRefreshLayout refreshLayout;

    @BindView(R2.id.rl_notice)
    public RecyclerView rlNotice;

    /**
     * Created in initList, so the view callbacks check it for null and do nothing if a response
     * arrives before setup.
     */
    public ClassNoticeAdapter adapter;

    /**
     * Created only in initList, together with adapter; it turns each page it wants into a
     * presenter call.
     */
    public PageRefresher pageHelper;

    public static void start(Context context) {
        Intent intent = getStartIntent(context);
        context.startActivity(intent);
    }

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, ClassNoticeActivity.class);
        return intent;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.class_activity_class_notice;
    }

    public final void initList(){
        adapter = new ClassNoticeAdapter(this);
        // A click passes the tapped notice and its adapter position to showNoticeDialog, and that
        // position is later used to update the same row.
        adapter.setOnItemClickListener(new ItemBinder<ClassNotice>() {
            @Override
            public void bind(ClassNotice classNotice, int i) {
                showNoticeDialog(classNotice, i);
            }
        });
        rlNotice.setLayoutManager(new LinearLayoutManager(this));
        rlNotice.setAdapter(adapter);

        // onPage forwards the requested page number to the presenter, and onNoMore shows a toast
        // instead of loading.
        pageHelper = new PageRefresher(refreshLayout, new PageRefresher.PageListener() {
            @Override
            public void onPage(int page) {
                mPresenter.loadNotices(Session.getUid(), page);
            }

            @Override
            public void onNoMore() {
                showToast("暂无更多");
            }
        });
    }

    public final void showNoticeDialog(ClassNotice notice, int i){
        TipsDialog.Builder builder = new TipsDialog.Builder();
        builder.setTitle(notice.getTitle());
        builder.setSubtitle(notice.getPushTime());
        builder.setContent(notice.getContent());
        builder.setConfirmText("知道了");
        builder.setClickListener(new TipsDialog.ConfirmAction() {
            @Override
            public void onConfirm(Dialog dialog, View v) {
                dialog.dismiss();
                // Only report notices that have not been read yet
                if (!notice.isReview()) {
                    // The position i travels through the presenter so that showHomeworkStatus can
                    // update this row once the server accepts the read report.
                    mPresenter.reviewNotice(Session.getUid(), notice.getNoticeId(), i);
                }
            }
        });
        builder.create(this).show();
    }

    @OnClick(R2.id.img_back)
    public void onBack() {
        finish();
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // initList must run first, because this load answers through showNotice, which does
        // nothing while adapter is null.
        initList();
        mPresenter.loadNotices(Session.getUid(), 1);

    }

    @Override
    public void hideLoading() {
        // pageHelper exists only after initList, so a failure reported before that is ignored
        // here.
        if (pageHelper != null) {
            pageHelper.finishAll();
        }
    }

    @Override
    public void showNotice(ClassNoticeBean bean) {
        if (bean != null) {
            if (adapter != null){
                // pageHelper is not null-checked because initList always creates it right after
                // adapter; the server total goes to it before the items are shown.
                pageHelper.onDataLoaded(bean.getTotal());
                // The flag is true only for the response to page 1 (curr 1 gives true, curr 2
                // gives false), so the adapter can tell a first page from a following one.
                adapter.setItems(bean.getNoticeList(), bean.getCurr() == 1);
            }
        }
    }

    @Override
    public void showHomeworkStatus(int i) {
        if (adapter != null) {
            // Runs after markNoticeRead succeeds. Setting review to true makes a second confirm on
            // this notice skip the server call, and notifyItemChanged redraws only this row.
            ClassNotice notice = adapter.getItem(i);
            if (notice != null) {
                notice.setReview(true);
                adapter.setItem(i, notice);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onFail(String msg) {
        showToast(msg);

    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public BaseActivity bindBaseActivity() {
        // The presenter passes this activity to every ApiSubscriber it creates.
        return this;
    }
}
