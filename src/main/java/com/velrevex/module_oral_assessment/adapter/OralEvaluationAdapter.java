/*
 * Binds each sentence or word of a lesson to a row used for oral practice and scoring. Row text
 * comes from a WatchCourseBean.ContentBean, while the row's state (finished, enabled, selected,
 * visible, score and result) lives in a parallel SentenceEvalParams array indexed by position.
 * Callers swap entries with setEvaluation, which rebinds that row. bindItem runs the bind helpers
 * in turn to set the counter title, colored text, speaker and play controls, wave animation, score
 * group, score and stars, and clicks on the two controls are reported to the AddListener given to
 * setListener.
 */
package com.velrevex.module_oral_assessment.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import app.add.AddListener;
import app.sentence.SentenceEvalParams;

import com.alvoro.lib_base_p_evaluating.Model.IEvaluatingResult;
import com.alvoro.lib_st_offline_evaluating.Result.PhonemePart;
import com.alvoro.lib_st_offline_evaluating.Result.SentenceResult;
import com.alvoro.lib_st_offline_evaluating.Result.WordPart;
import com.alvoro.lib_st_offline_evaluating.Result.WordResult;
import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.WatchCourseBean;
import com.velrevex.module_oral_assessment.R;
import com.velrevex.module_oral_assessment.widget.ColorfulTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 口语评测Adapter
 */

public class OralEvaluationAdapter extends QuickAdapter<WatchCourseBean.ContentBean> {

    /**
     * Per-row evaluation state, one entry per position; it must be at least as long as the item
     * list, because bindItem indexes it directly by position.
     */
    public SentenceEvalParams[] evaluations;
    /**
     * The count shown after the slash in each row's counter text.
     */
    public int total;
    /**
     * Receives playback requests from the speaker and play buttons; it is null until setListener
     * is called, and a click before then throws a NullPointerException.
     */
    public AddListener listener;

    public OralEvaluationAdapter(Context context, SentenceEvalParams[] evaluations, int total) {

        super(context, R.layout.oral_item_evaluation);
        this.evaluations = evaluations;
        this.total = total;

    }

    @Override
    public void bindItem(final QuickViewHolder holder, final WatchCourseBean.ContentBean itemBean, final int position) {

        //评测-------------------------------------------------------------------------------------------------
        final ColorfulTextView textViewEnglish = (ColorfulTextView) holder.chooseView(R.id.tv_english).getView();
        final ColorfulTextView textViewSymbol = (ColorfulTextView) holder.selectView(R.id.tv_symbol).getView();
        // The params object for this row; its index and its finished and selected flags drive the
        // rest of this binding.
        final SentenceEvalParams evalParams = evaluations[position];

        // The counter is the title plus the one-based position and total, e.g. "Title(1/10)" for
        // position 0 of 10.
        holder.findView(R.id.tv_index).setText(evalParams.getTitle() + "(" + (position + 1) + "/" + total + ")");//句子顺序 总数
        holder.findView(R.id.tv_china).setText(itemBean.getChinatext());

        // Both branches set the plain English text, and only a finished row is then recolored from
        // its evaluation result.
        if (evalParams.isFinished()) {
            textViewEnglish.setText(itemBean.getEnglishtext());
            bindColoredText(evalParams.getResult(), textViewEnglish, textViewSymbol);
        } else {
            textViewEnglish.setText(itemBean.getEnglishtext());
        }

        // Both of these calls pass null for the animation argument, so bindPlayButton's horn.start
        // branch does not run for rows bound here.
        bindHorn(evalParams, position, (ImageView) holder.findView(R.id.img_evaluation_horn).getView(), itemBean, null);
        bindPlayButton(evalParams, (ImageView) holder.findView(R.id.img_play).getView(), position, itemBean, null);
        // The group is hidden first and then shown again for finished rows by bindGroupVisibility
        // below, so that call must stay after this line.
        holder.findView(R.id.id_group).getView().setVisibility(View.GONE);
        bindWave(evalParams, holder);
        bindGroupVisibility(evalParams, holder);
        bindScore(evalParams, holder);
        // Stars come from the same index that bindScore shows as the score.
        bindStars(holder, evaluations[position].getIndex());
    }

    public int getColor3(@ColorRes int color) {
        return context.getResources().getColor(color);
    }

    /**
     * 根据分数设置五角星
     *
     * @param holder
     * @param index  分数
     * @return 亮起的星数
     */
    public final int bindStars(QuickViewHolder holder, int index) {

        // Thresholds are checked from high to low, so the first match wins: 91 and above lights 5
        // stars, 81–90 four, 71–80 three, 66–70 two, 60–65 one, and below 60 none. For example, 78
        // lights star_1 to star_3 and returns 3. Every branch sets all five backgrounds, so a
        // recycled row keeps no stars from its previous score.
        if (index >= 91) {

            holder.findView(R.id.star_1).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
            holder.findView(R.id.star_2).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
            holder.findView(R.id.star_3).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
            holder.findView(R.id.star_4).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
            holder.findView(R.id.star_5).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);

            return 5;
        } else if (index >= 81) {
            holder.findView(R.id.star_1).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
            holder.findView(R.id.star_2).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
            holder.findView(R.id.star_3).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
            holder.findView(R.id.star_4).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
            holder.findView(R.id.star_5).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
            return 4;
        } else if (index >= 71) {

            holder.findView(R.id.star_1).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
            holder.findView(R.id.star_2).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
            holder.findView(R.id.star_3).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
            holder.findView(R.id.star_4).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
            holder.findView(R.id.star_5).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
            return 3;
        } else if (index >= 66) {

            holder.findView(R.id.star_1).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
            holder.findView(R.id.star_2).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
            holder.findView(R.id.star_3).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
            holder.findView(R.id.star_4).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
            holder.findView(R.id.star_5).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
            return 2;
        } else if (index >= 60) {

            holder.findView(R.id.star_1).getView().setBackgroundResource(R.mipmap.oral_ico_star_y3);
            holder.findView(R.id.star_2).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
            holder.findView(R.id.star_3).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
            holder.findView(R.id.star_4).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
            holder.findView(R.id.star_5).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
            return 1;
        } else {
            holder.findView(R.id.star_1).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
            holder.findView(R.id.star_2).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
            holder.findView(R.id.star_3).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
            holder.findView(R.id.star_4).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
            holder.findView(R.id.star_5).getView().setBackgroundResource(R.mipmap.oral_ico_star_n3);
            return 0;
        }
    }

    /**
     * 获取某一相评测结果
     *
     * @param position 序列号
     * @return 评测结果
     */
    public SentenceEvalParams getEvaluation(int position) {
        // There is no bounds check; position must lie inside the evaluations array.
        return evaluations[position];
    }

    /**
     * 修改 设置某一相评测结果
     *
     * @param position 序列号
     * @param params   评测结果
     */
    public void setEvaluation(int position, SentenceEvalParams params) {
        // Replaces the entry in the shared array and asks for only that row to be rebound, so the
        // new state shows without refreshing the whole list.
        this.evaluations[position] = params;
        notifyItemChanged(position);
    }

    /**
     * 设置音频播放 结束 暂停监听
     *
     * @param listener 监听
     */
    public void setListener(AddListener listener) {
        this.listener = listener;
    }


    /**
     * 绑定成绩布局，隐藏或是显示
     *
     * @param params   参数
     * @param viewHold 布局
     */
    public final void bindGroupVisibility(SentenceEvalParams params, QuickViewHolder viewHold) {

        View group = viewHold.findView(R.id.id_group).getView();

        // The group is shown only once the evaluation is finished; otherwise it is GONE and takes
        // no layout space.
        if (params.isFinished()) {
            group.setVisibility(View.VISIBLE);
        } else {
            group.setVisibility(View.GONE);
        }

    }


    /**
     * 绑定扬声器
     */
    public final void bindHorn(final SentenceEvalParams params, final int position, ImageView imageView, final WatchCourseBean.ContentBean bean, AnimationDrawable horn) {

        // A drawable is loaded on every bind and set on this row's image view, and it starts at
        // once only for an enabled row.
        AnimationDrawable horn1 = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_horn);
        imageView.setImageDrawable(horn1);
        if (params.isEnabled()) {
            horn1.start();
        }
        // A click passes the item's English_radio value to the listener's onError and starts the
        // animation, whether or not the row is enabled.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onError(bean.getEnglish_radio());
                horn1.start();
            }
        });

    }


    /**
     * 绑定播放按钮
     */
    public final void bindPlayButton(final SentenceEvalParams params, final ImageView view, final int position, final WatchCourseBean.ContentBean bean, AnimationDrawable horn) {

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each click flips the selected flag on the params object itself, so the state
                // outlives a rebind of this row.
                params.setSelected(!params.isSelected());

                // Playing needs both the flag just turned on and non-empty text. Selecting a row
                // whose text is empty falls through to the else branch, which shows the play icon
                // and calls onDone while the flag stays true.
                if (evaluations[position].isSelected() && !TextUtils.isEmpty(params.getText())) {
                    view.setImageDrawable(context.getResources().getDrawable(R.mipmap.oral_ico_stop));
                    if (horn != null) {
                        horn.start();
                    }
                    listener.onError(params.getText());
                } else {
                    view.setImageDrawable(context.getResources().getDrawable(R.mipmap.ico_play));
                    listener.onDone();
                }
            }
        });
        // The icon is set from the current flag at bind time, so a recycled view shows stop or
        // play to match this row's state.
        if (params.isSelected()) {
            view.setImageDrawable(context.getResources().getDrawable(R.mipmap.oral_ico_stop));
        } else {
            view.setImageDrawable(context.getResources().getDrawable(R.mipmap.ico_play));
        }
    }


    /**
     * 评测结束后设置文字颜色
     */
    public void bindColoredText(IEvaluatingResult result, ColorfulTextView textView, ColorfulTextView textView2) {

        // With no result yet, the plain text already set by bindItem stays as it is.
        if (result == null) {
            return;
        }
        switch (result.getType()) {
            case Sentence: {
                final SentenceResult target = (SentenceResult) result;
                // Color pairs already held by the result are used as they are, and only when they
                // are absent are they built from the word parts.
                List<Pair<String, Integer>> pairs = target.getColorTexts();
                final int greenColor, blackColor, yellowColor;

                if (pairs == null) {
                    pairs = new ArrayList<>();

                    greenColor = getColor3(R.color.oral_score_high);
                    blackColor = getColor3(R.color.oral_score_mid);
                    yellowColor = getColor3(R.color.oral_score_low);

                    for (final WordPart part : target.getParts()) {
                        final int color;

                        // Word scores map to colors: 85 and up gets high, at least 75 but under 85
                        // gets mid, and anything lower gets low; e.g. a word scoring 80 gets
                        // oral_score_mid.
                        if (part.getScore() >= 85) {
                            color = greenColor;
                        } else if (part.getScore() >= 75) {
                            color = blackColor;
                        } else {
                            color = yellowColor;
                        }

                        pairs.add(new Pair<>(part.getPartText(), color));
                    }
                }

                textView.setColoredPairs(pairs);
                break;
            }
            case Word: {
                final WordResult target = (WordResult) result;
                final List<PhonemePart> parts = new ArrayList<>();

                final int greenColor, blackColor, yellowColor;
                greenColor = getColor3(R.color.oral_score_high);
                blackColor = getColor3(R.color.oral_score_mid);
                yellowColor = getColor3(R.color.oral_score_low);

                for (final PhonemePart part : target.getParts()) {
                    final int color;

                    // Phonemes use different boundaries from sentence words: 85 and up is high, 75
                    // and below is low, and only values strictly between them are mid, so a score
                    // of 75 is low here but mid for a sentence word.
                    if (part.getPronunciation() >= 85) {
                        color = greenColor;
                    } else if (part.getPronunciation() <= 75) {
                        color = yellowColor;
                    } else {
                        color = blackColor;
                    }

                    // New PhonemePart objects carry the chosen color with the original phoneme
                    // text, and the result's own parts are not modified here.
                    parts.add(new PhonemePart(color, part.getPhonemeText()));
                }

                // Phoneme coloring goes to the second view, which bindItem passes as the symbol
                // line, while sentence coloring goes to the English line.
                textView2.setPhonemes(parts);
                break;
            }
            default: {
                break;
            }
        }
    }

    public final void bindScore(SentenceEvalParams params, QuickViewHolder viewHold) {
        final TextView scoreView = (TextView) viewHold.findView(R.id.tv_fraction).getView();
        // Shows the raw index, the same value bindStars turns into lit stars.
        scoreView.setText(String.valueOf(params.getIndex()));
    }

    /**
     * 绑定水波纹动画
     */
    public final void bindWave(SentenceEvalParams params, QuickViewHolder viewHold) {
        // A new wave drawable is set on each bind; the animation runs only for rows whose params
        // are marked visible, and other rows hide the image entirely.
        final AnimationDrawable waveDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_eva_wave);
        final ImageView view = (ImageView) viewHold.findView(R.id.img_evaluation_anim).getView();
        view.setImageDrawable(waveDrawable);

        if (params.isVisible()) {
            view.setVisibility(View.VISIBLE);
            waveDrawable.start();
        } else {
            view.setVisibility(View.GONE);
        }
    }

}
