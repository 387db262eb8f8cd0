/*
 * Shows a fixed-title row with the "more" link hidden and one image. Tapping the image opens a
 * fixed H5 page. The section argument is not read.
 */
package com.velrevex.module_home.adapter.holder;

import android.view.View;

import app.viewholder.ViewHelper;
import app.route.Router;

import com.velrevex.module_home.R;

import home.section.HomeSection;

public class TouchTalkHolder extends BaseHomeHolder implements View.OnClickListener {

    public TouchTalkHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_touch_talk) {
            Router.getInstance().openH5Web("http://content.example/flash/GLBookPhone/");
        }
    }

    @Override
    public void bind(HomeSection section, int position) {
        ViewHelper titleView = getView(R.id.tv_title);
        titleView.setText2(getContext().getString(R.string.home_string_touch_talk_title));
        getView(R.id.tv_more).setVisible(false);
        // This holder handles the click itself, and onClick filters on the image's id.
        getView(R.id.iv_touch_talk).setOnClickListener(this);
    }
}
