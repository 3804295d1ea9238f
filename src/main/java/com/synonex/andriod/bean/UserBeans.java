/*
 * Carries a user response as plain serializable data: the outer object holds an int code, a
 * message, a token and one nested UserBean, and UserBean keeps one field per user profile,
 * account, login and status value. Every getter and setter reads or writes a single field with no
 * checks, so an instance only reflects what was put into it. Both classes implement Serializable,
 * so an instance and its nested user can be written and read back through Java object streams.
 * UserBean's toString is the only method that does more than a single field access.
 */
package com.synonex.andriod.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that value, and streams written with the earlier shape will then fail
 * to read back.
 */
public class UserBeans implements Serializable {


    /**
     * code is an int and stays 0 when never set, which cannot be told apart from a real 0.
     */
    private int code;
    private String message;
    /**
     * This token is separate from UserBean's own token field, and setting one leaves the other
     * unchanged.
     */
    private String token;
    /**
     * Null until setUser is called, so chained calls such as getUser().getId() need a null check
     * first.
     */
    private UserBean user;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Static nested, so it can be created and serialized without an outer UserBeans. It implements
     * Serializable itself because serializing the outer object requires every non-null field value
     * to be serializable as well.
     */
    public static class UserBean implements Serializable {


        private int id;
        /**
         * unique_id is a String while id is an int. The two are held independently, and nothing
         * here keeps them in step.
         */
        private String unique_id;
        private String token;
        private String user_name;
        private String nick_name;
        private String mobile;
        private String password;
        /**
         * pid, is_promoters, vip_type, idcard_passed, sex, is_effect, is_frozen and is_delete are
         * int and default to 0 when unset, so a 0 read back may just mean the value was never set.
         */
        private int pid;
        private int is_promoters;
        private String invite_code;
        private int vip_type;
        /**
         * start_time, end_time, login_time, frozen_start, frozen_end, delete_time and ctime are
         * int, while create_time, update_time and vip_end_time are String. Time values therefore
         * come in two forms, and converting between them needs parsing.
         */
        private int start_time;
        private int end_time;
        /**
         * Fields typed Object accept any value, so readers must check the runtime type before
         * casting. When the object is serialized, each of these fields must hold null or a
         * Serializable value, or writing fails with NotSerializableException.
         */
        private Object real_name;
        private String idno;
        private int is_set_paypass;
        private int idcard_passed;
        private int sex;
        private Object intro;
        private Object area;
        private Object address;
        private Object withdrawal_account;
        private Object withdrawal_qrcode;
        private Object wechat_info;
        private Object wechat;
        private Object open_id;
        private Object union_id;
        private Object wechat_nick;
        private Object apple_id;
        private Object apple_nick;
        private String avatar;
        /**
         * amount and ubean are int while withdrawal_fee is a String, so arithmetic that combines
         * them has to parse the fee first.
         */
        private int amount;
        private int ubean;
        private String login_ip;
        private int login_time;
        private int is_effect;
        private int is_frozen;
        private int frozen_start;
        private int frozen_end;
        private Object frozen_reamrk;
        private String device_info;
        private int is_delete;
        private int delete_time;
        private String create_time;
        private String update_time;
        private Object pay_pass;
        /**
         * ali_user_id is a boxed Long, the only numeric field here that can be null. Unboxing it
         * into a long while it is null throws NullPointerException.
         */
        private Long ali_user_id;
        private int ctime;
        private String withdrawal_fee;
        private String vip_name;
        private String vip_end_time;

        public int getId() {
            return id;
        }

        public String getUnique_id() {
            return unique_id;
        }

        public String getToken() {
            return token;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPassword() {
            return password;
        }

        public int getPid() {
            return pid;
        }

        public int getIs_promoters() {
            return is_promoters;
        }

        public int getIs_set_paypass() {
            return is_set_paypass;
        }

        public void setIs_set_paypass(int is_set_paypass) {
            this.is_set_paypass = is_set_paypass;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public int getVip_type() {
            return vip_type;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public Object getReal_name() {
            return real_name;
        }

        public String getIdno() {
            return idno;
        }

        public int getIdcard_passed() {
            return idcard_passed;
        }

        public int getSex() {
            return sex;
        }

        public Object getIntro() {
            return intro;
        }

        public Object getArea() {
            return area;
        }

        public Object getAddress() {
            return address;
        }

        public Object getWithdrawal_account() {
            return withdrawal_account;
        }

        public Object getWithdrawal_qrcode() {
            return withdrawal_qrcode;
        }

        public Object getWechat_info() {
            return wechat_info;
        }

        public Object getWechat() {
            return wechat;
        }

        public Object getOpen_id() {
            return open_id;
        }

        public Object getUnion_id() {
            return union_id;
        }

        public Object getWechat_nick() {
            return wechat_nick;
        }

        public Object getApple_id() {
            return apple_id;
        }

        public Object getApple_nick() {
            return apple_nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getAmount() {
            return amount;
        }

        public int getUbean() {
            return ubean;
        }

        public String getLogin_ip() {
            return login_ip;
        }

        public int getLogin_time() {
            return login_time;
        }

        public int getIs_effect() {
            return is_effect;
        }

        public int getIs_frozen() {
            return is_frozen;
        }

        public int getFrozen_start() {
            return frozen_start;
        }

        public int getFrozen_end() {
            return frozen_end;
        }

        public Object getFrozen_reamrk() {
            return frozen_reamrk;
        }

        public String getDevice_info() {
            return device_info;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public int getDelete_time() {
            return delete_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public Object getPay_pass() {
            return pay_pass;
        }

        public Long getAli_user_id() {
            return ali_user_id;
        }

        public int getCtime() {
            return ctime;
        }

        public String getWithdrawal_fee() {
            return withdrawal_fee;
        }

        public String getVip_name() {
            return vip_name;
        }

        public String getVip_end_time() {
            return vip_end_time;
        }

        /**
         * The setters follow the getters in declaration order and overwrite the field as given.
         * None of them reject null or out-of-range values.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setUnique_id(String unique_id) {
            this.unique_id = unique_id;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setIs_promoters(int is_promoters) {
            this.is_promoters = is_promoters;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public void setVip_type(int vip_type) {
            this.vip_type = vip_type;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public void setReal_name(Object real_name) {
            this.real_name = real_name;
        }

        public void setIdno(String idno) {
            this.idno = idno;
        }

        public void setIdcard_passed(int idcard_passed) {
            this.idcard_passed = idcard_passed;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setIntro(Object intro) {
            this.intro = intro;
        }

        public void setArea(Object area) {
            this.area = area;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public void setWithdrawal_account(Object withdrawal_account) {
            this.withdrawal_account = withdrawal_account;
        }

        public void setWithdrawal_qrcode(Object withdrawal_qrcode) {
            this.withdrawal_qrcode = withdrawal_qrcode;
        }

        public void setWechat_info(Object wechat_info) {
            this.wechat_info = wechat_info;
        }

        public void setWechat(Object wechat) {
            this.wechat = wechat;
        }

        public void setOpen_id(Object open_id) {
            this.open_id = open_id;
        }

        public void setUnion_id(Object union_id) {
            this.union_id = union_id;
        }

        public void setWechat_nick(Object wechat_nick) {
            this.wechat_nick = wechat_nick;
        }

        public void setApple_id(Object apple_id) {
            this.apple_id = apple_id;
        }

        public void setApple_nick(Object apple_nick) {
            this.apple_nick = apple_nick;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setUbean(int ubean) {
            this.ubean = ubean;
        }

        public void setLogin_ip(String login_ip) {
            this.login_ip = login_ip;
        }

        public void setLogin_time(int login_time) {
            this.login_time = login_time;
        }

        public void setIs_effect(int is_effect) {
            this.is_effect = is_effect;
        }

        public void setIs_frozen(int is_frozen) {
            this.is_frozen = is_frozen;
        }

        public void setFrozen_start(int frozen_start) {
            this.frozen_start = frozen_start;
        }

        public void setFrozen_end(int frozen_end) {
            this.frozen_end = frozen_end;
        }

        public void setFrozen_reamrk(Object frozen_reamrk) {
            this.frozen_reamrk = frozen_reamrk;
        }

        public void setDevice_info(String device_info) {
            this.device_info = device_info;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        public void setDelete_time(int delete_time) {
            this.delete_time = delete_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setPay_pass(Object pay_pass) {
            this.pay_pass = pay_pass;
        }

        /**
         * Accepts null, unlike the int setters, which can only store a number.
         */
        public void setAli_user_id(Long ali_user_id) {
            this.ali_user_id = ali_user_id;
        }

        public void setCtime(int ctime) {
            this.ctime = ctime;
        }

        public void setWithdrawal_fee(String withdrawal_fee) {
            this.withdrawal_fee = withdrawal_fee;
        }

        public void setVip_name(String vip_name) {
            this.vip_name = vip_name;
        }

        /**
         * vip_end_time is a String while end_time is an int, and setting one does not update the
         * other.
         */
        public void setVip_end_time(String vip_end_time) {
            this.vip_end_time = vip_end_time;
        }

        /**
         * Lists every field in declaration order between "UserBean{" and "}". Most String fields
         * are wrapped in single quotes, but password and idno are not, and a null String prints as
         * the word null, inside the quotes where quotes are used. Object fields print through
         * their own toString, or as null. For example, with id 5 and every other field unset, the
         * result begins UserBean{id=5, unique_id='null', token='null'.
         */
        @Override
        public String toString() {
            return "UserBean{" +
                    "id=" + id +
                    ", unique_id='" + unique_id + '\'' +
                    ", token='" + token + '\'' +
                    ", user_name='" + user_name + '\'' +
                    ", nick_name='" + nick_name + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", password=" + password +
                    ", pid=" + pid +
                    ", is_promoters=" + is_promoters +
                    ", invite_code='" + invite_code + '\'' +
                    ", vip_type=" + vip_type +
                    ", start_time=" + start_time +
                    ", end_time=" + end_time +
                    ", real_name=" + real_name +
                    ", idno=" + idno +
                    ", idcard_passed=" + idcard_passed +
                    ", sex=" + sex +
                    ", intro=" + intro +
                    ", area=" + area +
                    ", address=" + address +
                    ", withdrawal_account=" + withdrawal_account +
                    ", withdrawal_qrcode=" + withdrawal_qrcode +
                    ", wechat_info=" + wechat_info +
                    ", wechat=" + wechat +
                    ", open_id=" + open_id +
                    ", union_id=" + union_id +
                    ", wechat_nick=" + wechat_nick +
                    ", apple_id=" + apple_id +
                    ", apple_nick=" + apple_nick +
                    ", avatar='" + avatar + '\'' +
                    ", amount=" + amount +
                    ", ubean=" + ubean +
                    ", login_ip='" + login_ip + '\'' +
                    ", login_time=" + login_time +
                    ", is_effect=" + is_effect +
                    ", is_frozen=" + is_frozen +
                    ", frozen_start=" + frozen_start +
                    ", frozen_end=" + frozen_end +
                    ", frozen_reamrk=" + frozen_reamrk +
                    ", device_info='" + device_info + '\'' +
                    ", is_delete=" + is_delete +
                    ", delete_time=" + delete_time +
                    ", create_time='" + create_time + '\'' +
                    ", update_time='" + update_time + '\'' +
                    ", pay_pass=" + pay_pass +
                    ", ali_user_id=" + ali_user_id +
                    ", ctime=" + ctime +
                    ", withdrawal_fee='" + withdrawal_fee + '\'' +
                    ", vip_name='" + vip_name + '\'' +
                    ", vip_end_time='" + vip_end_time + '\'' +
                    '}';
        }
    }
}
