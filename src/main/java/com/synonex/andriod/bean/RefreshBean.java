/*
 * Pairs a refresh flag with a page code; PAGE_MY_PUBLIC_ORDER_AUDIT (1) and
 * PAGE_MY_PUBLIC_RECEIVE_ORDER_LIST (2) are the values defined for page, but any int is stored
 * unchanged.
 */
package com.synonex.andriod.bean;

import java.io.Serializable;

public class RefreshBean implements Serializable {
    public static final int PAGE_MY_PUBLIC_ORDER_AUDIT = 1;//我的发单---待审核列表页面
    public static final int PAGE_MY_PUBLIC_RECEIVE_ORDER_LIST = 2;//我的接单---订单列表页面
    private boolean refresh;
    private int page;

    public RefreshBean(boolean refresh, int page) {
        this.refresh = refresh;
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
