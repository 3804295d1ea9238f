/*
 * Holds one page of sale records. The outer bean keeps a single page object, and that page carries
 * paging counters plus a list of records. Each record has a creation time, a description and an
 * amount kept as text, and every value is stored and returned exactly as set.
 */
package com.synonex.andriod.bean;

import java.util.ArrayList;

public class SellRecordBean extends BaseData {
    private List list;

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }

    /**
     * Because this nested class is named List, it hides java.util.List everywhere in this file, so
     * the field and accessors above refer to it and not to the collection interface.
     */
    public static class List{
        private int current_page;
        /**
         * setData keeps the reference it is given, so later changes through either handle show up
         * in both, and the field reads null until it is set.
         */
        private ArrayList<Data> data;
        private int last_page;
        private int per_page;
        private int total;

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

    public static class Data{
        private String create_time;
        private String desc;
        /**
         * The amount is kept as a String, so any sum or comparison must parse it first and handle
         * a null.
         */
        private String get_cny;

        public String getCreate_time() {
            return create_time;
        }

        public String getDesc() {
            return desc;
        }

        public String getGet_cny() {
            return get_cny;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setGet_cny(String get_cny) {
            this.get_cny = get_cny;
        }
    }

}
