/*
 * Shows the body of one composition as HTML under a title built from the caller's title and the
 * composition's name. launch puts both values in the intent, and the injector copies them into the
 * public fields. onInit then fills the title bar and the HtmlTextView. The top button scrolls the
 * enclosing ScrollView back to the start.
 */
package com.misano.module_composition.ui.word;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.lib_common.bean.Composition;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.widget.HtmlTextView;
import com.misano.module_composition.R;
import com.misano.module_composition.R2;
import com.misano.module_composition.widget.CompositionTitleBar;

public class CompositionWordActivity extends BaseActivity {

    @BindView(R2.id.title_bar)
    public CompositionTitleBar titleBar;
    @BindView(R2.id.htv_content)
    public HtmlTextView htvContent;
    @BindView(R2.id.scroll_view)
    public ScrollView scrollView;

    public Composition composition;
    public String title;

    @Override
    public int setLayoutResource() {
        return R.layout.comp_activity_word;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // Only a missing composition stops setup; a null title is joined in as the text "null".
        if (null == composition) return;
        titleBar.setTitle(title + "-" + composition.getName());
        titleBar.setTitleSelect(true);

        // The string from getComposition is rendered as HTML.
        htvContent.setHtml(composition.getComposition());
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @OnClick(R2.id.iv_top)
    public void onToTop() {
        // Scrolls to the top-left corner with animation.
        scrollView.smoothScrollTo(0, 0);
    }

    public static void launch(Context context, String title, Composition composition) {
        Intent intent = new Intent(context, CompositionWordActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("composition", composition);
        context.startActivity(intent);
    }
}
