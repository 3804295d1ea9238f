/*
 * The parsed preview's data holds amount, fee and get_cny as strings. Nothing here relates them to
 * each other, so the result shown is whatever the server computed.
 */
package com.synonex.andriod.ui.bean;

import com.synonex.andriod.bean.BaseData;

/** The preview of a sale: amount, fee and the money it brings. */
public class SellDetailBean extends BaseData {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String amount;
        private String fee;
        private String get_cny;

        public String getAmount() {
            return amount;
        }

        public String getFee() {
            return fee;
        }

        public String getGet_cny() {
            return get_cny;
        }
    }
}
