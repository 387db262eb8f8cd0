/*
 * Shows a rating breakdown as one row per star level, each with a count label, a star pattern and
 * a seek bar holding that level's share of the total. Row position, not the item value, chooses
 * the level. Position 0 stands for five stars and position 5 for zero stars, so the list is
 * expected in that order. setStatistics must be called before any row binds, because every case
 * reads from statistics.
 */
package com.velrevex.module_oral_assessment.adapter;

import android.content.Context;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.StatisticsBean;
import com.velrevex.module_oral_assessment.R;

public class OralScoreStarAdapter extends QuickAdapter<Integer> {

    /**
     * Holds the per-level counts and the total that the bar percentages are computed from.
     */
    public StatisticsBean statistics;

    public OralScoreStarAdapter(Context context) {
        super(context, R.layout.oral_item_score_star);
    }

    @Override
    public void bindItem(QuickViewHolder holder, Integer integer, int i) {
        // The item value is only the count shown as text. The bar comes from statistics, not from
        // this value.
        holder.find(R.id.tv_mun).setText(integer + "个");
        // Passes the row position, not the count, so a position above 5 sets no stars and no bar.
        setStars(holder, i);
    }

    /**
     * Maps position p to 5 - p lit stars and the matching getStarN() count. The bar value is count
     * * 100 / total in integer division, which truncates. For example, getStar4() = 30 with
     * getTotal() = 120 gives 3000 / 120 = 25. A total of 0 makes this division throw.
     */
    public final void setStars(QuickViewHolder holder, int star) {
        SeekBar seekBar = (AppCompatSeekBar) holder.find(R.id.seek_bar).getView();
        switch (star) {
            // The top row shows all five stars filled, paired with getStar5().
            case 0:
                holder.find(R.id.star_1).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_2).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_3).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_4).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_5).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                seekBar.setProgress(statistics.getStar5() * 100 / statistics.getTotal());
                break;
            case 1:
                holder.find(R.id.star_1).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_2).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_3).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_4).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_5).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                seekBar.setProgress(statistics.getStar4() * 100 / statistics.getTotal());
                break;
            case 2:
                holder.find(R.id.star_1).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_2).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_3).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_4).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                holder.find(R.id.star_5).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                seekBar.setProgress(statistics.getStar3() * 100 / statistics.getTotal());
                break;
            case 3:
                holder.find(R.id.star_1).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_2).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_3).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                holder.find(R.id.star_4).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                holder.find(R.id.star_5).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                seekBar.setProgress(statistics.getStar2() * 100 / statistics.getTotal());
                break;
            case 4:
                holder.find(R.id.star_1).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
                holder.find(R.id.star_2).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                holder.find(R.id.star_3).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                holder.find(R.id.star_4).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                holder.find(R.id.star_5).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                seekBar.setProgress(statistics.getStar1() * 100 / statistics.getTotal());
                break;
            // The bottom row shows all stars empty and uses getStar0().
            case 5:
                holder.find(R.id.star_1).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                holder.find(R.id.star_2).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                holder.find(R.id.star_3).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                holder.find(R.id.star_4).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                holder.find(R.id.star_5).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
                seekBar.setProgress(statistics.getStar0() * 100 / statistics.getTotal());
                break;
        }
    }

    /**
     * Only stores the reference. Rows already on screen keep their bars until they are rebound.
     */
    public void setStatistics(StatisticsBean statistics) {
        this.statistics = statistics;
    }
}
