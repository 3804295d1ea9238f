/*
 * Holds a balance, a rule text, a bind_ali value, a result code and message, and a list of
 * ListBean entries. Each entry has a description, an integer value, an id and a boxed selection
 * flag. The accessors only store and return values, and nothing here links or checks the fields
 * against each other.
 */
package com.synonex.andriod.ui.my.bean;

import java.util.List;

public class ExtraBean {

    /**
     * balance is text, so code that does arithmetic with it must parse it first, e.g. new
     * BigDecimal(getBalance()), which throws NumberFormatException on null or non-numeric text.
     */
    private String balance;
    private String rule;
    private int bind_ali;
    private int code;
    private String message;
    private List<ListBean> list;

    public String getBalance() {
        return balance;
    }

    public int getBind_ali() {
        return bind_ali;
    }

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public String getRule() {
        return rule;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBind_ali(int bind_ali) {
        this.bind_ali = bind_ali;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public static class ListBean {

        private String desc;
        private int value;
        private int id;
        /**
         * This boxed Boolean starts as false when an instance is built with new. setIsoncilk(null)
         * is accepted, though, and after that, unboxing getIsoncilk() in an if test or into a
         * boolean throws NullPointerException.
         */
        private Boolean isoncilk=false;

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public Boolean getIsoncilk() {
            return isoncilk;
        }

        public int getValue() {
            return value;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsoncilk(Boolean isoncilk) {
            this.isoncilk = isoncilk;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
