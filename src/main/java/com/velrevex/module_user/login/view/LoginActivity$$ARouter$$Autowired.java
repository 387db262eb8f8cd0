/*
 * Copies the launching Intent's extras into LoginActivity's single, ticket and sysCode fields when
 * ARouter injects the activity.
 */
package com.velrevex.module_user.login.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LoginActivity substitute = (LoginActivity) target;
        // single keeps its current value when the extra is missing, while ticket and sysCode
        // become null in that case.
        substitute.single = substitute.getIntent().getBooleanExtra("single", substitute.single);
        substitute.ticket = substitute.getIntent().getStringExtra("ticket");
        substitute.sysCode = substitute.getIntent().getStringExtra("sysCode");
    }
}
