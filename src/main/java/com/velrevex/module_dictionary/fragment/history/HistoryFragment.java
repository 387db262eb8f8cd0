/*
 * Shows the saved search history as a list and sends a tapped entry back to the hosting
 * SearchActivity to search again. init connects the adapter's clear and item-click callbacks to
 * the presenter and the activity. It then gives that same adapter to the presenter and asks it to
 * load history, and the presenter pushes the list into the adapter. The list is reloaded each time
 * the fragment is shown again, so entries added while it was hidden appear.
 */
package com.velrevex.module_dictionary.fragment.history;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpFragment;
import com.velrevex.module_dictionary.R;
import com.velrevex.module_dictionary.R2;
import com.velrevex.module_dictionary.activity.search.SearchActivity;
import com.velrevex.module_dictionary.adapter.SearchHistoryAdapter;

public class HistoryFragment extends BaseMvpFragment<HistoryPresenter> {

    @BindView(R2.id.rl_history)
    public RecyclerView rlHistory;
    public SearchHistoryAdapter adapter;
    public SearchActivity activity;

    @Override
    public void init(Bundle savedInstanceState) {

        activity=(SearchActivity)getActivity();
        adapter=new SearchHistoryAdapter(getContext());
        adapter.setClearListener(new SearchHistoryAdapter.OnClearListener() {
            @Override
            public void clear() {
                // Clearing goes through the presenter, which empties its list and removes the
                // stored preference entry.
                mPresenter.clearHistory();
            }
        });

        adapter.setItemClickListener(new SearchHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Adapter positions run one ahead of histories, so a tap at position p reads
                // histories[p - 1]; position 1 gives the first stored entry. The entry's value and
                // type are passed back together, so the search repeats in the same dictionary.
                activity.search(adapter.histories.get(position-1).getValue(),
                        adapter.histories.get(position-1).getType());
            }
        });

        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        // With reverse layout the items are drawn in reverse order on screen, and stacking from
        // the end keeps them anchored to the start edge instead of leaving a gap.
        manager.setStackFromEnd(true);
        manager.setReverseLayout(true);
        rlHistory.setLayoutManager(manager);
        rlHistory.setAdapter(adapter);
        // This must come before loadHistory, because loadHistory calls adapter.setHistories on
        // this field.
        mPresenter.setAdapter(adapter);
        mPresenter.loadHistory();

    }

    @Override
    public BaseActivity bindBaseActivity() {
        return (BaseActivity)getActivity();
    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.dic_fragment_search;
    }

    public HistoryPresenter getHistoryPresenter() {
        return mPresenter;
    }

    @Override
    public boolean isUseLazyLoad() {
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){

            // Reloads from preferences whenever the fragment becomes visible, picking up searches
            // saved while it was hidden.
            mPresenter.loadHistory();
        }
    }
}
