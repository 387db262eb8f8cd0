/*
 * Holds the search history in memory and keeps it in preferences under "dic_history" as a JSON
 * array. loadHistory replaces the list with the stored array and hands it to the adapter, so
 * setAdapter must be called first. addHistory appends an entry and saves the whole list.
 * clearHistory empties the list and removes the key.
 */
package com.velrevex.module_dictionary.fragment.history;

import app.util.PrefsUtils;
import app.json.JsonUtils;

import com.velrevex.lib_common.bean.SearchHistoryBean;
import com.velrevex.lib_common.ui.mvp.BasePresenter;
import com.velrevex.module_dictionary.adapter.SearchHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class HistoryPresenter extends BasePresenter<Object>{

    public List<SearchHistoryBean> history=new ArrayList<>();
    public SearchHistoryAdapter adapter;

    public void clearHistory(){

        history.clear();
        PrefsUtils.remove("dic_history");
    }


    public List<SearchHistoryBean> loadHistory(){

        // The list is emptied before refilling, so repeated loads don't stack copies of the stored
        // entries.
        history.clear();
        history.addAll(JsonUtils.fromJsonArray((String) PrefsUtils.get("dic_history",""),
                SearchHistoryBean.class));

        adapter.setHistories(history);
        return history;
    }


    public void addHistory(String keyword,String type){
        SearchHistoryBean bean=new SearchHistoryBean(keyword,type);
        // No duplicate check is made, so searching the same keyword twice stores two equal
        // entries.
        history.add(bean);
        // The full list is written on every add, so the stored array always matches memory after
        // this call.
        PrefsUtils.put("dic_history",history);

    }

    public void setAdapter(SearchHistoryAdapter adapter) {
        this.adapter = adapter;
    }

}
