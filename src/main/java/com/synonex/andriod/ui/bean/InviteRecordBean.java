/*
 * Holds one page of invite records as a List object with paging counters and an array of Data
 * rows. Each row carries an invitee's avatar, nickname, creation time, id and an authorized flag.
 * It extends BaseData, and InviteRecordAdapter shows the Data rows.
 */
package com.synonex.andriod.ui.bean;

import com.synonex.andriod.bean.BaseData;

import java.util.ArrayList;

public class InviteRecordBean extends BaseData {

    private List list;

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }

    /**
     * Inside this class the name List means this nested type, not java.util.List.
     */
    public static class List {

        private int emptyShow;

        /**
         * Paging counters are stored as given, with no check that current_page or total are in
         * range.
         */
        private int current_page;
        private int per_page;
        private int total;
        /**
         * Stays null until setData is called.
         */
        private ArrayList<Data> data;

        public int getEmptyShow() {
            return emptyShow;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        public ArrayList<Data> getData() {
            return data;
        }

        public void setEmptyShow(int emptyShow) {
            this.emptyShow = emptyShow;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setData(ArrayList<Data> data) {
            this.data = data;
        }
    }

    /**
     * One invite row; each field starts as null or 0 until its setter runs.
     */
    public static class Data {

        private String avatar;
        private String nick_name;
        private String create_time;
        private String invite_uid;
        /**
         * InviteRecordAdapter shows the authorized label only when this equals 1; any other value
         * hides it.
         */
        private int is_auth;

        public String getAvatar() {
            return avatar;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getInvite_uid() {
            return invite_uid;
        }

        public int getIs_auth() {
            return is_auth;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setInvite_uid(String invite_uid) {
            this.invite_uid = invite_uid;
        }

        public void setIs_auth(int is_auth) {
            this.is_auth = is_auth;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }
}
