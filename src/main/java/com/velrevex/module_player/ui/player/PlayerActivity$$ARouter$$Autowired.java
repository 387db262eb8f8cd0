/*
 * When routing injection calls inject on a PlayerActivity, this copies the courseId, position and
 * resourceId int extras from the launching Intent into its fields. The route service lookup runs
 * first on each call.
 */
package com.velrevex.module_player.ui.player;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PlayerActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlayerActivity substitute = (PlayerActivity)target;
    // Each field's current value is the default, so an absent extra leaves the initializer value
    // of 0 in place.
    substitute.courseId = substitute.getIntent().getIntExtra("courseId", substitute.courseId);
    
substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    
substitute.resourceId = substitute.getIntent().getIntExtra("resourceId", substitute.resourceId);
    
  }
}
