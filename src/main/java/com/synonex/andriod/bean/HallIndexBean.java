/*
 * Wraps one Data record of figures and their texts, reached through getData. Every figure in Data
 * is kept as a string, so numeric use requires parsing, and a missing figure reads as null rather
 * than 0.
 */
package com.synonex.andriod.bean;

/**
 * Passes Data as the type argument to BaseData and also declares its own data field, whose getter
 * and setter are typed to Data.
 */
public class HallIndexBean extends BaseData<HallIndexBean.Data> {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * A null argument is accepted, and getData then returns null.
     */
    public void setData(Data data) {

        this.data = data;
    }

    /**
     * Fields come in groups that share a stem: a value plus a _desc text for free, point, price,
     * total and total_inc, with free also having a free_cny value and day_inc standing alone. Each
     * getter returns the stored string unchanged, and nothing links a value to its text, so
     * setting one leaves its partner as it was.
     */
    public static class Data {
        private String day_inc;

        private String free;

        private String free_cny;

        private String free_desc;

        private String point;

        private String point_desc;

        private String price;

        private String price_desc;

        private String total;

        private String total_desc;

        private String total_inc;

        private String total_inc_desc;

        public String getDay_inc() {
            return day_inc;
        }

        public String getFree() {
            return free;
        }

        public String getFree_cny() {
            return free_cny;
        }

        public String getFree_desc() {
            return free_desc;
        }

        public String getPoint() {
            return point;
        }

        public String getPoint_desc() {
            return point_desc;
        }

        public String getPrice() {
            return price;
        }

        public String getPrice_desc() {
            return price_desc;
        }

        public String getTotal() {
            return total;
        }

        public String getTotal_desc() {
            return total_desc;
        }

        public String getTotal_inc() {
            return total_inc;
        }

        public String getTotal_inc_desc() {
            return total_inc_desc;
        }

        public void setDay_inc(String day_inc) {
            this.day_inc = day_inc;
        }

        public void setFree(String free) {
            this.free = free;
        }

        public void setFree_cny(String free_cny) {
            this.free_cny = free_cny;
        }

        public void setFree_desc(String free_desc) {
            this.free_desc = free_desc;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public void setPoint_desc(String point_desc) {
            this.point_desc = point_desc;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPrice_desc(String price_desc) {
            this.price_desc = price_desc;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setTotal_desc(String total_desc) {
            this.total_desc = total_desc;
        }

        public void setTotal_inc(String total_inc) {
            this.total_inc = total_inc;
        }

        public void setTotal_inc_desc(String total_inc_desc) {
            this.total_inc_desc = total_inc_desc;
        }

    }


}
