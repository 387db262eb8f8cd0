/*
 * Fills H5Web2Activity's url field from the intent's "url" string extra. The target passed in must
 * be an H5Web2Activity or the cast throws, and url becomes null when the extra is missing.
 */
package com.velrevex.module_home.ui.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class H5Web2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    H5Web2Activity substitute = (H5Web2Activity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
