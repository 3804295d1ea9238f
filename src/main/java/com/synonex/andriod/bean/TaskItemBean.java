/*
 * Holds wrappers of home task items under two fields, data and list, each typed BaseInner of
 * HomeTaskBean. It also fixes BaseData's type argument to that same wrapper type. HomeTaskBean
 * carries one task's ids, names, amounts, counts and status, all stored and returned as set.
 */
package com.synonex.andriod.bean;

/**
 * The type argument must name TaskItemBean.HomeTaskBean in full, because a member type's simple
 * name is in scope only inside the class body, not in its extends clause.
 */
public class TaskItemBean extends BaseData<BaseInner<TaskItemBean.HomeTaskBean>> {
    /**
     * data and list are independent fields of the same type. Setting one leaves the other
     * untouched, so callers must read whichever one was filled.
     */
    private BaseInner<HomeTaskBean> data;
    private BaseInner<HomeTaskBean> list;

    public BaseInner<HomeTaskBean> getData() {
        return data;
    }

    public BaseInner<HomeTaskBean> getList() {
        return list;
    }

    public void setData(BaseInner<HomeTaskBean> data) {
        this.data = data;
    }

    public void setList(BaseInner<HomeTaskBean> list) {
        this.list = list;
    }

    /**
     * This is a non-static inner class, so every HomeTaskBean keeps a reference to an enclosing
     * TaskItemBean, and outside code must write outer.new HomeTaskBean() to make one.
     */
    public class HomeTaskBean{
        private String user_id;
        /**
         * total and task_price are doubles here, so they hold binary approximations: 0.1 + 0.2
         * gives 0.30000000000000004, which matters when comparing or summing amounts.
         */
        private double total;
        private String per_amount;
        private double task_price;
        private String cate_name;
        private String sub_amount;
        private int able_count;
        private String cate_id;
        private String name;
        private String id;
        private int status;
        private String avatar;
        private int is_online;
        private int task_count;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public String getPer_amount() {
            return per_amount;
        }

        public void setPer_amount(String per_amount) {
            this.per_amount = per_amount;
        }

        public double getTask_price() {
            return task_price;
        }

        public void setTask_price(double task_price) {
            this.task_price = task_price;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getSub_amount() {
            return sub_amount;
        }

        public void setSub_amount(String sub_amount) {
            this.sub_amount = sub_amount;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public int getTask_count() {
            return task_count;
        }

        public void setTask_count(int task_count) {
            this.task_count = task_count;
        }
    }

}
