/*
 * Only data.msg is carried; data is null when the answer lacks it.
 */
package com.synonex.andriod.ui.bean;

import com.synonex.andriod.bean.BaseData;

/** The result of a sale: its text. */
public class SellResultBean extends BaseData {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
