/*
 * Binds each catalog entry to a cover image and book name, adding extra top spacing to the first
 * three positions.
 */
package com.velrevex.module_oral_assessment.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.util.ImageLoader;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.CataBean;
import com.velrevex.module_oral_assessment.R;

public class OralPeiyouAdapter extends QuickAdapter<CataBean> {


    public OralPeiyouAdapter(Context context) {
        super(context, R.layout.oral_item_tongbu);
    }

    @Override
    public void bindItem(QuickViewHolder holder, CataBean watchListBean, int i) {
        // The image URL comes straight from the bean's feng_img field.
        ImageLoader.load(context, (ImageView) holder.find(R.id.rc_img_tongbu).getView(), watchListBean.getFeng_img());
        holder.find(R.id.tv_tongbu).setText(watchListBean.getBookname());
        // Positions 0, 1 and 2 get the qb_px_30 margin and all others 0. The explicit 0 resets
        // recycled holders.
        holder.setMarginTop(i < 3 ? getDimensionPixelSize(R.dimen.qb_px_30) : 0);
    }

}
