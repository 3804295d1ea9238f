/*
 * Wraps a result code and message around one UserBean. The UserBean gathers an account's id,
 * balance, identity fields, time fields, membership and freeze state, withdrawal settings and
 * contact strings. Both classes only store and return values, and no member derives or checks one
 * field from another. getUser() is null until setUser is called, so callers should null-check it
 * before reading fields as getUser().getX().
 */
package com.synonex.andriod.ui.my.bean;

public class MyUserBean {

    /**
     * An unset code reads 0, the same as a code explicitly set to 0.
     */
    private int code;
    private String message;
    private UserBean user;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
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

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {

        private int id;
        /**
         * balance and withdrawal_fee are Strings, so parse them before arithmetic; for example,
         * new BigDecimal("100.00").subtract(new BigDecimal("2.00")) gives 98.00, where double
         * arithmetic can leave rounding error.
         */
        private String balance;
        /**
         * mobile, real_name and idno are Strings with no format checks, and each is null until
         * set.
         */
        private String mobile;
        private String real_name;
        private String idno;
        /**
         * This is a boxed Long, so it can be null; unboxing it, as in long x = getAli_user_id(),
         * then throws NullPointerException, so test for null first. It is the only boxed number in
         * UserBean.
         */
        private Long ali_user_id;
        private int is_promoters;
        /**
         * start_time and end_time are ints while vip_end_time is a String; they are separate
         * fields, and the class never converts one into another.
         */
        private int start_time;
        private int end_time;
        /**
         * vip_type and vip_name are set independently, so they match only when both are filled in
         * together.
         */
        private int vip_type;
        /**
         * This invite_code and InviteBean.invite_code are independent fields on different objects;
         * updating one does not change the other.
         */
        private String invite_code;
        private int pid;
        private int sex;
        private String avatar;
        private String nick_name;
        private String user_name;
        /**
         * open_id, wechat_nick, union_id, frozen_reamrk, withdrawal_account and withdrawal_qrcode
         * are typed Object, so their runtime type depends entirely on whatever sets them. Check
         * with instanceof before casting, because a blind (String) cast throws ClassCastException
         * on any other type.
         */
        private Object open_id;
        private Object wechat_nick;
        private String token;
        private Object union_id;
        /**
         * is_frozen, is_set_paypass, is_effect and is_promoters are int flags that read 0 until
         * set; compare them against numbers rather than booleans.
         */
        private int is_frozen;
        /**
         * frozen_start and frozen_end are ints stored with no ordering check, so code testing
         * whether a time falls between them must handle start greater than end itself.
         */
        private int frozen_start;
        private int frozen_end;
        private Object frozen_reamrk;
        private int is_set_paypass;
        private int is_effect;
        private String vip_name;
        /**
         * vip_end_time is text, so comparing it with an int such as end_time needs a conversion
         * that no member here performs.
         */
        private String vip_end_time;
        private String withdrawal_fee;
        private Object withdrawal_account;
        private Object withdrawal_qrcode;
        /**
         * kefu_qq and kefu_wechat are plain Strings that stay null until set.
         */
        private String kefu_qq;
        private String kefu_wechat;

        public int getId() {
            return id;
        }

        public String getBalance() {
            return balance;
        }

        public String getMobile() {
            return mobile;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getIdno() {
            return idno;
        }

        public Long getAli_user_id() {
            return ali_user_id;
        }

        public int getIs_promoters() {
            return is_promoters;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public int getVip_type() {
            return vip_type;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public int getPid() {
            return pid;
        }

        public int getSex() {
            return sex;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public Object getOpen_id() {
            return open_id;
        }

        public Object getWechat_nick() {
            return wechat_nick;
        }

        public String getToken() {
            return token;
        }

        public Object getUnion_id() {
            return union_id;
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

        public int getIs_set_paypass() {
            return is_set_paypass;
        }

        public int getIs_effect() {
            return is_effect;
        }

        public String getVip_name() {
            return vip_name;
        }

        public String getVip_end_time() {
            return vip_end_time;
        }

        public String getWithdrawal_fee() {
            return withdrawal_fee;
        }

        public Object getWithdrawal_account() {
            return withdrawal_account;
        }

        public Object getWithdrawal_qrcode() {
            return withdrawal_qrcode;
        }

        public String getKefu_qq() {
            return kefu_qq;
        }

        public String getKefu_wechat() {
            return kefu_wechat;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setIdno(String idno) {
            this.idno = idno;
        }

        /**
         * Accepts null, which getAli_user_id then returns as is.
         */
        public void setAli_user_id(Long ali_user_id) {
            this.ali_user_id = ali_user_id;
        }

        public void setIs_promoters(int is_promoters) {
            this.is_promoters = is_promoters;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public void setVip_type(int vip_type) {
            this.vip_type = vip_type;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setOpen_id(Object open_id) {
            this.open_id = open_id;
        }

        public void setWechat_nick(Object wechat_nick) {
            this.wechat_nick = wechat_nick;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUnion_id(Object union_id) {
            this.union_id = union_id;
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

        public void setIs_set_paypass(int is_set_paypass) {
            this.is_set_paypass = is_set_paypass;
        }

        public void setIs_effect(int is_effect) {
            this.is_effect = is_effect;
        }

        public void setVip_name(String vip_name) {
            this.vip_name = vip_name;
        }

        public void setVip_end_time(String vip_end_time) {
            this.vip_end_time = vip_end_time;
        }

        public void setWithdrawal_fee(String withdrawal_fee) {
            this.withdrawal_fee = withdrawal_fee;
        }

        public void setWithdrawal_account(Object withdrawal_account) {
            this.withdrawal_account = withdrawal_account;
        }

        public void setWithdrawal_qrcode(Object withdrawal_qrcode) {
            this.withdrawal_qrcode = withdrawal_qrcode;
        }

        public void setKefu_qq(String kefu_qq) {
            this.kefu_qq = kefu_qq;
        }

        public void setKefu_wechat(String kefu_wechat) {
            this.kefu_wechat = kefu_wechat;
        }
    }
}
