/*
 * Holds a task detail response as plain data: the top-level object wraps one Order, and the Order
 * groups a UserTask record, two lists of TaskDetailBean.Step items named step and audit, and one
 * TaskDetailBean.Task. No class here computes or validates anything. Each accessor reads or writes
 * exactly one field, so whoever fills the objects decides what is present. Unset object fields
 * stay null and unset numeric fields stay 0.
 */
package com.synonex.andriod.bean;

import java.util.ArrayList;

public class TaskUserDetailBean extends BaseData {

    /**
     * Null until setOrder is called, so code that walks down to user_task or the lists needs a
     * null check at each level.
     */
    private Order order;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }




    /**
     * The Order is a container only. Its four parts are set independently, and nothing keeps
     * user_task and task consistent with each other.
     */
    public static class Order {
        private UserTask user_task;
        /**
         * step and audit share the same element type, so only the field a list sits in tells the
         * two apart. Each stays null until set, rather than empty.
         */
        private ArrayList< TaskDetailBean.Step >  step;
        private ArrayList< TaskDetailBean.Step >  audit;
        private TaskDetailBean.Task task;

        public UserTask getUser_task() {
            return user_task;
        }

        public void setUser_task(UserTask user_task) {
            this.user_task = user_task;
        }

        /**
         * Returns the held list itself and not a copy, so adding or removing items through it
         * changes this Order's contents too.
         */
        public ArrayList< TaskDetailBean.Step > getStep() {
            return step;
        }

        public void setStep(ArrayList< TaskDetailBean.Step > step) {
            this.step = step;
        }

        public ArrayList<TaskDetailBean.Step> getAudit() {
            return audit;
        }

        public void setAudit(ArrayList<TaskDetailBean.Step> audit) {
            this.audit = audit;
        }

        public TaskDetailBean.Task getTask() {
            return task;
        }

        public void setTask(TaskDetailBean.Task task) {
            this.task = task;
        }
    }

    public static class UserTask {
        private String id;
        private String uid;
        private String task_id;
        /**
         * task_price and amount are kept as String, so any sum or comparison needs parsing first,
         * and a null or non-numeric value fails at that point rather than here.
         */
        private String task_price;
        /**
         * The int flags such as status, is_lock, is_timeout, appeal_status and is_giveup default
         * to 0, so a 0 cannot be told apart from a value that was never set.
         */
        private int status;
        private int is_lock;
        private int is_timeout;
        /**
         * submit_time is the only long in UserTask. audit_time, audit_date and limit_time are int,
         * while update_time and create_time are String, so time values arrive in three different
         * forms.
         */
        private long submit_time;
        private String amount;
        private int appeal_status;
        private int is_giveup;
        private String update_time;
        private String create_time;
        private int limit_time;
        private int submit_count;
        private int audit_time;
        private int audit_date;
        private int audit_user_id;
        private String audit_memo;
        private String audit_id;



        /**
         * The getters and setters of UserTask copy values straight in and out with no range
         * checks, so a negative or out-of-range int is stored as given.
         */
        public int getAudit_time() {
            return audit_time;
        }

        public void setAudit_time(int audit_time) {
            this.audit_time = audit_time;
        }

        public int getAudit_date() {
            return audit_date;
        }

        public void setAudit_date(int audit_date) {
            this.audit_date = audit_date;
        }

        public int getAudit_user_id() {
            return audit_user_id;
        }

        public void setAudit_user_id(int audit_user_id) {
            this.audit_user_id = audit_user_id;
        }

        public String getAudit_memo() {
            return audit_memo;
        }

        public void setAudit_memo(String audit_memo) {
            this.audit_memo = audit_memo;
        }

        public String getAudit_id() {
            return audit_id;
        }

        public void setAudit_id(String audit_id) {
            this.audit_id = audit_id;
        }

        public int getSubmit_count() {
            return submit_count;
        }

        public void setSubmit_count(int submit_count) {
            this.submit_count = submit_count;
        }

        public int getLimit_time() {
            return limit_time;
        }

        public void setLimit_time(int limit_time) {
            this.limit_time = limit_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getTask_price() {
            return task_price;
        }

        public void setTask_price(String task_price) {
            this.task_price = task_price;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIs_lock() {
            return is_lock;
        }

        public void setIs_lock(int is_lock) {
            this.is_lock = is_lock;
        }

        public int getIs_timeout() {
            return is_timeout;
        }

        public void setIs_timeout(int is_timeout) {
            this.is_timeout = is_timeout;
        }

        public long getSubmit_time() {
            return submit_time;
        }

        public void setSubmit_time(long submit_time) {
            this.submit_time = submit_time;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getAppeal_status() {
            return appeal_status;
        }

        public void setAppeal_status(int appeal_status) {
            this.appeal_status = appeal_status;
        }

        public int getIs_giveup() {
            return is_giveup;
        }

        public void setIs_giveup(int is_giveup) {
            this.is_giveup = is_giveup;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }

}
