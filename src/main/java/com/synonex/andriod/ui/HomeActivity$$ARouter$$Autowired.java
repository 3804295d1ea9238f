/*
 * Fills HomeActivity.tabIndex from the intent extra "tab_index" and keeps the field's current
 * value when the extra is absent. Before casting the target, it also fetches a
 * SerializationService from ServiceLocator.
 */
package com.synonex.andriod.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.ServiceLocator;

public class HomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().navigation(SerializationService.class);
    HomeActivity substitute = (HomeActivity)target;
    substitute.tabIndex = substitute.getIntent().getIntExtra("tab_index", substitute.tabIndex);
  }
}
