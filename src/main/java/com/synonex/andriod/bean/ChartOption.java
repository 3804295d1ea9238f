/*
 * Holds a chart configuration as a tree of plain value objects: the root ChartOption refers to a
 * Grid, Title, Tooltip, XAxis, YAxis and lists of DataZoom and Series entries, and the nested
 * classes refer in turn to smaller style holders such as LineStyle, AreaStyle with its Normal
 * colour, HandleStyle, AxisPointer and TextStyle. No method computes anything or checks a value;
 * every getter hands back exactly what the matching setter stored, and an unset field reads as
 * null, 0 or false. Colours, types and several numbers are kept as strings, so any parsing or
 * validation belongs to whoever fills or reads the tree.
 */
package com.synonex.andriod.bean;

import java.util.ArrayList;

public class ChartOption {
    /**
     * The list passed to setDataZoom is stored and returned as is, with no copy, so a caller that
     * adds to the list returned by getDataZoom changes this option; the same holds for series and
     * for the data lists of Series, XAxis and YAxis.
     */
    private ArrayList<DataZoom> dataZoom;
    private Grid grid;
    private ArrayList<Series> series;
    private Title title;
    private Tooltip tooltip;
    private XAxis xAxis;
    private YAxis yAxis;

    public ArrayList<DataZoom> getDataZoom(){
        return this.dataZoom;
    }
    public Grid getGrid(){
        return this.grid;
    }
    public ArrayList<Series> getSeries(){
        return this.series;
    }
    public Title getTitle(){
        return this.title;
    }
    public Tooltip getTooltip(){
        return this.tooltip;
    }
    /**
     * The lower-case x after get keeps the JavaBeans property name equal to the field: getxAxis
     * decapitalises to xAxis, whereas getXAxis would yield XAxis, because a name whose first two
     * letters are capitals is left unchanged. The same applies to the y accessors and to both
     * setters.
     */
    public XAxis getxAxis(){
        return this.xAxis;
    }
    public YAxis getyAxis(){
        return this.yAxis;
    }
    public void setDataZoom(ArrayList<DataZoom> dataZoom){
        this.dataZoom = dataZoom;
    }
    public void setGrid(Grid grid){
        this.grid = grid;
    }
    public void setSeries(ArrayList<Series> series){
        this.series = series;
    }
    public void setTitle(Title title){
        this.title = title;
    }
    public void setTooltip(Tooltip tooltip){
        this.tooltip = tooltip;
    }
    public void setxAxis(XAxis xAxis){
        this.xAxis = xAxis;
    }
    public void setyAxis(YAxis yAxis){
        this.yAxis = yAxis;
    }
    /**
     * One plotted series: its data values are strings, its line colour comes from lineStyle and
     * its fill colour from areaStyle, so reading the fill colour means calling getAreaStyle, then
     * getNormal, then getColor, any of which may return null.
     */
    public static class Series{
        private AreaStyle areaStyle;
        private ArrayList<String> data;
        private LineStyle lineStyle;
        private boolean smooth;
        private String symbol;
        private String type;

        public AreaStyle getAreaStyle(){
            return this.areaStyle;
        }
        public ArrayList<String> getData(){
            return this.data;
        }
        public LineStyle getLineStyle(){
            return this.lineStyle;
        }
        /**
         * Uses the get prefix for a boolean where XAxis and Tooltip use is; both are valid
         * JavaBeans readers for a primitive boolean, and smooth is false until set.
         */
        public boolean getSmooth(){
            return this.smooth;
        }
        public String getSymbol(){
            return this.symbol;
        }
        public String getType(){
            return this.type;
        }
        public void setAreaStyle(AreaStyle areaStyle){
            this.areaStyle = areaStyle;
        }
        public void setData (ArrayList<String> data){
            this.data = data;
        }
        public void setLineStyle(LineStyle lineStyle){
            this.lineStyle = lineStyle;
        }

        public void setSmooth(boolean smooth){
            this.smooth = smooth;
        }
        public void setSymbol(String symbol){
            this.symbol = symbol;
        }
        public void setType(String type){
            this.type = type;
        }
    }
    /**
     * Styling for a DataZoom handle: a colour string plus shadow blur and x and y offsets held as
     * ints, which read 0 when never set.
     */
    public static class HandleStyle{
        private String color;
        private int shadowBlur;
        private String shadowColor;
        private int shadowOffsetX;
        private int shadowOffsetY;
        public String getColor(){
            return this.color;
        }
        public int getShadowBlur(){
            return this.shadowBlur;
        }
        public String getShadowColor(){
            return this.shadowColor;
        }
        public int getShadowOffsetX(){
            return this.shadowOffsetX;
        }
        public int getShadowOffsetY(){
            return this.shadowOffsetY;
        }
        public void setColor(String color){
            this.color = color;
        }
        public void setShadowBlur(int shadowBlur){
            this.shadowBlur = shadowBlur;
        }
        public void setShadowColor(String shadowColor){
            this.shadowColor = shadowColor;
        }
        public void setShadowOffsetX(int shadowOffsetX){
            this.shadowOffsetX = shadowOffsetX;
        }
        public void setShadowOffsetY(int shadowOffsetY){
            this.shadowOffsetY = shadowOffsetY;
        }

    }
    /**
     * start, end and the other values are stored without bounds checks, so nothing here keeps
     * start at or below end; handleSize and inside are strings, not numbers or booleans.
     */
    public static class DataZoom{
        private int end;
        private String handleIcon;
        private String handleSize;
        private HandleStyle handleStyle;
        private String inside;
        private int start;
        private String type;

        public int getEnd(){
            return this.end;
        }
        public String getHandleIcon(){
            return this.handleIcon;
        }
        public String getHandleSize(){
            return this.handleSize;
        }
        public HandleStyle getHandleStyle(){
            return this.handleStyle;
        }
        public String getInside(){
            return this.inside;
        }
        public int getStart(){
            return this.start;
        }
        public String getType(){
            return this.type;
        }
        public void setEnd(int end){
            this.end = end;
        }
        public void setHandleIcon(String handleIcon){
            this.handleIcon = handleIcon;
        }
        public void setHandleSize(String handleSize){
            this.handleSize = handleSize;
        }
        public void setHandleStyle(HandleStyle handleStyle){
            this.handleStyle = handleStyle;
        }
        public void setInside(String inside){
            this.inside = inside;
        }
        public void setStart(int start){
            this.start = start;
        }
        public void setType(String type){
            this.type = type;
        }
    }
    public static class YAxis{
        private ArrayList<String> data;
        /**
         * min is a string rather than a number, and no parsing happens here, so any conversion is
         * up to the reader.
         */
        private String min;

        public ArrayList<String> getData(){
            return this.data;
        }
        public String getMin(){
            return this.min;
        }
        public void setData(ArrayList<String> data){
            this.data = data;
        }
        public void setMin(String min){
            this.min = min;
        }

    }
    /**
     * boundaryGap is a primitive boolean, so a newly created XAxis reports false rather than an
     * absent value.
     */
    public static class XAxis{
        private boolean boundaryGap;
        private ArrayList<String> data;

        public ArrayList<String> getData(){
            return this.data;
        }
        public boolean isBoundaryGap(){
            return this.boundaryGap;
        }
        public void setBoundaryGap(boolean boundaryGap){
            this.boundaryGap = boundaryGap;
        }
        public void setData(ArrayList<String> data){
            this.data = data;
        }
    }
    public static class Normal{
        private String color;
        public String getColor(){
            return this.color;
        }
        public void setColor(String color){
            this.color = color;
        }
    }
    public static class AreaStyle{
        private Normal normal;
        public Normal getNormal(){
            return this.normal;
        }
        public void setNormal(Normal normal){
            this.normal = normal;
        }
    }
    /**
     * LineStyle is used by both Series and AxisPointer, so one instance can be set on both, and a
     * change made through one is then seen by the other.
     */
    public static class LineStyle{
        private String color;
        public String getColor(){
            return this.color;
        }
        public void setColor(String color){
            this.color = color;
        }
    }
    public static class AxisPointer{
        private LineStyle lineStyle;
        private String type;
        public LineStyle getLineStyle(){
            return this.lineStyle;
        }

        public String getType(){
            return this.type;
        }
        public void setLineStyle(LineStyle lineStyle){
            this.lineStyle = lineStyle;
        }
        public void setType(String type){
            this.type = type;
        }
    }
    public static class TextStyle{
        private String color;
        public String getColor(){
            return this.color;
        }
        public void setColor(String color){
            this.color = color;
        }
    }
    /**
     * top is an int that reads 0 when unset, and borderColor is a colour string stored as given.
     */
    public static class Grid{
        private String borderColor;
        private int top;
        public String getBorderColor(){
            return this.borderColor;
        }
        public int getTop(){
            return this.top;
        }
        public void setBorderColor(String borderColor){
            this.borderColor = borderColor;
        }
        public void  setTop(int top){
            this.top = top;
        }
    }
    /**
     * Has no fields, so a Title instance carries no data; getTitle returns only whatever instance,
     * or null, was set.
     */
    public static class Title{}
    /**
     * show reads false for a new Tooltip; the pointer's line colour sits two levels down, under
     * axisPointer and then lineStyle, and the text colour sits under textStyle.
     */
    public static class Tooltip{
        private AxisPointer axisPointer;
        private String backgroundColor;
        private String formatter;
        private boolean show;
        private TextStyle textStyle;
        private String trigger;
        public AxisPointer getAxisPointer(){
            return this.axisPointer;
        }
        public String getBackgroundColor(){
            return this.backgroundColor;
        }
        public String getFormatter(){
            return this.formatter;
        }
        public TextStyle getTextStyle(){
            return this.textStyle;
        }
        public String getTrigger(){
            return this.trigger;
        }
        public boolean isShow(){
            return this.show;
        }
        public void setAxisPointer(AxisPointer axisPointer){
            this.axisPointer = axisPointer;
        }
        public void setBackgroundColor(String backgroundColor){
            this.backgroundColor  = backgroundColor;
        }
        public void setFormatter(String formatter){
            this.formatter = formatter;
        }
        public void setShow(boolean show){
            this.show = show;
        }
        public void setTextStyle(TextStyle textStyle){
            this.textStyle = textStyle;
        }
        public void setTrigger(String trigger){
            this.trigger = trigger;
        }
    }
}
