/*
 * Shows one wrong question at a time from a 1-based list, caching each loaded question by its
 * position. onInit seeds the cache with the question passed at launch, and the Last and Next
 * buttons call showIndex. showIndex either renders from the cache or asks the presenter for that
 * position with a page size of one; the presenter then calls showWrongs, which caches the result
 * and refreshes. A delete goes through a confirm dialog to the presenter, whose success callback
 * clears the cache, lowers the total and reloads a neighbouring position. currentIndex, totalCount
 * and beanCache are the state all these paths share.
 */
package com.velrevex.module_questions.ui.wrong.detail;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog.TipsDialog;
import app.route.Router;
import app.session.Session;
import app.util.FormatUtils;
import app.wrong.review.WrongsReviewView;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.bean.QuestionDetail;
import com.velrevex.lib_common.bean.WrongSubject;
import com.velrevex.lib_common.bean.WrongsBean;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.lib_common.widget.HtmlTextView;
import com.velrevex.module_questions.R;
import com.velrevex.module_questions.R2;
import com.velrevex.module_questions.adapter.detail.QuestionOptionAdapter;
import com.velrevex.module_questions.bean.DeleteBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class WrongDetailActivity extends BaseMvpActivity<WrongDetailPresenter>
    implements WrongsReviewView {

  public WrongSubject subject;
  public WrongsBean bean;
  /**
   * The 1-based position shown in tvSort; Last is disabled at 1.
   */
  public int currentIndex = 1;

  @BindView(R2.id.tv_title)
  public TextView tvTitle;
  @BindView(R2.id.htv_title)
  public HtmlTextView htvTitle;
  @BindView(R2.id.iv_delete)
  public ImageView ivDelete;
  @BindView(R2.id.tv_time)
  public TextView tvTime;
  @BindView(R2.id.rv_option)
  public RecyclerView rvOption;
  @BindView(R2.id.tv_sort)
  public TextView tvSort;
  @BindView(R2.id.tv_last)
  public TextView tvLast;
  @BindView(R2.id.tv_next)
  public TextView tvNext;
  @BindView(R2.id.tv_show_answer)
  public TextView tvShowAnswer;
  @BindView(R2.id.htv_answer)
  public HtmlTextView htvAnswer;
  @BindView(R2.id.htv_analysis)
  public HtmlTextView htvAnalysisText;

  // Questions already loaded, keyed by their position in the wrong list
  public SparseArray<WrongsBean> beanCache = new SparseArray<>();
  /**
   * Read once, when the activity object is created.
   */
  public int userId = Session.getUid();
  /**
   * Starts as the subject's count and is replaced by the total of every loaded page; Next is
   * disabled when currentIndex equals it.
   */
  public int totalCount;
  public int tkId;
  public QuestionOptionAdapter optionAdapter;

  /**
   * item may be null: onInit then caches null at sort, and showIndex finds no entry and loads that
   * position from the server.
   */
  public static void start(Context context, @NonNull WrongSubject bean,
      @Nullable WrongsBean item, int sort) {
    Intent intent = new Intent(context, WrongDetailActivity.class);
    intent.putExtra("wrongSubject", bean);
    intent.putExtra("wrongsBean", item);
    intent.putExtra("curr", sort);
    context.startActivity(intent);
  }

  @Override public int setLayoutResource() {
    return R.layout.que_activity_wrong_detail;
  }

  @Override public boolean isImmersionStatusBar() {
    return true;
  }

  @Override public void onInit(@Nullable Bundle savedInstanceState) {
    initView();
    // Needs the "wrongSubject" extra, because subject is dereferenced here.
    this.totalCount = subject.getNum();
    this.tkId = subject.getTkId();
    beanCache.put(currentIndex, bean);
    showIndex(currentIndex);
  }

  @Override public BaseActivity bindBaseActivity() {
    return this;
  }

  @Override public void showWrongsEmpty() {
    finish();
  }

  @Override public void onFail(String reason) {
    showToast(reason);
  }

  /**
   * currentIndex comes from the response's curr, not from the index that was requested. loadWrongs
   * asks for a page size of 1, so only a list of exactly one item is shown; an empty list or a
   * longer one closes the screen.
   */
  @Override public void showWrongs(EList<WrongsBean> list) {
    this.currentIndex = list.getCurr();
    this.totalCount = list.getTotal();
    if (!list.isEmptyList() && list.getList().size() == 1) {
      beanCache.put(currentIndex, list.getList().get(0));
      refreshView();
    } else {
      showToast("没有数据了");
      finish();
    }
  }

  public final WrongsBean getCurrentBean() {
    return beanCache.get(currentIndex);
  }

  public final void initView() {
    tvTitle.setText(getString(R.string.que_string_wrong_detail_title));
    ivDelete.setVisibility(View.GONE);
    optionAdapter = new QuestionOptionAdapter(context);
    rvOption.setLayoutManager(new LinearLayoutManager(context));
    rvOption.setAdapter(optionAdapter);
  }

  /**
   * Does nothing while no bean is cached at currentIndex, for example while the first load is
   * still pending.
   */
  @SuppressLint("SimpleDateFormat") public final void refreshView() {
    WrongsBean currentBean = getCurrentBean();
    if (currentBean != null) {
      boolean isShowAnswer = currentBean.isShowAnswer();
      tvShowAnswer.setSelected(isShowAnswer);
      String dateStr =
          FormatUtils.formatDateWithPattern(currentBean.getCreateTime() * 1000L, "yyyy-MM-dd HH:mm");
      tvTime.setText(dateStr);
      tvSort.setText(String.valueOf(currentIndex));
      QuestionDetail detail = currentBean.getQuestionDetail();
      if (detail != null) {
        htvTitle.setHtml(detail.getTitle());
        // Option flags are cleared before the list goes to the adapter unless edit mode is on.
        // Once the answer has been toggled, edit mode stays on for the rest of this activity, so
        // the flags are kept from then on.
        if (!optionAdapter.getEditMode()) {
          List<QuestionDetail.Option> options = detail.getOptions();
          if (options != null) {
            for (QuestionDetail.Option option : options) {
              option.setFlag(false);
            }
          }
        }
        optionAdapter.resetItems(detail.getOptions());
        htvAnswer.setVisibility(isShowAnswer ? View.VISIBLE : View.GONE);
        htvAnswer.setHtml(getString(R.string.que_string_detail_text_anwser) + detail.getAnswer());
        htvAnalysisText.setVisibility(isShowAnswer ? View.VISIBLE : View.GONE);
        htvAnalysisText.setHtml(
            getString(R.string.que_string_detail_text_analysis) + detail.getAnalysis());
      }

      // Example with a total of 5: at position 5, Last is enabled and Next is not, so Last is
      // activated. At position 3, Next is the activated one. With a total of 1, both are disabled
      // and neither is activated.
      tvLast.setEnabled(currentIndex != 1);
      tvNext.setEnabled(currentIndex != totalCount);
      tvLast.setActivated(tvLast.isEnabled() && !tvNext.isEnabled());
      tvNext.setActivated(tvNext.isEnabled());
    }
  }

  public final void showDeleteDialog(Context context) {
    TipsDialog.Builder builder = new TipsDialog.Builder();
    builder.setContent(getString(R.string.que_string_wrong_detail_tip_delete_wrong));
    builder.setConfirmText(getString(R.string.que_string_wrong_detail_btn_delete));
    builder.setShowCancel(true);
    builder.setClickListener(new TipsDialog.ConfirmAction() {
      @Override public void onConfirm(Dialog dialog, View v) {
        // currentIndex is handed to the presenter, which passes it back to showWrongCount on
        // success.
        mPresenter.deleteWrong(getCurrentBean().getId(), currentIndex);
        dialog.dismiss();
      }
    });
    builder.create(context).show();
  }

  /**
   * Since the page size is 1, the page number equals the position. On a cache hit currentIndex
   * moves at once; on a miss it stays put until showWrongs sets it from the response.
   */
  public final void showIndex(int index) {
    if (beanCache.get(index) == null) {
      mPresenter.loadWrongs(userId, tkId, index, 1);
    } else {
      currentIndex = index;
      refreshView();
    }
  }

  /**
   * Runs after a successful delete. The later questions move up one position, so the cache is
   * dropped; it shrinks the total and moves to the previous position (the first stays first).
   * The posted DeleteBean carries the deleted row's 0-based position in the list.
   */
  @Override public void showWrongCount(int deletePosition) {
    beanCache.clear();
    totalCount--;
    // Example: deleting position 3 gives an index of 2, which is reloaded because the cache was
    // just cleared; deleting position 1 gives 0, which is raised to 1.
    int index = deletePosition - 1;
    showIndex(Math.max(index, 1));
    //发布修改事件
    EventBus.getDefault().post(new DeleteBean(index));
  }

  @OnClick({ R2.id.iv_back, R2.id.iv_title_delete, R2.id.tv_last, R2.id.tv_next, R2.id.tv_show_answer,
      R2.id.tv_sync }) public void onClick(View v) {
    if (v.getId() == R.id.iv_back) {
      finish();
    } else if (v.getId() == R.id.iv_title_delete && getCurrentBean() != null) {
      showDeleteDialog(this);
    } else if (v.getId() == R.id.tv_last) {
      // There is no bounds check here; these branches rely on refreshView having disabled Last at
      // 1 and Next at the total.
      showIndex(currentIndex - 1);
    } else if (v.getId() == R.id.tv_next) {
      showIndex(currentIndex + 1);
    } else if (v.getId() == R.id.tv_show_answer && getCurrentBean() != null) {
      // The flag is stored on the cached bean, so it persists when the user navigates back to this
      // position, until a delete clears the cache.
      getCurrentBean().setShowAnswer(!getCurrentBean().isShowAnswer());
      optionAdapter.setEditMode(true);
      refreshView();
    } else if (v.getId() == R.id.tv_sync && getCurrentBean() != null
        && getCurrentBean().getQuestionDetail() != null) {
      Router.getInstance().openVideoList(getCurrentBean().getQuestionDetail().getId());
    }
  }
}
