/*
 * Main tab screen: five fragments sit in a pager, each paired with a custom tab icon, and the
 * starting page comes from the tab_index extra. initView, called from BaseActivity.onCreate,
 * builds the tabs. Afterwards onCreate registers for EventBus and asks the server for the latest
 * APK version, starting a download when it is newer than the installed one. Login events refresh
 * the shared request token, and onNewIntent switches tabs for a reused instance. The back key
 * leaves for the home screen only on a second press within two seconds.
 */
package com.synonex.andriod.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.synonex.android.R;
import com.azhon.appupdate.manager.DownloadManager;
import com.synonex.andriod.bean.DownloadApkBean;
import com.synonex.andriod.ui.duoduobi.ftagment.DuoDuoBiFragment;
import com.synonex.andriod.ui.home.ftagment.HomeFragment;
import com.synonex.andriod.ui.makemoney.ftagment.MakeMoneyFragment;
import com.synonex.andriod.ui.my.fragment.MineFragment;
import com.synonex.andriod.ui.task.PublicTaskFragment;
import com.synonex.andriod.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.AppUtil;
import unnamed.BusEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoginManager;
import unnamed.Logger;
import unnamed.RequestSigner;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/pages/tabBar")
public class HomeActivity extends BaseActivity {

    //底部Fragment
    private List<Fragment> fragments = new ArrayList<>();
    //容纳Fragment的容器
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    /**
     * Time of the last back press that showed the toast; it starts at 0, so the first press always
     * shows it.
     */
    private long lastBackPressTime;

    /**
     * Filled from the route's tab_index extra; it defaults to 0, the first tab.
     */
    @Autowired(name = "tab_index")
    public int tabIndex;

    public void onVisibilityChanged(boolean isActive) {
    }

    /**
     * Example: the first press at 10000 ms compares against 0, so the gap is over 2000, the toast
     * shows and 10000 is stored; a press at 11500 (gap 1500) sends the user to the home screen,
     * while one at 12500 shows the toast again.
     */
    private void exit() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here and never passed to super, so it does not finish this activity;
        // other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean isImmersiveEnabled() {
        return false;
    }

    @Override
    public boolean isHideStatusBar() {
        return false;
    }




    /**
     * Inflated with no parent; TabLayout takes the view once it is set as a tab's custom view.
     */
    private View createTabView(int drawableId) {
        View view = getLayoutInflater().inflate(R.layout.item_tab, null);
        ImageView imageView = view.findViewById(R.id.iv_tab_icon);
        imageView.setImageResource(drawableId);
        return view;
    }

    private void initTabs() {
        // Seeds the signer's token before any fragment is created.
        RequestSigner.token = AppUtil.getToken();

        viewPager = findViewById(R.id.main_vp);
        tabLayout = findViewById(R.id.main_tab);

        //添加Fragment到List集合里
        HomeFragment tabHome = new HomeFragment();
        MakeMoneyFragment tabMoney = new MakeMoneyFragment();
        PublicTaskFragment addTaskFragment = new PublicTaskFragment();
        DuoDuoBiFragment tabDuoduo = new DuoDuoBiFragment();
        MineFragment tabMine = new MineFragment();
        // The order of adds fixes the page numbers 0 to 4 that getTabAt, setCurrentItem(1) and
        // setCurrentItem(3) below rely on.
        fragments.add(tabHome);
        fragments.add(tabMoney);
        fragments.add(addTaskFragment);
        fragments.add(tabDuoduo);
        fragments.add(tabMine);

        viewPager.setNoScroll(true);

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return HomeActivity.this.fragments.size();
            }

            @Override
            public @NonNull
            Fragment getItem(int pos) {
                return HomeActivity.this.fragments.get(pos);
            }
        });

        // A limit of 5 is at least the page count minus one, so all five pages stay alive after
        // their first load.
        viewPager.setOffscreenPageLimit(5);
        // Creates one tab per adapter page, which is why getTabAt(0..4) below returns tabs only
        // after this call.
        tabLayout.setupWithViewPager(viewPager);

        View tabHomeView = createTabView(R.drawable.ic_tab_home);
        View tabMoneyView = createTabView(R.drawable.ic_tab_money);
        View addTaskView = createTabView(R.mipmap.tabicon_add);
        View tabDuoduoView = createTabView(R.drawable.ic_tab_duoduo);
        View tabMineView = createTabView(R.drawable.ic_tab_mine);

        // Tabs 1 and 3 need a login: without one the click starts login and the page stays put;
        // otherwise the pager moves to that tab's page.
        tabMoneyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = AppUtil.isLogin(HomeActivity.this);
                Logger.log(HomeActivity.class, "onClick tabMoney" + !isLogin);
                if (!AppUtil.isLogin(HomeActivity.this)) {
                    LoginManager.getInstance().login(HomeActivity.this);
                } else {
                    getViewPager(HomeActivity.this).setCurrentItem(1);
                }
            }
        });
        tabDuoduoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = AppUtil.isLogin(HomeActivity.this);
                Logger.log(HomeActivity.class, "onClick tabDuoduo" + !isLogin);
                if (!AppUtil.isLogin(HomeActivity.this)) {
                    LoginManager.getInstance().login(HomeActivity.this);
                } else {
                    getViewPager(HomeActivity.this).setCurrentItem(3);
                }
            }
        });
        tabLayout.getTabAt(0).setCustomView(tabHomeView);
        tabLayout.getTabAt(1).setCustomView(tabMoneyView);
        tabLayout.getTabAt(2).setCustomView(addTaskView);
        tabLayout.getTabAt(3).setCustomView(tabDuoduoView);
        tabLayout.getTabAt(4).setCustomView(tabMineView);
        // Opens the page chosen by tabIndex; ViewPager clamps values outside 0 to 4 to the nearest
        // page.
        viewPager.setCurrentItem(tabIndex);
    }

    public static List getFragments(HomeActivity homeActivity){
        return homeActivity.fragments;
    }

    public static NoScrollViewPager getViewPager(HomeActivity homeActivity) {
        return homeActivity.viewPager;
    }

    /**
     * 收到 islogin 事件时重新读取用户会话
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(BusEvent event) {
        String tag = event.getType();
        // Only the "islogin" type is acted on; all other event types are ignored.
        if (tag.equals("islogin")) {
            RequestSigner.token = AppUtil.getToken();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        super.initView();
        initTabs();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate has already run initView, so the tabs exist before EventBus registration
        // and the update check.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ApiService.getDownloadApk().subscribe(new ApiCallback<DownloadApkBean>() {
            @Override
            public void onSuccess(DownloadApkBean s) {
                try {
                    // Example: server version "12" with installed versionCode 11 starts a
                    // download, while "12" against 12 does nothing; a non-numeric version or a
                    // missing package is caught below and skips the update silently.
                    if (Integer.parseInt(s.getApk_version()) > getPackageManager().getPackageInfo(getPackageName(), 0).versionCode) {
                        //首先获取更新的详情
                        String description = s.getContent();
                        String apkUrl = s.getApk_download_url();

                        DownloadManager.getInstance(HomeActivity.this)
                                .setApkName("appupdate.apk")//下载apk名称
                                .setApkUrl(apkUrl) //下载apk路径
                                .setSmallIcon(R.mipmap.ic_launcher)  //下载通知栏图标
                                .setApkVersionCode(Integer.parseInt(s.getApk_version()))  //版本号
                                .setApkDescription(description)
                                .setApkVersionName(s.getVersionName())
                                .download();
                    }
                } catch (NumberFormatException | PackageManager.NameNotFoundException ignored) {
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching registration after super.onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike the injected value, a missing extra here resets to the first tab instead of
        // keeping the current one.
        tabIndex = intent.getIntExtra("tab_index", 0);
        viewPager.setCurrentItem(tabIndex);
    }


}
