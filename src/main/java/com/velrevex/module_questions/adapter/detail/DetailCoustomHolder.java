/*
 * Adds a type label and an HTML title to the base detail holder. Tapping an image inside the title
 * opens the photo viewer on the title's full image list, starting at the tapped index.
 */
package com.velrevex.module_questions.adapter.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.route.Router;

import com.velrevex.lib_common.widget.HtmlTextView;
import com.velrevex.module_questions.R;

import java.util.List;

public class DetailCoustomHolder extends BaseDetailHolder implements HtmlTextView.ImageTagHandler.ImageClickListener {

    public TextView typeText;
    public HtmlTextView titleText;

    public DetailCoustomHolder(@NonNull View itemView) {
        super(itemView);
        typeText = itemView.findViewById(R.id.tv_type);
        titleText = itemView.findViewById(R.id.htv_title);
        titleText.setImgClickListener(this);
    }

    @Override
    public void onImageClick(List<String> res, String clickRes, int index) {
        Router.getInstance().openPhotoViewer(res, index);
    }
}
