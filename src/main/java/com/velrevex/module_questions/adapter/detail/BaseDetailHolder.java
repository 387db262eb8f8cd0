/*
 * Base holder for question-detail pages that owns the shared answer area: a text input with a live
 * character count, a horizontal photo strip and two view groups switched between unsubmitted and
 * submitted states. When the host context is an Activity it installs a keyboard watcher. While the
 * keyboard is up, that watcher shows a spacer board below the answer and scrolls by its height so
 * the input stays in view. Subclasses call this constructor and then look up their own views,
 * relying on the fields it has already filled.
 */
package com.velrevex.module_questions.adapter.detail;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.KeyboardUtils;
import app.util.KeyboardWatcher;

import com.velrevex.module_questions.R;

/**
 * The holder is its own text, focus and click listener, so every answer-input event lands in the
 * methods below.
 */
public class BaseDetailHolder extends RecyclerView.ViewHolder implements TextWatcher, View.OnFocusChangeListener, View.OnClickListener {

    public QuestionPhotoAdapter photoAdapter;
    public NestedScrollView scrollView;
    public EditText answerEdit;
    public TextView answerText;
    public TextView answerCountText;
    public View answerBoard;
    public Group submitGroup;
    public Group unsubmitGroup;
    public RecyclerView photoRecycler;
    public ViewGroup answerLayout;

    public BaseDetailHolder(@NonNull View itemView) {
        super(itemView);
        scrollView = itemView.findViewById(R.id.layout_scroll);
        answerLayout = itemView.findViewById(R.id.layout_answer);
        answerEdit = itemView.findViewById(R.id.ans_edt_answer);
        answerCountText = itemView.findViewById(R.id.ans_tv_count);
        photoRecycler = itemView.findViewById(R.id.ans_rv_photo);
        submitGroup = itemView.findViewById(R.id.ans_group_submit);
        unsubmitGroup = itemView.findViewById(R.id.ans_group_unsubmit);
        answerText = itemView.findViewById(R.id.ans_tv_answer);
        answerBoard = itemView.findViewById(R.id.ans_view_borad);

        // These listeners must be attached after answerEdit is found, because they are registered
        // on that view.
        answerEdit.addTextChangedListener(this);
        answerEdit.setOnFocusChangeListener(this);
        answerEdit.setOnClickListener(this);
        // KeyboardWatcher needs an Activity; for any other context no watcher is installed and the
        // board is never toggled here.
        if (itemView.getContext() instanceof Activity) {
            KeyboardWatcher.install((Activity) itemView.getContext(), new KeyboardWatcher.KeyboardListener() {
                @Override
                public void onKeyboardChanged(boolean isVisible) {
                    if (isVisible) {
                        answerBoard.setVisibility(View.VISIBLE);
                        // Posting defers the scroll until after layout, so getHeight returns the
                        // board's measured height instead of 0 from a view that only just became
                        // visible.
                        answerBoard.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.smoothScrollBy(0, answerBoard.getHeight());
                            }
                        });
                    } else {
                        answerBoard.setVisibility(View.GONE);
                    }
                }
            });
        }
        photoRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Each holder creates its own photo adapter, kept in photoAdapter for selectPhoto and
        // setSubmitted.
        photoRecycler.setAdapter(photoAdapter = new QuestionPhotoAdapter(itemView.getContext()));
        // The submitted group starts hidden; only setSubmitted reveals it.
        submitGroup.setVisibility(View.GONE);
    }

    public QuestionPhotoAdapter getPhotoAdapter() {
        return photoAdapter;
    }

    public String getStringRes(@StringRes int res) {
        return itemView.getContext().getString(res);
    }

    public boolean isAnswerBoardVisible() {
        return answerBoard.getVisibility() == View.VISIBLE;
    }

    public void selectPhoto(int index) {
        if (photoAdapter != null) {
            photoAdapter.setSelectedPosition(index);
        }
    }

    /**
     * Locks the photo actions and hides the unsubmitted controls. The submitted group is shown
     * only when staySubmitted is true; otherwise both groups end up hidden.
     */
    public void setSubmitted(boolean staySubmitted) {
        if (photoAdapter != null) {
            photoAdapter.lockActions();
        }
        unsubmitGroup.setVisibility(View.GONE);
        submitGroup.setVisibility(staySubmitted ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The count uses trimmed text, so "  ab " shows 2 against the 100 shown as the limit; the
        // limit is only displayed, not enforced here.
        String text = answerEdit.getText().toString().trim();
        answerCountText.setText(String.format(getStringRes(R.string.que_string_detail_answer_count), text.length(), 100));
    }

    /**
     * A tap reopens the keyboard even when the input already has focus and no focus change would
     * fire.
     */
    @Override
    public void onClick(View v) {
        if (v == answerEdit) {
            KeyboardUtils.showKeyboard(answerEdit, itemView.getContext());
        }
    }

    /**
     * Covers focus gained without a tap, such as moving in from another field.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && v == answerEdit) {
            KeyboardUtils.showKeyboard(answerEdit, itemView.getContext());
        }
    }
}
