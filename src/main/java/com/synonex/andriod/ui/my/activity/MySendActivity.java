/*
 * Chooses one of two tab sets from the type extra, builds a FragmentPagerAdapter whose page count
 * and titles come from the chosen string array, and binds the TabLayout to the pager. Each page is
 * a new fragment built with its tab index, so the fragment decides which status it loads.
 */
package com.synonex.andriod.ui.my.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.synonex.andriod.ui.BaseActivity;
import com.synonex.andriod.ui.my.fragment.MyOrderFragment;
import com.synonex.andriod.ui.my.fragment.MyrequestFragment;
import com.synonex.android.R;

/**
 * My tasks as tabs by status: with the extra type "接单" the taken ones (MyOrderFragment), else the
 * published ones (MyrequestFragment); the extra index picks the tab that shows first.
 */
public class MySendActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_send;
    }

    @Override
    public void initView() {
        final boolean taken = "接单".equals(getIntent().getStringExtra("type"));
        setPageTitle(taken ? R.string.title_my_orders : R.string.title_my_requests);
        final String[] titles = getResources().getStringArray(taken ? R.array.tasks_order_tabs : R.array.tasks_request_tabs);
        ViewPager pager = findViewById(R.id.vp_fragment);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; neighbouring pages created in advance stay merely started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return taken ? new MyOrderFragment(position) : new MyrequestFragment(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.layer_tab)).setupWithViewPager(pager);
        // Runs after setupWithViewPager so the tab strip follows the pager; ViewPager clamps an
        // index beyond the last tab to the last tab.
        pager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }
}
