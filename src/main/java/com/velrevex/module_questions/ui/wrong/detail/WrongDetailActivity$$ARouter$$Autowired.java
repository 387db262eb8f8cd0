/*
 * Copies the three launch extras that WrongDetailActivity.start writes back into the activity's
 * fields when ARouter injects it, keyed by the same strings "wrongSubject", "wrongsBean" and
 * "curr".
 */
package com.velrevex.module_questions.ui.wrong.detail;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.velrevex.lib_common.bean.WrongSubject;

public class WrongDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WrongDetailActivity substitute = (WrongDetailActivity)target;
    substitute.subject = (WrongSubject) substitute.getIntent().getParcelableExtra("wrongSubject");
    substitute.bean = substitute.getIntent().getParcelableExtra("wrongsBean");
    // With no "curr" extra, the field keeps its current value, which is 1 from its initializer.
    substitute.currentIndex = substitute.getIntent().getIntExtra("curr", substitute.currentIndex);
  }
}
