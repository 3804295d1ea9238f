/*
 * Holds three int counts under data, and any count the answer leaves unset stays 0. NewsActivity
 * passes msg_count and notice_count to its badges, where 0 hides the badge.
 */
package com.synonex.andriod.ui.my.bean;

import com.synonex.andriod.bean.BaseData;

/** Unread counts: messages, notices and orders waiting for an audit. */
public class Messageexist extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int msg_count;
        private int notice_count;
        private int wait_audit_count;

        public int getMsg_count() {
            return msg_count;
        }

        public int getNotice_count() {
            return notice_count;
        }

        public int getWait_audit_count() {
            return wait_audit_count;
        }
    }
}
