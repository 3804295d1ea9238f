/*
 * Shows one task's details and lets the user claim it. initView starts the detail request and sets
 * up the two non-scrolling step and audit lists. The response callback hands the bean to bindTask,
 * which fills the header and condition views, refills both lists, and records whether slots remain
 * and the task's id. It attaches the click listeners only at that point. claimTask reads that
 * recorded state, and a successful claim re-runs the same request so the counts and button label
 * refresh.
 */
package com.synonex.andriod.ui.home.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bumptech.glide.Glide;
import com.synonex.andriod.adapter.TaskDetailAdapter;
import com.synonex.andriod.bean.BaseData;
import com.synonex.andriod.bean.TaskDetailBean;
import com.synonex.andriod.bean.UserBeans;
import com.synonex.andriod.ui.BaseActivity;
import com.synonex.andriod.ui.my.activity.NoAuthActivity;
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
 * Task detail page with a claim button. It loads the task through getTaskDetailById and inflates
 * activity_task_detail. A logged-in user whose ID number is empty is sent to NoAuthActivity before
 * takeTask is called.
 */
public class TaskGoToExamineActivity extends BaseActivity implements View.OnClickListener {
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
     * Filled by the ARouter injector from the intent's "id" extra; it is the key sent to
     * getTaskDetailById.
     */
    @Autowired
    public String taskId;
    /**
     * Passed to stepAdapter when the adapter is built; showSteps refills this same instance and
     * then notifies the adapter.
     */
    private ArrayList<TaskDetailBean.Step> steps = new ArrayList<>();
    private TaskDetailAdapter stepAdapter;
    private ArrayList<TaskDetailBean.Step> audits = new ArrayList<>();
    private TaskDetailAdapter auditAdapter;
    /**
     * Set in bindTask to able_count > 0; while it is false, claimTask only shows the task-over
     * toast.
     */
    private boolean hasRemaining = false;
    /**
     * Id read from the loaded task rather than from taskId; this is the value sent to takeTask.
     */
    private String currentTaskId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    /**
     * Equipment code 0 gives the all-devices label and 1 gives Android; any other value, such as 2
     * or -1, falls through to iOS. The label is then placed into the txt_support_equip format.
     */
    private String formatEquipment(int type) {
        String str = "";
        if (type == 0) str = getString(R.string.txt_equip_all);
        else if (type == 1) str = getString(R.string.txt_equip_android);
        else str = getString(R.string.txt_equip_ios);
        return getString(R.string.txt_support_equip, str);
    }

    /**
     * A value of 2 inserts the txt_no text into the format and every other value inserts an empty
     * string; the card and auth formatters below use the same rule.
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
        // Vertical scrolling is switched off so this list never scrolls on its own.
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
     * A null bean returns before any view is touched. The done count is task_count minus
     * able_count, so 50 total with 12 able shows 38 done and 12 left. Because the listeners are
     * attached only here, taps on the claim and rule views do nothing until a detail has loaded.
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
        // showSteps and showAudits call the adapters that initStepList and initAuditList create,
        // so those must have run first.
        showSteps(task.getStep());
        showAudits(task.getAudit());
        txtTaskRule.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtTaskRule.getPaint().setAntiAlias(true);
        txtTaskRule.setOnClickListener(this);
        txtGetTask.setOnClickListener(this);
        // Recomputed on every load, so once a claim triggers a reload the button reflects the new
        // remaining count.
        hasRemaining = task.getAble_count() > 0;
        currentTaskId = task.getId();
        updateGetTaskButton(hasRemaining);
    }

    /**
     * On success the outer instance is passed to bindTask through applyTaskDetail. Errors go only
     * to the base callback's handling, so the views keep whatever they showed before.
     */
    private void loadTaskDetail() {
        ApiService.getTaskDetailById(taskId).subscribe(new ApiCallback<TaskDetailBean>() {
            @Override
            public void onSuccess(TaskDetailBean data) {
                applyTaskDetail(TaskGoToExamineActivity.this, data);
            }

            @Override
            public void onError(String msg, int errorCode) {
                super.onError(msg, errorCode);
            }
        });
    }

    /**
     * Replaces the contents of the adapter's list in place before redrawing; a null argument makes
     * addAll throw.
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
     * Picks one of three labels: the task-over text when no slots remain, otherwise the claim text
     * for a logged-in user or the login-prompt text for a guest.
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

    /**
     * Sets the avatar to 100 by 100 through AppUtil, starts the detail request, and then builds
     * the step and audit lists that bindTask fills from the response.
     */
    @Override
    public void initView() {
        super.initView();
        setPageTitle(R.string.title_page_task_detail);
        AppUtil.setViewSize(ivAvatar, 100, 100);
        loadTaskDetail();
        initStepList();
        initAuditList();
    }

    /**
     * With no slots left, a toast is shown, and a guest is sent to login. A logged-in user whose
     * stored record has an empty idno opens NoAuthActivity. Otherwise takeTask is sent with
     * currentTaskId, and this includes the case where the stored user record is null.
     */
    private void claimTask() {
        if (hasRemaining) {
            if (AppUtil.isLogin(this)) {
                UserBeans baseBean = AppUtil.getUserInfo(this);
                // users without an ID number have to verify their identity first
                if (baseBean.getUser()!=null&&TextUtils.isEmpty(baseBean.getUser().getIdno())){
                    startActivity(new Intent(this, NoAuthActivity.class));
                }else{
                    // Only success is handled: the detail is reloaded. After a failure the page is
                    // not refreshed.
                    ApiService.takeTask(currentTaskId).subscribe(new ApiCallback<BaseData>() {
                        @Override
                        public void onSuccess(BaseData data) {
                            reloadTask(TaskGoToExamineActivity.this);
                        }
                    });
                }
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
                // Opens the bundled task-rule HTML page through the /pages/web route, passing its
                // file URL as the "url" argument.
                Router.navigate("/pages/web", "url", "file:///android_asset/web_public_task_rule.html");
                break;
        }
    }

    /**
     * Static bridge the request callback uses to reach the private bindTask of the given instance.
     */
    public static void applyTaskDetail(TaskGoToExamineActivity baseActivity, TaskDetailBean data) {
        baseActivity.bindTask(data);
    }

    /**
     * Re-runs loadTaskDetail on the given instance after a successful claim.
     */
    public static void reloadTask(TaskGoToExamineActivity baseActivity) {
        baseActivity.loadTaskDetail();
    }
}
