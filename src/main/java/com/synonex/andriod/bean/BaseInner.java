/*
 * Generic page wrapper holding page numbers, page size, a total and one page of items as an
 * ArrayList of T, with plain getters and setters.
 */
package com.synonex.andriod.bean;

import java.util.ArrayList;

public class BaseInner<T> {
    private int current_page;
    /**
     * Null until set; getData returns this list itself, so a caller's edits change the wrapper's
     * contents.
     */
    private ArrayList<T> data;
    private int last_page;
    private int per_page;
    private int total;

    public int getCurrent_page() {
        return current_page;
    }

    public ArrayList<T> getData() {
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

    public void setData(ArrayList<T> data) {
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
