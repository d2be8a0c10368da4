/*
 * When ARouter injects CommonWebActivity, sets its token field from the intent's "token" string
 * extra, leaving it null if the extra is absent.
 */
package com.talberel.huacheng.ui.activity.h5;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonWebActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonWebActivity substitute = (CommonWebActivity)target;
    substitute.token = substitute.getIntent().getStringExtra("token");
  }
}
