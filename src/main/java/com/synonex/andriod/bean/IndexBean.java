/*
 * Pairs an index with a page code such as PAGE_MY_PUBLIC_ORDER_LIST (1); the constructor stores
 * both as given, with no check on either value.
 */
package com.synonex.andriod.bean;

import java.io.Serializable;

public class IndexBean implements Serializable {
    public static final int PAGE_MY_PUBLIC_ORDER_LIST = 1;//我的发单---订单列表页面
    private int index;
    private int page;


    public IndexBean(int index, int page) {
        this.index = index;
        this.page = page;
    }
    public int getIndex() {
        return index;
    }



    public int getPage() {
        return page;
    }


    public void setIndex(int index) {
        this.index = index;
    }



    public void setPage(int page) {
        this.page = page;
    }

}
