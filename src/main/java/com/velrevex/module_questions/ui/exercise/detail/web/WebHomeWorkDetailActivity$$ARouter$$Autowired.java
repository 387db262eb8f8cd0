/*
 * Copies the intent extras into the activity's fields when ARouter injects it: the title from
 * "questionName", plus questionId, gradeId and isDone. Each int and boolean read passes the
 * field's current value as its fallback, so a missing extra leaves that field unchanged.
 */
package com.velrevex.module_questions.ui.exercise.detail.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebHomeWorkDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebHomeWorkDetailActivity substitute = (WebHomeWorkDetailActivity)target;
    // No fallback is passed here, so a missing extra makes getStringExtra return null, which
    // replaces the field's initial title.
    substitute.questionName = substitute.getIntent().getStringExtra("questionName");
    substitute.questionId = substitute.getIntent().getIntExtra("questionId", substitute.questionId);
    // The grade id comes from the extra key "nianjiId", not from a key matching the field name.
    substitute.gradeId = substitute.getIntent().getIntExtra("nianjiId", substitute.gradeId);
    substitute.isDone = substitute.getIntent().getBooleanExtra("isDone", substitute.isDone);
  }
}
