/*
 * Common response fields: an int code, a message, an is_reg flag and a generic payload t, all
 * public and also exposed through getters and setters; subclasses choose or omit the type
 * argument.
 */
package com.synonex.andriod.bean;

public class BaseData<T> {
    public int code;
    public String message;
    public int is_reg;
    public T t;
    public int getCode() {
        return code;
    }
    public String getMessage() {
        return message;
    }
    public int getIs_reg() {
        return is_reg;
    }
    public T getT() {
        return t;
    }
    public void setCode(int code) {
        this.code = code;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setIs_reg(int is_reg) {
        this.is_reg = is_reg;
    }
    public void setT(T t) {
        this.t = t;
    }
}
