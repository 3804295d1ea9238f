/*
 * Holds cash and point values with their descriptions as text, plus a sign rule text, an is_sign
 * int and a list of Sign entries. Each Sign entry has a currency type, its own is_sign, a day and
 * a value. The types only store and return what they are given.
 */
package com.synonex.andriod.bean;

import java.util.ArrayList;

public class TaskInfoBean extends BaseData {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data{
        private String cash;
        private String cash_desc;
        private String point;
        private String point_cny;
        private String point_desc;
        private String sign_rule;
        /**
         * This overall is_sign and the is_sign in each Sign entry are separate ints. Nothing here
         * keeps them consistent, and both read 0 when unset.
         */
        private int is_sign;
        /**
         * getSign_conf returns the stored list itself, so a caller's edits change this Data, and
         * the list is null until set.
         */
        private ArrayList<Sign> sign_conf;

        public String getCash() {
            return cash;
        }

        public String getCash_desc() {
            return cash_desc;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public void setCash_desc(String cash_desc) {
            this.cash_desc = cash_desc;
        }

        public String getPoint() {
            return point;
        }

        public String getPoint_cny() {
            return point_cny;
        }

        public String getPoint_desc() {
            return point_desc;
        }

        public String getSign_rule() {
            return sign_rule;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public ArrayList<Sign> getSign_conf() {
            return sign_conf;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public void setPoint_cny(String point_cny) {
            this.point_cny = point_cny;
        }

        public void setPoint_desc(String point_desc) {
            this.point_desc = point_desc;
        }

        public void setSign_rule(String sign_rule) {
            this.sign_rule = sign_rule;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public void setSign_conf(ArrayList<Sign> sign_conf) {
            this.sign_conf = sign_conf;
        }

    }

    public static class Sign{
        private int currency_type;
        private int is_sign;
        /**
         * day and value stay Strings, so ordering entries by day or adding values needs parsing
         * first; plain string order puts "10" before "2".
         */
        private String day;
        private String value;

        public int getCurrency_type() {
            return currency_type;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public String getDay() {
            return day;
        }

        public String getValue() {
            return value;
        }

        public void setCurrency_type(int currency_type) {
            this.currency_type = currency_type;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
