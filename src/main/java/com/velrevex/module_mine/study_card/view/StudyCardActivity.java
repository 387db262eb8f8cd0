/*
 * Lists study cards in a vertical RecyclerView backed by StudyCardAdapter. The cards are loaded
 * through StudyCardPresenter when the screen initialises and again whenever it receives a new
 * intent. The title bar's right-hand action opens AddStudyCardActivity. If a load yields no cards,
 * this screen hands over to AddStudyCardActivity and finishes. That screen starts this class again
 * after a successful activation.
 */
package com.velrevex.module_mine.study_card.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.UiUtils;
import app.studycard.view.StudyCardView;

import com.velrevex.lib_common.bean.StudyCard;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.lib_common.widget.TitleBar;
import com.velrevex.module_mine.R;
import com.velrevex.module_mine.R2;
import com.velrevex.module_mine.study_card.presenter.StudyCardPresenter;
import com.velrevex.module_mine.study_card.presenter.adapter.StudyCardAdapter;

import java.util.List;

/**
 * 学习卡
 */
public class StudyCardActivity extends BaseMvpActivity<StudyCardPresenter> implements StudyCardView {

    @BindView(R2.id.title_bar)
    public TitleBar titleBar;
    @BindView(R2.id.rv_content)
    public RecyclerView rvContent;
    public StudyCardAdapter adapter;

    @Override
    public BaseActivity bindBaseActivity() {
        return this;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.mine_activity_study_card;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        titleBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(AddStudyCardActivity.class);
            }
        });
        rvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContent.addItemDecoration(UiUtils.createSpacing(24));
        adapter = new StudyCardAdapter(this, R.layout.mine_item_study_card);
        rvContent.setAdapter(adapter);
        // The load starts only after the adapter is attached, because showStudyCards writes into
        // that adapter.
        mPresenter.loadStudyCards();
    }

    @Override
    public void showStudyCards(List<StudyCard> studyCards) {
        // Null and empty both count as having no cards. For example, a list of size 0 opens the
        // add screen instead of showing an empty list.
        if (studyCards != null && studyCards.size() > 0) {
            adapter.resetItems(studyCards);
        } else {
            start(AddStudyCardActivity.class);
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads when an existing instance is reused, such as when AddStudyCardActivity starts
        // this class again after activation.
        mPresenter.loadStudyCards();
    }
}
