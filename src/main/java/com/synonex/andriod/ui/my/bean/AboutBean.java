/*
 * The data object carries agreement, privacy and about as strings, shown as received. data is null
 * when the answer lacks it, so callers must check it before reading.
 */
package com.synonex.andriod.ui.my.bean;

import com.synonex.andriod.bean.BaseData;

/** The about page's texts: user agreement, privacy policy and about. */
public class AboutBean extends BaseData {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String agreement;
        private String privacy;
        private String about;

        public String getAgreement() {
            return agreement;
        }

        public String getPrivacy() {
            return privacy;
        }

        public String getAbout() {
            return about;
        }
    }
}
