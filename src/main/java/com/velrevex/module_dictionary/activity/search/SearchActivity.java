/*
 * Hosts a search box over a content area that switches between a history fragment and a result
 * fragment. Every search goes through search(), which records the word in the history, hands it to
 * the result fragment and brings that fragment forward. currentFragment is the state both methods
 * share. showFragment skips a call for the fragment already current, which is why search reloads
 * the result fragment itself when it is already shown.
 */
package com.velrevex.module_dictionary.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.module_dictionary.R;
import com.velrevex.module_dictionary.fragment.history.HistoryFragment;
import com.velrevex.module_dictionary.fragment.result.ResultFragment;

/**
 * Looks a word up in the dictionary chosen on the main screen. The content area shows the search
 * history until a search, then the result; a tap on the search box goes back to the history.
 */
public class SearchActivity extends BaseActivity {

    public EditText etSearch;
    public String dictType;
    public HistoryFragment historyFragment = new HistoryFragment();
    public ResultFragment resultFragment = new ResultFragment();
    /**
     * The fragment last passed to showFragment, or null before the first call; it is compared by
     * identity with the two fields above.
     */
    public Fragment currentFragment;

    public static void start(Context context, String dictType) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("dictType", dictType);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.dic_activity_search;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        dictType = getIntent().getStringExtra("dictType");
        // After recreation the fragment manager has already restored the fragments, so the fields
        // are pointed at those instances instead of the fresh ones created with the activity.
        if (savedInstanceState != null) {
            Fragment history = getSupportFragmentManager().findFragmentByTag(HistoryFragment.class.getName());
            if (history instanceof HistoryFragment) {
                historyFragment = (HistoryFragment) history;
            }
            Fragment result = getSupportFragmentManager().findFragmentByTag(ResultFragment.class.getName());
            if (result instanceof ResultFragment) {
                resultFragment = (ResultFragment) result;
                // Only a visible result fragment becomes current, and the call at the end of
                // onInit then hides it and shows the history, so a restored screen opens on the
                // history. A visible history leaves currentFragment null, and that call just shows
                // it again.
                if (!result.isHidden()) {
                    currentFragment = resultFragment;
                }
            }
        }
        etSearch = findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(v.getText().toString().trim(), dictType);
                }
                // Returns true for every action, so the editor's own handling is consumed even
                // when the action is not a search.
                return true;
            }
        });
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(historyFragment);
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(etSearch.getText().toString().trim(), dictType);
            }
        });
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // On a first start this adds the history fragment under its class-name tag; after
        // recreation it shows the restored one.
        showFragment(historyFragment);
    }

    /**
     * Shows the word's entries with the tab of the dictionary type open, and keeps the word in the
     * history.
     */
    public void search(String word, String type) {
        // Callers trim the text, so a box holding only spaces gives an empty word here, and only
        // the toast is shown.
        if (TextUtils.isEmpty(word)) {
            showToast(getString(R.string.dic_empty_word));
            return;
        }
        // Writes the word back, so the box shows the trimmed form.
        etSearch.setText(word);
        historyFragment.getHistoryPresenter().addHistory(word, type);
        // Set before either branch below, so both branches see the new word and type.
        resultFragment.setKeyword(word);
        resultFragment.setSelectedTitle(type);
        if (currentFragment == resultFragment) {
            // Shown already: showFragment would not load the new word.
            resultFragment.mPresenter.loadWordList(word);
        } else {
            showFragment(resultFragment);
        }
    }

    /**
     * Adds the fragment on first use, shows it after that; the other one is hidden.
     */
    public final void showFragment(Fragment fragment) {
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // The tag is the class name, which is what onInit looks up after recreation.
            transaction.add(R.id.fl_content, fragment, fragment.getClass().getName());
        }
        // Updated before commit, which runs the transaction later, so a second call right after
        // already sees the new fragment as current.
        currentFragment = fragment;
        transaction.commit();
    }
}
