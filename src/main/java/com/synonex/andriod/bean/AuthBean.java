/*
 * A plain Serializable holder of two strings, id and name, so it can be put into an Intent or
 * Bundle extra; nothing here checks or formats them.
 */
package com.synonex.andriod.bean;

import java.io.Serializable;

/** A verified identity (name and ID number) handed to the auth result page as its "obj". */
public class AuthBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
