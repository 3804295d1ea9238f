/*
 * A read-only holder of three string fields filled by parsing; any field the answer lacks stays
 * null.
 */
package com.synonex.andriod.bean;

/**
 * Answer of createTask (the new task's id) and of getOrder (the order that pays for it).
 */
public class Order extends BaseData {
    private String task_id;
    private String order_id;
    private String amount;

    public String getTask_id() {
        return task_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getAmount() {
        return amount;
    }
}
