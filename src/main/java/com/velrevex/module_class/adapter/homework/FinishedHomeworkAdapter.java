/*
 * Shows finished homework rows with subject, deadline, title, a percentage rate with a matching
 * progress view, and an optional teacher comment rendered from HTML.
 */
package com.velrevex.module_class.adapter.homework;

import android.content.Context;
import android.text.TextUtils;

import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.ClassHomework;
import com.velrevex.lib_common.widget.CompletedView;
import com.velrevex.lib_common.widget.HtmlTextView;
import com.velrevex.module_class.R;

/**
 * 已完成
 */

public class FinishedHomeworkAdapter extends BaseHomeworkAdapter {

    public FinishedHomeworkAdapter(Context context) {
        super(context);
    }

    @Override
    public int getEmptyLayoutRes() {
        return R.layout.class_item_null_complete;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.class_item_subject_complete;
    }

    @Override
    public void bindItem(QuickViewHolder holder, ClassHomework item, int position) {
        // Only the first row gets a top offset; resetting to zero clears the offset on a recycled
        // holder that was once row 0.
        if (position == 0) {
            holder.setMarginTop(getDimensionPixelSize(R.dimen.qb_px_47));
        } else {
            holder.setMarginTop(0);
        }

        holder.getView(R.id.tv_subeject_name).setText2(item.getXueke());
        holder.getView(R.id.tv_time).setText2("截止：" + item.getTime());
        holder.getView(R.id.tv_title).setText2(item.getTitle());
        // The rate is truncated, not rounded, and the same integer feeds both the label and the
        // progress view, e.g. 87.9 gives "87%" and progress 87.
        int rate = (int) item.getRate();
        holder.getView(R.id.tv_right_number).setText2(rate + "%");

        CompletedView cv = (CompletedView) holder.getView(R.id.cv_status).getView();
        cv.setProgress(rate);
        // 老师评语，获取的HTML代码，因此需要转换
        boolean isEmpty = TextUtils.isEmpty(item.getComment());
        // The comment group hides when the comment is null or empty, and HTML is only set when
        // there is text to show.
        holder.getView(R.id.group_comment).setVisible(!isEmpty);
        if (!isEmpty) {
            HtmlTextView tvContent = (HtmlTextView) holder.getView(R.id.htv_commnet).getView();
            tvContent.setHtml(item.getComment());
        }
    }
}
