/*
 * A parsed answer with a single list field. ListBean extends BaseInner with DataBean as its type
 * parameter, so the items it carries are DataBean. Every DataBean field has only a getter, so
 * values are fixed once parsing is done.
 */
package com.synonex.andriod.ui.my.bean;

import com.synonex.andriod.bean.BaseData;
import com.synonex.andriod.bean.BaseInner;

/**
 * One page of the tasks the user has published (getMyRequests).
 */
public class MyrequestBean extends BaseData {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean extends BaseInner<ListBean.DataBean> {
        /** One published task as the list and the audit screen show it. */
        public static class DataBean {
            /**
             * An int here, unlike the String id that HomeTaskAdapter passes on for home tasks.
             */
            private int id;
            private String name;
            private String cate_name;
            private String user_avatar;
            /**
             * The money figures per_amount, total and min_price stay strings, so comparing or
             * adding them needs parsing first.
             */
            private String per_amount;
            private String total;
            private String min_price;
            private int min_num;
            /**
             * task_count, able_count and wait_audit_num are ints and stay 0 when the answer omits
             * them.
             */
            private int task_count;
            private int able_count;
            private int wait_audit_num;
            private String create_time;
            private String end_time;
            private String status_name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCate_name() {
                return cate_name;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getPer_amount() {
                return per_amount;
            }

            public String getTotal() {
                return total;
            }

            public String getMin_price() {
                return min_price;
            }

            public int getMin_num() {
                return min_num;
            }

            public int getTask_count() {
                return task_count;
            }

            public int getAble_count() {
                return able_count;
            }

            public int getWait_audit_num() {
                return wait_audit_num;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getStatus_name() {
                return status_name;
            }
        }
    }
}
