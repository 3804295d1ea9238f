/*
 * Wraps a single task. It holds the task's counts, its fee, price and total as text, and its time
 * and audit settings, each as an int paired with a display name. It also has three requirement
 * flags and two lists of the same Step type for steps and audit steps. All members only store and
 * return values, and the outer bean exposes the task through one getter and setter pair.
 */
package com.synonex.andriod.bean;

import java.util.ArrayList;

public class TaskConfBrotherBean extends BaseData {

    private Task task;

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    /**
     * Because it is a static nested class, a Task can be created on its own without an enclosing
     * bean.
     */
    public static class Task{
        /**
         * able_count and task_count are independent ints; nothing here checks one against the
         * other, and both read 0 until set.
         */
        private int able_count;
        private int task_count;
        private int limit_time; //限制时间
        private String service_fee; //服务费
        private int audit_date; //审核日期
        private String name; //任务名称
        /**
         * This field is a long, so it holds values above 2,147,483,647 that the int fields such as
         * limit_time could not.
         */
        private long end_time ; //任务结束时间
        /**
         * total and task_price stay as text, so any arithmetic with them needs parsing first and
         * must handle a null.
         */
        private String total;
        private String task_price;
        private int equipment;
        private String limit_time_name; //限制时间名称
        /**
         * This is the display-name partner of audit_date. The int code and this string are set
         * separately, and nothing keeps them in step.
         */
        private String audit_date_name;
        /**
         * audit and step share the Step type. The getters return the stored list itself, so a
         * caller's edits change this Task, and either list is null if it was never set.
         */
        private ArrayList<Step> audit;
        private ArrayList<Step> step;
        /**
         * These requirement flags are plain ints, each 0 until set, with no range check.
         */
        private int recharge_consumption;
        private int authentication;
        private int binding_bank_card;

        public int getAuthentication() {
            return authentication;
        }

        public void setAuthentication(int authentication) {
            this.authentication = authentication;
        }

        public int getBinding_bank_card() {
            return binding_bank_card;
        }

        public void setBinding_bank_card(int binding_bank_card) {
            this.binding_bank_card = binding_bank_card;
        }

        public int getRecharge_consumption() {
            return recharge_consumption;
        }

        public void setRecharge_consumption(int recharge_consumption) {
            this.recharge_consumption = recharge_consumption;
        }

        public ArrayList<Step> getStep() {
            return step;
        }

        public void setStep(ArrayList<Step> step) {
            this.step = step;
        }

        public ArrayList<Step> getAudit() {
            return audit;
        }

        public void setAudit(ArrayList<Step> audit) {
            this.audit = audit;
        }

        public int getAble_count() {
            return able_count;
        }

        public void setAble_count(int able_count) {
            this.able_count = able_count;
        }

        public int getTask_count() {
            return task_count;
        }

        public void setTask_count(int task_count) {
            this.task_count = task_count;
        }

        public int getLimit_time() {
            return limit_time;
        }

        public void setLimit_time(int limit_time) {
            this.limit_time = limit_time;
        }

        public String getService_fee() {
            return service_fee;
        }

        public void setService_fee(String service_fee) {
            this.service_fee = service_fee;
        }

        public int getAudit_date() {
            return audit_date;
        }

        public void setAudit_date(int audit_date) {
            this.audit_date = audit_date;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public String getTotal() {
            return total;
        }

        public String getTask_price() {
            return task_price;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public int getEquipment() {
            return equipment;
        }

        public void setEquipment(int equipment) {
            this.equipment = equipment;
        }

        public String getLimit_time_name() {
            return limit_time_name;
        }

        public void setLimit_time_name(String limit_time_name) {
            this.limit_time_name = limit_time_name;
        }

        public String getAudit_date_name() {
            return audit_date_name;
        }

        public void setAudit_date_name(String audit_date_name) {
            this.audit_date_name = audit_date_name;
        }
    }

    /**
     * These step entries carry String ids for the step and its task, plus int step_id, sort and
     * is_step. Unlike TaskDetailBean.Step, this class does not implement Serializable.
     */
    public static class Step {
        private String id;
        private String task_id;
        private int sort;
        private String content;
        private String description;
        private int step_id;
        private int is_step;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getStep_id() {
            return step_id;
        }

        public void setStep_id(int step_id) {
            this.step_id = step_id;
        }

        public int getIs_step() {
            return is_step;
        }

        public void setIs_step(int is_step) {
            this.is_step = is_step;
        }
    }
}
