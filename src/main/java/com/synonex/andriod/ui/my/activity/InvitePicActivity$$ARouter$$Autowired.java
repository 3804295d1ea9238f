/*
 * Fills InvitePicActivity's inviteBean from the launching intent. The string extra under "obj" is
 * parsed into an InviteBean by the SerializationService that ServiceLocator returns. When no
 * service is found, inject leaves the field untouched.
 */
package com.synonex.andriod.ui.my.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.synonex.andriod.ui.my.bean.InviteBean;

import unnamed.ServiceLocator;

public class InvitePicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().navigation(SerializationService.class);
    InvitePicActivity substitute = (InvitePicActivity)target;
    if (null != serializationService) {
      substitute.inviteBean = serializationService.parseObject(substitute.getIntent().getStringExtra("obj"), new TypeWrapper<InviteBean>() {}.getType());
    }
  }
}
