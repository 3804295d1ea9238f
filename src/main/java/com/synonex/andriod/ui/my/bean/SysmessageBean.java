/*
 * A list of messages in which each DataBean has an int id, a title, content, create_time and an
 * int is_read flag. DataBean is Serializable, so a single message can be put into an Intent or
 * Bundle.
 */
package com.synonex.andriod.ui.my.bean;

import com.synonex.andriod.bean.BaseData;
import com.synonex.andriod.bean.BaseInner;

import java.io.Serializable;

/** System messages or notices of the user, each read or not. */
public class SysmessageBean extends BaseData {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean extends BaseInner<ListBean.DataBean> {
        public static class DataBean implements Serializable {
            private int id;
            private String title;
            private String content;
            private String create_time;
            private int is_read;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getIs_read() {
                return is_read;
            }

            /**
             * The only setter, so a screen can change the flag locally after a message is read
             * without reloading the list.
             */
            public void setIs_read(int is_read) {
                this.is_read = is_read;
            }
        }
    }
}
