/*
 * Shows the user's coin totals, locked and available amounts, and three tabs of MyDDCoinFragment
 * pages. initView sets up the title bar, whose right text opens the rule URL, and adjusts the
 * header layout. It then wires throttled clicks, loads info, builds the pager and tabs, and
 * selects tabIndex. loadInfo fills the views and stores ruleUrl, free, freeCny and unlocked, which
 * the click handlers read later; until the response arrives these are null or false. Tapping the
 * available area forwards free and freeCny to AvailableDDCoinActivity's route inside a
 * HallIndexBean.
 */
package com.synonex.andriod.ui.duoduobi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.synonex.andriod.adapter.CustomTabAdapter;
import com.synonex.andriod.bean.HallIndexBean;
import com.synonex.andriod.bean.InitBean;
import com.synonex.andriod.bean.MyDDCoinBean;
import com.synonex.andriod.ui.BaseActivity;
import com.synonex.andriod.ui.duoduobi.ftagment.MyDDCoinFragment;
import com.synonex.andriod.widget.RecyclerTabLayout;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.AppUtil;
import unnamed.Router;
import unnamed.ToastUtils;

@Route(path = "/pages/user/ddcoin/my")
public class MyDDCoinActivity extends BaseActivity {
    @BindView(R.id.iv_top)
    public ImageView ivTop;
    @BindView(R.id.txt_value)
    public TextView txtValue;
    @BindView(R.id.txt_value_title)
    public TextView txtValueTitle;
    @BindView(R.id.txt_rule)
    public TextView txtRule;
    @BindView(R.id.txt_dd_money_all)
    public TextView txtDDMoneyAll;
    @BindView(R.id.layer_top_dd)
    public View layerTopDD;
    @BindView(R.id.layer_available)
    public View layerAvailable;
    @BindView(R.id.txt_lock_value)
    public TextView txtLockValue;
    @BindView(R.id.txt_lock_value_title)
    public TextView txtLockValueTitle;
    @BindView(R.id.txt_dd_money)
    public TextView txtDDMoney;
    @BindView(R.id.txt_avi_value)
    public TextView txtAviValue;
    @BindView(R.id.txt_avi_value_title)
    public TextView txtAviValueTitle;
    @BindView(R.id.txt_watch)
    public TextView txtWatch;
    @BindView(R.id.layer_tab)
    public RecyclerTabLayout layerTab;
    @BindView(R.id.vp_fragment)
    public ViewPager vpFragment;

    /**
     * Injected from the "tab_index" route key. It stays 0 when absent, which selects the first
     * tab.
     */
    @Autowired(name = "tab_index")
    public int tabIndex;

    private ArrayList<Fragment> fragments = new ArrayList<>(3);
    /**
     * Length 1 until initTabs replaces it with one title per tab. getPageTitle reads this field on
     * each call, so it sees the new array.
     */
    private String[] titles = new String[1];
    private FragmentPagerAdapter pagerAdapter;
    private CustomTabAdapter tabAdapter;
    private String ruleUrl, free, freeCny;
    /**
     * True when the server reports is_unlock equal to 1. The same check picks the gray or red
     * background of txtWatch.
     */
    private boolean unlocked;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_ddcoin;
    }

    @Override
    public void initView() {
        super.initView();
        setPageTitle(R.string.title_my_dd_coin);
        setRightText(R.string.txt_rule_des);
        setLightStyle();
        setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ruleUrl is null until loadInfo succeeds.
                Router.navigate("/pages/web", "url", ruleUrl);
            }
        });

        // A negative top margin pulls layerTopDD up over the header image.
        AppUtil.setViewMargins(layerTopDD, 0, -80, 0, 0);
        AppUtil.setViewSize(ivTop, 0, 516);

        RxView.clicks(layerAvailable).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(clickEvent -> openAvailable(clickEvent));
        RxView.clicks(txtWatch).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(clickEvent -> onWatchClick(clickEvent));

        // loadInfo is asynchronous, so the pager is built before the data arrives. initPager must
        // run before initTabs, which calls notifyDataSetChanged on the adapters that initPager
        // creates.
        loadInfo();
        initPager();
        initTabs();
        // Runs after initTabs so the three fragments exist; valid indexes are 0 to 2.
        vpFragment.setCurrentItem(tabIndex);
    }

    private void onWatchClick(Object clickEvent) throws Exception {
        if (unlocked) return;
    }

    /**
     * Copies the stored free and freeCny into a new HallIndexBean so the available-balance screen
     * can show them without another request.
     */
    private void openAvailable(Object clickEvent) throws Exception {
        HallIndexBean bean = new HallIndexBean();
        HallIndexBean.Data data = new HallIndexBean.Data();
        data.setFree(free);
        data.setFree_cny(freeCny);
        bean.setData(data);
        Router.navigate("/pages/user/ddcoin/available", bean);
    }

    private void initTabs() {
        // Tab order is daily (id 2), task (id 1), lower level (id 3).
        ArrayList<InitBean.TaskCate> taskCates = new ArrayList<>(3);
        InitBean.TaskCate taskCate = new InitBean.TaskCate();
        taskCate.setId(2);
        taskCate.setSub_name(getString(R.string.tab_dd_coin_daily));
        InitBean.TaskCate taskCate2 = new InitBean.TaskCate();
        taskCate2.setId(1);
        taskCate2.setSub_name(getString(R.string.tab_dd_coin_task));
        InitBean.TaskCate taskCate3 = new InitBean.TaskCate();
        taskCate3.setId(3);
        taskCate3.setSub_name(getString(R.string.tab_dd_coin_lower_level));
        taskCates.add(taskCate);
        taskCates.add(taskCate2);
        taskCates.add(taskCate3);

        // Clears fragments so that calling initTabs again does not add duplicate pages.
        fragments.clear();
        titles = new String[taskCates.size()];
        for (int i = 0; i < titles.length; i++) {
            InitBean.TaskCate data = taskCates.get(i);
            // Type is chosen by position: index 0 gives 2, index 1 gives 1 and index 2 gives 3,
            // which here matches each category's id.
            int type = 1;
            if (i == 0) {
                type = 2;
            } else if (i == 1) {
                type = 1;
            } else if (i == 2) {
                type = 3;
            }
            fragments.add(MyDDCoinFragment.newInstance(data.getId(), type));
            String sub_name = data.getSub_name();
            titles[i] = sub_name;
        }
        pagerAdapter.notifyDataSetChanged();
        tabAdapter.notifyDataSetChanged();
    }

    private void initPager() {
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
        vpFragment.setAdapter(pagerAdapter);

        tabAdapter = new CustomTabAdapter(vpFragment, titles);
        float screenWidth = AppUtil.getScreenWidth(this);
        // Each tab is at least a third of the screen, e.g. 360 px on a 1080 px screen, so the
        // three tabs span the width.
        layerTab.setTabMinWidth((int) (screenWidth / 3));
        layerTab.setUpWithViewPager(vpFragment);
    }

    private void loadInfo() {
        ApiService.getMyDDCoin().subscribe(new ApiCallback<MyDDCoinBean>() {
            @Override
            public void onFailure(String errorMsg, int code) {
                super.onFailure(errorMsg, code);
            }

            @Override
            public void onSuccess(MyDDCoinBean bean) {
                // On a non-zero code only a toast is shown; the fields and views keep their
                // earlier values.
                if (bean.code == 0) {
                    MyDDCoinBean.Data data = bean.getData();
                    if (data != null) {
                        txtValue.setText(data.getTotal());
                        txtValueTitle.setText(data.getTotal_desc());
                        txtDDMoneyAll.setText(getString(R.string.symbol_approximate, data.getTotal_cny()));

                        txtLockValue.setText(data.getPosition());
                        txtLockValueTitle.setText(data.getPosition_desv());

                        // Kept for openAvailable, which passes them on.
                        free = data.getFree();
                        freeCny = data.getFree_cny();
                        txtAviValue.setText(data.getFree());
                        txtAviValueTitle.setText(data.getFree_desc() + getString(R.string.arrow_right));
                        txtDDMoney.setText(getString(R.string.symbol_approximate, data.getFree_cny()));
                        txtRule.setText(data.getDesc());
                        ruleUrl = data.getRule();
                        //当前不是锁仓中
                        unlocked = (data.getIs_unlock() == 1);
                        if (unlocked) {
                            txtWatch.setBackgroundResource(R.drawable.bg_round_gray_7);
                        } else {
                            txtWatch.setBackgroundResource(R.drawable.bg_round_red_7);
                        }
                    }
                } else {
                    ToastUtils.show(MyDDCoinActivity.this, bean.message);
                }
            }
        });
    }
}
