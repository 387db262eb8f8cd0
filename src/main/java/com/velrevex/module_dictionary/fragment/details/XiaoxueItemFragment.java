/*
 * Shows one dictionary entry, made of a name with its sound, a meaning and a word group, or shows
 * an empty-state image and message when there is no entry. The view fields are filled by
 * XiaoxueItemFragment_ViewBinding and nulled by its unbind. Between those two calls, bindContent
 * switches each label-and-value pair on only when its text is present, and hideTextViews handles
 * the null case.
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

public class XiaoxueItemFragment extends BaseFragment {
    /**
     * Annotations take R2 ids because annotation values must be constants; the binding class looks
     * up the matching R ids.
     */
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.tv_pingying)
    public TextView tvPingying;
    @BindView(R2.id.tv_content_position)
    public TextView tvContentPosition;
    @BindView(R2.id.tv_content)
    public TextView tvContent;
    @BindView(R2.id.tv_chizhu_position)
    public TextView tvChizhuPosition;
    @BindView(R2.id.tv_chizhu)
    public TextView tvChizhu;
    @BindView(R2.id.img_data_null)
    public ImageView imgDataNull;
    @BindView(R2.id.tv_no_data)
    public TextView tvNoData;


    @Override
    public int setLayoutResourceID() {
        return R.layout.dic_fragment_word;
    }

    @Override
    public boolean isUseLazyLoad() {
        return false;
    }

    /**
     * Nothing is loaded here; text reaches the views only through bindContent.
     */
    @Override
    public void init(Bundle savedInstanceState) {

    }

    /**
     * INVISIBLE keeps each hidden view's space in the layout; the empty-state views are left for
     * the caller to set.
     */
    public final void hideTextViews(){
        tvName.setVisibility(View.INVISIBLE);
        tvPingying.setVisibility(View.INVISIBLE);
        tvContentPosition.setVisibility(View.INVISIBLE);
        tvContent.setVisibility(View.INVISIBLE);
        tvChizhuPosition.setVisibility(View.INVISIBLE);
        tvChizhu.setVisibility(View.INVISIBLE);
    }

    /**
     * Views must be bound first, or every branch throws NullPointerException. For a non-null bean,
     * a group whose field is null or empty is left as it was, not hidden.
     */
    public void bindContent(DictionBean.ContentBean bean) {
        if (bean!=null){
            imgDataNull.setVisibility(View.GONE);
            tvNoData.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.getName())){
                tvName.setVisibility(View.VISIBLE);
                tvPingying.setVisibility(View.VISIBLE);
                tvName.setText(bean.getName());
                // The sound is shown whenever the name is present, even if the sound itself is
                // empty.
                tvPingying.setText(bean.getSound());
            }
            if (!TextUtils.isEmpty(bean.getMeaning())){
                tvContent.setVisibility(View.VISIBLE);
                tvContentPosition.setVisibility(View.VISIBLE);
                // Each literal backslash-n pair becomes a real line break, so text stored as a,
                // backslash, n, b shows a and b on separate lines.
                tvContent.setText(bean.getMeaning().replace("\\n","\n"));
            }
            if (!TextUtils.isEmpty(bean.getGroup_word())){
                tvChizhuPosition.setVisibility(View.VISIBLE);
                tvChizhu.setVisibility(View.VISIBLE);
                tvChizhu.setText(bean.getGroup_word());
            }
        }else {
            hideTextViews();
            imgDataNull.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }
}
