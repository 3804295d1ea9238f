/*
 * Carries task configuration: two lists of labelled options, a service fee as text, and two lists
 * of step templates, plus a flatter SubmitStep shape that holds each step's text as one content
 * and one description. The SerializedName annotation ties these beans to Gson, which by default
 * matches each JSON key to a field of the same name, so renaming an unannotated field changes
 * which key it reads. Every member only stores and returns values; nothing here picks a default
 * option or orders steps.
 */
package com.synonex.andriod.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TaskConfBean extends BaseData {
    /**
     * Both option lists hold the inner Date class declared below, not java.util.Date; inside this
     * file the simple name Date always means that inner class.
     */
    private ArrayList<Date> audit_date;
    private ArrayList<Date> limit_time;
    private String service_fee;
    private ArrayList<TaskStep> task_step_audit;
    private ArrayList<TaskStep> task_step_cate;

    public ArrayList<Date> getAudit_date() {
        return audit_date;
    }

    public ArrayList<Date> getLimit_time() {
        return limit_time;
    }

    public String getService_fee() {
        return service_fee;
    }

    public ArrayList<TaskStep> getTask_step_audit() {
        return task_step_audit;
    }

    public ArrayList<TaskStep> getTask_step_cate() {
        return task_step_cate;
    }

    public void setAudit_date(ArrayList<Date> audit_date) {
        this.audit_date = audit_date;
    }

    public void setLimit_time(ArrayList<Date> limit_time) {
        this.limit_time = limit_time;
    }

    public void setService_fee(String service_fee) {
        this.service_fee = service_fee;
    }

    public void setTask_step_audit(ArrayList<TaskStep> task_step_audit) {
        this.task_step_audit = task_step_audit;
    }

    public void setTask_step_cate(ArrayList<TaskStep> task_step_cate) {
        this.task_step_cate = task_step_cate;
    }

    /**
     * This class is not static, so each Date holds a hidden reference to an enclosing
     * TaskConfBean, and code outside must write outer.new Date() to create one, unlike the static
     * nested classes here.
     */
    public class Date{
        // "default" is a Java keyword, so the JSON key is mapped onto "def"
        @SerializedName(value = "def", alternate = {"default"})
        private int def;
        private String label;
        /**
         * value and def are ints that default to 0 when their key is absent, so a missing key
         * cannot be told apart from an explicit 0.
         */
        private int value;

        /**
         * Returns whichever of the keys def or default was read. Gson writes the field back out
         * under def, and if one JSON object has both keys, the one read later wins.
         */
        public int getDef() {
            return def;
        }

        public String getLabel() {
            return label;
        }

        public int getValue() {
            return value;
        }

        public void setDef(int def) {
            this.def = def;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * A step template with two text groups, description and content, each split into tips, title
     * and data. It also has an is_img int, an edit flag, and separate sort and index ints that
     * nothing here keeps consistent with each other.
     */
    public static class TaskStep{
        private String name;
        private String url;
        private int id;
        private String description_tips;
        private String description_title;
        private String description_data;
        private String content_tips;
        private String content_title;
        private String content_data;
        private int is_img;
        /**
         * This flag is a boolean, unlike the int flags such as is_img, so Gson reads JSON true or
         * false here and fails on a number such as 1.
         */
        private boolean edit;
        private int sort;
        private int index;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public int getId() {
            return id;
        }

        public String getDescription_tips() {
            return description_tips;
        }

        public String getDescription_title() {
            return description_title;
        }

        public String getDescription_data() {
            return description_data;
        }

        public String getContent_tips() {
            return content_tips;
        }

        public String getContent_title() {
            return content_title;
        }

        public String getContent_data() {
            return content_data;
        }

        public int getIs_img() {
            return is_img;
        }

        public boolean isEdit() {
            return edit;
        }

        public int getSort() {
            return sort;
        }

        public int getIndex() {
            return index;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setDescription_tips(String description_tips) {
            this.description_tips = description_tips;
        }

        public void setDescription_title(String description_title) {
            this.description_title = description_title;
        }

        public void setDescription_data(String description_data) {
            this.description_data = description_data;
        }

        public void setContent_tips(String content_tips) {
            this.content_tips = content_tips;
        }

        public void setContent_title(String content_title) {
            this.content_title = content_title;
        }

        public void setContent_data(String content_data) {
            this.content_data = content_data;
        }

        public void setIs_img(int is_img) {
            this.is_img = is_img;
        }

        public void setEdit(boolean edit) {
            this.edit = edit;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * The flat counterpart of TaskStep: one content and one description string instead of the
     * tips/title/data triples. Its id is a String where TaskStep's is an int, so copying between
     * the two needs a conversion such as String.valueOf(step.getId()).
     */
    public static class SubmitStep{

        private String name;
        private int index;
        private String content;
        private String description;
        private String id;
        private int sort;
        private boolean edit;
        private String url;

        public String getName() {
            return name;
        }

        public int getIndex() {
            return index;
        }

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public int getSort() {
            return sort;
        }

        public boolean isEdit() {
            return edit;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setEdit(boolean edit) {
            this.edit = edit;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
