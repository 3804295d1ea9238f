/*
 * Wraps a pay order that holds an order id and its payment parameters, both kept as single strings
 * and returned unchanged; pay_order is null until set.
 */
package com.synonex.andriod.bean;

public class PayOrderAliBean extends BaseData {
    private PayOrder pay_order;

    public PayOrder getPay_order() {
        return pay_order;
    }

    public void setPay_order(PayOrder pay_order) {
        this.pay_order = pay_order;
    }

    public static class PayOrder {
        private String order_id;

        /**
         * pay_parameters is one string, not a map, so any parsing falls to its reader.
         */
        private String pay_parameters;

        public String getOrder_id() {
            return order_id;
        }

        public String getPay_parameters() {
            return pay_parameters;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setPay_parameters(String pay_parameters) {
            this.pay_parameters = pay_parameters;
        }
    }


}
