/*
 * Sends the detail screen's list fetch and delete requests through WrongsModel and reports each
 * result to the attached view. Both requests show the network dialog when subscribed and hide it
 * on completion.
 */
package com.velrevex.module_questions.ui.wrong.detail;

import app.network.ApiSubscriber;
import app.call.CallEmitter;
import app.wrong.list.WrongsModel;
import app.wrong.review.WrongsReviewView;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.WrongsBean;
import com.velrevex.lib_common.ui.mvp.BasePresenter;

public class WrongDetailPresenter extends BasePresenter<WrongsReviewView> {

  public WrongsModel repository = new WrongsModel();

  /**
   * The activity passes a position as page with size 1, so each call fetches a single question.
   */
  public void loadWrongs(int uid, int courseId, int page, int size) {
    repository.fetchWrongs(uid, courseId, page, size)
        .subscribe(new ApiSubscriber<Entity<EList<WrongsBean>>>(mView.bindBaseActivity()) {
          @Override public void onSuccess(Entity<EList<WrongsBean>> entity) {
            mView.showWrongs(entity.getData());
          }

          // The error message goes to onFail, which the activity shows as a toast.
          @Override public void onError(Throwable e) {
            super.onError(e);
            mView.onFail(e.getMessage());
          }

          @Override public void onSubscribe(CallEmitter handler) {
            super.onSubscribe(handler);
            mView.showNetworkDialog();
          }

          @Override public void onComplete() {
            super.onComplete();
            mView.hideNetworkDialog();
          }
        });
  }

  /**
   * deletePosition is not sent with the request; it is kept so the success callback can tell the
   * view which position was removed.
   */
  public void deleteWrong(int id, final int deletePosition) {
    repository.removeWrong(id).subscribe(new ApiSubscriber<Entity>(mView.bindBaseActivity()) {
      @Override public void onSubscribe(CallEmitter handler) {
        super.onSubscribe(handler);
        mView.showNetworkDialog();
      }

      @Override public void onSuccess(Entity o) {
        // The activity clears its cache and moves to the neighbouring position in response.
        mView.showWrongCount(deletePosition);
      }

      @Override public void onComplete() {
        super.onComplete();
        mView.hideNetworkDialog();
      }
    });
  }
}
