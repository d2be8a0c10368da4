/*
 * Looks up ARouter's SerializationService and stores it in a field. It then casts the target to
 * PrimTabHomeActivity and copies the launching intent's "token" string extra into its authToken
 * field.
 */
package com.talberel.huacheng.ui.activity.prim;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PrimTabHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PrimTabHomeActivity substitute = (PrimTabHomeActivity)target;
    substitute.authToken = substitute.getIntent().getStringExtra("token");
  }
}
