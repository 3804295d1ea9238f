package com.synonex.andriod.bean;

/** A WeChat Pay order: the same id and payment parameters as an Alipay order. */
public class PayOrderWxBean extends PayOrderAliBean {
}
