/*
 * Builds the home screen: a looping banner, a tab pager with one HomeTaskFragment per task
 * category, a search entry, a category picker and a message icon with an unread dot. initViews
 * creates the banner and pager adapters with no data. initData fetches the init payload, which
 * feeds the banner, rebuilds the tabs through refreshTabs and may schedule a notice popup. The
 * unread dot is driven by MsgBean values kept in MessageStore. onResume reads the stored value,
 * and loadMsgStatus fetches counts, stores them and updates the dot.
 */
package com.synonex.andriod.ui.home.ftagment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.synonex.andriod.adapter.CustomTabAdapter;
import com.synonex.andriod.bean.InitBean;
import com.synonex.andriod.bean.MsgBean;
import com.synonex.andriod.ui.BaseFragment;
import com.synonex.andriod.ui.my.activity.NewsActivity;
import com.synonex.andriod.ui.my.bean.Messageexist;
import com.synonex.andriod.ui.task.HomeTaskFragment;
import com.synonex.andriod.widget.RecyclerTabLayout;
import com.synonex.android.R;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.AppUtil;
import unnamed.CategoryGridAdapter;
import unnamed.DialogUtils;
import unnamed.LoginManager;
import unnamed.MessageStore;
import unnamed.Router;

public class HomeFragment extends BaseFragment {

    /**
     * The id is tv_home_top_info but the view is bound as an ImageView. Clicks on it open the
     * message list after a login check.
     */
    @BindView(R.id.tv_home_top_info)
    public ImageView ivHomeTopInfo;
    /**
     * Visible only while the last shown MsgBean has normal or notice messages; updateMsgTip sets
     * it.
     */
    @BindView(R.id.iv_msg_tip)
    public ImageView ivMsgTip;
    @BindView(R.id.tv_home_top_search)
    public TextView tv_home_top_search;
    @BindView(R.id.banner)
    public BannerViewPager bannerViewPager;
    @BindView(R.id.layer_tab)
    public RecyclerTabLayout layerTab;

    @BindView(R.id.iv_select_category)
    public ImageView iv_select_category;

    @BindView(R.id.slide_tab)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp_fragment)
    public ViewPager viewPagerList;

    private static final String TAG = HomeFragment.class.getSimpleName();
    private HomeBannerAdapter bannerAdapter;
    /**
     * Replaced by the list from the init reply. Until that reply arrives, the category picker
     * receives this empty list.
     */
    private ArrayList<InitBean.TaskCate> taskCates = new ArrayList<>();
    private InitBean.Notice notice;
    private FragmentPagerAdapter pagerAdapter;
    private CustomTabAdapter tabAdapter;
    /**
     * fragments and titles are read live by the pager adapter on every call, and refreshTabs
     * refills them. The initial one-slot titles array is never read while fragments is empty,
     * because getCount reports 0.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String titles[] = new String[1];

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        super.initData();
        // onSuccess works directly on bannerViewPager and the pager adapters, so it relies on
        // initViews having created them before the reply arrives.
        ApiService.getInit().subscribe(new ApiCallback<InitBean>() {
            @Override
            public void onSuccess(InitBean initBean) {
                taskCates = initBean.getTask_cate();
                // The banner view rebinds its pages through HomeBannerAdapter with this list.
                bannerViewPager.refreshData(initBean.getBanner());
                refreshTabs(initBean.getTask_cate());
                notice = initBean.getNotice();
                if (notice != null) {
                    final String content = notice.getContent();
                    // The popup is scheduled only when the text is non-empty and the host activity
                    // exists and is not finishing.
                    if (!TextUtils.isEmpty(content) && getActivity() != null &&
                            !getActivity().isFinishing()) {
                        // Delays the popup by 500 ms through the banner view's handler queue.
                        // getActivity() is called again when the runnable runs, not captured here.
                        bannerViewPager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.showNoticePopup(getActivity(), content);
                            }
                        }, 500);

                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                super.onFailure(msg, code);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        });
    }

    /**
     * Rebuilds the pages in list order. For categories A, B and C, fragments gets three
     * HomeTaskFragments made from their ids, and titles holds their sub names at indexes 0 to 2. A
     * null list leaves the current tabs unchanged. pagerAdapter and tabAdapter must already exist
     * from initViewPager, or the notify calls below fail.
     */
    private void refreshTabs(final ArrayList<InitBean.TaskCate> taskCates) {
        if (taskCates != null) {
            fragments.clear();
            // A new array sized to the list, so each title index matches its fragment's index in
            // fragments.
            titles = new String[taskCates.size()];
            for (int i = 0; i < titles.length; i++) {
                InitBean.TaskCate taskCat = taskCates.get(i);
                fragments.add(HomeTaskFragment.newInstanceById(taskCat.getId()));
                titles[i] = taskCat.getSub_name();
            }
            // pagerAdapter reads fragments and titles at call time, so this notify lets it pick up
            // the new count and pages.
            pagerAdapter.notifyDataSetChanged();
            tabAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void initViews() {
        super.initViews();
        // Both the banner and the pager adapters must exist before initData's reply reaches
        // refreshData and refreshTabs.
        initBanner();
        initViewPager();
        tv_home_top_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.navigate("/pages/home/search");
            }
        });
        iv_select_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker receives the current taskCates. The chosen position is passed
                // straight to layerTab, so the picker's order must match the tab order that
                // refreshTabs built.
                DialogUtils.showHomeCategoryPicker(getContext(), taskCates, new CategoryGridAdapter.CategorySelectListener() {
                    @Override
                    public void onSelect(int position) {
                        layerTab.setCurrentItem(position, true);
                    }
                });
            }
        });
        // throttleFirst keeps only the first click in each 300 ms window, so a quick double tap
        // opens one screen.
        RxView.clicks(ivHomeTopInfo).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(event -> {
            openNews(event);
        });
        AppUtil.setViewSize(bannerViewPager, 0, 362);
        AppUtil.setViewSize(iv_select_category, 66, 66);
        // Fetches message counts once at view setup, apart from the stored value that onResume
        // reads.
        loadMsgStatus();
    }

    /**
     * Declared to throw Exception so it can be called from the RxJava consumer lambda above. A
     * user who is not logged in gets the login flow and no screen.
     */
    private void openNews(Object event) throws Exception {
        if (!AppUtil.isLogin(getContext())) {
            LoginManager.getInstance().login(getContext());
            return;
        }
        Intent intent = new Intent(getContext(), NewsActivity.class);
        intent.putExtra("msg", false);
        startActivity(intent);
    }

    private void initBanner() {
        bannerAdapter = new HomeBannerAdapter(getContext());
        // The options are applied in a chain, and create() comes last to build the banner from
        // them. Side pages are revealed by 13 dp and pages are spaced 13 dp apart, with a 26 dp
        // margin in the page transformer. The banner starts with no pages until initData refreshes
        // it.
        bannerViewPager.setLifecycleRegistry(getLifecycle())
                .setAdapter(bannerAdapter)
                .setIndicatorSliderColor(ContextCompat.getColor(getContext(), R.color.gray_cc),
                        ContextCompat.getColor(getContext(), R.color.white))
        .T(Color.TRANSPARENT)
        .a0(2)
        .Y(32)
        .R(8)
        .V(25)
        .setPageMargin((int) AppUtil.dpToPx(13))
        .setPageTransformer(new MarginPageTransformer((int) AppUtil.dpToPx(26)))
        .setRevealWidth((int) AppUtil.dpToPx(13))
        .setAutoPlay(true)
        .setCanLoop(true).setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        .create();
    }
    private void initViewPager() {
        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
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
                // position is always below fragments.size(), and refreshTabs keeps titles the same
                // length as fragments.
                return titles[position];
            }
        };
        viewPagerList.setAdapter(pagerAdapter);
        // tabAdapter is built from the titles array as it stands here, and layerTab follows
        // viewPagerList.
        tabAdapter = new CustomTabAdapter(viewPagerList, titles);
        layerTab.setUpWithViewPager(viewPagerList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the store holds nothing, neither the dot nor a fetch is touched here, so the dot
        // stays as the last loadMsgStatus left it.
        MsgBean msgBean = MessageStore.get();
        if (msgBean != null) {
            updateMsgTip(msgBean);
        }
    }

    private void updateMsgTip(MsgBean msgBean) {
        // A value flagged for refresh is not shown. A fresh fetch replaces it, and that fetch
        // stores a value with the flag cleared, so this path does not loop.
        if (msgBean.isNeedRefresh()) {
            loadMsgStatus();
            return;
        }
        // For example, normal 0 and notice 2 shows the dot, and both 0 hides it. The waiting-audit
        // count plays no part here.
        boolean needShowTip = msgBean.getNormalCount() > 0 || msgBean.getNoticeCount() > 0;
        ivMsgTip.setVisibility(needShowTip ? View.VISIBLE : View.GONE);
    }

    private void loadMsgStatus() {
        ApiService.getMessageExist().subscribe(new ApiCallback<Messageexist>() {
            @Override
            public void onSuccess(Messageexist messageexist) {
                // Only code 0 with a data body is stored. Any other reply leaves both the store
                // and the dot unchanged.
                if (messageexist.getCode() == 0) {
                    Messageexist.DataBean dataBean = messageexist.getData();
                    if (dataBean != null) {
                        MsgBean msgBean = new MsgBean();
                        msgBean.setNormalCount(dataBean.getMsg_count());
                        msgBean.setNoticeCount(dataBean.getNotice_count());
                        msgBean.setWaitAuditCount(dataBean.getWait_audit_count());
                        // Cleared so that updateMsgTip below shows this value instead of fetching
                        // again.
                        msgBean.setNeedRefresh(false);
                        MessageStore.save(msgBean);
                        updateMsgTip(msgBean);
                    }
                }
            }
        });
    }

}
