/*
 * Models one page of audit entries. The top bean holds a List page wrapper and a task, the page
 * holds Data entries, and each entry holds its Audit steps. Every class is plain fields with
 * getters and setters and no checks, so any field is null or zero if never set. ToExamineAdapter
 * binds Data and ToExamineSubAdapter binds Audit.
 */
package com.synonex.andriod.bean;

import java.util.ArrayList;

/**
 * Extends BaseData without a type argument, so code, message and is_reg are inherited and getT
 * returns Object.
 */
public class AuditListBean extends BaseData {
    /**
     * List here is the nested page class below, which shadows java.util.List everywhere in this
     * file.
     */
    private List list;
    private TaskDetailBean.Task task;
    public List getList() {
        return list;
    }
    public TaskDetailBean.Task getTask() {
        return task;
    }
    public void setList(List list) {
        this.list = list;
    }
    public void setTask(TaskDetailBean.Task task) {
        this.task = task;
    }

    /**
     * One submitted step: ToExamineSubAdapter picks its layout from is_img and shows content
     * either as an image loaded by Glide or as text.
     */
    public static  class Audit {
        private String content;
        private String description;
        /**
         * 1 marks content as an image path and 0 as text; these are the only two values the
         * sub-adapter has layouts for.
         */
        private int is_img;
        private int step_id;
        public String getContent() {
            return content;
        }
        public String getDescription() {
            return description;
        }
        public int getIs_img() {
            return is_img;
        }
        public int getStep_id() {
            return step_id;
        }
        public void setContent(String content) {
            this.content = content;
        }
        public void setDescription(String description) {
            this.description = description;
        }
        public void setIs_img(int is_img) {
            this.is_img = is_img;
        }
        public void setStep_id(int step_id) {
            this.step_id = step_id;
        }
    }

    /**
     * One audit entry; ToExamineAdapter shows its avatar, name, per_amount, cate_name, counts,
     * submit_time and status, and nests its audit steps.
     */
    public static  class  Data {
        /**
         * Shown as the remaining count, while task_count minus able_count is shown as the done
         * count: 10 and 3 give 7 done.
         */
        private int able_count;
        private String amount;
        /**
         * When null, ToExamineAdapter hides the nested step list and both action buttons for this
         * entry.
         */
        private ArrayList<Audit> audit;
        private int audit_date;
        private String audit_id;
        private long audit_time;
        private String audit_user_id;
        private String avatar;
        private String cate_name;
        private String create_time;
        private String id;
        private int is_giveup;
        private int is_lock;
        private int is_timeout;
        private int limit_time;
        private String name;
        /**
         * Passed as a string to the coin format resource, so no number parsing happens here.
         */
        private String per_amount;
        /**
         * Only values above 2 make ToExamineAdapter show status_name; values of 2 or less show an
         * empty label.
         */
        private int status;
        private String status_name;
        private int submit_count;
        private String submit_time;
        /**
         * Total count, from which able_count is subtracted to get the done figure.
         */
        private int task_count;
        private String task_id;
        private String task_price;
        private String uid;
        private String update_time;
        public int getAble_count() {
            return able_count;
        }
        public String getAmount() {
            return amount;
        }
        public ArrayList<Audit> getAudit() {
            return audit;
        }
        public int getAudit_date() {
            return audit_date;
        }
        public String getAudit_id() {
            return audit_id;
        }
        public long getAudit_time() {
            return audit_time;
        }
        public String getAudit_user_id() {
            return audit_user_id;
        }
        public String getAvatar() {
            return avatar;
        }
        public String getCate_name() {
            return cate_name;
        }
        public String getCreate_time() {
            return create_time;
        }
        public String getId() {
            return id;
        }
        public int getIs_giveup() {
            return is_giveup;
        }
        public int getIs_lock() {
            return is_lock;
        }
        public int getIs_timeout() {
            return is_timeout;
        }
        public int getLimit_time() {
            return limit_time;
        }
        public String getName() {
            return name;
        }
        public String getPer_amount() {
            return per_amount;
        }
        public int getStatus() {
            return status;
        }
        public String getStatus_name() {
            return status_name;
        }
        public int getSubmit_count() {
            return submit_count;
        }
        public String getSubmit_time() {
            return submit_time;
        }
        public int getTask_count() {
            return task_count;
        }
        public String getTask_id() {
            return task_id;
        }
        public String getTask_price() {
            return task_price;
        }
        public String getUid() {
            return uid;
        }
        public String getUpdate_time() {
            return update_time;
        }
        public void setAble_count(int able_count) {
            this.able_count = able_count;
        }
        public void setAmount(String amount) {
            this.amount = amount;
        }
        public void setAudit(ArrayList<Audit> audit) {
            this.audit = audit;
        }
        public void setAudit_date(int audit_date) {
            this.audit_date = audit_date;
        }
        public void setAudit_id(String audit_id) {
            this.audit_id = audit_id;
        }
        public void setAudit_time(long audit_time) {
            this.audit_time = audit_time;
        }
        public void setAudit_user_id(String audit_user_id) {
            this.audit_user_id = audit_user_id;
        }
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }
        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
        public void setId(String id) {
            this.id = id;
        }
        public void setIs_giveup(int is_giveup) {
            this.is_giveup = is_giveup;
        }
        public void setIs_lock(int is_lock) {
            this.is_lock = is_lock;
        }
        public void setIs_timeout(int is_timeout) {
            this.is_timeout = is_timeout;
        }
        public void setLimit_time(int limit_time) {
            this.limit_time = limit_time;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setPer_amount(String per_amount) {
            this.per_amount = per_amount;
        }
        public void setStatus(int status) {
            this.status = status;
        }
        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }
        public void setSubmit_count(int submit_count) {
            this.submit_count = submit_count;
        }
        public void setSubmit_time(String submit_time) {
            this.submit_time = submit_time;
        }
        public void setTask_count(int task_count) {
            this.task_count = task_count;
        }
        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }
        public void setTask_price(String task_price) {
            this.task_price = task_price;
        }
        public void setUid(String uid) {
            this.uid = uid;
        }
        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

    }

    /**
     * Page wrapper with the same fields as BaseInner, typed to Data entries but declared as its
     * own class.
     */
    public  static  class  List {
        /**
         * current_page and last_page are stored as given; nothing here checks that the current
         * page is within range.
         */
        private int current_page;
        /**
         * The entries of this page; null until setData is called or the field is filled.
         */
        private ArrayList<Data> data;
        private int last_page;
        private int per_page;
        private int total;
        public int getCurrent_page() {
            return current_page;
        }
        /**
         * Returns the held list itself, so a caller's edits change this page.
         */
        public ArrayList<Data> getData() {
            return data;
        }
        public int getLast_page() {
            return last_page;
        }
        public int getPer_page() {
            return per_page;
        }
        public int getTotal() {
            return total;
        }
        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }
        public void setData(ArrayList<Data> data) {
            this.data = data;
        }
        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }
        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }
        public void setTotal(int total) {
            this.total = total;
        }
    }
}
