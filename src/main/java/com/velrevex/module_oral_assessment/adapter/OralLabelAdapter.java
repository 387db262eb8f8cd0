/*
 * Binds each lesson row to a nested list of its courses, which are fetched from the learning API
 * every time the row is bound. A successful response fills both the row's click-lookup list and
 * the nested OralLebelItemAdapter. Tapping an unlocked course opens OralEvaluationActivity with
 * that course's content, and tapping a locked one only shows a toast. The stage and subject fields
 * are read at bind time, so a change through setStageAndSubject reaches only rows bound
 * afterwards.
 */
package com.velrevex.module_oral_assessment.adapter;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemBinder;
import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.vip.VipStatus;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.WatchCourseBean;
import com.velrevex.lib_common.bean.WatchLessonBean;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.module_oral_assessment.R;
import com.velrevex.module_oral_assessment.activity.evaluation.OralEvaluationActivity;

import java.util.ArrayList;
import java.util.List;

public class OralLabelAdapter extends QuickAdapter<WatchLessonBean.ResultBean> {

    /**
     * Serves as the host for ApiSubscriber and as the context for the toasts.
     */
    public BaseActivity activity;
    public String stage;
    public String subject;

    public OralLabelAdapter(Context context, BaseActivity activity, String stage, String subject) {
        super(context, R.layout.oral_item_label);
        this.activity = activity;
        this.stage = stage;
        this.subject = subject;
    }


    @Override
    public void bindItem(QuickViewHolder holder, final WatchLessonBean.ResultBean bean, int loaction) {
        holder.find(R.id.tv_title).setText(bean.getName());
        // Local to this bind call and filled only in onSuccess, so until the response arrives it
        // is empty while the nested adapter also shows nothing.
        final List<WatchCourseBean> contentList = new ArrayList<>();

        // A new nested adapter and a new request are made on every bind, so a recycled row drops
        // the previous lesson's courses and loads its own.
        final OralLebelItemAdapter itemAdapter = new OralLebelItemAdapter(context);
        RecyclerView itemRcv = (RecyclerView) holder.find(R.id.rl_item_label).getView();
        itemRcv.setLayoutManager(new LinearLayoutManager(context));
        itemRcv.setAdapter(itemAdapter);
        // The lesson id comes from the row's bean, and the stage and subject come from the fields
        // at the moment of binding.
        ApiFactory.getLearningApi().getCourseList(stage,subject, VipStatus.getVipFlag(), VipStatus.getDefaultVipFlag(), String.valueOf(bean.getId()), VipStatus.getVipCount())
                .subscribe(new ApiSubscriber<Entity<List<WatchCourseBean>>>(activity) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Entity<List<WatchCourseBean>> bean) {
                        contentList.clear();
                        contentList.addAll(bean.getData());
                        // The same list goes to contentList and the adapter, so a click position
                        // indexes contentList in step with what is displayed.
                        itemAdapter.resetItems(bean.getData());
                    }
                });
        itemAdapter.setOnItemClickListener(new ItemBinder<WatchCourseBean>() {
            @Override
            public void bind(WatchCourseBean item, int position) {
                // An is_lock of 0 opens the evaluation screen, and 1 shows a toast chosen by
                // VipStatus.isVipUser(). Any other value does nothing.
                if(item.getIs_lock() == 0){
                    OralEvaluationActivity.start(context, (ArrayList) contentList.get(position).getContent(),stage,subject,String.valueOf(bean.getId()),contentList.get(position));
                } else if (item.getIs_lock() == 1){
                    if(VipStatus.isVipUser()) {
                        Toast.makeText(activity, "请解锁章节", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "跳转购买会员", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * The parameter order is subject then stage, the reverse of the constructor.
     */
    public void setStageAndSubject(String subject, String stage){
        this.subject = subject;
        this.stage = stage;
    }

}
