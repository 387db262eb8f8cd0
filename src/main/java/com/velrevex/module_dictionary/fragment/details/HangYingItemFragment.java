/*
 * Shows a DictionBean.ContentBean's name, sound, part, acceptation, sentence example, related and
 * phrases fields as pairs of a companion view and a value TextView. bindContent sends a null bean
 * to hideAll, which here both hides the content views and shows the empty-state image and text. A
 * non-null bean makes the empty-state views INVISIBLE and then reveals each pair whose field is
 * non-empty. Content views are hidden only by hideAll. HangYingItemFragment_ViewBinding fills the
 * view fields and clears them again.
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

/**
 * Desc： 词性、释义、例句 视图
 */
public class HangYingItemFragment extends BaseFragment {

    /**
     * Public and not final so the binding class can assign and null them. R2 ids give the
     * annotations their required constants.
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
    @BindView(R2.id.tv_related_position)
    public TextView tvRelatedPosition;
    @BindView(R2.id.tv_related)
    public TextView tvRelated;
    @BindView(R2.id.tv_phrases_position)
    public TextView tvPhrasesPosition;
    @BindView(R2.id.tv_phrases)
    public TextView tvPhrases;
    /**
     * Empty-state views. Unlike in ChengyuItemFragment and XiandaiItemFragment, they are hidden
     * with INVISIBLE rather than GONE, so they keep their layout space while content is shown.
     */
    @BindView(R2.id.img_data_null)
    public ImageView imgDataNull;
    @BindView(R2.id.tv_no_data)
    public TextView tvNoData;

    @Override
    public boolean isUseLazyLoad() {
        return false;
    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.dic_fragment_hangying;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    // 绑定内容
    public void bindContent(DictionBean.ContentBean bean){
        // No separate empty-state step is needed because hideAll already shows imgDataNull and
        // tvNoData.
        if (bean == null){
            hideAll();
            return;
        }else {
            imgDataNull.setVisibility(View.INVISIBLE);
            tvNoData.setVisibility(View.INVISIBLE);
        }

        // 内容
        if (!TextUtils.isEmpty(bean.getName())) {
            tvName.setVisibility(View.VISIBLE);
            tvPingying.setVisibility(View.VISIBLE);
            tvName.setText(bean.getName());
            tvPingying.setText(bean.getSound());
        }
        if (!TextUtils.isEmpty(bean.getPart())) {
            tvPart.setVisibility(View.VISIBLE);
            tvPartPosition.setVisibility(View.VISIBLE);
            tvPart.setText(bean.getPart());
        }
        if (!TextUtils.isEmpty(bean.getAcceptation())) {
            tvAcceptation.setVisibility(View.VISIBLE);
            tvAcceptationPosition.setVisibility(View.VISIBLE);
            tvAcceptation.setText(bean.getAcceptation());
        }
        // replace turns each two-character backslash-n sequence into a real line break. For
        // example, the text a\nb written with a literal backslash displays as a and b on two
        // lines. Phrases get the same treatment, and the other fields do not.
        if (!TextUtils.isEmpty(bean.getSen_example())) {
            tvSenExample.setVisibility(View.VISIBLE);
            tvSenExamplePosition.setVisibility(View.VISIBLE);
            tvSenExample.setText(bean.getSen_example().replace("\\n", "\n"));
        }
        if (!TextUtils.isEmpty(bean.getRelated())) {
            tvRelated.setVisibility(View.VISIBLE);
            tvRelatedPosition.setVisibility(View.VISIBLE);
            tvRelated.setText(bean.getRelated());
        }
        if (!TextUtils.isEmpty(bean.getPhrases())) {
            tvPhrases.setVisibility(View.VISIBLE);
            tvPhrasesPosition.setVisibility(View.VISIBLE);
            tvPhrases.setText(bean.getPhrases().replace("\\n", "\n"));
        }
    }

    // 隐藏所有
    public final void hideAll(){
        tvName.setVisibility(View.INVISIBLE);
        tvPingying.setVisibility(View.INVISIBLE);
        tvPartPosition.setVisibility(View.INVISIBLE);
        tvPart.setVisibility(View.INVISIBLE);
        tvAcceptationPosition.setVisibility(View.INVISIBLE);
        tvAcceptation.setVisibility(View.INVISIBLE);
        tvSenExamplePosition.setVisibility(View.INVISIBLE);
        tvSenExample.setVisibility(View.INVISIBLE);
        tvRelatedPosition.setVisibility(View.INVISIBLE);
        tvRelated.setVisibility(View.INVISIBLE);
        tvPhrasesPosition.setVisibility(View.INVISIBLE);
        tvPhrases.setVisibility(View.INVISIBLE);

        imgDataNull.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.VISIBLE);
    }
}
