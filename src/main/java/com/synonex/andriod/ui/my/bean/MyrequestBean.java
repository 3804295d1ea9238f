package com.synonex.andriod.ui.my.bean;

import java.util.List;

/**
 * One page of the tasks the user has published (getMyRequests), in the shape of MyOrderBean.
 */
public class MyrequestBean {

    private ListBean list;
    private int code;
    private String message;

    public ListBean getList() {
        return list;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class ListBean {
        private int per_page;
        private List<DataBean> data;

        public int getPer_page() {
            return per_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        /** One published task as the list and the audit screen show it. */
        public static class DataBean {
            private int id;
            private String name;
            private String cate_name;
            private String user_avatar;
            private String per_amount;
            private String total;
            private String min_price;
            private int min_num;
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
