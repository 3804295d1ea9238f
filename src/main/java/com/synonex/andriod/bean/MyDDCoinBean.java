/*
 * Wraps one Data record of balances and their texts, reached through getData. Most fields are
 * strings stored and returned unchanged; is_unlock is the only int, so an unset is_unlock reads as
 * 0 while an unset string reads as null.
 */
package com.synonex.andriod.bean;

/**
 * Extends BaseData without a type argument and declares its own data field typed to Data.
 */
public class MyDDCoinBean extends BaseData {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Balances come in three groups, total, free and position, each with a plain value, a _cny
         * value and a description text; the position text field is spelled position_desv, and its
         * accessors keep that spelling. desc and rule are standalone texts, and nothing here links
         * a value to its text.
         */
        private String total_cny;
        private String free_cny;
        private String position_cny;
        private String total;
        private String free;
        private String position;
        private String desc;
        private String rule;
        private String position_desv;
        private String free_desc;
        private String total_desc;
        /**
         * is_unlock is stored as an int with no range check; the getter returns it as is.
         */
        private int is_unlock;

        public String getDesc() {
            return desc;
        }

        public String getFree() {
            return free;
        }

        public String getFree_cny() {
            return free_cny;
        }

        public String getFree_desc() {
            return free_desc;
        }

        public int getIs_unlock() {
            return is_unlock;
        }

        public String getPosition() {
            return position;
        }

        public String getPosition_cny() {
            return position_cny;
        }

        public String getPosition_desv() {
            return position_desv;
        }

        public String getRule() {
            return rule;
        }

        public String getTotal() {
            return total;
        }

        public String getTotal_cny() {
            return total_cny;
        }

        public String getTotal_desc() {
            return total_desc;
        }


        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setFree(String free) {
            this.free = free;
        }

        public void setFree_cny(String free_cny) {
            this.free_cny = free_cny;
        }

        public void setFree_desc(String free_desc) {
            this.free_desc = free_desc;
        }

        public void setIs_unlock(int is_unlock) {
            this.is_unlock = is_unlock;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setPosition_cny(String position_cny) {
            this.position_cny = position_cny;
        }

        public void setPosition_desv(String position_desv) {
            this.position_desv = position_desv;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setTotal_cny(String total_cny) {
            this.total_cny = total_cny;
        }

        public void setTotal_desc(String total_desc) {
            this.total_desc = total_desc;
        }
    }
}
