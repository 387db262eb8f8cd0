/*
 * Loads exercise or homework questions through a HomeworkQuestionModel and hands the results, or
 * error messages, to a HomeworkQuestionView. Loaded homework first has its saved option indices
 * marked onto each question by applyAnswerFlags. On submit, submitHomework turns those option
 * flags, or text and photo save names, back into HomeworkValue entries. Photo uploads are tracked
 * per photo in uploadTasks so cancelUpload can stop one, and each finished upload writes its url
 * and save name into that photo. submitWrongQuestions picks questions where a flagged option is
 * not an answer and sends each one with its own request.
 */
package com.velrevex.module_questions.ui.exercise.detail;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import app.network.ApiSubscriber;
import app.popup.PopupConfig;
import app.popup.PopupConfigurer;
import app.popup.PopupHelper;
import app.popup.ViewFinder;
import app.util.ListUtils;
import app.util.Logger;
import app.homework.question.HomeworkQuestionModel;
import app.homework.question.HomeworkQuestionView;
import app.call.CallEmitter;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.Homework;
import com.velrevex.lib_common.bean.QuestionDetail;
import com.velrevex.lib_common.bean.Upload;
import com.velrevex.lib_common.bean.question.HomeworkValue;
import com.velrevex.lib_common.ui.mvp.BasePresenter;
import com.velrevex.module_questions.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExericiseDetailPresenter extends BasePresenter<HomeworkQuestionView> {
    /**
     * One model instance serves every request made by this presenter.
     */
    public HomeworkQuestionModel repository = new HomeworkQuestionModel();
    /**
     * Built on the first showPhotoDialog call and reused afterwards, so the context and listeners
     * from that first call are kept.
     */
    public PopupHelper photoDialog;//拍照or相册对话框
    /**
     * Created on the first upload subscription and keyed by the photo passed to uploadPhotos, so
     * cancelUpload has to be given that photo to find its call.
     */
    public HashMap<Homework.Info.Photo, CallEmitter> uploadTasks;//图片上传任务

    /**
     * wrongExercise chooses between the two repository calls, and the wrong-question call takes
     * the grade as a string. On success the list goes straight to showQuestions.
     */
    public void loadQuestions(int gradeId, boolean wrongExercise) {
        (wrongExercise ? repository.getWrongQuestions(String.valueOf(gradeId)) : repository.getQuestions(gradeId))
                .subscribe(new ApiSubscriber<Entity<List<QuestionDetail>>>(mView.bindBaseActivity(), true) {
            @Override
            public void onSuccess(Entity<List<QuestionDetail>> response) {
                mView.showQuestions(response.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the view gets the message and also onDataLoaded, so it is told
                // loading ended even though no data came.
                mView.onFail(e.getMessage());
                mView.onDataLoaded();
            }
        });
    }

    public void loadHomework(int gradeId, int studentId, int id) {
        repository.getHomework(gradeId, studentId, id).subscribe(new ApiSubscriber<Entity<Homework>>(mView.bindBaseActivity(), true) {
            @Override
            public void onSuccess(Entity<Homework> response) {
                // Flags are applied before showHomework so the view already sees the saved
                // selections when it draws.
                applyAnswerFlags(response.getData());
                mView.showHomework(response.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.onFail(e.getMessage());
                mView.onDataLoaded();
            }
        });
    }

    //将已作答的homework数据应用到题目
    public final void applyAnswerFlags(Homework homework) {
        // Refer values are matched to info entries by the same index i, so info needs at least as
        // many entries as refer values. Flags are only ever set to true here, never cleared.
        List<Homework.ReferValue> referValues = homework.getRefer().getValues();
        for (int i = 0; i < referValues.size(); i++) {
            Homework.Info question = homework.getInfo().get(i);
            // Entries without a question have no options to mark and are skipped.
            if (question.getQuestion() == null)
                continue;
            List<QuestionDetail.Option> options = question.getQuestion().getOptions();
            int[] flags = referValues.get(i).getOptions();
            if (options == null || flags == null)
                continue;
            // Each flag is an option index, e.g. 4 options with flags {1, 3} mark options 1 and 3,
            // while a flag of 4 or more fails the size check and is ignored.
            for (int flag : flags) {
                if (options.size() > flag)
                    options.get(flag).setFlag(true);
            }
        }
    }

    /**
     * Builds one HomeworkValue per question, in list order, then submits them together with the
     * elapsed seconds.
     */
    public void submitHomework(int id, int classId, List<Homework.Info> questions, int useSeconds) {
        //数据转换
        List<HomeworkValue> homeworkValues = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            Homework.Info info = questions.get(i);
            // Any type other than 2 is sent as a written answer made of text and photo save names.
            if (info.getType() != 2) {
                HomeworkValue.Write value = new HomeworkValue.Write(info.getText(), info.getPhotoSavenames());
                homeworkValues.add(new HomeworkValue(value));
                continue;
            }
            QuestionDetail question = info.getQuestion();
            // A type 2 entry without a question adds no value at all, so the values after it move
            // up one place.
            if (question == null)
                continue;
            List<QuestionDetail.Option> options = question.getOptions();
            // Type 2 with null or empty options is treated as a written answer too.
            if (ListUtils.isEmpty(options)) {//问答题
                HomeworkValue.Write value = new HomeworkValue.Write(info.getText(), info.getPhotoSavenames());
                homeworkValues.add(new HomeworkValue(value));
                continue;
            }
            int typeId = question.getTypeId();//选择题
            // Single choice sends the index of the first flagged option, e.g. only option 2
            // flagged gives HomeworkValue(2), and an empty list when nothing is flagged.
            if (typeId == 1) {//单选
                boolean answered = false;
                for (int j = 0; j < options.size(); j++)
                    if (options.get(j).isFlag()) {
                        homeworkValues.add(new HomeworkValue(j));
                        answered = true;
                        break;
                    }
                if (!answered)
                    homeworkValues.add(new HomeworkValue(new ArrayList<Integer>()));
            } else {//多选
                // Any other typeId sends every flagged index, e.g. options 0 and 2 flagged give
                // [0, 2]; with none flagged the list is empty.
                List<Integer> optionValues = new ArrayList<>();
                for (int j = 0; j < options.size(); j++)
                    if (options.get(j).isFlag())
                        optionValues.add(j);
                HomeworkValue value = new HomeworkValue(optionValues);
                homeworkValues.add(value);
            }
        }
        // Only success calls onSubmitSuccess; failure reports the message and, unlike the load
        // methods, does not call onDataLoaded.
        repository.submitHomework(id, classId, homeworkValues, useSeconds)
                .subscribe(new ApiSubscriber<Entity>(mView.bindBaseActivity(), true) {
                    @Override
                    public void onSuccess(Entity response) {
                        mView.onSubmitSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onFail(e.getMessage());
                    }
                });
    }

    /**
     * Starts one independent upload per photo. The one-element array lets every anonymous
     * subscriber share and increment the same counter.
     */
    public void uploadPhotos(List<Homework.Info.Photo> photos, int type) {
        int uploadCount[] = new int[1];
        for (Homework.Info.Photo photo : photos) {
            File file = new File(photo.getPath());
            Logger.logLong("图片大小", file.getName() + ":" + file.length());
            repository.uploadFile(file).subscribe(new ApiSubscriber<Entity<Upload>>(mView.bindBaseActivity()) {
                @Override
                public void onSubscribe(CallEmitter baseCall) {
                    super.onSubscribe(baseCall);
                    //缓存上传任务
                    if (uploadTasks == null)
                        uploadTasks = new HashMap<>();
                    // The call is stored at subscription time so an upload still in flight can be
                    // reached by cancelUpload.
                    uploadTasks.put(photo, baseCall);
                }

                @Override
                public void onSuccess(Entity<Upload> response) {
                    // The url and save name are written into the photo before the view is told
                    // about it.
                    photo.setUrl(response.getData().getUrl());
                    Logger.logDebug("upload", "upload url=" + response.getData().getUrl());
                    photo.setSavename(response.getData().getSaveName());
                    Logger.logDebug("upload", "upload setSavename=" + response.getData().getSaveName());
                    // The last argument is true only when the count reaches photos.size(), e.g. 3
                    // photos give false, false, true; a failed upload never increments it, so then
                    // true never arrives.
                    mView.updatePhoto(photo, type, ++uploadCount[0] == photos.size());
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mView.onFail(e.getMessage());
                }
            });
        }
    }

    /**
     * Disposes the stored call if there is one and drops its entry; does nothing when no upload
     * has started. Entries of uploads that completed stay in the map.
     */
    public void cancelUpload(Homework.Info.Photo photo) {
        if (uploadTasks != null) {
            CallEmitter task = uploadTasks.get(photo);
            if (task != null)
                task.dispose();
            uploadTasks.remove(photo);
        }
    }

    /**
     * Builds the bottom photo selector once, then shows it on each call.
     */
    public void showPhotoDialog(Context context) {
        if (photoDialog == null) {
            PopupHelper popupHelper = PopupHelper.create();
            popupHelper.setup(context, new PopupConfigurer() {
                @Override
                public PopupConfig configure(PopupConfig config) {
                    config.layoutRes = R.layout.common_dialog_selector_photo;
                    // A width of -1 is the Android MATCH_PARENT value, so the popup spans the full
                    // width.
                    config.width = -1;
                    return config;
                }
            });
            popupHelper.setInitializer(new PopupHelper.PopupInitializer() {
                @Override
                public void initialize(final ViewFinder finder, final PopupWindow popupWindow) {
                    // One listener serves all three buttons. Every click dismisses the popup;
                    // tv_photo calls onNextQuestion, tv_album calls onSaveStart, and cancel only
                    // dismisses.
                    View.OnClickListener click = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            if (v.getId() == R.id.tv_photo)
                                mView.onNextQuestion();
                            else if (v.getId() == R.id.tv_album)
                                mView.onSaveStart();
                        }
                    };
                    finder.findView(R.id.tv_title).setText("上传图片");
                    finder.findView(R.id.tv_cancel).setOnClickListener(click);
                    finder.findView(R.id.tv_photo).setOnClickListener(click);
                    finder.findView(R.id.tv_album).setOnClickListener(click);
                }
            });
            photoDialog = popupHelper;
        }

        // Showing only when not already visible keeps repeated calls from showing the popup twice.
        if (!photoDialog.getPopupWindow().isShowing())
            photoDialog.showAtBottom();
    }

    /**
     * A type 2 question counts as wrong when any option is flagged without being an answer, e.g.
     * option 1 flagged while option 0 is the answer. Questions with no flagged option are not
     * sent.
     */
    public void submitWrongQuestions(int homeworkId, List<Homework.Info> questions, int useSeconds) {
        List<QuestionDetail> wrongDetails = new ArrayList<>();

        for (int i = 0; i < questions.size(); i++) {
            Homework.Info info = questions.get(i);
            if (info.getType() != 2 || info.getQuestion() == null)
                continue;

            List<QuestionDetail.Option> options = info.getQuestion().getOptions();
            if (options == null)
                continue;
            for (int p = 0; p < options.size(); p++) {
                QuestionDetail.Option option = options.get(p);
                if (option.isFlag() && !option.isAnswer()) {
                    wrongDetails.add(info.getQuestion());
                    // The break keeps a question from being added once per wrong option.
                    break;
                }
            }
        }
        uploadQuestionDetails(homeworkId, wrongDetails, useSeconds);
    }

    /**
     * Sends one addWrongQuestion request per question and ignores the results; an empty list sends
     * nothing.
     */
    public final void uploadQuestionDetails(int homeworkId, List<QuestionDetail> questions, int useSeconds) {
        int count = questions.size();
        for (int i = 0; i < count; i++)
            repository.addWrongQuestion(homeworkId, questions.get(i), useSeconds)
                    .subscribe(new ApiSubscriber<Entity>(mView.bindBaseActivity()) {
                        @Override
                        public void onSuccess(Entity response) {

                        }
                    });
    }
}
