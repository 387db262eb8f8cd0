/*
 * Shows a DictionBean.ContentBean through pairs of a companion view and a value TextView, covering
 * name and sound, homophonic, meaning, resembling, reverse, English interpretation, synonyms and
 * antonyms. A null bean goes to hideAll, and then bindContent shows the empty-state image and text
 * itself. A non-null bean sets those views GONE and reveals each pair whose field is non-empty.
 * Content views are hidden only by hideAll. Both methods dereference view fields that the binding
 * class must have set.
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

// 现代 视图
public class XiandaiItemFragment extends BaseFragment {

    /**
     * Public and not final so the binding class can assign and null them. The annotations take R2
     * ids because annotation values must be constants.
     */
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.tv_pingying)
    public TextView tvPingying;
    /**
     * Companion view shared by the synonym and antonym rows.
     */
    @BindView(R2.id.tv_synonymous_or_opposites_position)
    public TextView tvSynonymousOrOppositesPosition;
    @BindView(R2.id.tv_synonymous_position)
    public TextView tvSynonymousPosition;
    @BindView(R2.id.tv_synonymous)
    public TextView tvSynonymous;
    @BindView(R2.id.tv_opposites_position)
    public TextView tvOppositesPosition;
    @BindView(R2.id.tv_opposites)
    public TextView tvOpposites;
    @BindView(R2.id.tv_interpret_en_position)
    public TextView tvInterpretEnPosition;
    @BindView(R2.id.tv_interpret_en)
    public TextView tvInterpretEn;
    /**
     * Shown on its own, without a companion view.
     */
    @BindView(R2.id.tv_reverse)
    public TextView tvReverse;
    @BindView(R2.id.tv_resembling_position)
    public TextView tvResemblingPosition;
    @BindView(R2.id.tv_resembling)
    public TextView tvResembling;
    /**
     * Companion of tvTongyin. The two are toggled together in bindContent and hideAll.
     */
    @BindView(R2.id.tv_tongyi_positio)
    public TextView tvTongyiPositio;
    @BindView(R2.id.tv_tongyin)
    public TextView tvTongyin;
    @BindView(R2.id.tv_zhiyi_position)
    public TextView tvZhiyiPosition;
    @BindView(R2.id.tv_zhiyi)
    public TextView tvZhiyi;
    /**
     * Empty-state views, shown for a null bean and set GONE otherwise, so they free their layout
     * space while content is shown.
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
        return R.layout.dic_fragment_xiandai;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    // 绑定内容
    public void bindContent(DictionBean.ContentBean bean){
        // hideAll does not touch the empty-state views, so they are made visible here. Returning
        // keeps the field reads below off a null bean.
        if (bean == null){
            hideAll();
            imgDataNull.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.VISIBLE);
            return;
        }else {
            imgDataNull.setVisibility(View.GONE);
            tvNoData.setVisibility(View.GONE);
        }

        // 内容
        if (!TextUtils.isEmpty(bean.getName())){
            tvName.setVisibility(View.VISIBLE);
            tvPingying.setVisibility(View.VISIBLE);
            tvName.setText(bean.getName());
            tvPingying.setText(bean.getSound());
        }
        if (!TextUtils.isEmpty(bean.getHomophonic())) {
            tvTongyiPositio.setVisibility(View.VISIBLE);
            tvTongyin.setVisibility(View.VISIBLE);
            tvTongyin.setText(bean.getHomophonic());
        }
        if (!TextUtils.isEmpty(bean.getMeaning())) {
            tvZhiyiPosition.setVisibility(View.VISIBLE);
            tvZhiyi.setVisibility(View.VISIBLE);
            // Each literal backslash-n pair becomes a real line break. For example, the text a\nb
            // written with a backslash shows a and b on two lines. No other field in this fragment
            // is rewritten this way.
            tvZhiyi.setText(bean.getMeaning().replace("\\n", "\n"));
        }
        if (!TextUtils.isEmpty(bean.getResembling())) {
            tvResemblingPosition.setVisibility(View.VISIBLE);
            tvResembling.setVisibility(View.VISIBLE);
            tvResembling.setText(bean.getResembling());
        }
        if (!TextUtils.isEmpty(bean.getReverse())) {
            tvReverse.setVisibility(View.VISIBLE);
            tvReverse.setText(bean.getReverse());
        }
        if (!TextUtils.isEmpty(bean.getInterpret_en())) {
            tvInterpretEnPosition.setVisibility(View.VISIBLE);
            tvInterpretEn.setVisibility(View.VISIBLE);
            tvInterpretEn.setText(bean.getInterpret_en());
        }
        // With synonyms present, the shared companion view is made visible here. The antonym block
        // below sets only its own two views.
        if (!TextUtils.isEmpty(bean.getSynonymous())) {
            tvSynonymousPosition.setVisibility(View.VISIBLE);
            tvSynonymousOrOppositesPosition.setVisibility(View.VISIBLE);
            tvSynonymous.setVisibility(View.VISIBLE);
            tvSynonymous.setText(bean.getSynonymous());
        }
        if (!TextUtils.isEmpty(bean.getOpposites())) {
            tvOppositesPosition.setVisibility(View.VISIBLE);
            tvOpposites.setVisibility(View.VISIBLE);
            tvOpposites.setText(bean.getOpposites());
        }
    }

    // 隐藏所有
    public final void hideAll(){
        tvName.setVisibility(View.INVISIBLE);
        tvPingying.setVisibility(View.INVISIBLE);
        tvTongyiPositio.setVisibility(View.INVISIBLE);
        tvTongyin.setVisibility(View.INVISIBLE);
        tvZhiyiPosition.setVisibility(View.INVISIBLE);
        tvZhiyi.setVisibility(View.INVISIBLE);
        tvSynonymousOrOppositesPosition.setVisibility(View.INVISIBLE);
        tvSynonymousPosition.setVisibility(View.INVISIBLE);
        tvSynonymous.setVisibility(View.INVISIBLE);
        tvOppositesPosition.setVisibility(View.INVISIBLE);
        tvOpposites.setVisibility(View.INVISIBLE);
        tvResemblingPosition.setVisibility(View.INVISIBLE);
        tvResembling.setVisibility(View.INVISIBLE);
        tvReverse.setVisibility(View.INVISIBLE);
        tvInterpretEnPosition.setVisibility(View.INVISIBLE);
        tvInterpretEn.setVisibility(View.INVISIBLE);
    }
}
