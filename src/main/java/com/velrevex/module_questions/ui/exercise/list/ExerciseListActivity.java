/*
 * Shows a strip of subjects and a paged, expandable catalogue of question groups for the selected
 * subject, in either sync mode, which is filtered by textbook edition, or knowledge-point mode.
 * When the subject list arrives, the first catalogue request goes out. Subject clicks, edition
 * choices, paging and mode switches each re-request through requestQuestionGroups, which picks the
 * presenter call by mode. Expanding a node that has no children stores it under a new request
 * number and asks the presenter for its branch; showGroupsAt attaches the reply to the node stored
 * under that number. Tapping a leaf node opens the question detail instead.
 */
package com.velrevex.module_questions.ui.exercise.list;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog.TagPickerPopup;
import app.route.Router;
import app.session.Session;
import app.listener.ItemBinder;
import app.util.ListUtils;
import app.util.RefreshController;
import app.question.catalog.QuestionCatalogView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.lib_common.bean.QuestionSubject;
import com.velrevex.lib_common.bean.TagBean;
import com.velrevex.lib_common.bean.question.BaseQuestionGroup;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.module_questions.R;
import com.velrevex.module_questions.R2;
import com.velrevex.module_questions.adapter.SubjectAdapter;
import com.velrevex.module_questions.adapter.expandable.BaseExpandableAdpter;
import com.velrevex.module_questions.adapter.expandable.ExpandableAdapter1;

import java.util.List;

/**
 * 刷题库的章节目录页
 *
 */
public class ExerciseListActivity extends BaseMvpActivity<ExerciseListPresenter> implements QuestionCatalogView, TagPickerPopup.Callback {

    /**
     * The bound fields are assigned by ExerciseListActivity_ViewBinding from the layout.
     */
    @BindView(R2.id.rv_subject)
    public RecyclerView rvSubject;
    @BindView(R2.id.rv_course)
    public RecyclerView rvCourse;
    @BindView(R2.id.tv_publish)
    public TextView tvPublish;
    @BindView(R2.id.layout_refresh)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.tv_switch)
    public TextView tvSwitch;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.group_publish)
    public Group groupPublish;

    /**
     * 科目类目列表
     */
    public SubjectAdapter subjectAdapter;
    /**
     * 章节目录列表
     */
    public ExpandableAdapter1 courseAdapter;
    /**
     * 是否为知识点列表
     */
    public boolean knowledgeMode;
    /**
     * 缓存的切换版本标签列表
     */
    public List<TagBean> tags;
    /**
     * 课本版本切换弹窗
     */
    public TagPickerPopup tagPopup;

    /**
     * Built in initCourseList with a page size of 50; its onPageChanged re-requests the selected
     * subject at the new page.
     */
    public RefreshController pageController;

    /**
     * Stays -1 until an edition is chosen in the tag popup, and is sent only with sync-mode
     * catalogue requests.
     */
    public int selectedTagId = -1;
    /**
     * 按请求记录正在加载子集的节点
     */
    private final SparseArray<BaseQuestionGroup> expandingGroups = new SparseArray<>();
    /**
     * Key counter for expandingGroups; it is pre-incremented, so the first request is 1, and every
     * uncached expansion gets its own key.
     */
    private int expandRequests;
    /**
     * 当前列表的起始页码
     */
    public int currentPage = 1;

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        rvSubject = (RecyclerView) findViewById(R.id.rv_subject);
        // Both lists and pageController must exist before loadSubjects, because showSubjects goes
        // on to use subjectAdapter and requestQuestionGroups.
        initSubjectList();
        initCourseList();
        // The screen starts in sync mode with the edition picker visible.
        switchMode(false);
        mPresenter.loadSubjects();
    }

    @Override
    public int setLayoutResource() {
        return R.layout.que_activity_question_list;
    }

    public final void initCourseList() {
        rvCourse.setLayoutManager(new LinearLayoutManager(this));
        courseAdapter = new ExpandableAdapter1(this);
        // Returns true, letting the adapter toggle the node, only when the node's children are
        // already loaded.
        courseAdapter.setClickInterceptor(new BaseExpandableAdpter.ExpandInterceptor() {
            @Override
            public boolean canToggle(int index, BaseQuestionGroup item) {
                // A leaf never expands; it opens the detail for its name and id and passes the
                // current mode.
                if (item.isLast()) {
                    // 已到底层节点
                    Router.getInstance().openQuestionDetail(item.getName(), item.getId(), knowledgeMode);
                    return false;
                }

                if (item.getChildren() != null) {
                    // 此分支之前加载过，直接展开
                    return true;
                }

                // 获取当前分支子集
                expandingGroups.put(++expandRequests, item);
                // The node is stored before the presenter call, so showGroupsAt can find it; for
                // example, the third uncached expansion is stored and requested as 3.
                if (knowledgeMode) {
                    mPresenter.loadKnowledgeBranch(item.getId(), expandRequests);
                } else {
                    mPresenter.loadCatalogDetails(item.getId(), expandRequests);
                }
                // The node stays closed here and opens when showGroupsAt sets its children and
                // expand flag.
                return false;
            }
        });
        rvCourse.setAdapter(courseAdapter);

        RefreshController.Builder builder = new RefreshController.Builder();
        builder.addLayout(refreshLayout);
        builder.setPageLimit(50);
        builder.setListener(new RefreshController.Listener() {
            @Override
            public void onPageLoaded(int page, int limits, int count) {

            }

            @Override
            public void onPageChanged(int page) {
                // Uses the subject at the adapter's selected position, so paging needs a subject
                // to be selected.
                int id = subjectAdapter.getItem(subjectAdapter.getSelectedPosition()).getId();
                requestQuestionGroups(id, page);
            }
        });
        this.pageController = builder.build();
    }

    public final void initSubjectList() {
        // 科目列表
        this.subjectAdapter = new SubjectAdapter(context);
        subjectAdapter.setOnItemClickListener(new ItemBinder<QuestionSubject>() {
            @Override
            public void bind(QuestionSubject item, int index) {
                // Paging restarts from the starting page before the clicked subject is requested,
                // and the item is marked selected after that.
                pageController.resetPage(currentPage);// 重置起始页码
                requestQuestionGroups(item.getId(), currentPage);
                subjectAdapter.setSelectedPosition(index);
            }
        });
        rvSubject.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvSubject.setAdapter(subjectAdapter);
    }

    /**
     * 请求章节目录列表
     */
    public final void requestQuestionGroups(int subjectId, int page) {
        // Knowledge mode filters by the session's grade and ignores the edition, while sync mode
        // passes selectedTagId.
        if (knowledgeMode) {
            // 知识点模式
            mPresenter.loadKnowledgeList(subjectId, Session.getGradeInfo().getId(), page);
        } else {
            mPresenter.loadQuestionCatalog(subjectId, selectedTagId, page);
        }
    }

    @OnClick({R2.id.iv_back, R2.id.tv_publish, R2.id.tv_switch})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_publish) {
            // 显示课本版本切换弹窗
            if (tags != null && tags.size() != 0) {
                // Once fetched, the editions are reused; without them, loadEditions is called and
                // showTags caches them and opens the popup.
                showTagPopup();
            } else {
                int subjectId = subjectAdapter.getItem(subjectAdapter.getSelectedPosition()).getId();
                mPresenter.loadEditions(subjectId);
            }

        } else if (view.getId() == R.id.tv_switch) {
            // 切换同步题库/知识点题库
            switchMode(!knowledgeMode);

            // A mode switch reloads the selected subject from page 1 with the request call that
            // matches the new mode.
            int id = subjectAdapter.getItem(subjectAdapter.getSelectedPosition()).getId();
            requestQuestionGroups(id, 1);
        }
    }

    public final void showTagPopup() {
        if (tagPopup == null) {
            // Created on first display with the tags held at that time, then reused.
            tagPopup = new TagPickerPopup(context, tags, this);
        }
        if (!tagPopup.isShowing()) {
            // tv_publish stays marked selected while the popup is open, and onDismiss clears the
            // mark.
            tvPublish.setSelected(true);
            tagPopup.show();
        }
    }

    public final void switchMode(boolean isKnowledgeMode) {
        this.knowledgeMode = isKnowledgeMode;

        // Knowledge mode hides the edition picker group, because the edition is used only by
        // sync-mode requests.
        if (isKnowledgeMode) {
            tvSwitch.setText("同步题库");
            tvTitle.setText("知识点题库");
            groupPublish.setVisibility(View.GONE);
        } else {
            tvSwitch.setText("知识点题库");
            tvTitle.setText("同步题库");
            groupPublish.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDismiss() {
        tvPublish.setSelected(false);
    }

    /**
     * The second setItems argument is true only when the reply's page equals the starting page,
     * which is 1 by default, so a first page is told apart from later pages.
     */
    @Override
    public <T extends BaseQuestionGroup> void showQuestionGroups(List<T> items, int requestPage, int currentPage) {
        pageController.onLoadResult(requestPage);
        courseAdapter.setItems((List<BaseQuestionGroup>) items, currentPage == this.currentPage);
    }

    @Override
    public void showSubjects(List<QuestionSubject> subjects) {
        // 重置科目列表
        subjectAdapter.resetItems(subjects);
        // 同时加载科目目录
        int subjectId = subjectAdapter.getItem(subjectAdapter.getSelectedPosition()).getId();
        // Loads the catalogue of the subject the adapter reports as selected after the reset.
        requestQuestionGroups(subjectId, currentPage);
    }

    @Override
    public void showTags(List<TagBean> items) {
        this.tags = items;
        showTagPopup();
    }

    @Override
    public void showEmpty() {
        // Stops the refresh and load indicators, then empties the catalogue and redraws it fully.
        pageController.finishLayouts();
        if (courseAdapter != null) {
            courseAdapter.setItems(null, true);
            courseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showGroupsAt(List<BaseQuestionGroup> items, int request) {
        // An empty reply shows a toast and leaves the node's children null, so a later tap on it
        // requests the branch again.
        if (ListUtils.isEmpty(items)) {
            onFail("暂无数据");
        } else {
            // Finds the node by the request number recorded when it was tapped.
            BaseQuestionGroup group = expandingGroups.get(request);
            group.setChildren(items);
            group.setExpand(true);
            courseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return this;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public void onFail(String message) {
        showToast(message);
    }

    /**
     * When the chosen tag's title equals the fixed label held in beanName, the button shows the
     * que_string_list_switch_publish string instead.
     */
    @Override
    public void onSelected(int index) {
        final String beanName = "全部版本";
        int subjectId = subjectAdapter.getItem(subjectAdapter.getSelectedPosition()).getId();
        TagBean tagBean = tags.get(index);
        String tagStr = tagBean.getTitle();
        if (beanName.equals(tagStr)) {
            tagStr = getString(R.string.que_string_list_switch_publish);
        }
        tvPublish.setText(tagStr);

        // The tag id becomes the edition filter for later sync-mode requests, and paging restarts
        // from the starting page.
        selectedTagId = tagBean.getId();

        pageController.resetPage(currentPage);
        requestQuestionGroups(subjectId, currentPage);
    }

}
