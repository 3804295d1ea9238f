/*
 * data is a list of preset choices, each with a desc for display and a numeric value as a double;
 * a null list means no presets came back.
 */
package com.synonex.andriod.ui.my.bean;

import com.synonex.andriod.bean.BaseData;

import java.util.List;

/** The preset recharge amounts. */
public class RechargeBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String desc;
        private double value;

        public String getDesc() {
            return desc;
        }

        public double getValue() {
            return value;
        }
    }
}
