/*
 * Carries a name, an ID number and a mobile number as plain strings, adding to whatever BaseData
 * provides; the accessors store and return each value unchanged, with no format checks.
 */
package com.synonex.andriod.ui.my.bean;

import com.synonex.andriod.bean.BaseData;

public class AliPayBean extends BaseData {
    public static final int STATUS_BIND=1;

    private String real_name;
    private String idno;
    private String mobile;

    public String getIdno() {
        return idno;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
}
