/*
 * Holds one keyword string with a getter and setter; nothing here trims it or removes duplicates.
 */
package com.synonex.andriod.bean;

/** One searched keyword of the search history. */
public class SearchHistoryBean {
    private String keywords;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
