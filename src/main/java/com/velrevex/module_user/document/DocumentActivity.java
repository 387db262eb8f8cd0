/*
 * Shows one of two long text documents in a list. onInit reads documentType, where 1 picks the
 * agreement and any other value the policy. It then sets the matching title and fills a
 * DocumentAdapter with entries built from string resources. The same flag that picks the document
 * also turns on HTML rendering in the adapter, so only the agreement text is parsed as HTML.
 * documentType must be set before onInit runs, since it is read only there.
 */
package com.velrevex.module_user.document;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.login.credentials.Credentials;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.widget.TitleBar;
import com.velrevex.module_user.R;

import java.util.ArrayList;
import java.util.List;

public class DocumentActivity extends BaseActivity {

    @BindView(3094)
    public RecyclerView rvDocument;
    @BindView(3180)
    public TitleBar titleBar;

    /**
     * 文档类型，1:用户使用协议，其他:隐私协议
     */
    public int documentType = 1;

    /**
     * Returns eleven entries in display order. The first carries the document heading and opening
     * paragraph with a null second string; each later one carries a section heading and its body
     * with a null first string. The adapter hides any view whose string is null or empty, so the
     * heading row shows no subtitle and section rows show no title.
     */
    public final List<Credentials> buildAgreementItems() {
        List<Credentials> list = new ArrayList<>();
        list.add(new Credentials(getString(R.string.user_string_agreenment_title), null, getString(R.string.user_string_agreenment_content1)));//1
        list.add(new Credentials(null, getString(R.string.user_string_agreenment_subtitle1), getString(R.string.user_string_agreenment_content2)));//2
        list.add(new Credentials(null, getString(R.string.user_string_agreement_subtitle2), getString(R.string.user_string_agreenment_content3)));//3
        list.add(new Credentials(null, getString(R.string.user_string_agreement_subtitle3), getString(R.string.user_string_agreement_content4)));//4
        list.add(new Credentials(null, getString(R.string.user_string_agreement_subtitle4), getString(R.string.user_string_agreement_content5)));//5
        list.add(new Credentials(null, getString(R.string.user_string_agreement_subtitle5), getString(R.string.user_string_agreement_content6)));//6
        list.add(new Credentials(null, getString(R.string.user_string_agreement_subtitle6), getString(R.string.user_string_agreement_content7)));//7
        list.add(new Credentials(null, getString(R.string.user_string_agreement_subtitle7), getString(R.string.user_string_agreement_content8)));//8
        list.add(new Credentials(null, getString(R.string.user_string_agreement_subtitle8), getString(R.string.user_string_agreement_content9)));//9
        list.add(new Credentials(null, getString(R.string.user_string_agreement_subtitle9), getString(R.string.user_string_agreement_content10)));//10
        list.add(new Credentials(null, getString(R.string.user_string_agreement_subtitle10), getString(R.string.user_string_agreement_content11)));//11
        return list;
    }

    /**
     * Same layout as the agreement list but with ten entries: one heading entry followed by nine
     * section entries.
     */
    public final List<Credentials> buildPolicyItems() {
        List<Credentials> list = new ArrayList<>();
        list.add(new Credentials(getString(R.string.user_string_policy_title), null, getString(R.string.user_string_policy_content)));//1
        list.add(new Credentials(null, getString(R.string.user_string_policy_subtitle1), getString(R.string.user_string_policy_content1)));//2
        list.add(new Credentials(null, getString(R.string.user_string_policy_subtitle2), getString(R.string.user_string_policy_content2)));//3
        list.add(new Credentials(null, getString(R.string.user_string_policy_subtitle3), getString(R.string.user_string_policy_content3)));//4
        list.add(new Credentials(null, getString(R.string.user_string_policy_subtitle4), getString(R.string.user_string_policy_content4)));//5
        list.add(new Credentials(null, getString(R.string.user_string_policy_subtitle5), getString(R.string.user_string_policy_content5)));//6
        list.add(new Credentials(null, getString(R.string.user_string_policy_subtitle6), getString(R.string.user_string_policy_content6)));//7
        list.add(new Credentials(null, getString(R.string.user_string_policy_subtitle7), getString(R.string.user_string_policy_content7)));//8
        list.add(new Credentials(null, getString(R.string.user_string_policy_subtitle8), getString(R.string.user_string_policy_content8)));//9
        list.add(new Credentials(null, getString(R.string.user_string_policy_subtitle9), getString(R.string.user_string_policy_content9)));//10
        return list;
    }

    // ========== override methods ==========

    @Override
    public int setLayoutResource() {
        return R.layout.user_activity_document;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // Only exactly 1 counts as the agreement. For example, documentType 2 gives isAgreement
        // false, the privacy title, plain-text rendering and the policy entries.
        boolean isAgreement = documentType == 1;
        titleBar.setTitle(isAgreement ? getString(R.string.user_string_agreement) : getString(R.string.user_string_private));
        QuickAdapter<Credentials> adapter = new DocumentAdapter(context, isAgreement);
        // The layout manager is set before the adapter is attached, and the items are loaded last,
        // once the adapter is in place.
        rvDocument.setLayoutManager(new LinearLayoutManager(context));
        rvDocument.setAdapter(adapter);
        adapter.resetItems(isAgreement ? buildAgreementItems() : buildPolicyItems());
    }
}
