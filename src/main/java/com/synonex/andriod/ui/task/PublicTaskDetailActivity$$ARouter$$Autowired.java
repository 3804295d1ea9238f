/*
 * Fills the routed fields of a PublicTaskDetailActivity from its launching Intent. The "obj"
 * string extra is parsed into cate as a CateBean.Cate, and the "switch" boolean extra sets
 * switchFlag.
 */
package com.synonex.andriod.ui.task;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.synonex.andriod.bean.CateBean;

import unnamed.ServiceLocator;

public class PublicTaskDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ServiceLocator.getInstance().navigation(SerializationService.class);
    PublicTaskDetailActivity substitute = (PublicTaskDetailActivity)target;
    // Without a serialization service, cate keeps whatever it held. switchFlag falls back to its
    // current value when the "switch" extra is absent.
    if (serializationService != null) {
      substitute.cate = serializationService.parseObject(substitute.getIntent().getStringExtra("obj"),
          new TypeWrapper<CateBean.Cate>(){}.getType());
    }
    substitute.switchFlag = substitute.getIntent().getBooleanExtra("switch", substitute.switchFlag);
  }
}
