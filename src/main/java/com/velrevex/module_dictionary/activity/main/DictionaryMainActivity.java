/*
 * Dictionary home screen: five radio buttons choose which dictionary dictType names, the search
 * icon opens SearchActivity with that choice, and the back icon closes the screen. onInit asks the
 * presenter for a token, and errors from that request are shown as a toast through onError.
 */
package com.velrevex.module_dictionary.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import login.token.TokenView;

import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.module_dictionary.R;
import com.velrevex.module_dictionary.R2;
import com.velrevex.module_dictionary.activity.search.SearchActivity;

import java.util.List;

public class DictionaryMainActivity extends BaseMvpActivity<DictionaryMainPresenter> implements TokenView {

    /**
     * 当前选中的字典
     */
    public String dictType = "现代汉语";
    @BindView(R2.id.rb_xiandai)
    public RadioButton rbXiandai;
    @BindView(R2.id.img_search)
    public ImageView imgSearch;
    @BindView(R2.id.img_back)
    public ImageView imgBack;

    @Override
    public int setLayoutResource() {
        return R.layout.dic_activity_main;
    }
    @Override
    public BaseActivity bindBaseActivity() {
        return this;
    }
    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }
    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        mPresenter.requestToken();
        rbXiandai.setChecked(true);
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.start(context,dictType);
             }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @BindViews({R2.id.rb_xiandai, R2.id.rb_xiaoxue, R2.id.rb_yinghang, R2.id.rb_chengyu, R2.id.rb_hangying})
    public List<RadioButton> radioButtons;
    @OnClick({R2.id.rb_xiandai, R2.id.rb_xiaoxue, R2.id.rb_yinghang, R2.id.rb_chengyu, R2.id.rb_hangying})
    public void onClick(View view) {
        // indexOf gives the clicked button's place in radioButtons, so the id order in @BindViews
        // must match these cases. A view not in the list gives -1, no case matches, and dictType
        // keeps its value.
        int i= radioButtons.indexOf(view);
        switch (i){
            case 0: dictType = "现代汉语";break;
            case 1: dictType = "小学字典";break;
            case 2: dictType = "英汉";break;
            case 3: dictType = "中华成语";break;
            case 4: dictType = "汉英";break;
        }
    }



    @Override
    public void onError(Throwable e) {
        showToast(e.getMessage());
    }
}
