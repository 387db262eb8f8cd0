/*
 * Injector for CompositionDetailActivity that copies the Parcelable intent extra under the key
 * "composition" into the activity's composition field. The key must match the one
 * CompositionDetailActivity.launch writes, and a missing extra leaves the field null.
 */
package com.misano.module_composition.ui.detail;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;

public class CompositionDetailActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CompositionDetailActivity substitute = (CompositionDetailActivity)target;
    substitute.composition = substitute.getIntent().getParcelableExtra("composition");
  }
}
