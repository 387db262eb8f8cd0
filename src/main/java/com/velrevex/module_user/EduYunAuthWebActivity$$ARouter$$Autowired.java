/*
 * Fills EduYunAuthWebActivity's fields from its launching Intent, acting as ARouter's ISyringe
 * injector. inject casts the target and copies the "authUrl" string extra into authUrl, which
 * stays null when the extra is absent.
 */
package com.velrevex.module_user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EduYunAuthWebActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        EduYunAuthWebActivity substitute = (EduYunAuthWebActivity)target;
        substitute.authUrl = substitute.getIntent().getStringExtra("authUrl");
    }
}
