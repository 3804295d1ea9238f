/*
 * Fills the order activity's routed fields from its launch Intent: the "id" extra is copied as a
 * string, and the "obj" extra string is parsed into an order bean.
 */
package com.synonex.andriod.ui.home.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.synonex.andriod.ui.my.bean.MyOrderBean;

import unnamed.ServiceLocator;

public class TaskPublicDetailOrdersActivity$$ARouter$$Autowired implements ISyringe {
  /**
   * Looked up again on every inject call; when no such service is registered it is null and the
   * "obj" parse is skipped.
   */
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().navigation(SerializationService.class);
    TaskPublicDetailOrdersActivity substitute = (TaskPublicDetailOrdersActivity) target;
    // With no extras, or no "id" key, id keeps whatever value it already had.
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    if (serializationService != null) {
      substitute.orderData = (MyOrderBean.ListBean.DataBean) serializationService.parseObject(substitute.getIntent().getStringExtra("obj"), new TypeWrapper<MyOrderBean.ListBean.DataBean>(){}.getType());
    }
  }
}
