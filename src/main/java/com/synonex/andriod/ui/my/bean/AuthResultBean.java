/*
 * Unlike most answers here, name and idNo sit directly on this class rather than in a nested data
 * object.
 */
package com.synonex.andriod.ui.my.bean;

import com.synonex.andriod.bean.BaseData;

/** The result of a real-name check: the name and ID number found. */
public class AuthResultBean extends BaseData {
    private String name;
    private String idNo;

    public String getName() {
        return name;
    }

    public String getIdNo() {
        return idNo;
    }
}
