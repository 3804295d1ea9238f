/*
 * Shows a four-page introduction on first launch and otherwise goes straight to HomeActivity.
 * onCreate makes the window full screen. initView, overridden from BaseActivity, then wires
 * throttled skip and enter buttons, builds the pages into the ViewPager, and reads the guide count
 * in AppPrefs to choose between showing the guide and opening HomeActivity. Either button marks
 * the guide as read before navigating. Separately, a protocol dialog is shown until AppPrefs
 * records acceptance: accepting stores that and initializes the Umeng SDK, while cancelling closes
 * the activity.
 */
package com.synonex.andriod.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppPrefs;
import unnamed.AppUtil;
import unnamed.DialogUtils;

public class StartActivity extends BaseActivity {

    private LayoutInflater inflater;
    private List<View> guidePages;
    /**
     * The adapter's getCount and the last-page check both use this value, so it must equal the
     * number of pages init adds.
     */
    private static final int PAGE_COUNT = 4;

    @BindView(R.id.vp_guide)
    public ViewPager vpGuide;
    @BindView(R.id.txt_jump)
    public TextView txtJump;
    @BindView(R.id.rg_page_dot)
    public RadioGroup rgPageDot;
    @BindView(R.id.txt_into)
    public TextView txtInto;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar through a window flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Lets content extend into a display cutout along the short edges of the screen.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        getWindow().setAttributes(lp);
        // The existing flags are read and OR-ed, so the navigation and fullscreen bits are added
        // and no flag already set is cleared.
        int sysUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
        sysUiVisibility = sysUiVisibility | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(sysUiVisibility);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    /**
     * The Object parameter and throws clause match the Consumer lambda in bindSkipButtons; the
     * click value itself is never read.
     */
    private void onJumpClick(Object clickEvent) throws Exception {
        finishGuide();
    }

    private void onEnterClick(Object clickEvent) throws Exception {
        finishGuide();
    }

    /**
     * 引导阅读完成
     */
    private void finishGuide() {
        // Once the count is 1, the `< 1` test in showGuideIfNeeded fails on later starts, so they
        // go straight to HomeActivity.
        AppPrefs.setGuideCount(1);
        //进入首页
        navigateToHome();
    }

    private void navigateToHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing keeps this activity off the back stack, so pressing back in HomeActivity does
        // not return to the guide.
        finish();
    }

    private void showGuideIfNeeded() {
        // A stored count of 0 shows the pager, the skip button and the page dots. A count of 1 or
        // more skips the guide entirely.
        if (AppPrefs.getGuideCount() < 1) {
            vpGuide.setVisibility(View.VISIBLE);
            txtJump.setVisibility(View.VISIBLE);
            rgPageDot.setVisibility(View.VISIBLE);
        } else {
            navigateToHome();
        }
    }

    private void init() {
        // createGuidePage inflates with this field, so it must be set before the pages are built.
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        // The adapter reports PAGE_COUNT and indexes this list directly, so exactly four pages must
        // be added.
        guidePages = new ArrayList<>(PAGE_COUNT);
        //页面1
        guidePages.add(createGuidePage(R.mipmap.guide_01, getString(R.string.txt_guide_title1), getString(R.string.txt_guide_title1)));
        //页面2
        guidePages.add(createGuidePage(R.mipmap.guide_02, getString(R.string.txt_guide_title2), getString(R.string.txt_guide_title2)));
        //页面3
        guidePages.add(createGuidePage(R.mipmap.guide_03, getString(R.string.txt_guide_title3), getString(R.string.txt_guide_title3)));
        //页面4
        guidePages.add(createGuidePage(R.mipmap.guide_04, getString(R.string.txt_guide_title4), getString(R.string.txt_guide_title4)));

        vpGuide.setAdapter(new GuidePagerAdapter());
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Starts from the first dot, so the check always targets a valid button.
                int pageIndexId = R.id.cb_guide_1;
                switch (position) {
                    case 0:
                        pageIndexId = R.id.cb_guide_1;
                        break;
                    case 1:
                        pageIndexId = R.id.cb_guide_2;
                        break;
                    case 2:
                        pageIndexId = R.id.cb_guide_3;
                        break;
                    case 3:
                        pageIndexId = R.id.cb_guide_4;
                        break;
                }
                rgPageDot.check(pageIndexId);

                // The last page is index 3 of four. On it the enter button replaces the page dots,
                // and any earlier page brings the dots back.
                if (position == PAGE_COUNT - 1) {
                    txtInto.setVisibility(View.VISIBLE);
                    rgPageDot.setVisibility(View.GONE);
                } else {
                    txtInto.setVisibility(View.GONE);
                    rgPageDot.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private View createGuidePage(int guideImageId, String guideTitle, String guideIntro) {
        // The page is inflated without a parent because the adapter adds it to the pager later.
        View guidePage = inflater.inflate(R.layout.layer_guide, null);
        ImageView ivGuide = guidePage.findViewById(R.id.iv_guide);
        TextView txtTitle = guidePage.findViewById(R.id.txt_title);

        // The image gets a fixed 600 by 600 size through AppUtil before the picture is set.
        AppUtil.setViewSize(ivGuide, 600, 600);
        ivGuide.setImageResource(guideImageId);
        txtTitle.setText(guideTitle);

        return guidePage;
    }

    private void bindSkipButtons() {
        // throttleFirst passes the first click and drops any others for one second, so a quick
        // double tap does not start HomeActivity twice.
        RxView.clicks(txtJump)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(clickEvent -> onJumpClick(clickEvent));
        RxView.clicks(txtInto)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(clickEvent -> onEnterClick(clickEvent));
    }

    @Override
    public void initView() {
        super.initView();

        bindSkipButtons();
        init();
        // Runs after init, so the pager already has its adapter when it is made visible.
        showGuideIfNeeded();

        // The dialog appears only while acceptance is unrecorded. This class calls initUmengSdk
        // only from that dialog's confirm.
        if (!AppPrefs.isProtocolAccepted()) {
            DialogUtils.showProtocolDialog(StartActivity.this, new DialogUtils.NoOpConfirmListener() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onConfirm() {
                    super.onConfirm();
                    // Acceptance is stored before the SDK is started.
                    AppPrefs.setProtocolAccepted(true);
                    initUmengSdk();
                }
            });
        }
    }

    private void initUmengSdk() {
        /**
         * 初始化统计SDK
         * UMConfigure.init调用中appkey和channel参数请务必正确填写
         */
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");

        // The share settings are applied to the UMShareAPI instance for this context.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);

        UMShareAPI.get(this);//initialization umeng sdk and share.

        /**
         * 页面采集模式：自动
         */
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // The authority is the package name plus ".fileprovider", so it needs to match the
        // FileProvider authority the app declares.
        PlatformConfig.setWXFileProvider(getPackageName() + ".fileprovider");
    }

    public class GuidePagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached from the pager. It stays in guidePages, so instantiateItem
            // can add it again.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page view is built once in init and reused here. The view itself is returned as
            // the page key, which is why isViewFromObject can compare by identity.
            container.addView(guidePages.get(position));
            return guidePages.get(position);
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

}
