/*
 * Holds free, price and desc as strings from the server. Nothing here multiplies free by price, so
 * any total must be computed by the caller.
 */
package com.synonex.andriod.ui.bean;

import com.synonex.andriod.bean.BaseData;

/** The sell page: free DDCoins, their price and the rule text. */
public class SellIndexBean extends BaseData {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String free;
        private String price;
        private String desc;

        public String getFree() {
            return free;
        }

        public String getPrice() {
            return price;
        }

        public String getDesc() {
            return desc;
        }
    }
}
