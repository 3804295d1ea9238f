/*
 * Holds an invite code, a URL and rule text, along with integer count, reward and commission
 * values, plus a result code and message.
 */
package com.synonex.andriod.ui.my.bean;

/**
 * Every field is public and also has accessors, so code may write the fields directly; the setters
 * add no logic, so both paths store the same value.
 */
public class InviteBean {

    public int code;
    public String message;
    public String invite_code;
    public String invite_url;
    /**
     * count, reward and commission are ints that read 0 until set and hold at most 2147483647;
     * they cannot hold a fractional amount, unlike the String amount fields in the other beans
     * here.
     */
    public int invite_count;
    public int invite_reward;
    public String invite_rule;
    public int invite_commission;

    public int getCode() {
        return code;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public int getInvite_commission() {
        return invite_commission;
    }

    public int getInvite_count() {
        return invite_count;
    }

    public int getInvite_reward() {
        return invite_reward;
    }

    public String getInvite_rule() {
        return invite_rule;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setInvite_commission(int invite_commission) {
        this.invite_commission = invite_commission;
    }

    public void setInvite_count(int invite_count) {
        this.invite_count = invite_count;
    }

    public void setInvite_reward(int invite_reward) {
        this.invite_reward = invite_reward;
    }

    public void setInvite_rule(String invite_rule) {
        this.invite_rule = invite_rule;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
