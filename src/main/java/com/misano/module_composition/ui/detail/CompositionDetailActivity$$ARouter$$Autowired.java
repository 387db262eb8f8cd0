package com.misano.module_composition.ui.detail;

import c.a.a.a.d.e.g_2;
import c.a.a.a.e.a_2;

import com.alibaba.android.arouter.facade.service.SerializationService;

public class CompositionDetailActivity$$ARouter$$Autowired implements g_2 {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    CompositionDetailActivity substitute = (CompositionDetailActivity)target;
    // Reads the extra under the same "composition" key that CompositionDetailActivity.launch
    // writes.
    substitute.composition = substitute.getIntent().getParcelableExtra("composition");
  }
}
