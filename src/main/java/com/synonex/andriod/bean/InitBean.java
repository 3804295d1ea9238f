/*
 * Holds an initial load result: a code and message, one notice, one Red record, a list of banners
 * and a list of task categories. Getters return the stored objects and lists directly, so edits to
 * a returned list change this bean. TaskCate also acts as a tab entry, supplying its sub_name as
 * the tab title.
 */
package com.synonex.andriod.bean;

import java.util.ArrayList;

import com.flyco.tablayout.listener.CustomTabEntity;

public class InitBean {
    private int code;
    private String message;
    private Notice notice;
    private Red red;
    private ArrayList<Banner> banner;
    private ArrayList<TaskCate> task_cate;
    public ArrayList<Banner> getBanner() {
        return banner;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Notice getNotice() {
        return notice;
    }

    public Red getRed() {
        return red;
    }

    public ArrayList<TaskCate> getTask_cate() {
        return task_cate;
    }

    public void setBanner(ArrayList<Banner> banner) {
        this.banner = banner;
    }



    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotice(Notice notice) {
        this.notice = notice;
    }

    public void setRed(Red red) {
        this.red = red;
    }

    public void setTask_cate(ArrayList<TaskCate> task_cate) {
        this.task_cate = task_cate;
    }

    /**
     * Notice, Red and Banner are inner classes, not static, so each instance is tied to an
     * enclosing InitBean, and creating one directly needs an InitBean instance, as in initBean.new
     * Notice(); TaskCate is static and needs none.
     */
    public class Notice {
        private String content;
        private String create_time;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }

    public class Red {
        private String reg_id;
        /**
         * invite_id is a list of strings while reg_id is a single string; both read null when
         * never set.
         */
        private ArrayList<String> invite_id;

        public ArrayList<String> getInvite_id() {
            return invite_id;
        }

        public String getReg_id() {
            return reg_id;
        }

        public void setInvite_id(ArrayList<String> invite_id) {
            this.invite_id = invite_id;
        }

        public void setReg_id(String reg_id) {
            this.reg_id = reg_id;
        }
    }

    /**
     * Implements the tab library's CustomTabEntity so a list of TaskCate can feed a tab layout;
     * the title comes from sub_name, and both icon getters return 0 rather than a drawable
     * resource id.
     */
    public static class TaskCate implements CustomTabEntity {
        private int id;
        private String sub_name;
        private int status;
        /**
         * strId is separate from the int id; setting one does not update the other.
         */
        private String strId;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getStrId() {
            return strId;
        }

        public String getSub_name() {
            return sub_name;
        }

        @Override
        public String getTabTitle() {
            return sub_name;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStrId(String strId) {
            this.strId = strId;
        }

        public void setSub_name(String sub_name) {
            this.sub_name = sub_name;
        }
    }
    public class Banner {
        private String id;
        private String img;
        private String src;
        public String getId() {
            return id;
        }
        public String getImg() {
            return img;
        }
        public String getSrc() {
            return src;
        }
        public void setId(String id) {
            this.id = id;
        }
        public void setImg(String img) {
            this.img = img;
        }
        public void setSrc(String src) {
            this.src = src;
        }
    }

}
