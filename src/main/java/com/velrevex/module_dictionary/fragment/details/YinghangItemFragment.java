/*
 * Shows one dictionary entry as name and sound, part, acceptation, example sentence and interpret
 * text, or shows an empty-state image and message when there is no entry. Its view fields are set
 * by YinghangItemFragment_ViewBinding and nulled by its unbind, so bindContent and hideTextViews
 * work only between those two calls. bindContent turns on each label-and-value pair whose text is
 * present, while hideTextViews handles the null-entry case.
 */
package com.velrevex.module_dictionary.fragment.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velrevex.lib_common.bean.DictionBean;
import com.velrevex.lib_common.ui.base.BaseFragment;
import com.velrevex.module_dictionary.R;
import com.velrevex.module_dictionary.R2;

public class YinghangItemFragment extends BaseFragment {

    /**
     * These take R2 ids because annotation values must be constants; the binding class resolves
     * the same names through R.
     */
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.tv_pingying)
    public TextView tvPingying;
    @BindView(R2.id.tv_part_position)
    public TextView tvPartPosition;
    @BindView(R2.id.tv_part)
    public TextView tvPart;
    @BindView(R2.id.tv_acceptation_position)
    public TextView tvAcceptationPosition;
    @BindView(R2.id.tv_acceptation)
    public TextView tvAcceptation;
    @BindView(R2.id.tv_sen_example_position)
    public TextView tvSenExamplePosition;
    @BindView(R2.id.tv_sen_example)
    public TextView tvSenExample;
    @BindView(R2.id.img_data_null)
    public ImageView imgDataNull;
    @BindView(R2.id.tv_no_data)
    public TextView tvNoData;
    @BindView(R2.id.tv_sen_interpret_position)
    public TextView tvSenInterpretPosition;
    @BindView(R2.id.tv_sen_interpret)
    public TextView tvSenInterpret;

    @Override
    public int setLayoutResourceID() {
        return R.layout.dic_fragment_yinghang;
    }

    @Override
    public boolean isUseLazyLoad() {
        return false;
    }

    /**
     * Nothing is loaded at init; content arrives only through bindContent.
     */
    @Override
    public void init(Bundle savedInstanceState) {

    }

    /**
     * INVISIBLE keeps each hidden view's space in the layout, unlike the GONE used for the
     * empty-state views. Those two views are not touched here.
     */
    public final void hideTextViews(){
        tvName.setVisibility(View.INVISIBLE);
        tvPingying.setVisibility(View.INVISIBLE);
        tvPart.setVisibility(View.INVISIBLE);
        tvPartPosition.setVisibility(View.INVISIBLE);
        tvAcceptationPosition.setVisibility(View.INVISIBLE);
        tvAcceptation.setVisibility(View.INVISIBLE);
        tvSenExamplePosition.setVisibility(View.INVISIBLE);
        tvSenExample.setVisibility(View.INVISIBLE);
        tvSenInterpretPosition.setVisibility(View.INVISIBLE);
        tvSenInterpret.setVisibility(View.INVISIBLE);
    }

    /**
     * Views must already be bound. A non-null bean hides the empty-state views, then tests each of
     * the five groups on its own. A bean with only a name and an interpret shows those two groups
     * and leaves the other three as they were.
     */
    public void bindContent(DictionBean.ContentBean bean) {
        if (bean!=null){
            imgDataNull.setVisibility(View.GONE);
            tvNoData.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.getName())){
                tvName.setVisibility(View.VISIBLE);
                tvPingying.setVisibility(View.VISIBLE);
                tvName.setText(bean.getName());
                tvPingying.setText(bean.getSound());
            }
            if (!TextUtils.isEmpty(bean.getPart())){
                tvPart.setVisibility(View.VISIBLE);
                tvPartPosition.setVisibility(View.VISIBLE);
                tvPart.setText(bean.getPart());
            }
            if (!TextUtils.isEmpty(bean.getAcceptation())){
                tvAcceptation.setVisibility(View.VISIBLE);
                tvAcceptationPosition.setVisibility(View.VISIBLE);
                tvAcceptation.setText(bean.getAcceptation());
            }
            if (!TextUtils.isEmpty(bean.getSen_example())){
                tvSenExample.setVisibility(View.VISIBLE);
                tvSenExamplePosition.setVisibility(View.VISIBLE);
                // Only the example sentence turns literal backslash-n pairs into line breaks;
                // part, acceptation and interpret are shown as stored.
                tvSenExample.setText(bean.getSen_example().replace("\\n","\n"));
            }
            if (!TextUtils.isEmpty(bean.getInterpret())){
                tvSenInterpretPosition.setVisibility(View.VISIBLE);
                tvSenInterpret.setVisibility(View.VISIBLE);
                tvSenInterpret.setText(bean.getInterpret());
            }
        }else {
            hideTextViews();
            imgDataNull.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }
}
