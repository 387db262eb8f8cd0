/*
 * Keeps the list of past search keywords, newest first, stored in preferences under
 * "sp_history_bean" and shown as tags in a flow layout. init reads the stored list and builds the
 * tags. Saving or clearing updates memory, preferences and the tags together. A tag click goes
 * back through SearchActivity.search, which calls saveHistory and so moves that keyword to the
 * front.
 */
package com.velrevex.module_home.ui.search.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.json.JsonUtils;
import app.util.PrefsUtils;
import app.core.common.widget.flow.TagAdapter;

import com.velrevex.lib_common.bean.SearchHistoryBean;
import com.velrevex.lib_common.ui.base.BaseFragment;
import com.velrevex.lib_common.widget.flowlayout.FlowLayout;
import com.velrevex.lib_common.widget.flowlayout.TagFlowLayout;
import com.velrevex.module_home.R;
import com.velrevex.module_home.R2;
import com.velrevex.module_home.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryFragment extends BaseFragment {

    @BindView(R2.id.id_flowlayout)
    public TagFlowLayout idFlowlayout;

    public SearchActivity activity;


    public List<SearchHistoryBean> historyList = new ArrayList<>();

    public static SearchHistoryFragment newInstance() {
        return new SearchHistoryFragment();
    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.home_fragment_search_history;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The cast requires the host to be a SearchActivity; any other host fails here.
        activity = (SearchActivity) getActivity();
        // Loading must come before refreshTags, because the adapter is built over the list as it
        // stands.
        loadHistory();
        refreshTags();
    }

    @Override
    public boolean isUseLazyLoad() {
        return false;
    }


    public final void refreshTags() {
        // A new adapter is made each time because saveHistory replaces historyList with a new list
        // object, which an old adapter would not see.
        idFlowlayout.setAdapter(new TagAdapter<SearchHistoryBean>(historyList) {


            @Override
            public View getView(FlowLayout parent, int position, SearchHistoryBean tag) {
                TextView mTv = crateTagView(parent);
                mTv.setText(tag.getValue());
                return mTv;
            }
        });
        idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes the same historyList the adapter was built from.
                activity.search(historyList.get(position).getValue());
                return true;
            }
        });

    }


    public void saveHistory(String keyword) {
        List<SearchHistoryBean> tempList = new ArrayList<>();
        // For example, history [b, a, c] with keyword "a" is filtered to [b, c] and becomes [a, b,
        // c] after the insert at index 0; a new keyword simply goes in front.
        for (SearchHistoryBean searchHistoryBean : historyList) {
            if (!searchHistoryBean.getValue().equals(keyword)) {
                tempList.add(searchHistoryBean);
            }
        }
        historyList = tempList;
        historyList.add(0, new SearchHistoryBean(keyword));
        PrefsUtils.put("sp_history_bean", historyList);
        refreshTags();
    }

    @OnClick(R2.id.img_clear)
    public void onClear(View view) {
        PrefsUtils.remove("sp_history_bean");
        // The list is cleared in place, then the adapter is rebuilt so the tags disappear.
        historyList.clear();
        refreshTags();
    }

    public final void loadHistory() {
        String json = (String) PrefsUtils.get("sp_history_bean", "");
        // Appends the stored entries to historyList rather than replacing its contents.
        historyList.addAll(JsonUtils.fromJsonArray(json, SearchHistoryBean.class));
    }

    public final TextView crateTagView(FlowLayout parent) {
        // With attachToRoot false, the parent supplies layout params but the flow layout adds the
        // view itself.
        return (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.home_item_search_history, parent, false);
    }
}
