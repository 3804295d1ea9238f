/*
 * Wraps one data object holding the url string of the stored file; data or url may be null.
 */
package com.synonex.andriod.bean;

/** An uploaded file: where the server keeps it. */
public class UploadBean extends BaseData {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
