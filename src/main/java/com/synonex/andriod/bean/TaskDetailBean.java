/*
 * Carries a task's full detail: a Task with ids, names, amounts and times as text, counts, status
 * and requirement flags as ints, and two lists of Step for steps and audit steps. Each Step can
 * point to another Step through my_audit, forming a chain whose depth the code does not limit.
 * Step implements Serializable while Task does not, so single steps can go through Java
 * serialization but a whole Task cannot. Every method only stores or returns a field.
 */
package com.synonex.andriod.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TaskDetailBean extends BaseData {

    private Task task;

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    /**
     * Task is a static nested class that does not implement Serializable. Writing one with
     * ObjectOutputStream throws NotSerializableException, even though its Step lists are
     * serializable.
     */
    public static class Task {
        private String id;
        private String total;
        private String update_time;
        /**
         * end_date is text while end_time is a long; both are set independently, and nothing
         * converts one into the other.
         */
        private String end_date;
        private String per_amount;
        private String create_time;
        /**
         * As a long, this field holds values above 2,147,483,647, unlike the int fields top_start
         * and top_end below.
         */
        private long end_time;
        private String cate_name;
        /**
         * task_price, per_amount and sub_amount stay Strings here, so sums need parsing, whereas
         * TaskItemBean.HomeTaskBean holds task_price as a double.
         */
        private String task_price;
        private String limit_time_name;
        private String sub_amount;
        private String user_id;
        private int task_count;
        /**
         * Flag and state fields such as is_top, is_online, is_effect, is_delete and status are
         * plain ints that default to 0; no constants or checks here limit their values.
         */
        private int is_top;
        private int equipment;
        private String audit_date_name;
        private int able_count;
        private String cate_id;
        private String name;
        private int limit_time;
        private int audit_date;
        /**
         * top_start and top_end are independent ints, with no check that start comes before end.
         */
        private int top_start;
        private String avatar;
        private int is_online;
        private int top_end;
        private int is_effect;
        private int status;
        private String audit_memo;
        private int is_delete;
        private int authentication;
        private int binding_bank_card;
        private int recharge_consumption;
        /**
         * step and audit share the Step type. The getters hand out the stored list itself, so
         * adding to it changes this Task, and either list is null until set.
         */
        private ArrayList<Step> step;
        private ArrayList<Step> audit;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getPer_amount() {
            return per_amount;
        }

        public void setPer_amount(String per_amount) {
            this.per_amount = per_amount;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getTask_price() {
            return task_price;
        }

        public void setTask_price(String task_price) {
            this.task_price = task_price;
        }

        public String getLimit_time_name() {
            return limit_time_name;
        }

        public void setLimit_time_name(String limit_time_name) {
            this.limit_time_name = limit_time_name;
        }

        public String getSub_amount() {
            return sub_amount;
        }

        public void setSub_amount(String sub_amount) {
            this.sub_amount = sub_amount;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getTask_count() {
            return task_count;
        }

        public void setTask_count(int task_count) {
            this.task_count = task_count;
        }

        public int getIs_top() {
            return is_top;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public int getEquipment() {
            return equipment;
        }

        public void setEquipment(int equipment) {
            this.equipment = equipment;
        }

        public String getAudit_date_name() {
            return audit_date_name;
        }

        public void setAudit_date_name(String audit_date_name) {
            this.audit_date_name = audit_date_name;
        }

        public int getAble_count() {
            return able_count;
        }

        public void setAble_count(int able_count) {
            this.able_count = able_count;
        }

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLimit_time() {
            return limit_time;
        }

        public void setLimit_time(int limit_time) {
            this.limit_time = limit_time;
        }

        public int getAudit_date() {
            return audit_date;
        }

        public void setAudit_date(int audit_date) {
            this.audit_date = audit_date;
        }

        public int getTop_start() {
            return top_start;
        }

        public void setTop_start(int top_start) {
            this.top_start = top_start;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getIs_online() {
            return is_online;
        }

        public void setIs_online(int is_online) {
            this.is_online = is_online;
        }

        public int getTop_end() {
            return top_end;
        }

        public void setTop_end(int top_end) {
            this.top_end = top_end;
        }

        public int getIs_effect() {
            return is_effect;
        }

        public void setIs_effect(int is_effect) {
            this.is_effect = is_effect;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAudit_memo() {
            return audit_memo;
        }

        public void setAudit_memo(String audit_memo) {
            this.audit_memo = audit_memo;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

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


    }

    /**
     * Serializable without a serialVersionUID, so the JVM derives one from the class's shape.
     * Adding, removing or retyping a field changes that value, and bytes written under the older
     * shape then fail to read with InvalidClassException.
     */
    public static class Step implements Serializable {
        private String update_time;
        private String uid;
        private int step_id;
        private int sort;
        private String create_time;
        private String id;
        /**
         * is_step is an int flag like the others and is 0 when unset.
         */
        private int is_step;
        private String content;
        private String description;
        private String addImgPath;

        public int getIs_step() {
            return is_step;
        }

        public void setIs_step(int is_step) {
            this.is_step = is_step;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getStep_id() {
            return step_id;
        }

        public void setStep_id(int step_id) {
            this.step_id = step_id;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        /**
         * These fields are declared after several methods. Java instance fields without
         * initializers behave the same wherever they appear in the class body.
         */
        private String newDescription;
        /**
         * A Step holding another Step. Serializing a step also serializes its my_audit, and that
         * one's my_audit in turn. Java serialization writes a shared or cyclic reference only
         * once, so a step that points to itself does not loop.
         */
        private Step my_audit;
        private String task_id;
        /**
         * step_audit_id and task_id are Strings, while step_id above is an int, so comparing
         * step_id with any of these ids needs a conversion such as String.valueOf(getStep_id()).
         */
        private String step_audit_id;

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        /**
         * description and newDescription are separate fields; setting one leaves the other
         * unchanged.
         */
        public String getNewDescription() {
            return newDescription;
        }

        public void setNewDescription(String newDescription) {
            this.newDescription = newDescription;
        }

        /**
         * Returns the nested Step by reference, so changes to it are seen by every holder of that
         * Step.
         */
        public Step getMy_audit() {
            return my_audit;
        }

        public void setMy_audit(Step my_audit) {
            this.my_audit = my_audit;
        }

        public String getStep_audit_id() {
            return step_audit_id;
        }

        public void setStep_audit_id(String step_audit_id) {
            this.step_audit_id = step_audit_id;
        }

        public String getAddImgPath() {
            return addImgPath;
        }

        public void setAddImgPath(String addImgPath) {
            this.addImgPath = addImgPath;
        }
    }
}
