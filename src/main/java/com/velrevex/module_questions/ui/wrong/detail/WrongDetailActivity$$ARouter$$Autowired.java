package com.velrevex.module_questions.ui.wrong.detail;

import c.a.a.a.d.e.g_2;
import c.a.a.a.e.a_2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.velrevex.lib_common.bean.WrongSubject;

/**
 * Fills the activity's fields from its launch Intent.
 */
public class WrongDetailActivity$$ARouter$$Autowired implements g_2 {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    WrongDetailActivity substitute = (WrongDetailActivity)target;
    substitute.subject = (WrongSubject) substitute.getIntent().getParcelableExtra("wrongSubject");
    substitute.bean = substitute.getIntent().getParcelableExtra("wrongsBean");
    // Passing the field's current value as the default keeps 1 when "curr" was not supplied.
    substitute.currentIndex = substitute.getIntent().getIntExtra("curr", substitute.currentIndex);
  }
}
