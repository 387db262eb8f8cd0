/*
 * ARouter injector for UserProtocolWebActivity. It copies the "documentType" int extra into
 * documentType and passes the field's current value as the default, so a missing extra leaves it
 * at 1, the user-agreement page.
 */
package com.velrevex.module_user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserProtocolWebActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        UserProtocolWebActivity substitute = (UserProtocolWebActivity)target;
        substitute.documentType = substitute.getIntent().getIntExtra("documentType", substitute.documentType);
    }
}
