/*
 * Shows a homework's items in a RecyclerView as video, exercise or subjective rows, chosen by each
 * Homework.Info's type code 1, 2 or 3; any other code, or a null list, gets a placeholder row.
 * Rows arrive through setQuestions, which wraps QuestionDetail objects, or through setData, which
 * takes ready infos plus per-position ReferValue records used in edit mode. onBindViewHolder runs
 * the type-specific bind and then bindBaseHolder for free-text answers, which writes typed text
 * back into the Info and posts done-state events on the EventBus. The adapter is its own click
 * listener for the analysis label and the full-screen button. It records bound video holders by
 * position so the host can release or start their playback.
 */
package com.velrevex.module_questions.adapter.detail;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.RecyclerUtils;
import app.util.Logger;

import com.velrevex.lib_common.bean.Homework;
import com.velrevex.lib_common.bean.QuestionDetail;
import com.velrevex.lib_common.bean.ResourceInfo;
import com.velrevex.module_questions.R;
import com.velrevex.module_questions.bean.DoneStateBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public Context context;
    public List<Homework.Info> infos;
    public List<Homework.ReferValue> referValues;
    public LinearLayoutManager layoutManager;
    public DetailVideoHolder.OnFullScreenListener videoCallback;
    public boolean editMode = false;
    public RecyclerView recyclerView;
    /**
     * Video holders keyed by the adapter position they were last bound to; only bindVideo fills
     * it, so the playback methods below loop over every video holder bound so far.
     */
    public SparseArray<RecyclerView.ViewHolder> holders = new SparseArray<>();
    /**
     * Per-position expanded state of the answer and analysis section; missing keys read as false,
     * so every row starts collapsed.
     */
    private final SparseBooleanArray analysisExpanded = new SparseBooleanArray();
    /**
     * The text watcher each holder currently carries, so a rebind can detach it before attaching
     * one tied to the new Info and position.
     */
    private final Map<BaseDetailHolder, TextWatcher> answerWatchers = new HashMap<>();

    public QuestionDetailAdapter(Context context, LinearLayoutManager layoutManager, DetailVideoHolder.OnFullScreenListener callback) {
        this.context = context;
        this.layoutManager = layoutManager;
        this.videoCallback = callback;
    }

    /**
     * Replaces the rows with one Info per question, in order, reusing the existing list object;
     * referValues is left as it was.
     */
    public void setQuestions(List<QuestionDetail> questions, boolean editMode) {
        this.editMode = editMode;

        //转化问题为信息
        if (infos == null) {
            infos = new ArrayList<>();
        }
        infos.clear();
        for (QuestionDetail question : questions) {
            infos.add(new Homework.Info(question));
        }
        notifyDataSetChanged();
    }

    public List<Homework.Info> getInfos() {
        return infos;
    }

    @Override
    public int getItemCount() {
        // A null list still reports one item, whose view type falls back to the base adapter's
        // default of 0 and so inflates the placeholder layout; an empty list reports zero rows.
        return infos == null ? 1 : infos.size();
    }

    @Override
    public int getItemViewType(int position) {
        //练习类型
        if (infos == null) return super.getItemViewType(position);
        // Codes 1, 2 and 3 select the video, exercise and subjective holders in both
        // onCreateViewHolder and onBindViewHolder; any other value produces the placeholder.
        return infos.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1: {
                DetailVideoHolder holder = new DetailVideoHolder(inflater.inflate(R.layout.que_item_detail_video, parent, false));
                holder.setFullScreenListener(videoCallback);
                return holder;
            }
            case 2:
                return new DetailExecriseHolder(inflater.inflate(R.layout.que_item_detail, parent, false));
            case 3:
                return new DetailCoustomHolder(inflater.inflate(R.layout.que_item_custom, parent, false));
            default:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.que_item_detail_none, parent, false)) {
                };
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder row shown for a null list has nothing to bind.
        if (infos == null || infos.size() <= 0) return;
        // Every row gets the same left, top and right margin and no bottom margin.
        int margin = dimenToPx(R.dimen.qb_px_24);
        setMargins(holder.itemView, margin, margin, margin, 0);
        Homework.Info info = infos.get(position);
        int type = infos.get(position).getType();

        switch (type) {
            case 1: {
                bindVideo((DetailVideoHolder) holder, info.getResource(), position);
                break;
            }
            case 2: {
                bindExercise((DetailExecriseHolder) holder, info.getQuestion(), position);
                break;
            }
            case 3: {
                bindCustom((DetailCoustomHolder) holder, info.getCustom(), position);
                break;
            }
        }

        // Answer input is handled for any BaseDetailHolder; its ReferValue comes from the same
        // index in referValues, or is null when that list is absent or shorter than infos.
        if (holder instanceof BaseDetailHolder) {
            Homework.ReferValue referValue;
            if (referValues != null && position < referValues.size()) {
                referValue = referValues.get(position);
            } else {
                referValue = null;
            }
            bindBaseHolder((BaseDetailHolder) holder, info, referValue, position);
        }

    }

    /**
     * 设置边距
     *
     * @param view 控件
     * @param l    左
     * @param t    上
     * @param r    右
     * @param b    下
     */
    public final void setMargins(View view, int l, int t, int r, int b) {
        // The cast requires the view to carry RecyclerView.LayoutParams, which holds for item
        // views inflated with the RecyclerView as parent, as onCreateViewHolder does.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = l;
        layoutParams.topMargin = t;
        layoutParams.rightMargin = r;
        layoutParams.bottomMargin = b;
        view.setLayoutParams(layoutParams);
    }

    public final int dimenToPx(int res) {
        // getDimension returns a float that the cast truncates, e.g. 24.6 px becomes 24.
        return (int) context.getResources().getDimension(res);
    }

    public final void bindVideo(DetailVideoHolder holder, ResourceInfo resourceInfo, int position) {
        // Keeps exactly one holder per position in the map used by the playback methods.
        holders.remove(position);
        holders.put(position, holder);
        holder.typeText.setText("视频题");
        // Without a resource the row only shows its type label; player and click handlers are left
        // as they were.
        if (resourceInfo == null) return;
        holder.setWatchedComplete(editMode);
        holder.titleText.setText(resourceInfo.getName());


        // A recycled holder may still be playing the previous row's video, so it is paused before
        // the new path is loaded.
        if (holder.videoView.isPlaying()) {
            holder.pausePlayback();
        }
        holder.videoView.setVideoPath(resourceInfo.getVideoUrl());

        // The tag carries the holder so the shared onClick can reach the right player.
        holder.screenButton.setTag(holder);
        holder.screenButton.setOnClickListener(this);

        holder.itemView.setTag(position);
    }

    public final void bindExercise(DetailExecriseHolder holder, QuestionDetail detail, int position) {
        //type
        holder.typeText.setText(detail.getType());
        //title
        String title=detail.getTitle();
        holder.titleText.setHtml(title);
        //options
        QuestionOptionAdapter adapter2;
        // A holder keeps its option adapter across rebinds; only the first bind creates one and
        // sets up the list.
        if (holder.optionList.getAdapter() instanceof QuestionOptionAdapter) {
            adapter2 = (QuestionOptionAdapter) holder.optionList.getAdapter();
        } else {
            adapter2 = new QuestionOptionAdapter(context,position);
            holder.optionList.setLayoutManager(new LinearLayoutManager(context));
            holder.optionList.setAdapter(adapter2);

            // Change animations are turned off so option refreshes after taps redraw in place
            // instead of cross-fading.
            RecyclerUtils.setChangeAnimationsEnabled(holder.optionList, false);
            holder.optionList.setHasFixedSize(true);
        }
        // Edit mode is pushed on every bind because the same option adapter is reused across rows
        // and mode changes.
        adapter2.setEditMode(editMode);
        adapter2.resetItems(detail.getOptions());

        //解析按钮，编辑模式时显示
        holder.analysisLabel.setTag(position);
        // The label only appears in edit mode, yet its stored expanded state still decides answer
        // and analysis visibility below.
        holder.analysisLabel.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.analysisLabel.setOnClickListener(this);
        //答案
        holder.answerText2.setHtml(context.getString(R.string.que_string_detail_text_anwser)+detail.getAnswer());
        // Answer and analysis visibility follow the label's selected state, which onClick toggles.
        // That state is restored per position, so a recycled holder does not keep another row's.
        holder.analysisLabel.setSelected(analysisExpanded.get(position));
        holder.answerText2.setVisibility(holder.analysisLabel.isSelected() ? View.VISIBLE : View.GONE);
        //解析
        holder.analysisText.setHtml(context.getString(R.string.que_string_detail_text_analysis)+detail.getAnalysis());
        holder.analysisText.setVisibility(holder.analysisLabel.isSelected() ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds HTML from the subjective item's text and, when an image URL is present, appends an
     * img tag for it, e.g. text Draw and image a.png become Draw<img src='a.png'>.
     */
    public final void bindCustom(DetailCoustomHolder holder, Homework.Info.CoustomBean bean, int position) {
        holder.typeText.setText("主观题");
        StringBuilder builder = new StringBuilder();
        builder.append(bean.getText());
        if (!TextUtils.isEmpty(bean.getImg())) {
            builder.append("<img src='").append(bean.getImg()).append("'>");
        }
        holder.titleText.setHtml(builder.toString());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_analysis) {
            // The tag is the Integer position set in bindExercise.
            int position = (int) view.getTag();
            view.setSelected(!view.isSelected());
            // Stores the new state so later binds of this position restore it, then rebinds the
            // row so bindExercise applies the visibility.
            analysisExpanded.put(position, view.isSelected());
            //更新position位置
            notifyItemChanged(position);
        } else if (id == R.id.iv_screen) {
            // The tag is the DetailVideoHolder set in bindVideo.
            DetailVideoHolder holder = (DetailVideoHolder) view.getTag();
            holder.toggleFullScreen();
        }
    }

    public Homework.Info getInfo(int i) {
        // Returns null only when no list is set; with a list, an out-of-range index throws.
        return infos == null ? null : infos.get(i);
    }

    /**
     * Done when every non-null Info reports done; an empty list, or a null list whose single
     * placeholder yields a null Info, returns true.
     */
    public boolean isAllDone() {
        for (int i = 0; i < getItemCount(); i++) {
            Homework.Info info = getInfo(i);
            if (info == null) continue;
            if (!info.isDone()) return false;
        }
        return true;
    }

    /**
     * Rebinds all rows because the mode decides the answer source, analysis label visibility and
     * option clickability.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public final void bindBaseHolder(BaseDetailHolder holder, Homework.Info info, Homework.ReferValue referValue, int position) {

        // Only choice-type questions hide the free answer area; rows without a question, such as
        // video or subjective rows, show it.
        boolean isChoose = !(info.getQuestion() == null || !info.getQuestion().isChooseType());
        // Detaches the watcher from this holder's previous binding so edits stop writing into
        // another row's Info.
        TextWatcher oldWatcher = answerWatchers.remove(holder);
        if (oldWatcher != null) {
            holder.answerEdit.removeTextChangedListener(oldWatcher);
        }
        holder.answerLayout.setVisibility(isChoose ? View.GONE : View.VISIBLE);
        if (!isChoose) {
            holder.selectPhoto(position);
            TextWatcher watcher = new TextWatcher() {
                // One event object per watcher, reposted with fresh values on each change.
                DoneStateBean doneState = new DoneStateBean();

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change copies the full text into the Info and posts whether the row has
                    // an answer: blank spaces with no photos post false, while non-blank text or
                    // at least one photo posts true.
                    info.setText(holder.answerEdit.getText().toString());
                    boolean hasPhotos = info.getPhotos() != null && info.getPhotos().size() > 0;
                    boolean canSubmit = holder.answerEdit.getText().toString().trim().length() > 0;
                    Logger.logLong("阿达萨达萨达", "canSubmit:" + canSubmit);
                    doneState.setDoneText(hasPhotos || canSubmit);
                    doneState.setPostion(position);
                    EventBus.getDefault().post(doneState);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            holder.answerEdit.addTextChangedListener(watcher);
            // Recorded so the next bind of this holder can remove exactly this watcher.
            answerWatchers.put(holder, watcher);
            // In edit mode stored answers come from the ReferValue when one exists, otherwise from
            // the Info's own text; outside edit mode only the Info's photos are loaded.
            if (this.editMode) {
                String text = "";
                if (referValue != null) {
                    //填充本地图片
                    if (referValue.getImgs() != null) {
                        // Each image URL is passed as both Photo constructor arguments.
                        List<Homework.Info.Photo> photos = new ArrayList<>(referValue.getImgs().size());
                        for (String url : referValue.getImgs()) {
                            photos.add(new Homework.Info.Photo(url, url));
                        }
                        holder.getPhotoAdapter().resetItems(photos);
                    } else {
                        // An empty list still receives the add marker through resetItems, clearing
                        // photos left by a previous row.
                        holder.getPhotoAdapter().resetItems(new ArrayList<>());
                    }
                    //填充文本
                    text = referValue.getText();
                } else {
                    text = info.getText();
                }
                //编辑模式,文本控制提交状态
                boolean submitted = !TextUtils.isEmpty(text);
                holder.setSubmitted(submitted);
                if (submitted) {
                    holder.answerText.setText(text);
                }
            } else {
                // The Info's photo list is handed over directly, and
                // QuestionPhotoAdapter.resetItems appends its add marker to it, so it must be
                // non-null and modifiable.
                holder.getPhotoAdapter().resetItems(info.getPhotos());
            }
        }

    }

    public void updateInfo(int position, Homework.Info info) {
        // Replaces the entry without notifying, so the visible row keeps its old content until it
        // is rebound.
        infos.set(position, info);
    }

    /**
     * Releases the player of every video holder recorded by bindVideo, whether or not it is still
     * on screen.
     */
    public void pauseVideos() {

        for (int i = 0; i < holders.size(); i++) {
            int key = holders.keyAt(i);
            RecyclerView.ViewHolder vh = holders.get(key);
            if (vh instanceof DetailVideoHolder) {
                ((DetailVideoHolder) vh).releasePlayer();
            }
        }
    }

    public void resumeVideos() {
        for (int i = 0; i < holders.size(); i++) {
            int key = holders.keyAt(i);
            RecyclerView.ViewHolder vh = holders.get(key);
            if (vh instanceof DetailVideoHolder) {
                ((DetailVideoHolder) vh).pausePlayback();
            }
        }
    }

    /**
     * Starts only the recorded video holder whose current adapter position equals the first
     * visible position; the others are left as they are.
     */
    public void playVisibleVideo() {
        for (int i = 0; i < holders.size(); i++) {
            int key = holders.keyAt(i);
            RecyclerView.ViewHolder vh = holders.get(key);
            if (vh instanceof DetailVideoHolder &&
                    layoutManager.findFirstVisibleItemPosition() == vh.getAdapterPosition()) {
                ((DetailVideoHolder) vh).startPlayback();
            }
        }
    }


    public void setData(List<Homework.Info> infos, List<Homework.ReferValue> referValues, boolean editMode) {
        // Keeps the caller's lists themselves, so later changes to them show up at the next bind.
        this.infos = infos;
        this.referValues = referValues;
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Returns a row's photo adapter only while that row is laid out; off-screen rows, rows without
     * answer input, or an unattached adapter give null.
     */
    public QuestionPhotoAdapter getPhotoAdapter(int position) {

        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                View view = layoutManager.findViewByPosition(position);
                if (view != null) {
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                    if (holder instanceof BaseDetailHolder) {
                        return ((BaseDetailHolder) holder).getPhotoAdapter();
                    }
                }
            }

        }
        return null;
    }
}
