/*
 * The data object carries msg, amount and currency as strings, exactly as received. data stays
 * null when the answer has none, so callers must check it before reading.
 */
package com.synonex.andriod.bean;

/** The answer to a daily sign-in: its text and the reward. */
public class SignBean extends BaseData {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String msg;
        private String amount;
        private String currency;

        public String getMsg() {
            return msg;
        }

        public String getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }
    }
}
