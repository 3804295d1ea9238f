/*
 * Shows a screen of server-supplied figures and a price trend chart, filled from two requests that
 * run on first display, on pull-to-refresh, and when an "islogin" EventBus event arrives. The
 * index response fills the figure text views and is kept in indexBean for two navigation clicks.
 * The k-line response fills the trend texts and is turned into a ChartOption, serialized to JSON
 * and pushed into a local HTML page in a WebView through a javascript: URL. Click streams are
 * throttled and routed through Router paths.
 */
package com.synonex.andriod.ui.duoduobi.ftagment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.synonex.andriod.bean.ChartOption;
import com.synonex.andriod.bean.ChartOption.AreaStyle;
import com.synonex.andriod.bean.ChartOption.AxisPointer;
import com.synonex.andriod.bean.ChartOption.DataZoom;
import com.synonex.andriod.bean.ChartOption.Grid;
import com.synonex.andriod.bean.ChartOption.HandleStyle;
import com.synonex.andriod.bean.ChartOption.LineStyle;
import com.synonex.andriod.bean.ChartOption.Normal;
import com.synonex.andriod.bean.ChartOption.Series;
import com.synonex.andriod.bean.ChartOption.TextStyle;
import com.synonex.andriod.bean.ChartOption.Tooltip;
import com.synonex.andriod.bean.ChartOption.XAxis;
import com.synonex.andriod.bean.ChartOption.YAxis;
import com.synonex.andriod.bean.HallIndexBean;
import com.synonex.andriod.bean.HallKLineBean;
import com.synonex.andriod.ui.BaseFragment;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtil;
import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.BusEvent;
import unnamed.JsonUtil;
import unnamed.AppLog;
import unnamed.Router;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class DuoDuoBiFragment extends BaseFragment {

    /**
     * Last index response passed to onSuccess, stored even when it is null; it stays null until
     * the first successful index call and is handed on unchanged by openMyDDCoin and
     * openAvailableDDCoin.
     */
    private HallIndexBean indexBean;

    @BindView(R.id.common_back)
    public ImageView ivBack;

    @BindView(R.id.common_title)
    public TextView txtTitle;

    @BindView(R.id.common_explain)
    public TextView txtExplain;

    @BindView(R.id.layer_smart_refresh)
    public SmartRefreshLayout layerSmartRefresh;

    @BindView(R.id.text_duoduobimoney)
    public TextView txtDDMoney;

    @BindView(R.id.txt_total_desc)
    public TextView txtTotalDesc;

    @BindView(R.id.duoduobicount)
    public TextView txtDDCount;

    @BindView(R.id.txt_count_desc)
    public TextView txtCountDesc;

    @BindView(R.id.txt_available_count)
    public TextView txtDDAvailableCount;

    @BindView(R.id.txt_available_count_desc)
    public TextView txtDDAvailableCountDesc;

    @BindView(R.id.duoduobiprice)
    public TextView txtDDPrice;

    @BindView(R.id.txt_price_desc)
    public TextView txtPriceDesc;

    @BindView(R.id.txt_increase_today)
    public TextView txtIncreaseToday;

    @BindView(R.id.duoduobiincrease)
    public TextView txtDDIncrease;

    @BindView(R.id.txt_increase_desc)
    public TextView txtIncreaseDesc;

    @BindView(R.id.trend)
    public TextView txtTrendTitle;

    @BindView(R.id.txt_trend_des)
    public TextView txtTrendDes;

    @BindView(R.id.txt_rule)
    public TextView txtRule;

    @BindView(R.id.layer_dd_all)
    public View layerDDAll;

    @BindView(R.id.layer_available)
    public View layerAvailable;

    @BindView(R.id.duoduobisale)
    public TextView txtSell;

    @BindView(R.id.web_chart)
    public WebView webChart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_duo_duo_bi;
    }

    @Override
    public void initViews() {
        super.initViews();

        ivBack.setVisibility(View.GONE);
        txtTitle.setText(R.string.title_hall);
        txtExplain.setText(R.string.title_trade_record);
        // Pull-down reruns both requests; whichever response reaches finishRefresh first closes
        // the header, so the spinner does not wait for both.
        layerSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                DuoDuoBiFragment.this.loadIndex();
                DuoDuoBiFragment.this.loadKLine();
            }
        });
        // The first load is sent without the refresh animation; the chart page is set up right
        // after, which is fine because renderChart runs again once the page finishes loading.
        loadIndex();
        loadKLine();

        setupWebChart();
        // throttleFirst passes the first click in each one-second window and drops the rest, so a
        // quick double tap opens the route once.
        RxView.clicks(txtSell)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> Router.navigate("/pages/hall/sold"));

        RxView.clicks(txtExplain)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> Router.navigate("/pages/user/sell_record"));

        // openMyDDCoin and openAvailableDDCoin declare throws Exception so their method references
        // fit the RxJava Consumer that subscribe takes.
        RxView.clicks(layerDDAll)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::openMyDDCoin);

        RxView.clicks(layerAvailable)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::openAvailableDDCoin);
    }

    /**
     * Delivered on the main thread because it touches the refresh layout; only the "islogin" type
     * acts, and autoRefresh fires the onRefresh listener above, reloading both sections.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(BusEvent busEvent) {
        String tag = busEvent.getType();
        if (tag.equals("islogin")) {
            layerSmartRefresh.autoRefresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated onCreate on this instance from failing; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadIndex() {
        // Without a network connection the method returns before building any request.
        if (!AppUtil.isNetworkAvailable(getContext())) {
            return;
        }
        ApiService.getHallIndex().subscribe(new ApiCallback<HallIndexBean>() {
            @Override
            public void onFailure(String errorMsg, int errorCode) {
                // Runs the base failure handling first, then closes the refresh header so a failed
                // call does not leave it spinning.
                super.onFailure(errorMsg, errorCode);
                layerSmartRefresh.finishRefresh();
            }

            @Override
            public void onSuccess(HallIndexBean bean) {
                // Assigned before the null checks, so a null response also replaces the previous
                // value seen by the click handlers.
                indexBean = bean;
                // Called before the null checks so the header closes even when the body or its
                // data is missing.
                layerSmartRefresh.finishRefresh();
                if (bean == null) {
                    return;
                }
                HallIndexBean.Data data = bean.getData();
                if (data == null) {
                    return;
                }
                String total = data.getTotal(); // 累计多多币
                String totalDesc = data.getTotal_desc();
                String point = data.getPoint(); // 多多币点
                String pointDesc = data.getPoint_desc();

                String free = data.getFree(); // 可售多多币
                String freeDesc = data.getFree_desc();
                String price = data.getPrice(); //多多币价格
                String priceDesc = data.getPrice_desc();

                String todayInc = data.getDay_inc();
                String totalInc = data.getTotal_inc();
                String totalIncDesc = data.getTotal_inc_desc();

                // Each value is shown as the string the server sent; a null getter result leaves
                // the view empty.
                txtDDMoney.setText(total);
                txtTotalDesc.setText(totalDesc);

                txtDDCount.setText(point);
                txtCountDesc.setText(pointDesc);

                txtDDAvailableCount.setText(free);
                txtDDAvailableCountDesc.setText(freeDesc);

                txtDDPrice.setText(price);
                txtPriceDesc.setText(priceDesc);

                txtDDIncrease.setText(totalInc);
                txtIncreaseDesc.setText(totalIncDesc);
                txtIncreaseToday.setText(todayInc);
            }
        });
    }

    private void loadKLine() {
        if (!AppUtil.isNetworkAvailable(getContext())) {
            return;
        }

        ApiService.getHallKLine().subscribe(new ApiCallback<HallKLineBean>() {

            @Override
            public void onSuccess(HallKLineBean bean) {
                // Only a successful k-line response closes the header here; the index request
                // handles its own failure case.
                layerSmartRefresh.finishRefresh();
                if (bean == null) {
                    return;
                }
                HallKLineBean.Data data = bean.getData();
                if (data == null) {
                    return;
                }
                String title = data.getTitle();
                String desc = data.getDesc();
                String rule = data.getRule();

                txtTrendTitle.setText(title);
                txtTrendDes.setText(desc);
                txtRule.setText(rule);

                // The chart is rebuilt on every successful response; a missing kline list keeps
                // whatever chart is already shown.
                showTrendData(data.getKline());
            }
        });
    }

    /**
     * JavaScript must be on for the "javascript:loadEcharts" call in renderChart to reach the
     * page. The view is sized through AppUtil.setViewSize with 720 by 500.
     */
    private void setupWebChart() {
        // The size in pixels is applied here; the following settings only change how the page runs
        // inside the view.
        AppUtil.setViewSize(webChart, 720, 500);
        WebSettings webSettings = webChart.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);

        // Each call loads the asset page afresh, which replaces any chart already drawn in it.
        webChart.loadUrl("file:///android_asset/echarts.html");
    }

    private void openMyDDCoin(Object click) throws Exception {
        Router.navigate("/pages/user/ddcoin/my", indexBean);
    }

    private void openAvailableDDCoin(Object click) throws Exception {
        Router.navigate("/pages/user/ddcoin/available", indexBean);
    }

    private void showTrendData(ArrayList<HallKLineBean.KLine> trendData) {
        // Null input returns before touching the WebView, so the previous chart stays.
        if (trendData == null) {
            return;
        }

        ChartOption chartOption = new ChartOption();
        Series series = new Series();
        LineStyle lineStyle = new LineStyle();
        lineStyle.setColor("#FD8DB9");
        AreaStyle areaStyle = new AreaStyle();
        Normal normal = new Normal();
        normal.setColor("rgba(229,228,250,0.5)");
        areaStyle.setNormal(normal);


        series.setType("line");
        series.setSmooth(true);
        series.setSymbol("none");
        series.setLineStyle(lineStyle);
        series.setAreaStyle(areaStyle);

        XAxis xAxis = new XAxis();
        xAxis.setBoundaryGap(false);
        YAxis yAxis = new YAxis();
        // The keyword is passed through to the page as the axis minimum, so the axis starts at the
        // lowest price rather than at zero.
        yAxis.setMin("dataMin");

        // Two zoom entries: the first is gesture zoom inside the plot starting at 0 to 100
        // percent, so the whole series is visible at first; the second carries the handle icon and
        // style.
        ArrayList<DataZoom> dataZooms = new ArrayList<>();
        DataZoom dataZoom0 = new DataZoom();
        DataZoom dataZoom1 = new DataZoom();
        dataZoom0.setType("inside");
        dataZoom0.setStart(0);
        dataZoom0.setEnd(100);

        //设置手柄
        dataZoom1.setHandleIcon("M10.7,11.9v-1.3H9.3v1.3c-4.9,0.3-8.8,4.4-8.8,9.4c0,5,3.9,9.1,8.8,9.4v1.3h1.3v-1.3c4.9-0.3,8.8-4.4,8.8-9.4C19.5,16.3,15.6,12.2,10.7,11.9z M13.3,24.4H6.7V23h6.6V24.4z M13.3,19.6H6.7v-1.4h6.6V19.6z");
        dataZoom1.setHandleSize("80%");
        HandleStyle handleStyle = new HandleStyle();
        handleStyle.setColor("pink");
        handleStyle.setShadowBlur(3);
        handleStyle.setShadowColor("red");
        handleStyle.setShadowOffsetX(2);
        handleStyle.setShadowOffsetY(2);
        dataZoom1.setHandleStyle(handleStyle);
        dataZooms.add(dataZoom0);
        dataZooms.add(dataZoom1);

        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();

        // Prices and dates go into two parallel lists, so index i of each refers to the same
        // point; for points (d1, 1.20) and (d2, 1.35) the series gets ["1.20","1.35"] and the
        // x-axis ["d1","d2"].
        for (HallKLineBean.KLine kLine : trendData) {
            data.add(kLine.getPrice());
            names.add(kLine.getDate());
        }

        series.setData(data);
        xAxis.setData(names);

        ArrayList<Series> seriesList = new ArrayList<>();
        seriesList.add(series);

        // 提示框组件  设置多多比价格显示文字
        Tooltip tooltip = new Tooltip();
        TextStyle textStyle = new TextStyle();
        textStyle.setColor("#333333");

        AxisPointer axisPointer = new AxisPointer();//坐标轴指示器
        LineStyle axisLineStyle = new LineStyle();
        axisLineStyle.setColor("#9495FA");
        axisPointer.setLineStyle(axisLineStyle);
        axisPointer.setType("line");

        tooltip.setShow(true);
        tooltip.setTrigger("axis");
        tooltip.setBackgroundColor("#FFFFFF");
        // {b0} is replaced by the x-axis category (the date) and {c0} by the series value (the
        // price) for the hovered point.
        tooltip.setFormatter("{b0}<br/>参考多多币价格：<br/> {c0}元/个");
        tooltip.setTextStyle(textStyle);
        tooltip.setAxisPointer(axisPointer);


        //图表区域上移
        Grid grid = new Grid();
        grid.setBorderColor("#00FF00");
        grid.setTop(30);


        // All parts are attached to one option object, which renderChart serializes as a whole.
        chartOption.setTooltip(tooltip);
        chartOption.setGrid(grid);
        chartOption.setxAxis(xAxis);
        chartOption.setyAxis(yAxis);
        chartOption.setDataZoom(dataZooms);
        chartOption.setSeries(seriesList);

        // Reloads the page so the chart starts from a fresh document; the option is then delivered
        // twice, once at once and once after the load.
        setupWebChart();

        // The client captures this call's chartOption; a later showTrendData sets a new client, so
        // only the newest option is drawn on page load.
        webChart.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                renderChart(chartOption);
            }
        });

        // This immediate call may reach a page that is still loading; the onPageFinished path
        // above covers that case.
        renderChart(chartOption);
    }

    /**
     * Serializes the option and calls the page's loadEcharts function with the JSON as its single
     * string argument; a null option is ignored.
     */
    public void renderChart(ChartOption chartOption) {
        if (chartOption == null) {
            return;
        }
        String json = JsonUtil.toJson(chartOption);
        AppLog.debug("DuoDuoBiFragment", json);
        // escape for the single-quoted JS string literal
        String jsAction = "javascript:loadEcharts('" + json.replace("\\", "\\\\").replace("'", "\\'") + "')";
        webChart.loadUrl(jsAction);
    }

}
