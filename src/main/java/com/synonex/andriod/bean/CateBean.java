/*
 * Holds a list of Cate entries, each with id, name, content, image URL, minimum number and minimum
 * price. It binds BaseData's T to Cate, so getT is typed as one Cate while the list field carries
 * the collection.
 */
package com.synonex.andriod.bean;

import java.util.ArrayList;

public class CateBean  extends  BaseData<CateBean.Cate>{

    /**
     * Public as well as exposed through accessors, so callers can read or replace it directly.
     */
    public ArrayList<CateBean.Cate> list;

    public ArrayList<Cate> getList() {
        return list;
    }

    public void setList(ArrayList<Cate> list) {
        this.list = list;
    }

    public static class Cate {

        public String content;
        public String id;
        public String img_url;
        /**
         * min_num is an int but min_price is a string; no conversion is done here.
         */
        public int min_num;
        public String min_price;
        public String name;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getMin_num() {
            return min_num;
        }

        public String getMin_price() {
            return min_price;
        }

        public String getName() {
            return name;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setMin_num(int min_num) {
            this.min_num = min_num;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
