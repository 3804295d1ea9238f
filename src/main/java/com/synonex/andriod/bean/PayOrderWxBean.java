package com.synonex.andriod.bean;

/** A WeChat Pay order: its id and the parameters handed to the payment SDK. */
public class PayOrderWxBean extends BaseData {
    private PayOrder pay_order;

    public PayOrder getPay_order() {
        return pay_order;
    }

    public static class PayOrder {
        private String order_id;
        private String pay_parameters;

        public String getOrder_id() {
            return order_id;
        }

        public String getPay_parameters() {
            return pay_parameters;
        }
    }
}
