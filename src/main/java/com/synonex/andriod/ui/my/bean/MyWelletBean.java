/*
 * Holds one page of balance records. At the top sit a result code, a message and a balance string.
 * Below them, a ListBean page gives total, per_page, current_page and last_page as ints, plus a
 * data list of DataBean rows, each with an amount, an int process, a creation time and a
 * description. The accessors only store and return values, and nothing updates balance from the
 * rows.
 */
package com.synonex.andriod.ui.my.bean;

import java.util.List;

public class MyWelletBean {

    /**
     * Despite the name, this is a single page wrapper; walk getList().getData(), checking each
     * step for null.
     */
    private ListBean list;
    private int code;
    private String message;
    /**
     * balance is a String, so parse it, e.g. with new BigDecimal, before comparing or adding.
     */
    private String balance;

    public ListBean getList() {
        return list;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getBalance() {
        return balance;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public static class ListBean {

        private int total;
        private int per_page;
        /**
         * Unlike MyOrderBean.ListBean, current_page is an int here, so current_page < last_page
         * works directly: with 2 and 5 more pages remain, and with 5 and 5 none do.
         */
        private int current_page;
        private int last_page;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String amount;
            /**
             * process is an int kept beside the amount String, and it reads 0 for any row where it
             * was never set.
             */
            private int process;
            private String create_time;
            private String desc;

            public String getAmount() {
                return amount;
            }

            public int getProcess() {
                return process;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getDesc() {
                return desc;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setProcess(int process) {
                this.process = process;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
