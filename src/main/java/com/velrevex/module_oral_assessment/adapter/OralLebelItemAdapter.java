/*
 * Renders one course row inside a lesson: its title, type text, a star rating and a completion
 * ring with a headset or lock icon. The lock flag decides the icon, and the completion percentage
 * sets the ring progress, its color and, for unlocked courses, which headset image appears. Every
 * bind sets the stars, the ring and the icon afresh, so recycled views don't keep the previous
 * course's look for values the code handles.
 */
package com.velrevex.module_oral_assessment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.WatchCourseBean;
import com.velrevex.lib_common.widget.CompletedView;
import com.velrevex.module_oral_assessment.R;

public class OralLebelItemAdapter extends QuickAdapter<WatchCourseBean> {


    public OralLebelItemAdapter(Context context) {
        super(context, R.layout.oral_item_label_item);
    }

    @Override
    public void bindItem(QuickViewHolder holder, WatchCourseBean bean, int loaction) {

        holder.find(R.id.tv_title).setText(bean.getTitle());
        ImageView view = (ImageView) holder.find(R.id.headset).getView();
        CompletedView cv = (CompletedView) holder.find(R.id.cv_status).getView();
        // Stars are set before the lock branch. They depend only on getStar(), not on the lock
        // state.
        setStars(holder,bean.getStar());
        // 1 是锁
        if(bean.getIs_lock() == 0){
            // For an unlocked course this default icon is replaced below unless completion is 0.
            // For example, 100 gives the green ring and icon 2, 0 keeps this icon with a yellow
            // ring, and 45 gives a yellow ring with icon 3.
            view.setImageResource(R.mipmap.oral_ico_erji);
            // The same completion value drives the progress and, just below, the choice of color
            // and icon.
            cv.setProgress(bean.getComplete());
            cv.setVisibility(View.VISIBLE);
            // Only an exact 100 counts as finished. Values such as 99 fall into the in-progress
            // case.
            if(bean.getComplete() == 100){
                cv.setRingColor(R.string.oral_green_custom);
                view.setImageResource(R.mipmap.oral_ico_erji_2);
            } else {
                if(bean.getComplete() == 0 ){
                    cv.setRingColor(R.string.oral_yellow_circle);
                    view.setImageResource(R.mipmap.oral_ico_erji);
                } else {
                    cv.setRingColor(R.string.oral_yellow_circle);
                    view.setImageResource(R.mipmap.oral_ico_erji_3);
                }
            }
        }else {
            // Any nonzero is_lock counts as locked. The ring shows this course's own progress,
            // green at 100 and yellow otherwise.
            cv.setProgress(bean.getComplete());
            cv.setRingColor(bean.getComplete() == 100 ? R.string.oral_green_custom : R.string.oral_yellow_circle);
            cv.setVisibility(View.VISIBLE);
            // Locked rows always use the small lock icon, whatever their progress.
            view.setImageResource(R.mipmap.oral_ico_lock_small);
        }

        // The type text is set after both branches, so it shows whether or not the course is
        // locked.
        holder.find(R.id.tv_type).setText(bean.getText());
    }


    /**
     * Lights the first star of the five star views with the filled image and the rest with the
     * empty one. For example, star 3 fills stars 1 to 3 and empties 4 and 5. A value outside 0 to
     * 5 matches no case and leaves all five backgrounds as they were, which on a recycled holder
     * means the previous row's stars.
     */
    public final void setStars(QuickViewHolder holder, int star){
        switch (star){
            // Zero stars sets every view to empty, so rows never keep stars from earlier binds.
            case 0:
                holder.find(R.id.star_1).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                holder.find(R.id.star_2).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                holder.find(R.id.star_3).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                holder.find(R.id.star_4).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                holder.find(R.id.star_5).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                break;
            case 1:
                holder.find(R.id.star_1).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_2).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                holder.find(R.id.star_3).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                holder.find(R.id.star_4).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                holder.find(R.id.star_5).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                break;
            case 2:
                holder.find(R.id.star_1).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_2).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_3).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                holder.find(R.id.star_4).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                holder.find(R.id.star_5).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                break;
            case 3:
                holder.find(R.id.star_1).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_2).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_3).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_4).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                holder.find(R.id.star_5).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                break;
            case 4:
                holder.find(R.id.star_1).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_2).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_3).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_4).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_5).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                break;
            // Five stars is the highest case. Larger counts are not clamped.
            case 5:
                holder.find(R.id.star_1).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_2).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_3).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_4).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_5).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                break;
        }
    }


}
