/*
 * Holds one page of entries: List keeps the paging numbers and an ArrayList of Data entries, each
 * with an id, an amount, a description text, a creation time and an int process code. Values are
 * stored and returned as given, with no checks or arithmetic.
 */
package com.synonex.andriod.bean;

import java.util.ArrayList;

public class PropertyBean extends BaseData {
    /**
     * As in MyDDCoinRecordBean, the nested List class takes the simple name List here, so
     * java.util.List would need its full name.
     */
    private List list;

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }

    public static class List {
        /**
         * The data list is returned as stored, so a caller that appends to it changes this page;
         * current_page, last_page, per_page and total read 0 when unset.
         */
        private ArrayList<Data> data;
        private int last_page;
        private int per_page;
        private int total;
        private int current_page;

        public int getCurrent_page() {
            return current_page;
        }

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

    public static class Data {
        /**
         * process is an int that reads 0 when unset, while id is a string.
         */
        private int process;
        private String amount;
        private String desc;
        private String create_time;
        private String id;

        public String getAmount() {
            return amount;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
        }

        public int getProcess() {
            return process;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProcess(int process) {
            this.process = process;
        }
    }
}
