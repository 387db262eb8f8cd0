/*
 * Copies the launch intent's extras into a CompositionElementActivity: the parcelable under
 * "composition" and the string under "title", the same keys its launch method writes.
 */
package com.misano.module_composition.ui.element;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velrevex.lib_common.bean.Composition;

public class CompositionElementActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // Any other target type fails this cast.
        CompositionElementActivity substitute = (CompositionElementActivity) target;
        // An absent extra leaves the field null, which makes onInit return early.
        substitute.composition = (Composition) substitute.getIntent().getParcelableExtra("composition");
        substitute.title = substitute.getIntent().getStringExtra("title");
    }
}
