/*
 * Fills AuthActivity.authBean from the launching Intent. The string extra "obj" is parsed into an
 * AuthBean by the SerializationService that ServiceLocator returns. When no such service is found,
 * the field is left untouched, so authBean stays null.
 */
package com.synonex.andriod.ui.my.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.synonex.andriod.bean.AuthBean;

import unnamed.ServiceLocator;

public class AuthActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().navigation(SerializationService.class);
    AuthActivity substitute = (AuthActivity)target;
    if (serializationService != null) {
      substitute.authBean = serializationService.parseObject(substitute.getIntent().getStringExtra("obj"), new TypeWrapper<AuthBean>(){}.getType());
    }
  }
}
