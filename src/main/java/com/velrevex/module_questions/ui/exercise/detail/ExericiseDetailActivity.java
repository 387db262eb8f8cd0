/*
 * Runs a paged answering screen: a horizontal pager of question cards kept in step with a strip of
 * question numbers, a timer in the title bar, photo answers that are picked or shot and then
 * uploaded, and a commit button. onInit builds the views, adapters and timer before loadData asks
 * the presenter for a question bank (type 0) or a homework (type 1). The presenter answers through
 * showQuestions or showHomework, which size the number strip and, for unfinished work, show the
 * commit button and start the timer. Photo uploads and EventBus done-state events update the
 * adapter's items and recompute whether commit is enabled.
 */
package com.velrevex.module_questions.ui.exercise.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.recycler.RecyclerUtils;
import app.listener.ItemBinder;
import app.session.Session;
import app.util.FormatUtils;
import app.util.ImagePicker;
import app.util.Logger;
import app.util.PermissionRequester;
import app.util.ScreenUtils;
import app.util.ToastUtils;
import app.homework.question.CountdownTimer;
import app.homework.question.HomeworkQuestionView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.velrevex.lib_common.bean.Homework;
import com.velrevex.lib_common.bean.QuestionDetail;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.lib_common.widget.CenterLinearLayoutManager;
import com.velrevex.module_questions.R;
import com.velrevex.module_questions.R2;
import com.velrevex.module_questions.adapter.NumberAdapter;
import com.velrevex.module_questions.adapter.detail.BaseDetailHolder;
import com.velrevex.module_questions.adapter.detail.DetailVideoHolder;
import com.velrevex.module_questions.adapter.detail.QuestionDetailAdapter;
import com.velrevex.module_questions.adapter.detail.QuestionPhotoAdapter;
import com.velrevex.module_questions.bean.DoneStateBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, the image picker's result callback, the video holders'
 * full-screen listener and the commit button's click listener.
 */
public class ExericiseDetailActivity extends BaseMvpActivity<ExericiseDetailPresenter> implements HomeworkQuestionView, ImagePicker.Callback, DetailVideoHolder.OnFullScreenListener, View.OnClickListener {

    /**
     * 题库名称
     */
    @Autowired(name = "questionName")
    public String questionName = "刷题库";

    /**
     * 题库id或作业id
     */
    @Autowired(name = "questionId")
    public int questionId;

    /**
     * 类型，决定 {@link #loadData()} 的加载方式
     */
    @Autowired(name = "questionType")
    public int questionType;

    /**
     * 年级id
     *
     * @see #loadData()
     */
    @Autowired(name = "nianjiId")
    public int gradeId;

    /**
     * 是否已完成
     */
    @Autowired(name = "isDone")
    public boolean done;

    /**
     * 刷题库是否以知识点形式存在
     */
    @Autowired(name = "questionKnowledge")
    public boolean knowledgeMode;

    @BindView(R2.id.tv_title_time)
    public TextView tvTime;

    @BindView(R2.id.rv_number)
    public RecyclerView rvNumber;

    @BindView(R2.id.rv_detail)
    public RecyclerView rvDetail;

    @BindView(R2.id.tv_commit)
    public TextView tvCommint;

    @BindView(R2.id.tv_title)
    public TextView tvTitle;

    public NumberAdapter numberAdapter;

    public QuestionDetailAdapter questionDetailAdapter;

    public CountdownTimer countDownTimer;

    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");

    public ImagePicker uploadHelper;

    /**
     * Read once when the activity is constructed; used to load and to submit homework.
     */
    public int studentId = Session.getUid();

    public Handler handler = new Handler();

    @Override
    public int setLayoutResource() {
        return R.layout.que_activity_detail;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // Order matters: both adapters must exist before loadData, because the presenter's
        // callbacks write into them, and the timer must exist before onQuestionsLoaded schedules
        // it.
        requestStoragePermissions();

        registerEventBus();
        initTitleBar();
        initNumberView();
        initDetailView();
        initTimer();
        loadData();

        uploadHelper = new ImagePicker(this, false, this);
    }

    /**
     * 加载数据
     *
     */
    public final void loadData() {
        // Type 0 loads a question bank, optionally grouped by knowledge point, and type 1 loads a
        // homework for this student and grade. Any other type loads nothing, and the screen stays
        // empty.
        switch (questionType) {
            case 0:
                mPresenter.loadQuestions(questionId, knowledgeMode);
                break;
            case 1:
                mPresenter.loadHomework(questionId, studentId, gradeId);
                break;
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
    public void onFail(String err) {
        showToast(err);
    }

    @Override
    @OnClick(R2.id.iv_back)
    public void onClick(View v) {
        // The back button reaches here through the @OnClick binding, and commit reaches it through
        // the listener set in initTitleBar.
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_commit) {
            // The timer is cancelled first, so the elapsed time that submitAnswer reads is final.
            // Wrong answers are submitted for both types, but only homework also posts the full
            // answers. A question bank is marked submitted at once here.
            countDownTimer.cancel();
            mPresenter.submitWrongQuestions(getUID(), questionDetailAdapter.getInfos(), questionType);
            if (questionType == 1) {
                submitAnswer();
            } else {
                onSubmitSuccess();
            }
        }
    }

    @Override
    public void showQuestions(List<QuestionDetail> questionList) {
        questionDetailAdapter.setQuestions(questionList, done);
        // A null list counts as zero questions for the number strip.
        onQuestionsLoaded(questionList == null ? 0 : questionList.size());
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    @Override
    public void showHomework(Homework homework) {
        if (homework.getRefer() != null) {
            // The use time is treated as seconds and multiplied into milliseconds for formatting,
            // e.g. 90 becomes 90000.
            String time = FormatUtils.formatDate(homework.getRefer().getUseTime() * 1000L, timeFormat);
            tvTime.setText(time);
        }
        // A homework without refer data passes null values, and its time label keeps whatever it
        // showed before.
        questionDetailAdapter.setData(homework.getInfo(), homework.getRefer() == null ? null : homework.getRefer().getValues(), done);
        onQuestionsLoaded(homework.getInfo() == null ? 0 : homework.getInfo().size());
    }

    @Override
    public void onSubmitSuccess() {
        showToast("提交成功");
        // Setting done also hides the commit button, and onResume then no longer restarts the
        // timer.
        done = true;
        tvCommint.setVisibility(View.GONE);
        questionDetailAdapter.setEditMode(true);
    }

    @Override
    public void onSaveStart() {
        QuestionPhotoAdapter adapter = questionDetailAdapter.getPhotoAdapter(numberAdapter.getSelectedPosition());
        // Caps each question at five photos: with 3 attached the gallery allows 2 more, and at
        // five or more it does not open.
        int max = 5 - adapter.getDataSize();
        if (max > 0) {
            uploadHelper.openGallery(max);
        }
    }

    @Override
    public void onSaveSuccess() {
        questionDetailAdapter.setData(null, null, done);
    }

    @Override
    public void onDataLoaded() {
        questionDetailAdapter.setData(null, null, done);
    }

    @Override
    public void onNextQuestion() {
        // The camera opens only when requestCamera reports that it can be used now. Otherwise
        // nothing is taken on this tap, and the permission outcome is handled in
        // onRequestPermissionsResult.
        if (PermissionRequester.requestCamera(this)) {
            uploadHelper.takePhoto();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onFullScreenToggle(boolean full) {
        // True restores portrait with the immersive status bar, and false turns to landscape with
        // immersive window flags. The listener reapplies those flags whenever system UI visibility
        // changes, so bars that reappear are hidden again.
        if (full) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setImmersionStatusBar();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ScreenUtils.setImmersiveFlags(getWindow());
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    ScreenUtils.setImmersiveFlags(getWindow());
                }
            });
        }
    }

    @Override
    public void updatePhoto(Homework.Info.Photo local, int itemPos, boolean done) {
        ToastUtils.showNoop(context, "上传完成");
        // A null photo only shows the toast. Otherwise the photo joins the item's list, and the
        // photo adapter is refreshed if its holder exists; if not, the whole card at that position
        // is rebound.
        if (local != null) {
            Homework.Info item = questionDetailAdapter.getInfo(itemPos);
            if (item != null) {
                List<Homework.Info.Photo> photoList = item.getPhotos();
                photoList.add(local);
                item.setPhotos(photoList);
                questionDetailAdapter.updateInfo(itemPos, item);

                RecyclerView.Adapter adapter = questionDetailAdapter.getPhotoAdapter(itemPos);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    questionDetailAdapter.notifyItemChanged(itemPos);
                }
                // A finished upload is routed through onDoneStateChange, the same handler EventBus
                // events use, so the commit state is recomputed.
                if (done) {
                    // 给出当前的完成状态
                    DoneStateBean doneBean = new DoneStateBean();
                    doneBean.setPostion(itemPos);
                    doneBean.setDoneText(true);
                    onDoneStateChange(doneBean);
                }
            }
        }
    }

    public final void initDetailView() {
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvDetail.setLayoutManager(manager);
        // The adapter shares this manager, which the scroll listener below uses to find the
        // settled page.
        rvDetail.setAdapter(questionDetailAdapter = new QuestionDetailAdapter(context, manager, this));
        // Snap to item
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(rvDetail);
        rvDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // last settled position
            int last = -1;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int state) {
                super.onScrollStateChanged(view, state);
                // PagerSnapHelper settles on whole pages, so at idle the first fully visible item
                // is the current question. Comparing it with last skips the work when a scroll
                // lands back on the same page. The number strip is then scrolled and highlighted
                // to match.
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    int first = manager.findFirstCompletelyVisibleItemPosition();
                    if (last != first) {
                        last = first;
                        // This is the same videos call that onPause makes, issued on every page
                        // change.
                        questionDetailAdapter.resumeVideos();
                        try {
                            rvNumber.smoothScrollToPosition(first);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        numberAdapter.setSelectedPosition(first);
                    }
                }
            }
        });
        // disable animations
        RecyclerUtils.setChangeAnimationsEnabled(rvDetail, false);
        // Declares that content changes don't change the RecyclerView's own size, which avoids
        // full relayouts when items update.
        rvDetail.setHasFixedSize(true);

    }


    public final void initNumberView() {
        LinearLayoutManager linearLayoutManager = new CenterLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvNumber.setLayoutManager(linearLayoutManager);
        rvNumber.setAdapter(numberAdapter = new NumberAdapter(context));
        numberAdapter.setOnItemClickListener(new ItemBinder<Object>() {
            @Override
            public void bind(Object item, int position) {
                // A tap on a number is ignored entirely while the current question's answer board
                // is showing; otherwise the pager jumps to that question.
                if (!isItemPlaying(numberAdapter.getSelectedPosition())) {
                    numberAdapter.setSelectedPosition(position);
                    questionDetailAdapter.resumeVideos();
                    try {
                        rvDetail.smoothScrollToPosition(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 初始化计时器
     */
    public final void initTimer() {
        // Ticks every 1000 ms and shows the tick's duration as minutes:seconds. It runs only after
        // scheduleTick and stops on cancel, and nothing happens on finish.
        countDownTimer = new CountdownTimer(1000L, new CountdownTimer.TimerListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long elapsedTime, long duration, long interval) {
                String text = FormatUtils.formatDate(duration, timeFormat);
                tvTime.setText(text);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public final void initTitleBar() {
        // Keeps the screen awake while answering; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        tvTitle.setText(questionName);
        tvTitle.setSelected(true);
        tvCommint.setOnClickListener(this);
    }

    /**
     * 指定位置的题目是否正忙，忙时不切换题目
     *
     */
    public final boolean isItemPlaying(int pos) {
        // Only a holder currently attached for that position can be checked. Positions that are
        // off screen or not a BaseDetailHolder count as not busy.
        RecyclerView.ViewHolder vh = rvDetail.findViewHolderForAdapterPosition(pos);
        if (vh instanceof BaseDetailHolder) {
            return ((BaseDetailHolder) vh).isAnswerBoardVisible();
        } else {
            return false;
        }
    }

    /**
     * 是否在全屏模式播放视频
     * 有，则在当前视频显示普通模式；无，则返回false，什么都不做
     *
     */
    public final boolean pauseVideoIfPlaying() {
        // Only type 1 items are checked for a video holder. A full-screen one is switched back to
        // normal, and true tells onKeyDown to consume the back press.
        Homework.Info info = questionDetailAdapter.getInfo(numberAdapter.getSelectedPosition());
        if (info != null && info.getType() == 1) {
            RecyclerView.ViewHolder holder = rvDetail.findViewHolderForAdapterPosition(numberAdapter.getSelectedPosition());
            if (holder instanceof DetailVideoHolder) {
                if (((DetailVideoHolder) holder).isFullScreen()) {
                    ((DetailVideoHolder) holder).toggleFullScreen();
                    return true;
                }
            }
        }
        return false;
    }


    public final void onQuestionsLoaded(int size) {
        numberAdapter.setItemCount(size);
        // The cache holds as many views as there are questions, so paging never recycles a card
        // together with its entered answer or media state.
        rvDetail.setItemViewCacheSize(size);
        rvNumber.setVisibility(View.VISIBLE);
        tvTime.setVisibility(View.VISIBLE);
        // Finished work shows the strip and the time but gets no commit button and no running
        // timer.
        if (!done) {// 未完成的题库才需要给出
            tvCommint.setVisibility(View.VISIBLE);
            countDownTimer.scheduleTick();
            updateCommitState();
        }
    }


    /**
     * 更新提交状态
     */
    public final void updateCommitState() {
        // Commit is enabled only when the adapter reports every question done.
        if (questionDetailAdapter.isAllDone()) {
            tvCommint.setEnabled(true);
        } else {
            tvCommint.setEnabled(false);
        }
    }

    public void loadPhotoList() {
        mPresenter.showPhotoDialog(context);
    }

    public final void submitAnswer() {
        // Elapsed milliseconds are truncated to whole seconds, e.g. 65400 becomes 65. Disabling
        // commit blocks a second submission while the request runs.
        int seconds = (int) (countDownTimer.getElapsed() / 1000.f);
        tvCommint.setEnabled(false);
        mPresenter.submitHomework(this.questionId, this.studentId, questionDetailAdapter.getInfos(), seconds);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the picker, which reports chosen images back through onResult.
        uploadHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResult(List<String> selectedPaths) {
        // Selected photos appear at once in the current question's adapter, before the upload
        // starts. The position is read once and used for both display and upload, so updatePhoto
        // later targets the same question.
        List<Homework.Info.Photo> photoList = new ArrayList<>();
        for (String path : selectedPaths) {
            photoList.add(new Homework.Info.Photo(path));
        }
        int postion = numberAdapter.getSelectedPosition();
        QuestionPhotoAdapter adapter = questionDetailAdapter.getPhotoAdapter(postion);
        // 立即更新界面
        if (adapter != null) {
            adapter.appendItems(photoList);
        }
        mPresenter.uploadPhotos(photoList, postion);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePhoto(Homework.Info.Photo e) {
        // Delivered on the main thread when a photo is deleted. It cancels that photo's upload and
        // drops it from the answer of the question on screen.
        mPresenter.cancelUpload(e);
        questionDetailAdapter.getInfo(numberAdapter.getSelectedPosition()).getPhotos().remove(e);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves full-screen video if it is active, and only otherwise finishes.
        // Returning true in both cases stops default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!pauseVideoIfPlaying()) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the timer, and onResume restarts it only while the commit button is
        // visible, that is, while the work is loaded and unsubmitted.
        if (questionDetailAdapter != null) {
            questionDetailAdapter.resumeVideos();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (questionDetailAdapter != null) {
            questionDetailAdapter.playVisibleVideo();
        }
        if (countDownTimer != null && tvCommint.getVisibility() == View.VISIBLE) {
            countDownTimer.scheduleTick();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (questionDetailAdapter != null) {
            questionDetailAdapter.pauseVideos();
        }
        // Drops any pending callbacks so none runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoneStateChange(DoneStateBean doneBean) {
        Logger.logDebug("阿达萨达萨达", "onDoneStateChange:" + doneBean.isDone());
        // A position with no item is ignored, and the commit state is not recomputed.
        Homework.Info info = questionDetailAdapter.getInfo(doneBean.getPostion());
        if (info != null) {
            // Type 0 updates done and type 1 updates doneText, which non-blank text keeps set (an
            // answer's last photo going leaves its text). Any other type changes nothing, but the
            // commit state is still recomputed.
            if (doneBean.getType() == 0) {
                info.setDone(doneBean.isDone());
            } else if (doneBean.getType() == 1) {
                info.setDoneText(doneBean.isDoneText() || (info.getText() != null && info.getText().trim().length() > 0));
            }
            updateCommitState();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a toast is shown on denial; nothing is retried here.
        if (!PermissionRequester.isGranted(this, grantResults)) {
            showToast("请授予必要权限");
        }
    }
}
