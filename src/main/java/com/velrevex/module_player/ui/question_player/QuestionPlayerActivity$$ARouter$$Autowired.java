/*
 * Fills the activity's vkName from the "vkname" string extra of the intent that started it. inject
 * expects the target to be a QuestionPlayerActivity and fails with a ClassCastException otherwise.
 */
package com.velrevex.module_player.ui.question_player;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QuestionPlayerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuestionPlayerActivity substitute = (QuestionPlayerActivity)target;
    substitute.vkName = substitute.getIntent().getStringExtra("vkname");
  }
}
