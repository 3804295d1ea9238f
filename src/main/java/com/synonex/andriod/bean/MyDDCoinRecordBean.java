/*
 * Holds one page of records: List carries the paging numbers and an ArrayList of Record entries,
 * and each Record has a currency type id, an amount string, a process code, a description and a
 * creation time. The values are only stored and returned; nothing here computes or checks them.
 */
package com.synonex.andriod.bean;

import java.util.ArrayList;

public class MyDDCoinRecordBean extends BaseData {
    /**
     * Inside this file the name List means the nested class, not java.util.List, which is not
     * imported; using the standard interface here would need its full name.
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
         * The page numbers and total are stored as given; nothing checks that current_page is at
         * most last_page or that data holds at most per_page records, and all of them read 0 when
         * unset.
         */
        private int current_page;
        private int last_page;
        private int per_page;
        private int total;
        private ArrayList<Record> data;

        public int getCurrent_page() {
            return current_page;
        }
        public ArrayList<Record> getData() {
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

        public void setData(ArrayList<Record> data) {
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

    public static class Record{
        private int currency_type_id;
        private String amount;
        private int process;
        private String description;
        private String create_time;

        public int getCurrency_type_id() {
            return currency_type_id;
        }

        public String getAmount() {
            return amount;
        }

        public int getProcess() {
            return process;
        }

        public String getDescription() {
            return description;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCurrency_type_id(int currency_type_id) {
            this.currency_type_id = currency_type_id;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setProcess(int process) {
            this.process = process;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
