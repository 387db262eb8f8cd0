/*
 * Fills the activity's info field from its launching intent, reading the parcelable extra under
 * the key that MyClassActivity.createIntent writes.
 */
package com.velrevex.module_class.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velrevex.lib_common.bean.MyClassBean;

public class MyClassActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up through the router on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyClassActivity substitute = (MyClassActivity)target;
    // If the extra is absent, info is left null.
    substitute.info = substitute.getIntent().getParcelableExtra("intent_bean");
  }
}
