/*
 * Shows one task's summary and, below it, a three-tab pager of submissions grouped by audit
 * status. The taskBean passed in through routing drives everything. initView sets the page title
 * from it, showTaskInfo fills the header, setupViewPager creates the pager and tab adapters, and
 * setupTabs builds the fragments and titles and then notifies both adapters. setupViewPager must
 * run before setupTabs, because setupTabs notifies the adapters that setupViewPager creates.
 */
package com.synonex.andriod.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.synonex.andriod.adapter.CustomTabAdapter;
import com.synonex.andriod.adapter.TaskDetailAdapter;
import com.synonex.andriod.bean.InitBean;
import com.synonex.andriod.bean.TaskDetailBean;
import com.synonex.andriod.ui.BaseActivity;
import com.synonex.andriod.ui.home.ftagment.ToExamineFragment;
import com.synonex.andriod.ui.my.bean.MyrequestBean;
import com.synonex.andriod.widget.RecyclerTabLayout;
import com.synonex.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import unnamed.AppUtil;

@Route(path = "/pages/user/task/examine")
public class TaskToExamineActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by the generated injector from the "id" extra.
     */
    @Autowired(name = "id")
    public String taskId;
    /**
     * Parsed by the injector from the "obj" string extra. initView and setupTabs both need it to
     * be non-null.
     */
    @Autowired(name = "obj")
    public MyrequestBean.ListBean.DataBean taskBean;

    @BindView(R.id.iv_avatar)
    public CircleImageView ivAvatar;
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.txt_value)
    public TextView txtValue;
    @BindView(R.id.txt_category)
    public TextView txtCategory;
    @BindView(R.id.txt_value_last)
    public TextView txtValueLast;
    @BindView(R.id.txt_value_done)
    public TextView txtValueDone;
    @BindView(R.id.txt_end_time)
    public TextView txtEndTime;
    @BindView(R.id.txt_status)
    public TextView txtStatus;
    @BindView(R.id.layer_tab)
    public RecyclerTabLayout recyclerTabLayout;
    @BindView(R.id.vp_fragment)
    public ViewPager vpFragment;

    private TaskDetailAdapter stepAdapter;
    private TaskDetailAdapter auditAdapter;
    private FragmentPagerAdapter pagerAdapter;
    private CustomTabAdapter tabAdapter;

    /**
     * The initial capacity of 3 matches the three status tabs built in setupTabs.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>(3);
    /**
     * This one-slot array lasts only until setupTabs replaces it with one title per tab.
     */
    private String[] titles = new String[1];

    private String taskIdText;  //任务id
    private ArrayList<TaskDetailBean.Step> steps = new ArrayList<>();
    private ArrayList<TaskDetailBean.Step> auditSteps = new ArrayList<>();
    /**
     * Set to true by showTaskInfo when the task still has available slots.
     */
    private boolean hasRemaining = false; //是否有剩余任务

    private void showTaskInfo() {
        // This method alone tolerates a missing bean. It leaves the header empty.
        if (taskBean == null) return;

        txtTitle.setText(taskBean.getName());
        Glide.with(TaskToExamineActivity.this).load(taskBean.getUser_avatar()).into(ivAvatar);

        txtValue.setText(getString(R.string.txt_home_task_dd_coin, taskBean.getPer_amount()));
        txtCategory.setText(taskBean.getCate_name());

        // The done count is the total minus the remaining count. For example, a task_count of 10
        // and an able_count of 3 shows 7.
        txtValueDone.setText(String.valueOf((taskBean.getTask_count()) - taskBean.getAble_count()));
        txtValueLast.setText(String.valueOf(taskBean.getAble_count()));
        txtEndTime.setText(taskBean.getEnd_time());
        txtStatus.setText(taskBean.getStatus_name());

        // Any able_count of zero or less leaves this false.
        hasRemaining = taskBean.getAble_count() > 0;
        taskIdText = String.valueOf(taskBean.getId());
    }

    private void setupRecycler() {
        // steps is still empty at this point, so the adapter starts with no rows.
        stepAdapter = new TaskDetailAdapter(this, steps);
    }

    private void setupViewPager() {
        // The anonymous adapter reads the fragments and titles fields on every call. Entries added
        // later by setupTabs therefore show up once it is notified.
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
        // Each tab's minimum width is a third of the screen. On a 1080-pixel-wide screen that is
        // 360, so the three tabs span the width.
        float width = AppUtil.getScreenWidth(TaskToExamineActivity.this) / 3f;
        recyclerTabLayout.setTabMinWidth((int) (width));
        recyclerTabLayout.setUpWithViewPager(vpFragment);
    }

    private void setupTabs() {

        // The three tabs carry status codes 2, 3 and 4, in that order. Only the status and
        // sub_name are read below.
        ArrayList<InitBean.TaskCate> taskCates = new ArrayList<>(3);
        //待审核
        InitBean.TaskCate toAudit = new InitBean.TaskCate();
        toAudit.setStrId("daishenhe");
        toAudit.setStatus(2);
        toAudit.setSub_name(getString(R.string.tab_examine_to_audit));
        //已完成
        InitBean.TaskCate done = new InitBean.TaskCate();
        done.setStrId("yiwancheng");
        done.setStatus(3);
        done.setSub_name(getString(R.string.tab_examine_done));
        //已驳回
        InitBean.TaskCate rejected = new InitBean.TaskCate();
        rejected.setStrId("yibohui");
        rejected.setStatus(4);
        rejected.setSub_name(getString(R.string.tab_examine_rejected));

        taskCates.add(toAudit);
        taskCates.add(done);
        taskCates.add(rejected);

        // The list is cleared before it is refilled, so calling this again does not add duplicate
        // fragments.
        this.fragments.clear();
        this.titles = new String[taskCates.size()];
        for (int i = 0; i < this.titles.length; i++) {
            InitBean.TaskCate item = taskCates.get(i);
            // Each fragment gets the same task id, amount, counts and category, and differs only
            // by the tab's status code.
            fragments.add(ToExamineFragment.newInstance(String.valueOf(taskBean.getId()), item.getStatus(),
                    taskBean.getPer_amount(), taskBean.getTask_count(), taskBean.getAble_count(), taskBean.getCate_name()));
            titles[i] = item.getSub_name();
        }

        // The adapters are notified only after fragments and titles are both rebuilt, so the
        // pager's count and titles agree.
        pagerAdapter.notifyDataSetChanged();
        tabAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_detail_examine;
    }

    @Override
    public void initView() {
        super.initView();

        // taskBean is read here without a null check, so the activity must be opened with a
        // parseable "obj" extra.
        setPageTitle(taskBean.getName());

        AppUtil.setViewSize(ivAvatar, 100, 100);
        showTaskInfo();  //任务信息
        setupRecycler();   //构建RecycleView
        setupViewPager(); //构建ViewPager
        setupTabs();    //构建Tabs
    }


    @Override
    public void onClick(View v) {
    }
}
