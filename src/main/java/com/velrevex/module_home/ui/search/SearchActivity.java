/*
 * Runs the search screen: one container shows either the search history or the results fragment,
 * and the text field at the top drives the switch between them. Pressing the keyboard's search key
 * calls search, which shows the results, gives them the keyword and records it in history; tapping
 * the field brings history back. Fragments are added once under their class names and afterwards
 * only hidden and shown, which is why onInit can find them again by tag after a restore. The back
 * button closes the activity.
 */
package com.velrevex.module_home.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.module_home.R;
import com.velrevex.module_home.R2;
import com.velrevex.module_home.ui.search.history.SearchHistoryFragment;
import com.velrevex.module_home.ui.search.result.SearchResultFragment;

public class SearchActivity extends BaseActivity {


    @BindView(R2.id.view_fragment)
    public FrameLayout viewFragment;
    @BindView(R2.id.search_et)
    public EditText searchEt;

    public SearchHistoryFragment historyFragment;
    public SearchResultFragment resultFragment;


    public Fragment currentFragment;

    public FragmentManager fragmentManager;

    /**
     * A plain explicit intent with no extras; start launches the screen from any context.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }


    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public void onInit(@Nullable Bundle bundle) {
        fragmentManager = getSupportFragmentManager();
        // Both fragments are created once, or taken back from the fragment manager when restored, and
        // reused. After the first add they are only hidden and shown, so each keeps its state across switches.
        historyFragment = (SearchHistoryFragment) fragmentManager.findFragmentByTag(SearchHistoryFragment.class.getName());
        if (historyFragment == null) {
            historyFragment = SearchHistoryFragment.newInstance();
        }
        resultFragment = (SearchResultFragment) fragmentManager.findFragmentByTag(SearchResultFragment.class.getName());
        if (resultFragment == null) {
            resultFragment = SearchResultFragment.newInstance();
        }
        // Picks the fragment that was on screen before a restore: results if added and visible,
        // otherwise history if added, otherwise null on a first launch.
        currentFragment = resultFragment.isAdded() && !resultFragment.isHidden() ? resultFragment
                : historyFragment.isAdded() ? historyFragment : null;
        // On a first launch this adds history with nothing to hide; after a restore it applies
        // show again to the fragment that is already current.
        switchFragment(currentFragment != null ? currentFragment : historyFragment);
        initSearchView();
    }

    @Override
    public int setLayoutResource() {
        return R.layout.home_activity_search;
    }

    public final void initSearchView() {
        // Sets the keyboard's action key to search, which is the actionId checked below.
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty input only raises a toast and leaves the current fragment in place.
                    if (!TextUtils.isEmpty(textView.getText())) {
                        String keyword = textView.getText().toString();
                        search(keyword);
                    } else {
                        showToast("搜索内容不能为空");
                    }
                }
                // Returns true for every action id, so the default editor action handling never
                // runs.
                return true;
            }
        });
        searchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchFragment(historyFragment);
            }
        });
    }

    /**
     * Public so that tag clicks in the history fragment take the same path as typed searches.
     */
    public void search(String keyword) {
        switchFragment(resultFragment);
        resultFragment.setKeyword(keyword);
        // Saving moves the keyword to the front of history, so a repeated search does not add a
        // duplicate tag.
        historyFragment.saveHistory(keyword);

    }


    public final void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // For example, a first launch adds history with nothing to hide. The first search hides
        // history and adds results. Later switches find both fragments added, so they hide one and
        // show the other.
        if (!fragment.isAdded()) {
            if (currentFragment == null) {
                transaction.add(R.id.view_fragment, fragment, fragment.getClass().getName());
            } else {
                transaction.hide(currentFragment).add(R.id.view_fragment, fragment, fragment.getClass().getName());
            }

        } else {
            transaction.hide(currentFragment)
                    .show(fragment);
        }
        // Updated on every call so the next switch knows which fragment to hide.
        currentFragment = fragment;
        transaction.commit();
    }

    @OnClick(R2.id.tv_back)
    public void backOnClick(View v) {
        finish();
    }

}
