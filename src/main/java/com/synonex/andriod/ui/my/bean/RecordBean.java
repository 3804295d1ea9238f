/*
 * A parsed list of recharges whose ListBean.DataBean items hold the money paid and the pay_time,
 * both as unparsed strings. ListBean takes its element type through BaseInner's type parameter.
 */
package com.synonex.andriod.ui.my.bean;

import com.synonex.andriod.bean.BaseData;
import com.synonex.andriod.bean.BaseInner;

/** The user's recharges. */
public class RecordBean extends BaseData {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean extends BaseInner<ListBean.DataBean> {
        public static class DataBean {
            private String money;
            private String pay_time;

            public String getMoney() {
                return money;
            }

            public String getPay_time() {
                return pay_time;
            }
        }
    }
}
