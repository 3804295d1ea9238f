/*
 * Fills the routed fields of TaskToExamineActivity from the intent that started it. taskId comes
 * from the "id" extra. taskBean is parsed from the "obj" string extra by a serialization service,
 * which is looked up again on each inject.
 */
package com.synonex.andriod.ui.home.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.synonex.andriod.ui.my.bean.MyrequestBean;

import unnamed.ServiceLocator;

public class TaskToExamineActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().navigation(SerializationService.class);
    TaskToExamineActivity substitute = (TaskToExamineActivity)target;
    // If the intent has no extras, or has no "id" key, taskId keeps the value it already held.
    substitute.taskId = substitute.getIntent().getExtras() == null ? substitute.taskId : substitute.getIntent().getExtras().getString("id", substitute.taskId);
    if (null != serializationService) {
      // If no serialization service is registered, this step is skipped and taskBean stays as it
      // was.
      substitute.taskBean = serializationService.<MyrequestBean.ListBean.DataBean>parseObject(substitute.getIntent().getStringExtra("obj"), new TypeWrapper<MyrequestBean.ListBean.DataBean>(){}.getType());
    }
  }
}
