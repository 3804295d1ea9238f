/*
 * Shows one task loaded by taskId and lets a logged-in user take it. initView sets the title and
 * avatar size, starts the request and sets up two non-scrolling lists, one for steps and one for
 * audit steps. When the response arrives, bindTask fills the texts, refills both lists in place
 * and records canReceive and currentTaskId. The take-task button reads those two fields, so it
 * acts as unavailable until a task has been bound. A successful take reloads the task, opens
 * MySendActivity and closes this screen.
 */
package com.synonex.andriod.ui.home.activity;

import android.content.Intent;
import android.graphics.Paint;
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
import com.synonex.andriod.ui.my.activity.MySendActivity;
import com.synonex.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.AppUtil;
import unnamed.LoginManager;
import unnamed.Router;
import unnamed.ToastUtils;

@Route(path = "/pages/task/taskDetail")
public class TaskDetailActivity extends BaseActivity implements View.OnClickListener{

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
     * Maps the device code to a label: 0 means all devices, 1 Android, and any other value iOS.
     * The label is then formatted into the support-device string.
     */
    private String supportEquipText(int equip) {

        String equipName;

        if(equip == 0) {
            equipName = getString(R.string.txt_equip_all);
        } else if (equip == 1) {
            equipName = getString(R.string.txt_equip_android);
        } else {
            equipName = getString(R.string.txt_equip_ios);
        }

        return getString(R.string.txt_support_equip, equipName);
    }

    /**
     * Only the value 2 puts the "no" string into the template; any other value formats it with an
     * empty string. The two helpers below follow the same rule.
     */
    private String cardBindText(int bindCard) {
        String bindCardName = "";
        if(bindCard == 2) {
            bindCardName = getString(R.string.txt_no);
        }
        return getString(R.string.txt_card_bind, bindCardName);
    }

    private String rechargeMoneyText(int rechargeMoney) {

        String bindCardName = "";
        if(rechargeMoney == 2) {
            bindCardName = getString(R.string.txt_no);
        }
        return getString(R.string.txt_recharge_money, bindCardName);
    }

    private String authText(int auth) {
        String bindCardName = "";
        if(auth == 2) {
            bindCardName = getString(R.string.txt_no);
        }
        return getString(R.string.txt_auth, bindCardName);
    }

    /**
     * Shared with stepAdapter, which holds this same list, so updates must change its contents
     * rather than replace it.
     */
    private ArrayList<TaskDetailBean.Step> steps = new ArrayList<>();
    private TaskDetailAdapter stepAdapter;
    private void initStepList() {

        // With vertical scrolling off, the list lays out every row in place and leaves scrolling
        // to the surrounding page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerStep.addItemDecoration(createDividerDecoration());
        stepAdapter = new TaskDetailAdapter(this, steps);
        recyclerStep.setLayoutManager(layoutManager);
        recyclerStep.setAdapter(stepAdapter);
        // Nested scrolling is off too, so flings go to the outer container.
        recyclerStep.setNestedScrollingEnabled(false);
    }

    private DividerItemDecoration createDividerDecoration() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Each list gets its own decoration instance, built from the same divider drawable.
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_divider_trans_15));
        return itemDecoration;
    }

    private ArrayList<TaskDetailBean.Step> auditSteps = new ArrayList<>();
    private TaskDetailAdapter auditAdapter;
    private void initAuditList() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerAudit.addItemDecoration(createDividerDecoration());


        auditAdapter = new TaskDetailAdapter(this, auditSteps);
        recyclerAudit.setLayoutManager(layoutManager);
        recyclerAudit.setAdapter(auditAdapter);
    }

    @Override
    public void initView() {
        super.initView();
        setPageTitle(R.string.title_page_task_detail);
        AppUtil.setViewSize(ivAvatar, 100, 100);
        // bindTask later fills the adapters that the two init calls below create.
        loadTask();
        initStepList();
        initAuditList();
    }

    /**
     * Filled from the "id" intent extra by the ARouter injector before loadTask uses it for the
     * request.
     */
    @Autowired
    public String taskId;

    /**
     * Errors go to the base callback unchanged; only success binds data, so on failure the page
     * keeps its empty views.
     */
    private void loadTask() {

        ApiCallback<TaskDetailBean> apiCallback = new ApiCallback<TaskDetailBean>() {
            @Override
            public void onError(String message, int code) {
                super.onError(message, code);
            }

            @Override
            public void onSuccess(TaskDetailBean data) {
                bindTask(data);
            }
        };
        ApiService.getTaskDetailById(taskId).subscribe(apiCallback);
    }

    /**
     * Clears and refills the list the adapter already holds, then redraws all rows.
     */
    private void updateSteps(ArrayList<TaskDetailBean.Step> list) {
        steps.clear();
        steps.addAll(list);
        stepAdapter.notifyDataSetChanged();
    }

    private void updateAuditSteps(ArrayList<TaskDetailBean.Step> list) {
        auditSteps.clear();
        auditSteps.addAll(list);
        auditAdapter.notifyDataSetChanged();
    }

    private String currentTaskId;
    /**
     * Stays false until a task is bound, so pressing the button before then only shows the
     * task-over toast.
     */
    private boolean canReceive = false;

    private void bindTask(TaskDetailBean data) {

        // A null payload leaves the page as it is.
        if (data == null) {
            return;
        }

        TaskDetailBean.Task task = data.getTask();
        txtTitle.setText(task.getName());
        Glide.with(this).load(task.getAvatar()).into(ivAvatar);
        txtValue.setText(getString(R.string.txt_home_task_dd_coin, task.getPer_amount()));
        txtCategory.setText(task.getCate_name());
        // The done count is the total minus the slots still open: 50 total and 12 open shows 38
        // done and 12 left.
        txtValueDone.setText(String.valueOf(task.getTask_count() - task.getAble_count()));
        txtValueLast.setText(String.valueOf(task.getAble_count()));
        txtTimeReceive.setText(task.getLimit_time_name());
        txtTimeAudit.setText(task.getAudit_date_name());
        txtTimeCutoff.setText(task.getEnd_date());

        txtConditionEquip.setText(supportEquipText(task.getEquipment()));
        txtConditionMoney.setText(rechargeMoneyText(task.getRecharge_consumption()));
        txtConditionCard.setText(cardBindText(task.getBinding_bank_card()));
        txtConditionAuth.setText(authText(task.getAuthentication()));

        updateSteps(task.getStep());
        updateAuditSteps(task.getAudit());

        // Underlines the rule link; anti-aliasing keeps the underlined text smooth.
        txtTaskRule.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtTaskRule.getPaint().setAntiAlias(true);
        txtTaskRule.setOnClickListener(this);
        txtGetTask.setOnClickListener(this);
        // A task can be taken only while at least one slot remains.
        canReceive = task.getAble_count() > 0;
        currentTaskId = task.getId();
        updateGetTaskButton(canReceive);
    }

    /**
     * Picks the button label: task over when nothing remains, otherwise one label for logged-in
     * users and another that prompts login.
     */
    private void updateGetTaskButton(boolean canReceive) {
        if(!canReceive) {
            txtGetTask.setText(R.string.txt_task_detail_over);
        } else {
            if(AppUtil.isLogin(this)) {
                txtGetTask.setText(R.string.txt_task_detail_audit);
            } else {
                txtGetTask.setText(R.string.txt_task_detail_audit_login);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_task_rule:
                // Opens a bundled HTML rule page through the router, passing its asset path as the
                // "url" extra.
                Router.navigate("/pages/web", "url", "file:///android_asset/web_public_task_rule.html");
                break;

            case R.id.txt_get_task:
                receiveTask();
                break;
        }
    }

    /**
     * Checks run in order, availability first and then login; a logged-out user is sent to login
     * instead of calling the take-task endpoint.
     */
    private void receiveTask() {
        if(canReceive) {
            if (AppUtil.isLogin(this)) {
                ApiService.takeTask(currentTaskId).subscribe(new ApiCallback<BaseData>() {
                    @Override
                    public void onSuccess(BaseData data) {
                        // Code 0 counts as success: the task is reloaded, the sent-tasks screen
                        // opens with the "type" extra, and this page closes.
                        if(data.code == 0) {
                            loadTask();
                            Intent intent = new Intent(TaskDetailActivity.this, MySendActivity.class);
                            intent.putExtra("type","接单");
                            startActivity(intent);
                            finish();
                        }
                        // The server message is shown whatever the code, so failures are reported
                        // too.
                        ToastUtils.show(TaskDetailActivity.this, data.message);
                    }
                });
            } else {
                LoginManager.getInstance().login(this);
            }
        } else {
            ToastUtils.show(this, getString(R.string.toast_task_over));
        }
    }
}
