/*
 * Copies the "documentType" int extra from the launching intent into a DocumentActivity. When the
 * extra is absent, the field keeps its current value, so the default of 1 survives.
 */
package com.velrevex.module_user.document;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DocumentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DocumentActivity substitute = (DocumentActivity)target;
    substitute.documentType = substitute.getIntent().getIntExtra("documentType", substitute.documentType);
  }
}
