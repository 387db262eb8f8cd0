/*
 * Loads question-catalog data for the exercise list through a QuestionCatalogModel and passes each
 * result to the attached QuestionCatalogView, sending errors and empty answers to onFail. Subjects
 * come from tags and get an icon picked by their title. Catalog and knowledge pages are requested
 * 50 at a time with the ids from the GradeInfo held by the presenter. Expanding a knowledge node
 * fetches its children, then each child's own children, and appends them all to one flat list.
 * That list is then turned into a tree by parent id through buildChildren and handed to
 * showGroupsAt with the caller's request number.
 */
package com.velrevex.module_questions.ui.exercise.list;

import androidx.annotation.NonNull;

import app.network.ApiSubscriber;
import app.question.catalog.QuestionCatalogModel;
import app.question.catalog.QuestionCatalogView;
import app.session.Session;
import app.util.ListUtils;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.CatalogDetail;
import com.velrevex.lib_common.bean.GradeInfo;
import com.velrevex.lib_common.bean.QuestionCatalog;
import com.velrevex.lib_common.bean.QuestionSubject;
import com.velrevex.lib_common.bean.TagBean;
import com.velrevex.lib_common.bean.question.BaseQuestionGroup;
import com.velrevex.lib_common.bean.question.Knowledge;
import com.velrevex.lib_common.ui.mvp.BasePresenter;
import com.velrevex.module_questions.R;

import java.util.ArrayList;
import java.util.List;

public class ExerciseListPresenter extends BasePresenter<QuestionCatalogView> {

    //试题目录Model
    public QuestionCatalogModel questionRepository = new QuestionCatalogModel();
    //年级信息
    public GradeInfo gradeInfo = Session.getGradeInfo();

    /**
     * 获取版本列表
     */
    public void loadEditions(int subjectId) {
            questionRepository.fetchTags()
            .subscribe(new ApiSubscriber<Entity<List<TagBean>>>(mView.bindBaseActivity(), true) {
                @Override
                public void onSuccess(Entity<List<TagBean>> entity) {
                    // A null list and an empty list both count as failure, so showTags only ever
                    // gets at least one tag.
                    if (entity.getData() != null && !entity.getData().isEmpty()) {
                        mView.showTags(entity.getData());
                    } else {
                        mView.onFail("获取出版社数据失败");
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    mView.onFail(t.getMessage());
                }
            });
    }
    /**
     * 获取学科列表
     */
    public void loadSubjects() {

        questionRepository.fetchTagPage(gradeInfo.getId())
            .subscribe(new ApiSubscriber<Entity<EList<TagBean>>>(mView.bindBaseActivity(), true) {
                @Override
                public void onSuccess(Entity<EList<TagBean>> entity) {
                    // Only a non-empty page is converted; otherwise the view gets the "no subject
                    // data" message.
                    if (!entity.getData().isEmptyList()) {
                        List<QuestionSubject> subjects = new ArrayList<>();
                        for (TagBean tag : entity.getData().getList()) {//遍历访问转换为QuestionSubject实体类型
                            QuestionSubject subject = new QuestionSubject();
                            subject.setId(tag.getId());
                            subject.setName(tag.getTitle());
                            // The icon is matched on the exact tag title, so a title outside the
                            // known set gives resource id 0.
                            subject.setResourceId(subjectDrawableRes(tag.getTitle()));
                            subjects.add(subject);
                        }
                        mView.showSubjects(subjects);
                    } else {
                        mView.onFail("暂无学科数据");
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    mView.onFail(t.getMessage());
                }
            });
    }

    /**
     * 获取考点目录列表
     *
     * @param subjectId 学科Id
     * @param editionId 版本Id
     * @param page      页数
     */
    public void loadQuestionCatalog(int subjectId, int editionId, final int page) {

        // The grade id is sent only when xueduanId is not 4; with xueduanId 4 and grade id 12,
        // grade becomes 0.
        int grade = gradeInfo.getXueduanId() == 4 ? 0 : gradeInfo.getId();
        questionRepository.fetchQuestionCatalog(gradeInfo.getXueduanId(), subjectId, grade, editionId, 50, page)
                .subscribe(new ApiSubscriber<Entity<QuestionCatalog>>(mView.bindBaseActivity(), true) {
                    @Override
                    public void onSuccess(Entity<QuestionCatalog> entity) {
                        // A null catalog list leaves the view as it was, with no empty state and
                        // no message; otherwise the server's total is passed along with the page
                        // asked for.
                        if (entity.getData().getCatalogInfoList() != null) {
                            mView.showQuestionGroups(entity.getData().getCatalogInfoList(),
                                    entity.getData().getTotal(), page);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The empty state is shown before the message, so a failed page also
                        // clears the list view.
                        mView.showEmpty();
                        mView.onFail(t.getMessage());
                    }
                });

    }

    /**
     * 获取知识体目录
     *
     * @param subjectId 学科Id
     * @param editionId 版本Id
     * @param page      页数
     */
    public void loadKnowledgeList(int subjectId, int editionId, final int page) {

        // Unlike fetchQuestionCatalog, the page number comes before the page size of 50 here.
        questionRepository.fetchKnowledgeFiltered(subjectId, editionId, page , 50)
                .subscribe(new ApiSubscriber<Entity<List<Knowledge>>>(mView.bindBaseActivity(), true) {
                    @Override
                    public void onSuccess(Entity<List<Knowledge>> entity) {
                        List<Knowledge> knowledges = entity.getData();
                        if (knowledges != null) {
                            // The total given to the view is the size of this page alone, so a
                            // full page of 50 reports a total of 50.
                            mView.showQuestionGroups(knowledges, knowledges.size(),page);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.showEmpty();
                        mView.onFail(t.getMessage());
                    }
                });

    }

    /**
     * 显示知识节点信息到树 tree
     *
     * @param knowledges 树节点信息
     * @param request    展开请求的编号，原样交给 showGroupsAt
     */
    public final void expandKnowledgeTree(@NonNull List<Knowledge> knowledges, final int request) {
        // loadedCount is a one-element array so the anonymous callbacks can increment it; the tree
        // is shown once the count reaches groupSize, whether the last node counted was a leaf or a
        // finished child request.
        final int groupSize = knowledges.size();
        final int[] loadedCount = {0};

        for (final Knowledge knowledge : knowledges) {
            if (!knowledge.isLast()) {
                questionRepository.fetchKnowledgeChildren(knowledge.getId())
                        .subscribe(new ApiSubscriber<Entity<List<Knowledge>>>(mView.bindBaseActivity()) {
                            @Override
                            public void onSuccess(Entity<List<Knowledge>> entity) {
                                // Children are appended to the same list, so buildChildren later
                                // sees both the first-level nodes and their children.
                                knowledges.addAll(entity.getData());
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                loadedCount[0]++;
                                if (loadedCount[0] == groupSize) {
                                    // The root id is the first node's parent id, so all given
                                    // nodes are expected to be siblings; with A(id 5, parent 2),
                                    // B(id 6, parent 2) and A's children (parent 5), the result is
                                    // [A with its children, B].
                                    mView.showGroupsAt(buildChildren(knowledges, knowledges.get(0).getParentId()), request);
                                }
                            }
                        });
            } else {
                // Leaves count right away; if every node is a leaf, the tree is shown inside this
                // loop on its last pass.
                loadedCount[0]++;
                if (loadedCount[0] == groupSize) {
                    mView.showGroupsAt(buildChildren(knowledges, knowledges.get(0).getParentId()), request);
                }
            }
        }
    }

    /**
     * 加载知识节点的分支(current)
     *
     * @param knowledgeId 知识点id
     * @param request     展开请求的编号，原样交给 showGroupsAt
     */
    public void loadKnowledgeBranch(int knowledgeId, final int request) {
        questionRepository.fetchKnowledgeChildren(knowledgeId)
                .subscribe(new ApiSubscriber<Entity<List<Knowledge>>>(mView.bindBaseActivity(), true) {
                    @Override
                    public void onSuccess(Entity<List<Knowledge>> entity) {
                        List<Knowledge> knowledges = entity.getData();
                        // A null or empty child list ends the request with nothing shown and no
                        // message.
                        if (!ListUtils.isEmpty(knowledges)) {
                            expandKnowledgeTree(knowledges, request);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.onFail(t.getMessage());
                    }
                });

    }

    /**
     * 获取考点子目录详情
     *
     * @param catalogId 考点目录id
     * @param request   展开请求的编号，原样交给 showGroupsAt
     */
    public void loadCatalogDetails(int catalogId, final int request) {

        questionRepository.fetchCatalogDetails(catalogId)
                .subscribe(new ApiSubscriber<Entity<List<CatalogDetail>>>(mView.bindBaseActivity(), true) {
                    @Override
                    public void onSuccess(Entity<List<CatalogDetail>> entity) {
                        // buildTree roots at parent id 0, so if no detail has parent 0 the view is
                        // given null.
                        mView.showGroupsAt(buildTree(entity.getData()), request);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.onFail(t.getMessage());
                    }
                });
    }

    /**
     * 重新获取对应的学科图标
     *
     * @param subjectName 学科名字
     */
    public final int subjectDrawableRes(String subjectName) {
        // The switch matches whole strings, so "历史与社会" is distinct from "历史"; a null name throws
        // NullPointerException in the switch.
        int resId = 0;
        switch (subjectName) {
            case "历史":
                resId = R.drawable.que_seletor_subject_lishi;
                break;
            case "数学":
                resId = R.drawable.que_seletor_subject_shuxue;
                break;
            case "语文":
                resId = R.drawable.que_seletor_subject_yuwen;
                break;
            case "英语":
                resId = R.drawable.que_seletor_subject_yingyu;
                break;
            case "地理":
                resId = R.drawable.que_seletor_subject_dili;
                break;
            case "政治":
                resId = R.drawable.que_seletor_subject_zhengzhi;
                break;
            case "物理":
                resId = R.drawable.que_seletor_subject_wuli;
                break;
            case "化学":
                resId = R.drawable.que_seletor_subject_huaxue;
                break;
            case "生物":
                resId = R.drawable.que_seletor_subject_shengwu;
                break;
            case "科学":
                resId = R.drawable.que_seletor_subject_kexue;
                break;
            case "历史与社会":
                resId = R.drawable.que_seletor_subject_lishiyukexue;
                break;
            default:
                resId = 0;
                break;
        }
        return resId;
    }

    /**
     * 通用将所有的节点信息转换成树
     *
     * @param groups 树节点信息
     */
    public final <T extends BaseQuestionGroup> List<BaseQuestionGroup> buildTree(@NonNull List<T> groups) {
        // Nodes whose parent id is 0 become the top level.
        return buildChildren(groups, 0);
    }

    // Returns null when no node has the given parent id
    public final <T extends BaseQuestionGroup> List<BaseQuestionGroup> buildChildren(@NonNull List<T> categoryList, int parentId) {
        List<BaseQuestionGroup> subItems = null;
        for (T category : categoryList) {
            if (category.getParentId() == parentId) {
                if (subItems == null) {
                    subItems = new ArrayList<>();
                }
                subItems.add(category);
                // Leaves get null children, since the recursive call finds no node with their id
                // as parent.
                category.setChildren(buildChildren(categoryList, category.getId()));
            }
        }
        return subItems;
    }


}
