/*
 * Shows one lesson's oral-assessment statistics: an average-score rating dial, a count of
 * sentences or words, and a per-star breakdown list. Callers open it through start or
 * createIntent, whose extras fill the bookId through watchCourse fields. onInit sets up the list
 * and asks EvaluationScorePresenter to load the statistics, and the presenter answers through
 * showStatistics or showError. Those fields must be filled before onInit runs, since it reads
 * watchCourse and passes the ids straight into the request.
 */
package com.velrevex.module_oral_assessment.activity.score;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.vip.VipStatus;
import app.statistics.StatisticsView;
import app.sentence.ItemKey;

import com.velrevex.lib_common.bean.StatisticsBean;
import com.velrevex.lib_common.bean.WatchCourseBean;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.module_oral_assessment.R;
import com.velrevex.module_oral_assessment.R2;
import com.velrevex.module_oral_assessment.adapter.OralScoreStarAdapter;
import com.velrevex.module_oral_assessment.widget.RadianRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>评测成绩统计页面<p/>
 * 类名称：EvaluationScoreActivity
 */
public class EvaluationScoreActivity extends BaseMvpActivity<EvaluationScorePresenter> implements StatisticsView {

    @BindView(R2.id.radian)
    public RadianRatingBar radian;
    @BindView(R2.id.tv_mun)
    public TextView tvMun;
    @BindView(R2.id.rl_score_detail)
    public RecyclerView rlScoreDetail;

    /**
     * Request parameters: bookId starts at "1" and the others empty until values from the launch
     * Intent replace them.
     */
    public String bookId = "1";
    public String classId="";
    public String lessonId="";
    public String resourceId="";
    public String contentType="";
    public WatchCourseBean watchCourse;

    public List<ItemKey> items = new ArrayList<>();
    public OralScoreStarAdapter adapter;
    /**
     * Star counts for the breakdown list, filled in showStatistics from five stars down to zero.
     */
    public List<Integer> starCounts;

    @Override
    public int setLayoutResource() {
        return R.layout.oral_activity_score;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        items.add(new ItemKey(getString(R.string.rhythm), 0));
        items.add(new ItemKey(getString(R.string.fluency), 0));
        items.add(new ItemKey(getString(R.string.integrity), 0));

        // The resource id sent with the request is rebuilt from the WatchCourseBean, so
        // watchCourse must be non-null here or this line throws a NullPointerException.
        resourceId=String.valueOf(watchCourse.getId());

        adapter = new OralScoreStarAdapter(this);
        rlScoreDetail.setLayoutManager(new LinearLayoutManager(this));
        rlScoreDetail.setAdapter(adapter);

        starCounts = new ArrayList<>();
        // The request is made last, after adapter and starCounts exist, because showStatistics
        // uses both when the result arrives.
        mPresenter.loadStatistics(bookId, classId, lessonId, VipStatus.getVipCount(), resourceId, contentType);
    }

    /**
     * Extras go under the keys the ARouter injector reads, so a key renamed here must be renamed
     * there too.
     */
    public static Intent createIntent(Context context, String bookid, String classid, String lessonid,String resourseid,String cotenttype,WatchCourseBean resourse) {
        Intent intent = new Intent(context, EvaluationScoreActivity.class);
        intent.putExtra("bookid", bookid);
        intent.putExtra("classid", classid);
        intent.putExtra("lessonid", lessonid);
        intent.putExtra("resourseid",resourseid);
        intent.putExtra("cotenttype",cotenttype);
        intent.putExtra("resourseid",resourse);
        return intent;
    }

    public static void start(Context mContext, String bookid, String classid, String lessonid,String resourseid,String cotenttype,WatchCourseBean resourse) {
        mContext.startActivity(createIntent(mContext, bookid, classid, lessonid,resourseid,cotenttype,resourse));
    }

    @Override
    public void showStatistics(StatisticsBean statisticsBean) {
        radian.setRating(statisticsBean.getAvarage());//设置得分
        //设置句子数目
        if (contentType.equals("1")){
            tvMun.setText("句子数: " + statisticsBean.getTotal() + "个");
        } else {
            tvMun.setText("单词数: " + statisticsBean.getTotal() + "个");
        }

        //设置单词句子完成度
        adapter.setStatistics(statisticsBean);
        // Counts are added from five stars down to zero, so index 0 holds the five-star count and
        // index 5 the zero-star count, six entries per response.
        starCounts.add(statisticsBean.getStar5());
        starCounts.add(statisticsBean.getStar4());
        starCounts.add(statisticsBean.getStar3());
        starCounts.add(statisticsBean.getStar2());
        starCounts.add(statisticsBean.getStar1());
        starCounts.add(statisticsBean.getStar0());
        adapter.resetItems(starCounts);

    }

    @Override
    public void showError(Throwable e) {
        // A failed statistics request shows up as a toast with the exception's message.
        showToast(e.getMessage());
    }

    @OnClick(R2.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return this;
    }
}
