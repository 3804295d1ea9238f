/*
 * Holds one page of profit records as a List object with paging counters and an array of Data
 * rows. Each row has a description, currency type id, amount and creation time, all stored as
 * strings. ProfitRecordAdapter shows the description, time and amount of each row.
 */
package com.synonex.andriod.ui.bean;

import com.synonex.andriod.bean.BaseData;

import java.util.ArrayList;

public class ProfitRecordBean extends BaseData {

    private List list;

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }


    /**
     * Within this class, List names this nested type rather than java.util.List.
     */
    public static class List {

        private int emptyShow;

        /**
         * Paging counters are stored exactly as set, with no range checks.
         */
        private int current_page;
        private int per_page;
        private int total;
        /**
         * Null until setData is called.
         */
        private ArrayList<Data> data;

        public int getEmptyShow() {
            return emptyShow;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        public ArrayList<Data> getData() {
            return data;
        }

        public void setEmptyShow(int emptyShow) {
            this.emptyShow = emptyShow;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setData(ArrayList<Data> data) {
            this.data = data;
        }
    }

    /**
     * One profit row; each field is a String and stays null until set.
     */
    public static class Data {

        private String description;
        private String currency_type_id;
        /**
         * Kept as a String, so its text reaches the row unchanged, with no numeric parsing.
         */
        private String amount;
        private String create_time;

        public String getAmount() {
            return amount;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCurrency_type_id() {
            return currency_type_id;
        }

        public String getDescription() {
            return description;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCurrency_type_id(String currency_type_id) {
            this.currency_type_id = currency_type_id;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
