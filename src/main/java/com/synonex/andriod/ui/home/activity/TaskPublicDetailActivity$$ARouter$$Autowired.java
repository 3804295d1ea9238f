/*
 * Copies the "id" string extra from the launching intent into TaskPublicDetailActivity.taskId
 * during ARouter injection. If there are no extras, or there is no "id" key, taskId keeps the
 * value it already had.
 */
package com.synonex.andriod.ui.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.ServiceLocator;

public class TaskPublicDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().navigation(SerializationService.class);
    TaskPublicDetailActivity substitute = (TaskPublicDetailActivity)target;
    substitute.taskId = substitute.getIntent().getExtras() == null ? substitute.taskId : substitute.getIntent().getExtras().getString("id", substitute.taskId);
  }
}
