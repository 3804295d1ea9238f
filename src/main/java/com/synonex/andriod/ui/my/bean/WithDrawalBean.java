/*
 * A parsed list of withdrawals in which each DataBean holds money and create_time strings and an
 * int status. The class gives no names to the status values, so turning 1, 2 and 3 into labels is
 * left to the list that shows them.
 */
package com.synonex.andriod.ui.my.bean;

import com.synonex.andriod.bean.BaseData;
import com.synonex.andriod.bean.BaseInner;

/** The user's withdrawals; status 1, 2, 3 as the list shows them. */
public class WithDrawalBean extends BaseData {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean extends BaseInner<ListBean.DataBean> {
        public static class DataBean {
            private String money;
            private int status;
            private String create_time;

            public String getMoney() {
                return money;
            }

            public int getStatus() {
                return status;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
