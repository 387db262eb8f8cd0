/*
 * Shows one DictionBean.ContentBean as pairs of views, each a companion view plus a value
 * TextView, with the empty-state image and text used when there is nothing to show. A null bean
 * goes to hideAll, which hides every content view, and then bindContent shows the empty-state
 * views itself. A non-null bean sets the empty-state views GONE and makes visible each pair whose
 * field is non-empty. Content views are hidden only by hideAll. Both methods dereference the view
 * fields, so they need ChengyuItemFragment_ViewBinding to have filled them first.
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

// 成语 视图
public class ChengyuItemFragment extends BaseFragment {
    /**
     * Fields are public and not final so the binding class can assign them and later null them.
     * The annotations use R2 ids because an annotation value must be a compile-time constant.
     */
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.tv_pingying)
    public TextView tvPingying;
    @BindView(R2.id.tv_sound_co_position)
    public TextView tvSoundCoPosition;
    @BindView(R2.id.tv_sound_co)
    public TextView tvSoundCo;
    @BindView(R2.id.tv_interpret_position)
    public TextView tvInterpretPosition;
    @BindView(R2.id.tv_interpret)
    public TextView tvInterpret;
    /**
     * Companion view shared by the synonym and antonym rows. A non-empty value in either field
     * makes it visible.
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
    @BindView(R2.id.tv_from_position)
    public TextView tvFromPosition;
    @BindView(R2.id.tv_from)
    public TextView tvFrom;
    /**
     * Shown on its own, with no companion view, unlike the other content fields.
     */
    @BindView(R2.id.tv_reverse)
    public TextView tvReverse;
    @BindView(R2.id.tv_usage_position)
    public TextView tvUsagePosition;
    @BindView(R2.id.tv_usage)
    public TextView tvUsage;
    /**
     * Empty-state views. They are shown for a null bean and set GONE otherwise, so they take no
     * layout space while content is shown.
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
        return R.layout.dic_fragment_chengyu;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    // 绑定内容
    public void bindContent(DictionBean.ContentBean bean){
        // hideAll leaves the empty-state views alone, so they are shown here after it. The early
        // return keeps the field checks below from reading a null bean.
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
        if (!TextUtils.isEmpty(bean.getSound_co())) {
            tvSoundCoPosition.setVisibility(View.VISIBLE);
            tvSoundCo.setVisibility(View.VISIBLE);
            tvSoundCo.setText(bean.getSound_co());
        }
        if (!TextUtils.isEmpty(bean.getInterpret())) {
            tvInterpretPosition.setVisibility(View.VISIBLE);
            tvInterpret.setVisibility(View.VISIBLE);
            tvInterpret.setText(bean.getInterpret());
        }
        // If synonyms are "A" and antonyms are empty, the shared companion is made visible here
        // and stays visible while the antonym block is skipped.
        if (!TextUtils.isEmpty(bean.getSynonymous())) {
            tvSynonymousOrOppositesPosition.setVisibility(View.VISIBLE);
            tvSynonymousPosition.setVisibility(View.VISIBLE);
            tvSynonymous.setVisibility(View.VISIBLE);
            tvSynonymous.setText(bean.getSynonymous());
        }
        // Also shows the shared companion, so an entry with only antonyms still shows it.
        if (!TextUtils.isEmpty(bean.getOpposites())) {
            tvSynonymousOrOppositesPosition.setVisibility(View.VISIBLE);
            tvOppositesPosition.setVisibility(View.VISIBLE);
            tvOpposites.setVisibility(View.VISIBLE);
            tvOpposites.setText(bean.getOpposites());
        }
        if (!TextUtils.isEmpty(bean.getFrom())) {
            tvFromPosition.setVisibility(View.VISIBLE);
            tvFrom.setVisibility(View.VISIBLE);
            tvFrom.setText(bean.getFrom());
        }
        // tvReverse has no companion view to toggle.
        if (!TextUtils.isEmpty(bean.getReverse())) {
            tvReverse.setVisibility(View.VISIBLE);
            tvReverse.setText(bean.getReverse());
        }
        if (!TextUtils.isEmpty(bean.getUsage())) {
            tvUsagePosition.setVisibility(View.VISIBLE);
            tvUsage.setVisibility(View.VISIBLE);
            tvUsage.setText(bean.getUsage());
        }
    }

    // 隐藏所有
    public final void hideAll(){
        tvName.setVisibility(View.INVISIBLE);
        tvPingying.setVisibility(View.INVISIBLE);
        tvSoundCoPosition.setVisibility(View.INVISIBLE);
        tvSoundCo.setVisibility(View.INVISIBLE);
        tvInterpretPosition.setVisibility(View.INVISIBLE);
        tvInterpret.setVisibility(View.INVISIBLE);
        tvSynonymousOrOppositesPosition.setVisibility(View.INVISIBLE);
        tvSynonymousPosition.setVisibility(View.INVISIBLE);
        tvSynonymous.setVisibility(View.INVISIBLE);
        tvOppositesPosition.setVisibility(View.INVISIBLE);
        tvOpposites.setVisibility(View.INVISIBLE);
        tvFromPosition.setVisibility(View.INVISIBLE);
        tvFrom.setVisibility(View.INVISIBLE);
        tvReverse.setVisibility(View.INVISIBLE);
        tvUsagePosition.setVisibility(View.INVISIBLE);
        tvUsage.setVisibility(View.INVISIBLE);
    }
}
