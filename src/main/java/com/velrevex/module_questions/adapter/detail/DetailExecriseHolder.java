/*
 * Adds the type label, HTML title, option list, answer and analysis views of an exercise to the
 * base detail holder. Tapping an image in the title opens the photo viewer on the full list of
 * image sources at the tapped index. The other views are only looked up here and are filled by
 * whoever binds the holder.
 */
package com.velrevex.module_questions.adapter.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.route.Router;

import com.velrevex.lib_common.widget.HtmlTextView;
import com.velrevex.module_questions.R;

import java.util.List;

public class DetailExecriseHolder extends BaseDetailHolder implements HtmlTextView.ImageTagHandler.ImageClickListener {

    public TextView typeText;
    public HtmlTextView titleText;
    public RecyclerView optionList;
    public TextView analysisLabel;
    /**
     * This is the HtmlTextView for the answer shown in the exercise itself, separate from the base
     * class's answerText, which is the submitted-answer TextView.
     */
    public HtmlTextView answerText2;
    public HtmlTextView analysisText;

    public DetailExecriseHolder(@NonNull View itemView) {
        super(itemView);
        typeText = itemView.findViewById(R.id.tv_type);
        titleText = itemView.findViewById(R.id.tv_title);
        optionList = itemView.findViewById(R.id.rv_option);
        analysisLabel = itemView.findViewById(R.id.tv_analysis);
        TextView joinWrong = itemView.findViewById(R.id.tv_join_wrongs);
        answerText2 = itemView.findViewById(R.id.tv_answer);
        analysisText = itemView.findViewById(R.id.tv_analysis_text);
        titleText.setImgClickListener(this);
    }

    @Override
    public void onImageClick(List<String> res, String clickRes, int index) {
        Router.getInstance().openPhotoViewer(res, index);
    }
}
