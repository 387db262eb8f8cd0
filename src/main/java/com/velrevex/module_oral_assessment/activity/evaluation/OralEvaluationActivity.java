/*
 * Runs a paged speaking-practice screen: it takes a list of content items from the Intent, shows
 * them one page at a time in a horizontal snapping RecyclerView, plays each item's reference
 * audio, records and scores the learner through an evaluation engine, and submits each answer and,
 * on the last page, the average score. The click listeners, the scroll listener, the player
 * callback and EvaluationHandler all share currentPosition, itemState and isReading, so itemState
 * must be the state object of the page at currentPosition before any adapter.setEvaluation call.
 * Pages unlock one by one: the adapter starts with only the first item, and onResult appends the
 * next one. The results list holds one score per page in page order.
 */
package com.velrevex.module_oral_assessment.activity.evaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.evaluating.callback.EvalCallback;
import app.evaluating.callback.EvalType;
import app.evaluating.callback.RecordCallback;
import app.evaluating.engine.EngineInitializer;
import app.evaluating.engine.EngineState;
import app.evaluating.engine.EvaluatingUtil;
import app.util.AudioPlayer;
import app.util.Logger;
import app.util.PermissionUtils;
import app.util.PrefsUtils;
import app.vip.VipStatus;
import app.add.AddListener;
import app.add.AddView;
import app.sentence.SentenceEvalParams;
import app.recycler2.RecyclerScroller;

import com.alvoro.lib_base_p_evaluating.Model.IEvaluatingResult;
import com.alvoro.lib_st_offline_evaluating.Result.PhonemePart;
import com.alvoro.lib_st_offline_evaluating.Result.SentenceResult;
import com.alvoro.lib_st_offline_evaluating.Result.WordPart;
import com.alvoro.lib_st_offline_evaluating.Result.WordResult;
import com.velrevex.lib_common.bean.WatchCourseBean;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.module_oral_assessment.R;
import com.velrevex.module_oral_assessment.R2;
import com.velrevex.module_oral_assessment.activity.score.EvaluationScoreActivity;
import com.velrevex.module_oral_assessment.adapter.OralEvaluationAdapter;

import java.util.ArrayList;
import java.util.List;

/*
 *  注释： 口语评测Activity
 */
public class OralEvaluationActivity extends BaseMvpActivity<OralEvaluationPresenter> implements AddView {

    @BindView(R2.id.rl_evaluation)
    public RecyclerView rlEvaluation;
    @BindView(R2.id.tv_play)
    public TextView play;
    @BindView(R2.id.group_result)
    public Group groupResult;
    @BindView(R2.id.img_again)
    public ImageView imgAgain;
    @BindView(R2.id.img_next)
    public ImageView imgNext;
    @BindView(R2.id.img_back)
    public ImageView back;
    //rv的适配器
    public OralEvaluationAdapter adapter;
    //rv的ItemBean集合
    public List<WatchCourseBean.ContentBean> contentList;
    //本节课程的id bookID
    public String bookId;
    //班级ID
    public String classId;
    //课程ID
    public String lessonId;
    // 练习所属课程ID
    public String courseId;
    //音频播放器
    public AudioPlayer player;
    //评测处理器
    public EvaluationHandler evaluationHandler;
    //本页面是否正在评测朗读中
    public boolean isReading = false;
    //页面自动翻页控制器
    public RecyclerScroller pageController;
    //页面线性布局管理器
    public LinearLayoutManager layoutManager;
    //当前页面的Item状态
    public SentenceEvalParams itemState;
    //当前页面下标
    public int currentPosition = 0;
    //整个流程累计的评测结果集合
    public List<IEvaluatingResult> results = new ArrayList<>();
    //单元练习所属课程信息对象
    public WatchCourseBean watchCourse;

    /**
     * Launches the screen with the extras built by createIntent.
     */
    public static void start(Context context, ArrayList<WatchCourseBean.ContentBean> oralList, String bookId, String classId, String lessonId, WatchCourseBean watchcourse) {
        context.startActivity(createIntent(context, oralList, bookId, classId, lessonId, watchcourse));
    }

    /**
     * The extra keys pair with readIntentExtras. The course object goes under "resourseid" and the
     * item list under "watchcourse", so renaming a key on one side only would leave the other side
     * reading null.
     */
    public static Intent createIntent(Context context, ArrayList<WatchCourseBean.ContentBean> oralList, String bookId, String classId, String lessonId, WatchCourseBean watchcourse) {
        Intent intent = new Intent(context,OralEvaluationActivity.class);
        intent.putExtra("bookid",bookId);
        intent.putExtra("classid",classId);
        intent.putExtra("lessonid",lessonId);
        intent.putExtra("resourseid",watchcourse);
        intent.putParcelableArrayListExtra("watchcourse", oralList);
        return intent;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.oral_activity_evaluation;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        //申请录音权限
        PermissionUtils.checkAudioPermission(this);

        //获取Intent传递过来的课程ID与Rv列表数据
        readIntentExtras();
        // readIntentExtras already calls finish() on an empty list, but finish() does not stop
        // this method. This return keeps the code below from calling contentList.get(0) or
        // building an adapter with no state objects.
        if (contentList.size() < 1) {
            return;
        }
        // 将父课程ID赋值,用于上传
        courseId = String.valueOf(watchCourse.getId());

        //初始化评测处理器对象
        evaluationHandler = new EvaluationHandler();

        //创建音频播放器
        player = new AudioPlayer(this);
        // The callback clears the enabled/selected flags of the current page when the reference
        // audio ends.
        player.setCallback(new EvaluationCallback());

        //创建页面自动翻页控制器
        pageController = new RecyclerScroller();

        //设置列表滑动效果
        setupRecyclerView();

        //给列表添加滚动监听器
        rlEvaluation.addOnScrollListener(new PageScrollListener());

        //读
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //申请录音权限
                if (PermissionUtils.checkAudioPermission(OralEvaluationActivity.this)) {

                    //正在评测时停止录音,否则开始评测
                    if (isReading) {
                        // Stops the recording rather than cancelling it. The scroll listener
                        // cancels instead, so leaving a page mid-recording gives no score.
                        evaluationHandler.finishRecording();

                        //设置评测状态,改变显示界面
                        itemState.setVisible(false);
                        // Writes the changed state back at the current index so the adapter
                        // redraws that page.
                        adapter.setEvaluation(currentPosition, itemState);
                        play.setBackgroundResource(R.drawable.oral_follow_up);
                        isReading = false;
                    } else {
                        //开始评测
                        evaluationHandler.startEvaluation(contentList.get(currentPosition));
                        //设置评测状态,改变显示界面
                        itemState.setVisible(true);
                        adapter.setEvaluation(currentPosition, itemState);
                        play.setBackgroundResource(R.drawable.oral_finish_reading);
                        isReading = true;
                    }

                }

            }
        });
        //播放页面第一条的英文
        player.play(contentList.get(0).getEnglish_radio());
        //重新读的跳转逻辑
        imgAgain.setOnClickListener(new View.OnClickListener() {
            // Called from the result view. The toggle hides the result group and shows the read
            // button again, and the finished flag ends up false, so coming back to this page later
            // also shows the read button.
            @Override
            public void onClick(View v) {
                //切换显示
                toggleControls();
                //更新RV的显示数据
                itemState.setFinished(true);
                itemState.setFinished(false);
                adapter.setEvaluation(currentPosition, itemState);
            }
        });
        //下一步的跳转逻辑
        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //评测完最后一条
                if (contentList.size()==currentPosition+1&&contentList.size()==results.size()) {
                    // The content type is taken from the current item, which is the last one here.
                    EvaluationScoreActivity.start(context, bookId, classId, lessonId, courseId, String.valueOf(contentList.get(currentPosition).getCotent_type()), watchCourse);
                    finish();
                } else { //自动翻页
                    // Only moves the list. currentPosition is updated later by PageScrollListener
                    // once scrolling settles.
                    pageController.scrollToPosition(rlEvaluation, currentPosition + 1);
                }
            }
        });
        //返回的跳转逻辑
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 页面滑动监听回调
     */
    public class PageScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Does all its work when scrolling comes to rest, so the page index, state and audio
         * change once per settle, not on every frame.
         */
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            //页面滑动状态变化时
            switch (newState) {

                //滚动停止
                case RecyclerView.SCROLL_STATE_IDLE: {

                    // Cancels any recording before currentPosition and itemState move on, so the
                    // reset below is written to the page that was being recorded.
                    if (isReading) {
                        evaluationHandler.stopEvaluation();
                        //设置评测状态,改变显示界面
                        itemState.setVisible(false);
                        adapter.setEvaluation(currentPosition, itemState);
                        play.setBackgroundResource(R.drawable.oral_follow_up);
                        isReading = false;
                    }

                    //滚动结束后,保存新的页面下标
                    currentPosition = layoutManager.findFirstVisibleItemPosition();

                    //获取滚动的页面的当前item显示状态(录音评测之类)
                    itemState = adapter.getEvaluation(currentPosition);

                    //已评测完的页面显示结果界面,否则显示朗读按钮
                    if (itemState.isFinished()) {
                        setPlayVisible(false);
                    }else {
                        setPlayVisible(true);
                    }
                    // On the last item, the next button shows the finish image, matching the end
                    // check in the next button's click listener.
                    if (contentList.size()==currentPosition+1){
                        imgNext.setImageResource(R.drawable.oral_btn_finish_selected);
                    }

                    //当前的Item设置为可以点击和选择
                    itemState.setEnabled(true);
                    itemState.setSelected(true);
                    //更新RV的显示数据
                    adapter.setEvaluation(currentPosition, itemState);

                    //播放English
                    player.play(contentList.get(currentPosition).getEnglish_radio());

                    Logger.logLong("位置信息",currentPosition+"");
                }

                break;

            }


        }

    }

    /**
     * 音频播放器回调
     */
    public class EvaluationCallback implements AudioPlayer.PlayerCallback {

        /**
         * Handles AudioPlayer events only, not scoring results; completion of the reference audio
         * resets the current page's flags.
         */
        @Override
        public void onCompletion() {

            //重置按钮显示
            itemState.setEnabled(false);
            itemState.setSelected(false);
            //更新RV的显示数据
            adapter.setEvaluation(currentPosition, itemState);

        }

        @Override
        public void onStop() {

        }

    }

    /**
     * 评测结果处理类
     */
    public class EvaluationHandler implements EvalCallback, RecordCallback {

        /**
         * Reports back through the two callbacks registered in the constructor, so onResult,
         * onError and the record events all arrive in this class.
         */
        public EvaluatingUtil engine;//核心评测引擎
        /**
         * Set on each start, and its id is sent with the answer in onResult.
         */
        public WatchCourseBean.ContentBean currentContent;//当前正在评测的内容数据

        /**
         * Registers this object for both result and record callbacks, so one engine instance
         * serves the whole screen.
         */
        public EvaluationHandler() {
            String path = Environment.getExternalStorageDirectory().getPath() + "/examplecorp/demoapp/evaluation/";
            engine = new EvaluatingUtil(OralEvaluationActivity.this);
            engine.setEvalCallback(this);//结果回调
            engine.setRecordCallback(this);//录音回调
        }

        /**
         * 开始评测
         *
         * @param bean 评测内容
         */
        public void startEvaluation(WatchCourseBean.ContentBean bean) {
            System.out.println("###ST_State Authentication:" + EngineState.INSTANCE.isInitFailed());
            System.out.println("###ST_State Authentication failed:" + EngineState.INSTANCE.isEngineInitialized());
            System.out.println("###ST_State Authentication started:" + EngineState.INSTANCE.isInitializing());
            System.out.println("###ST_State Online mode:" + PrefsUtils.get("isOnlineModeInValid", Boolean.FALSE));

            // A failed initialisation is checked before the not-yet-initialised case, so it gets
            // its own message instead of the general one.
            if (EngineState.INSTANCE.isInitFailed()) {
                Toast.makeText(context, "认证失败！", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!EngineState.INSTANCE.isEngineInitialized()) {
                showToast("评测模块初始化或授权失败");
                return;
            }

            currentContent = bean;
            // Content type 1 is scored as a sentence, and any other value is scored as a word.
            engine.startEvaluating(bean.getEnglishtext(), bean.getCotent_type() == 1 ? EvalType.Sentence : EvalType.Word);
        }

        /**
         * 停止录音
         */
        public void finishRecording() {
            // The isRecording check means a stop request with no recording in progress does
            // nothing.
            if (engine.isRecording()) {
                engine.stopRecording();
            }
        }

        /**
         * 停止评测
         */
        public void stopEvaluation() {
            // Cancels instead of stopping, so a recording dropped by scrolling away is not scored.
            if (engine.isRecording()) {
                engine.cancelRecording();
            }
        }

        //释放引擎资源
        public void release() {
            // Cancels without checking isRecording; onDestroy calls this.
            engine.cancelRecording();
        }

        @Override
        public void onRecordStart() {
            // Resets the reference-audio player the moment recording begins.
            player.reset();
        }

        @Override
        public void onRecordEnd() {

        }

        @Override
        public void onIntensityChanged(int intensity) {
        }


        @Override
        //[评测引擎]有新的结果回调过来
        public void onResult(IEvaluatingResult result) {
            // Each new result flows through four steps: show the result controls, store the result
            // in the page state, save it in the results list, then unlock the next page and
            // submit.
            System.out.println("评测结果：" + result);

            //评测结束后显示的结果
            play.setVisibility(View.GONE);
            groupResult.setVisibility(View.VISIBLE);

            //更新界面
            itemState.setFinished(true);
            // The score is cut to an int before it is stored as the page's index; for example,
            // 87.6 becomes 87.
            itemState.setIndex((int) result.getScore());
            itemState.setResult(result);
            itemState.setVisible(false);
            // Stores the path of the latest recording in the page's text field.
            itemState.setText(engine.getLatestRecordPath());
            adapter.setEvaluation(currentPosition, itemState);

            //保存评测结果
            if (results.size() - 1 >= currentPosition) {
                results.set(currentPosition, result);
            } else {
                results.add(result);
            }


            //未到达最后一页,则添加新的item
            if (adapter.getItems().size() - 1 == currentPosition) {
                if (contentList.size() > currentPosition + 1) {
                    adapter.appendItem(contentList.get(currentPosition + 1));
                }
            }


            //到达最后一页,计算并输出完整评测的得分
            if (contentList.size() == currentPosition + 1) {

                // The average is the float sum divided by the result count. Example: scores 80, 90
                // and 70 give 240 / 3, sent as "80.0". results has just gained an entry, so the
                // count is never zero here. The average is sent again on every retake of the last
                // page.
                float total = 0;

                //计算得分
                for (int i = 0; i < results.size(); i++) {
                    total += results.get(i).getScore();
                }

                //提交平均得分
                mPresenter.submitEvaluation(bookId, classId, lessonId,courseId,String.valueOf(total / results.size()),VipStatus.getVipCount());

            }


            //提交评测答案
            mPresenter.submitAnswer(bookId,
                    classId, String.valueOf(contentList.get(currentPosition).getCotent_type()), lessonId, courseId, String.valueOf((int) result.getScore()), toJsonString(result),
                    "500", String.valueOf(currentContent.getId()),VipStatus.getVipCount());
        }

        /**
         * Redraws the current page with its stored state first, then picks a message by searching
         * the error text for known substrings.
         */
        @Override
        public void onError(String err) {

            //评测异常后刷新当前Item
            adapter.setEvaluation(currentPosition, itemState);


            //需要切换到离线评测模块的错误
            if (err.contains("20014") || err.contains("41030")) {
                // In cloud mode, the online-invalid flag is saved to preferences and the engine is
                // initialised again with the stored user id.
                if (EngineState.INSTANCE.isCloudMode()) {
                    showToast("正在切换为离线评测模块，请稍等……");
                    PrefsUtils.put("isOnlineModeInValid", Boolean.TRUE);
                    EngineInitializer.INSTANCE.initEngine(getApplicationContext(), (String) PrefsUtils.get("KEY_USER_ID", "???"), false, true);
                } else {
                    showToast("离线评测模块授权已过期");
                }
                // The screen closes in both branches, so the next evaluation starts from a fresh
                // screen.
                finish();
                //网络超时
            } else if (err.toLowerCase().contains("timeout") || err.contains("20009")) {
                showToast("请求超时，请稍等一下噢");
                //操作过快
            } else if (err.contains("42003") || err.contains("20010")) {
                showToast("操作太快了，请稍等一下哦");
                //其他错误
            } else {
                showToast(err);
            }

        }

        /**
         * 将评测结果转为JSON文本
         *
         * @param resultValue 评测结果
         * @return JSON文本
         */
        @NonNull
        public final String toJsonString(IEvaluatingResult resultValue) {
            // Builds the JSON detail according to the result's own type. Word results give
            // {"Pronunciation":…,"parts":[{"text":…,"score":…}]} from phoneme parts. Sentence
            // results add five more summary fields and take their parts from word parts. Other
            // types, and any exception from the casts or getters, give "", so the caller always
            // gets a non-null string.
            try {
                switch (resultValue.getType()) {
                    case Word:
                        final WordResult result = (WordResult) resultValue;
                        System.out.println(result);
                        final JsonObject word = new JsonObject();
                        word.addProperty("Pronunciation", result.getPronunciation());
                        // The part count is passed as the array's starting capacity only; the
                        // array is still filled by the loop.
                        final JsonArray wordParts = new JsonArray(result.getParts().size());
                        for (PhonemePart phonemePart : result.getParts()) {
                            final JsonObject part = new JsonObject();
                            part.addProperty("text", phonemePart.getPhonemeText());
                            part.addProperty("score", phonemePart.getPronunciation());
                            wordParts.add(part);
                        }
                        word.add("parts", wordParts);
                        return word.toString();
                    case Sentence:
                        final SentenceResult result2 = (SentenceResult) resultValue;
                        System.out.println(result2);
                        final JsonObject sentence = new JsonObject();
                        sentence.addProperty("Rhythm", result2.getRhythm());
                        sentence.addProperty("Fluency", result2.getFluency());
                        sentence.addProperty("Duration", result2.getDuration());
                        sentence.addProperty("Integrity", result2.getIntegrity());
                        sentence.addProperty("Pronunciation", result2.getPronunciation());
                        sentence.addProperty("isFallToneAtTheEnd", result2.getFallTone());
                        final JsonArray partList = new JsonArray(result2.getParts().size());
                        for (WordPart wordPart : result2.getParts()) {
                            final JsonObject part = new JsonObject();
                            part.addProperty("text", wordPart.getPartText());
                            part.addProperty("score", wordPart.getScore());
                            partList.add(part);
                        }
                        sentence.add("parts", partList);
                        return sentence.toString();
                    default:
                        return "";
                }
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * 设置列表效果
     */
    public final void setupRecyclerView() {
        // Creates one state object per content item up front, while only the first item is added
        // to the list, so pages not yet shown already have state.
        SentenceEvalParams[] params = new SentenceEvalParams[contentList.size()];

        //数据初始化
        for (int i = 0; i < contentList.size(); i++) {
            params[i] = new SentenceEvalParams();
        }

        //获取第一个ItemModel
        itemState = params[0];

        //初始化适配器
        adapter = new OralEvaluationAdapter(this, params, contentList.size());
        // Horizontal orientation plus the snap helper below make the list behave as swipeable
        // pages.
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        //设置RV显示效果
        rlEvaluation.setLayoutManager(layoutManager);
        rlEvaluation.setAdapter(this.adapter);

        if (contentList.size() > 0) {
            // Only the first item is shown at start; onResult appends the rest one at a time.
            adapter.appendItem(contentList.get(0));
        }

        final PagerSnapHelper helper = new PagerSnapHelper();
        // Snaps each fling to a single item; the scroll listener relies on this when it reads the
        // first visible position as the page.
        helper.attachToRecyclerView(rlEvaluation);
        ((SimpleItemAnimator) rlEvaluation.getItemAnimator()).setSupportsChangeAnimations(false);

        // The adapter routes its audio through the activity's one player: onError plays the given
        // url and onDone pauses it.
        adapter.setListener(new AddListener() {
            @Override
            public void onError(String url) {
                player.play(url);
            }

            @Override
            public void onDone() {
                player.pause();
            }
        });

    }





    /**
     * 接收InTent传来的数据
     */
    public final void readIntentExtras() {
        //接收InTent数据
        Intent intent = getIntent();
        // The keys match createIntent. The course object must be Parcelable because it is read
        // with getParcelableExtra.
        contentList = intent.getParcelableArrayListExtra("watchcourse");
        bookId = intent.getStringExtra("bookid");
        classId = intent.getStringExtra("classid");
        lessonId = intent.getStringExtra("lessonid");
        watchCourse = intent.getParcelableExtra("resourseid");

        if (contentList.size() < 1) {
            // finish() only schedules closing and execution continues, which is why onInit checks
            // the size again.
            showToast("参数错误");
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The null checks are needed because onInit can return before the handler and player are
        // created.
        if (evaluationHandler != null) {
            evaluationHandler.release();
        }
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    /**
     * 切换屏幕显示
     */
    public final void toggleControls() {
        // Each call flips both views, so two calls restore the starting layout. The read button
        // becomes INVISIBLE and keeps its space, while the result group becomes GONE.
        play.setVisibility(play.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        groupResult.setVisibility(groupResult.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置显示播放按钮还是评测结果
     * @param isVisible true显示播放按钮,false显示评测结果
     */
    public final void setPlayVisible(boolean isVisible){
        // Unlike toggleControls, this sets both views from the page's finished state, whatever
        // they showed before.
        if (isVisible){
            play.setVisibility(View.VISIBLE);
            groupResult.setVisibility(View.GONE);
        }else {
            play.setVisibility(View.GONE);
            groupResult.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showAddResult(int data) {


    }

    @Override
    public void showAddError(Throwable throwable) {
        // Shows the error's message as a toast.
        showToast(throwable.getMessage());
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
    public void permissionRefuse() {
        // Without microphone permission no evaluation can run, so the screen closes after the
        // toast.
        showToast(String.format(getString(com.velrevex.lib_common.R.string.common_permission_miss_s), "麦克风/录音"));
        finish();
    }

}
