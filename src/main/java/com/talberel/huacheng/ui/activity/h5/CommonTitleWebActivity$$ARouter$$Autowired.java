/*
 * Copies the launching Intent's "url" and "title" string extras into the matching fields of the
 * target CommonTitleWebActivity, after first looking up ARouter's SerializationService into its
 * own field; ARouter.inject runs it, and an absent extra leaves the field null.
 */
package com.talberel.huacheng.ui.activity.h5;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonTitleWebActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonTitleWebActivity substitute = (CommonTitleWebActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
