/*
 * Parsed server answer whose data holds a title, a desc, a rule text and a list of KLine points,
 * each point a date and a price kept as strings. Nothing here sorts or converts them, so a chart
 * must parse the prices itself. data or kline may be null when the answer lacks them.
 */
package com.synonex.andriod.bean;

import java.util.ArrayList;

/** The DDCoin price trend: title, texts and the price of each day. */
public class HallKLineBean extends BaseData {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String title;
        private String desc;
        private String rule;
        private ArrayList<KLine> kline;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getRule() {
            return rule;
        }

        public ArrayList<KLine> getKline() {
            return kline;
        }
    }

    public static class KLine {
        private String date;
        private String price;

        public String getDate() {
            return date;
        }

        public String getPrice() {
            return price;
        }
    }
}
