/*
 * Plain holder for one sign-in entry: two int amounts and a sign-in flag, each read and written
 * through its getter and setter with no checks.
 */
package com.synonex.andriod.ui.makemoney.bean;

public class SigninBean {
    private int count ;
    private int money ;
    /**
     * Boxed Boolean starting at false, so a fresh bean reads false, but setIssignin(null) makes
     * getIssignin return null, and unboxing that throws.
     */
    private Boolean issignin = false ;

    public int getCount() {
        return count;
    }

    public Boolean getIssignin() {
        return issignin;
    }

    public int getMoney() {
        return money;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIssignin(Boolean issignin) {
        this.issignin = issignin;
    }

    public void setMoney(int money) {
        this.money = money;
    }

}
