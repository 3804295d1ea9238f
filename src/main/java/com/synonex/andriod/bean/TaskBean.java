/*
 * The outer data holds a group title, a description and a list of Task. Each Task carries an int
 * is_completed flag, a path string that setPath can overwrite, and the title, desc and reward
 * texts shown by MoneyTaskAdapter.
 */
package com.synonex.andriod.bean;

import java.util.ArrayList;

/** One group of tasks on the make-money page: its title, description and tasks. */
public class TaskBean extends BaseData {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String title;
        private String description;
        private ArrayList<Task> data;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public ArrayList<Task> getData() {
            return data;
        }
    }

    public static class Task {
        /**
         * Kept as an int, not a boolean, and nothing in this class interprets its values.
         */
        private int is_completed;
        private String path;
        private String title;
        private String desc;
        private String reward;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getReward() {
            return reward;
        }

        public int getIs_completed() {
            return is_completed;
        }

        public String getPath() {
            return path;
        }

        /**
         * The only setter, so path is the one Task field a caller can change after parsing.
         */
        public void setPath(String path) {
            this.path = path;
        }
    }
}
