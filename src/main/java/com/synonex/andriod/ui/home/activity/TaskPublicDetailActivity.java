/*
 * Shows one task's details and lets a logged-in user claim it, with the same flow as
 * TaskGoToExamineActivity. initView starts the request and builds the step and audit lists. The
 * callback passes the bean to bindTask, which fills the views and records the remaining-slot flag
 * and task id that claimTask later reads. This page inflates activity_task_detail_for_view,
 * fetches with getTaskDetail instead of getTaskDetailById, and claims without any identity check.
 */
package com.synonex.andriod.ui.home.activity;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.synonex.andriod.adapter.TaskDetailAdapter;
import com.synonex.andriod.bean.BaseData;
import com.synonex.andriod.bean.TaskDetailBean;
import com.synonex.andriod.ui.BaseActivity;
import com.synonex.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.AppUtil;
import unnamed.LoginManager;
import unnamed.Router;
import unnamed.ToastUtils;

/**
 * Registers the page under this route path; the "id" extra of that navigation becomes taskId.
 */
@Route(path = "/pages/user/taskDetails/taskDetails")
public class TaskPublicDetailActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.txt_time_receive)
    public TextView txtTimeReceive;
    @BindView(R.id.txt_time_audit)
    public TextView txtTimeAudit;
    @BindView(R.id.txt_time_cutoff)
    public TextView txtTimeCutoff;
    @BindView(R.id.txt_condition_equip)
    public TextView txtConditionEquip;
    @BindView(R.id.txt_condition_card)
    public TextView txtConditionCard;
    @BindView(R.id.txt_condition_money)
    public TextView txtConditionMoney;
    @BindView(R.id.txt_condition_auth)
    public TextView txtConditionAuth;
    @BindView(R.id.recycler_step)
    public RecyclerView recyclerStep;
    @BindView(R.id.recycler_audit)
    public RecyclerView recyclerAudit;
    @BindView(R.id.txt_task_rule)
    public TextView txtTaskRule;
    @BindView(R.id.txt_get_task)
    public TextView txtGetTask;
    /**
     * Set by the ARouter injector; it is the only input to getTaskDetail.
     */
    @Autowired
    public String taskId;
    /**
     * Handed to stepAdapter at construction and refilled in place by showSteps, so the adapter
     * keeps seeing the current rows.
     */
    private ArrayList<TaskDetailBean.Step> steps = new ArrayList<>();
    private TaskDetailAdapter stepAdapter;
    private ArrayList<TaskDetailBean.Step> audits = new ArrayList<>();
    private TaskDetailAdapter auditAdapter;
    /**
     * False until a load reports able_count above zero; while it is false, a claim tap only shows
     * the task-over toast.
     */
    private boolean hasRemaining = false;
    /**
     * Taken from the loaded task, not from taskId, and used as the takeTask argument.
     */
    private String currentTaskId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_detail_for_view;
    }

    /**
     * Code 0 maps to the all-devices label and 1 to Android; every other value, such as 2 or 7,
     * maps to iOS before being placed into the txt_support_equip format.
     */
    private String formatEquipment(int type) {
        String str = "";
        if (type == 0) str = getString(R.string.txt_equip_all);
        else if (type == 1) str = getString(R.string.txt_equip_android);
        else str = getString(R.string.txt_equip_ios);
        return getString(R.string.txt_support_equip, str);
    }

    /**
     * Only a value of 2 inserts the txt_no text; any other value inserts an empty string, and the
     * card and auth formatters follow the same rule.
     */
    private String formatRecharge(int type) {
        return getString(R.string.txt_recharge_money, type == 2 ? getString(R.string.txt_no) : "");
    }

    private String formatCardBind(int type) {
        return getString(R.string.txt_card_bind, type == 2 ? getString(R.string.txt_no) : "");
    }

    private String formatAuth(int type) {
        return getString(R.string.txt_auth, type == 2 ? getString(R.string.txt_no) : "");
    }

    private DividerItemDecoration createDivider() {
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.bg_divider_trans_15);
        divider.setDrawable(drawable);
        return divider;
    }

    private void initAuditList() {
        // With vertical scrolling disabled, the list does not scroll independently of the page.
        LinearLayoutManager linear = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerAudit.addItemDecoration(createDivider());
        auditAdapter = new TaskDetailAdapter(this, audits);
        recyclerAudit.setLayoutManager(linear);
        recyclerAudit.setAdapter(auditAdapter);
    }

    private void initStepList() {
        LinearLayoutManager linear = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerStep.addItemDecoration(createDivider());
        stepAdapter = new TaskDetailAdapter(this, steps);
        recyclerStep.setLayoutManager(linear);
        recyclerStep.setAdapter(stepAdapter);
        recyclerStep.setNestedScrollingEnabled(false);
    }

    /**
     * A null bean leaves every view unchanged. The done count is task_count minus able_count, so
     * 30 total with 30 able shows 0 done and 30 left. Listeners are attached here, so taps do
     * nothing before the first load.
     */
    private void bindTask(TaskDetailBean bean) {
        if (bean == null) return;
        TaskDetailBean.Task task = bean.getTask();
        txtTitle.setText(task.getName());
        Glide.with(this).load(task.getAvatar()).into(ivAvatar);
        txtValue.setText(getString(R.string.txt_home_task_dd_coin, task.getPer_amount()));
        txtCategory.setText(task.getCate_name());
        txtValueDone.setText(String.valueOf(task.getTask_count() - task.getAble_count()));
        txtValueLast.setText(String.valueOf(task.getAble_count()));
        txtTimeReceive.setText(task.getLimit_time_name());
        txtTimeAudit.setText(task.getAudit_date_name());
        txtTimeCutoff.setText(task.getEnd_date());
        txtConditionEquip.setText(formatEquipment(task.getEquipment()));
        txtConditionMoney.setText(formatRecharge(task.getRecharge_consumption()));
        txtConditionCard.setText(formatCardBind(task.getBinding_bank_card()));
        txtConditionAuth.setText(formatAuth(task.getAuthentication()));
        showSteps(task.getStep());
        showAudits(task.getAudit());
        txtTaskRule.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtTaskRule.getPaint().setAntiAlias(true);
        txtTaskRule.setOnClickListener(this);
        txtGetTask.setOnClickListener(this);
        // Recomputed on each load, so a reload after claiming updates both the flag and the button
        // label.
        hasRemaining = task.getAble_count() > 0;
        currentTaskId = task.getId();
        updateGetTaskButton(hasRemaining);
    }

    private void loadTaskDetail() {
        // On success the outer instance reaches bindTask through applyTaskDetail; on error only
        // the base callback handling runs and the previous content stays.
        ApiService.getTaskDetail(taskId).subscribe(new ApiCallback<TaskDetailBean>() {
            @Override
            public void onSuccess(TaskDetailBean data) {
                applyTaskDetail(TaskPublicDetailActivity.this, data);
            }

            @Override
            public void onError(String msg, int errorCode) {
                super.onError(msg, errorCode);
            }
        });
    }

    /**
     * Clears and refills the list the adapter holds and then redraws; this needs initStepList to
     * have created stepAdapter.
     */
    private void showSteps(ArrayList<TaskDetailBean.Step> steps) {
        this.steps.clear();
        this.steps.addAll(steps);
        stepAdapter.notifyDataSetChanged();
    }

    private void showAudits(ArrayList<TaskDetailBean.Step> audits) {
        this.audits.clear();
        this.audits.addAll(audits);
        auditAdapter.notifyDataSetChanged();
    }

    /**
     * A task with no slots shows the over text. Otherwise the label depends on login state: the
     * claim text when logged in, the login prompt when not.
     */
    private void updateGetTaskButton(boolean hasRemaining) {
        if (!hasRemaining) txtGetTask.setText(R.string.txt_task_detail_over);
        else {
            if (AppUtil.isLogin(this))
                txtGetTask.setText(R.string.txt_task_detail_audit);
            else
                txtGetTask.setText(R.string.txt_task_detail_audit_login);
        }
    }

    @Override
    public void initView() {
        super.initView();
        setPageTitle(R.string.title_page_task_detail);
        // Sizes the avatar to 100 by 100, starts the request, and then creates the adapters that
        // bindTask uses once the response arrives.
        AppUtil.setViewSize(ivAvatar, 100, 100);
        loadTaskDetail();
        initStepList();
        initAuditList();
    }

    /**
     * There is no ID-number check here. Any logged-in user with slots remaining triggers
     * takeTask at once.
     */
    private void claimTask() {
        if (hasRemaining) {
            if (AppUtil.isLogin(this)) {
                // A successful claim reloads the detail so the remaining count and button update;
                // a failure leaves the page as it was.
                ApiService.takeTask(currentTaskId).subscribe(new ApiCallback<BaseData>() {
                    @Override
                    public void onSuccess(BaseData data) {
                        reloadTask(TaskPublicDetailActivity.this);
                    }
                });
            } else {
                LoginManager.getInstance().login(this);
            }
        } else ToastUtils.show(this, getString(R.string.toast_task_over));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_get_task://领取任务
                claimTask();
                break;
            case R.id.txt_task_rule://任务规则
                // Opens the bundled task-rule HTML file through the /pages/web route, passing it
                // as the "url" argument.
                Router.navigate("/pages/web", "url", "file:///android_asset/web_public_task_rule.html");
                break;
        }
    }

    /**
     * Static bridge the request callback uses to call the private bindTask on the given page.
     */
    public static void applyTaskDetail(TaskPublicDetailActivity baseActivity, TaskDetailBean data) {
        baseActivity.bindTask(data);
    }

    /**
     * Re-runs the detail request on the given page; called after a successful claim.
     */
    public static void reloadTask(TaskPublicDetailActivity baseActivity) {
        baseActivity.loadTaskDetail();
    }
}
