/*
 * Fills PhotoActivity's imgUrls and currentIndex from its launching intent each time inject() is
 * called with that activity.
 */
package com.velrevex.lib_common.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class PhotoActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PhotoActivity substitute = (PhotoActivity) target;
        if (null != serializationService) {
            // The imgUrls extra is read as a string and parsed into a List<String> by the
            // registered SerializationService. Without a service, imgUrls is left unchanged and
            // only an error is logged.
            substitute.imgUrls = serializationService.parseObject(substitute.getIntent().getStringExtra("imgUrls"), new TypeWrapper<List<String>>() {}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'urls' in class 'PhotoActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        // A missing imgIndex extra keeps the field's current value, which is 0 unless it was set
        // earlier.
        substitute.currentIndex = substitute.getIntent().getIntExtra("imgIndex", substitute.currentIndex);
    }
}
