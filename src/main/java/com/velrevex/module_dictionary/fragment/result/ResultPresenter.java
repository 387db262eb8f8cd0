/*
 * Fetches pronunciation audio and dictionary entries through DictionaryAudioModel and pushes the
 * results to the attached DictionaryAudioView. Each load shows a network dialog first, gives the
 * view the unwrapped data on success, hides the dialog on completion and forwards any error to the
 * view.
 */
package com.velrevex.module_dictionary.fragment.result;

import app.network.ApiSubscriber;
import dictionary.audio.DictionaryAudioModel;
import dictionary.audio.DictionaryAudioView;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.DictionBean;
import com.velrevex.lib_common.bean.PMAudioBean;
import com.velrevex.lib_common.ui.mvp.BasePresenter;

public class ResultPresenter extends BasePresenter<DictionaryAudioView> {

  /**
   * One model instance serves both loads for the presenter's whole lifetime.
   */
  public DictionaryAudioModel model = new DictionaryAudioModel();

  //获取读音
  public void loadAudio(String glyph_id){
    mView.showNetworkDialog();
    // The subscriber is tied to the view's base activity, and each overridden callback calls super
    // before updating the view.
    model.loadPronunciation(glyph_id,new ApiSubscriber<Entity<PMAudioBean>>(mView.bindBaseActivity()) {
      @Override
      public void onSuccess(Entity<PMAudioBean> pmAudioBeanEntity) {
        mView.showAudio(pmAudioBeanEntity.getData());
      }
      @Override
      public void onComplete() {
        super.onComplete();
        mView.hideNetworkDialog();
      }
      @Override
      public void onError(Throwable throwable) {
        super.onError(throwable);
        mView.onError(throwable);
      }
    });
  }
  //获取词条信息
  public void loadWordList(String word){
    mView.showNetworkDialog();
    model.loadDictionEntries(word,new ApiSubscriber<Entity<EList<DictionBean>>>(mView.bindBaseActivity()) {
      @Override
      public void onSuccess(Entity<EList<DictionBean>> entity) {
        // Unwraps Entity and then EList, so the view receives only the inner list of entries.
        mView.showDictionary(entity.getData().getList());
      }
      @Override
      public void onComplete() {
        super.onComplete();
        mView.hideNetworkDialog();
      }
      @Override
      public void onError(Throwable throwable) {
        super.onError(throwable);
        mView.onError(throwable);
      }
    });
  }

}
