/*
 * Models one paged result of orders. The outer object holds a result code and message and a single
 * ListBean page, not a java.util.List. That page's data list holds DataBean rows, and each row may
 * carry one nested TaskBean. Reading goes from outer to inner, as
 * getList().getData().get(i).getTask(), and every reference on that path is null until something
 * sets it, so each step needs a null check. All four classes are plain accessors with no checks or
 * derived values, and names that recur at different levels are independent copies.
 */
package com.synonex.andriod.ui.my.bean;

import java.util.List;

public class MyOrderBean {

    /**
     * Despite the name, this is the page wrapper rather than a collection; iterate over
     * getList().getData(), which may itself be null, or empty when a page has no rows.
     */
    private ListBean list;
    /**
     * code is a primitive int, so an unset code reads 0 and cannot be told apart from a code
     * explicitly set to 0.
     */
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

    public void setList(ListBean list) {
        this.list = list;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One page of results: total, per_page and last_page are ints but current_page is a String, so
     * comparing pages needs parsing, e.g. Integer.parseInt("2") < 5 shows that pages remain when
     * last_page is 5.
     */
    public static class ListBean {

        private int total;
        private int per_page;
        /**
         * Integer.parseInt throws NumberFormatException for null or non-digit text, so guard this
         * value before parsing. MyWelletBean.ListBean stores the same name as an int, so page
         * handling cannot be shared between the two without converting.
         */
        private String current_page;
        /**
         * With total 45 and per_page 10, the page count works out to 5, which is ceil(45 / 10.0);
         * nothing here computes last_page or checks that it agrees with the other two.
         */
        private int last_page;
        /**
         * Holds the rows in page order and is null until setData. The getter returns the stored
         * reference itself, so changes made through it show up in later getData calls.
         */
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public int getPer_page() {
            return per_page;
        }

        public String getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        /**
         * Stores the caller's list reference itself, so later edits the caller makes to that list
         * are visible through getData.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One order row. Its id, uid and task_id are ints kept alongside a full TaskBean, and
         * nothing ties task_id to getTask().getId(), so the two can differ.
         */
        public static class DataBean {

            private int id;
            private int uid;
            private int task_id;
            /**
             * amount and task_price are text, so sums need parsing. BigDecimal keeps decimals
             * exact: new BigDecimal("1.10").add(new BigDecimal("2.20")) gives 3.30, while double
             * arithmetic 1.1 + 2.2 gives 3.3000000000000003.
             */
            private String amount;
            /**
             * status is a number and status_name a separate string; setting one does not update
             * the other, so they agree only when both are set from the same source.
             */
            private int status;
            /**
             * limit_time, submit_time, audit_time and audit_date are ints, while create_time and
             * update_time are Strings, so the two groups need different handling to compare or
             * format. Each int holds at most 2147483647.
             */
            private int limit_time;
            private int submit_time;
            private int audit_time;
            private int audit_date;
            private int submit_count;
            /**
             * is_lock, is_giveup and is_timeout are int flags rather than booleans; test them
             * against a number, and note that each reads 0 when never set.
             */
            private int is_lock;
            private int audit_user_id;
            private String audit_memo;
            /**
             * audit_id is a String while audit_user_id is an int, so the two cannot be compared
             * without converting one of them.
             */
            private String audit_id;
            private int is_giveup;
            private String create_time;
            private int is_timeout;
            private String status_name;
            private String update_time;
            private String task_price;
            /**
             * This is null until setTask is called, so getTask().getName() throws
             * NullPointerException on a row whose task was never set.
             */
            private TaskBean task;

            public int getId() {
                return id;
            }

            public int getUid() {
                return uid;
            }

            public int getTask_id() {
                return task_id;
            }

            public String getAmount() {
                return amount;
            }

            public int getStatus() {
                return status;
            }

            public int getLimit_time() {
                return limit_time;
            }

            public int getSubmit_time() {
                return submit_time;
            }

            public int getAudit_time() {
                return audit_time;
            }

            public int getAudit_date() {
                return audit_date;
            }

            public int getSubmit_count() {
                return submit_count;
            }

            public int getIs_lock() {
                return is_lock;
            }

            public int getAudit_user_id() {
                return audit_user_id;
            }

            public String getAudit_memo() {
                return audit_memo;
            }

            public String getAudit_id() {
                return audit_id;
            }

            public int getIs_giveup() {
                return is_giveup;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getIs_timeout() {
                return is_timeout;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getTask_price() {
                return task_price;
            }

            public TaskBean getTask() {
                return task;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setTask_id(int task_id) {
                this.task_id = task_id;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setLimit_time(int limit_time) {
                this.limit_time = limit_time;
            }

            public void setSubmit_time(int submit_time) {
                this.submit_time = submit_time;
            }

            public void setAudit_time(int audit_time) {
                this.audit_time = audit_time;
            }

            public void setAudit_date(int audit_date) {
                this.audit_date = audit_date;
            }

            public void setSubmit_count(int submit_count) {
                this.submit_count = submit_count;
            }

            public void setIs_lock(int is_lock) {
                this.is_lock = is_lock;
            }

            public void setAudit_user_id(int audit_user_id) {
                this.audit_user_id = audit_user_id;
            }

            public void setAudit_memo(String audit_memo) {
                this.audit_memo = audit_memo;
            }

            public void setAudit_id(String audit_id) {
                this.audit_id = audit_id;
            }

            public void setIs_giveup(int is_giveup) {
                this.is_giveup = is_giveup;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setIs_timeout(int is_timeout) {
                this.is_timeout = is_timeout;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public void setTask_price(String task_price) {
                this.task_price = task_price;
            }

            public void setTask(TaskBean task) {
                this.task = task;
            }

            /**
             * Describes the task inside one order row. Several names repeat those in DataBean
             * (limit_time, audit_time, audit_date, audit_memo, create_time, update_time,
             * task_price), but they are separate fields: changing a DataBean value leaves the
             * TaskBean copy as it was, and the two may differ.
             */
            public static class TaskBean {

                private int id;
                private String name;
                private String avatar;
                /**
                 * Numeric codes sit beside display strings: limit_time with limit_time_name,
                 * audit_date with audit_date_name, and cate_id with cate_name. No member derives
                 * one from the other, so each pair stays in step only when both are set.
                 */
                private int limit_time;
                private int audit_time;
                private int equipment;
                private int audit_date;
                private int cate_id;
                /**
                 * is_delete, is_online, is_effect, is_top, authentication and binding_bank_card
                 * are ints that read 0 until set; compare them with numbers, not with true or
                 * false.
                 */
                private int is_delete;
                /**
                 * sub_amount, service_fee, total, per_amount and task_price are Strings, so parse
                 * them before arithmetic; for example, new BigDecimal("5.00").subtract(new
                 * BigDecimal("0.50")) gives 4.50.
                 */
                private String sub_amount;
                private String service_fee;
                private int is_online;
                private int is_effect;
                private String create_time;
                private String update_time;
                /**
                 * end_time is an int and end_date a String, each set on its own; the class never
                 * converts between them.
                 */
                private int end_time;
                private String total;
                private int is_top;
                /**
                 * top_start and top_end are stored as independent ints beside is_top, with no
                 * check that top_start comes before top_end.
                 */
                private int top_end;
                private int top_start;
                private String audit_memo;
                private int authentication;
                /**
                 * user_id is a separate int from DataBean.uid, and the two are never compared
                 * here.
                 */
                private int user_id;
                private String audit_date_name;
                private String cate_name;
                private String per_amount;
                private String limit_time_name;
                private int recharge_consumption;
                private String task_price;
                private String end_date;
                /**
                 * task_count and able_count are ints while total is a String, so relating the two
                 * counts needs no parsing, but comparing either one with total does.
                 */
                private int task_count;
                private int able_count;
                private int binding_bank_card;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getAvatar() {
                    return avatar;
                }

                public int getLimit_time() {
                    return limit_time;
                }

                public int getAudit_time() {
                    return audit_time;
                }

                public int getEquipment() {
                    return equipment;
                }

                public int getAudit_date() {
                    return audit_date;
                }

                public int getCate_id() {
                    return cate_id;
                }

                public int getIs_delete() {
                    return is_delete;
                }

                public String getSub_amount() {
                    return sub_amount;
                }

                public String getService_fee() {
                    return service_fee;
                }

                public int getIs_online() {
                    return is_online;
                }

                public int getIs_effect() {
                    return is_effect;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public String getUpdate_time() {
                    return update_time;
                }

                public int getEnd_time() {
                    return end_time;
                }

                public String getTotal() {
                    return total;
                }

                public int getIs_top() {
                    return is_top;
                }

                public int getTop_end() {
                    return top_end;
                }

                public int getTop_start() {
                    return top_start;
                }

                public String getAudit_memo() {
                    return audit_memo;
                }

                public int getAuthentication() {
                    return authentication;
                }

                public int getUser_id() {
                    return user_id;
                }

                public String getAudit_date_name() {
                    return audit_date_name;
                }

                public String getCate_name() {
                    return cate_name;
                }

                public String getPer_amount() {
                    return per_amount;
                }

                public String getLimit_time_name() {
                    return limit_time_name;
                }

                public int getRecharge_consumption() {
                    return recharge_consumption;
                }

                public String getTask_price() {
                    return task_price;
                }

                public String getEnd_date() {
                    return end_date;
                }

                public int getTask_count() {
                    return task_count;
                }

                public int getAble_count() {
                    return able_count;
                }

                public int getBinding_bank_card() {
                    return binding_bank_card;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setLimit_time(int limit_time) {
                    this.limit_time = limit_time;
                }

                public void setAudit_time(int audit_time) {
                    this.audit_time = audit_time;
                }

                public void setEquipment(int equipment) {
                    this.equipment = equipment;
                }

                public void setAudit_date(int audit_date) {
                    this.audit_date = audit_date;
                }

                public void setCate_id(int cate_id) {
                    this.cate_id = cate_id;
                }

                public void setIs_delete(int is_delete) {
                    this.is_delete = is_delete;
                }

                public void setSub_amount(String sub_amount) {
                    this.sub_amount = sub_amount;
                }

                public void setService_fee(String service_fee) {
                    this.service_fee = service_fee;
                }

                public void setIs_online(int is_online) {
                    this.is_online = is_online;
                }

                public void setIs_effect(int is_effect) {
                    this.is_effect = is_effect;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public void setUpdate_time(String update_time) {
                    this.update_time = update_time;
                }

                public void setEnd_time(int end_time) {
                    this.end_time = end_time;
                }

                public void setTotal(String total) {
                    this.total = total;
                }

                public void setIs_top(int is_top) {
                    this.is_top = is_top;
                }

                public void setTop_end(int top_end) {
                    this.top_end = top_end;
                }

                public void setTop_start(int top_start) {
                    this.top_start = top_start;
                }

                public void setAudit_memo(String audit_memo) {
                    this.audit_memo = audit_memo;
                }

                public void setAuthentication(int authentication) {
                    this.authentication = authentication;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                public void setAudit_date_name(String audit_date_name) {
                    this.audit_date_name = audit_date_name;
                }

                public void setCate_name(String cate_name) {
                    this.cate_name = cate_name;
                }

                public void setPer_amount(String per_amount) {
                    this.per_amount = per_amount;
                }

                public void setLimit_time_name(String limit_time_name) {
                    this.limit_time_name = limit_time_name;
                }

                public void setRecharge_consumption(int recharge_consumption) {
                    this.recharge_consumption = recharge_consumption;
                }

                public void setTask_price(String task_price) {
                    this.task_price = task_price;
                }

                public void setEnd_date(String end_date) {
                    this.end_date = end_date;
                }

                public void setTask_count(int task_count) {
                    this.task_count = task_count;
                }

                public void setAble_count(int able_count) {
                    this.able_count = able_count;
                }

                public void setBinding_bank_card(int binding_bank_card) {
                    this.binding_bank_card = binding_bank_card;
                }
            }
        }
    }
}
