/*
 * Fills QuestionVideoListActivity's topicsId from the launching Intent's "topicsId" int extra,
 * keeping the field's current value when the extra is absent.
 */
package com.velrevex.module_questions.ui.video;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;

public class QuestionVideoListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuestionVideoListActivity substitute = (QuestionVideoListActivity)target;
    substitute.topicsId = substitute.getIntent().getIntExtra("topicsId", substitute.topicsId);
  }
}
