/*
 * Binds one collected course to each list row: title, last-study time, cover, a delete tap, and a
 * tap that opens the course player at the saved resource. getSpeed() is treated as a fraction of
 * the course. It is multiplied by 100 for the percentage label and by the full bar's width for the
 * filled bar. Rows are recycled, so each progress branch sets visibility, text, color and icon for
 * every view it touches.
 */
package com.velrevex.module_mine.my_collect.presenter.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.listener.ItemClickListener;
import app.route.Router;
import app.util.ImageLoader;
import app.util.UiUtils;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.Collect;
import com.velrevex.module_mine.R;

public class MyCollectAdapter extends QuickAdapter<Collect> {

    /**
     * Receives only delete taps, with the row position and its item.
     */
    public ItemClickListener<Collect> listener;

    public MyCollectAdapter(Context context, ItemClickListener<Collect> listener) {
        super(context, R.layout.mine_item_my_collect);
        this.listener = listener;

        setEmptyLayoutId(R.layout.mine_empty_collect);
    }

    @Override
    public void bindItem(QuickViewHolder holder, Collect collect, int position) {
        // The delete tap sends the bind-time position and item to the listener. The activity uses
        // them to cancel the collection and remove that row.
        holder.chooseView(R.id.tv_delete).setOnClickListener(v -> listener.onItemClick(v, position, collect));
        holder.selectView(R.id.cl_root).setOnClickListener(v -> {
            Router.getInstance().openCoursePlayerResource(collect.getCourse_id(), collect.getResourceId());
        });
        holder.getView(R.id.tv_title).setText(collect.getName());
        holder.getView(R.id.tv_time).setText(UiUtils.concat("上次学习: ", collect.getStudy_time()));
        ImageLoader.load(context, (ImageView) holder.getView(R.id.iv_icon).get(), collect.getAutoImg());

        // The cast truncates. A speed of 0.456 gives 45, and 0.004 gives 0, so that row takes the
        // not-started branch below.
        int percent = (int) (collect.getSpeed()*100);
        TextView prompt = (TextView) holder.getView(R.id.tv_prompt).get();
        TextView status = (TextView) holder.getView(R.id.tv_status).get();
        ImageView progress = (ImageView) holder.getView(R.id.iv_progress).get();
        ImageView total = (ImageView) holder.getView(R.id.iv_total).get();
        Resources res = context.getResources();
        // Not started: progress and status are hidden and the prompt gets an icon.
        // setCompoundDrawables draws with the drawable's existing bounds, which is why setBounds
        // comes first.
        if (percent == 0) {
            progress.setVisibility(View.INVISIBLE);
            prompt.setTextColor(Color.parseColor("#72be50"));
            prompt.setText("快来开始学习吧");
            Drawable drawable = res.getDrawable(R.drawable.mine_ico_smile);
            drawable.setBounds(0, 0, (int) res.getDimension(R.dimen.qb_px_22), (int) res.getDimension(R.dimen.qb_px_19));
            prompt.setCompoundDrawables(null, null, drawable, null);

            status.setVisibility(View.INVISIBLE);
        } else {
            progress.setVisibility(View.VISIBLE);
            // The full bar's width is only known after layout, so sizing waits for the first
            // global layout. For example, a 300px bar at speed 0.4 makes the progress 120px wide.
            total.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The removal call exists from API 16 on. Removing the listener keeps it to
                    // one run per bind.
                    if (Build.VERSION.SDK_INT >= 16)
                        total.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Size the progress bar to the learned fraction of the full bar's width
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) progress.getLayoutParams();
                    lp.width = (int) (total.getWidth() * collect.getSpeed());
                    progress.setLayoutParams(lp);
                }
            });
            prompt.setText(UiUtils.concat("学习至：", collect.getResource_name()));
            prompt.setTextColor(Color.parseColor("#888888"));
            // Clears the icon that a recycled row may still carry from the not-started branch.
            prompt.setCompoundDrawables(null, null, null, null);

            if (percent == 100) {
                status.setTextColor(Color.parseColor("#72be50"));
                status.setVisibility(View.VISIBLE);
                status.setText("已学完");
            } else {
                status.setVisibility(View.VISIBLE);
                String pint = String.valueOf(percent);
                CharSequence text = UiUtils.concat("已学习 ", pint, "%");
                SpannableString spannableString = new SpannableString(text);
                // The four characters of "已学习 " (three plus a space) take the grey span and the
                // rest takes green. For 45 the text "已学习 45%" has 7 characters: 0–4 grey, 4–7
                // green.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#BABABA")), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#72BE50")), 4, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                status.setText(spannableString);
            }
        }
    }
}
