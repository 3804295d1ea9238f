/*
 * Shows one received task order and lets the user submit proof for it or appeal its result.
 * initView starts loadOrderDetail, which fetches the order by orderData's id. On a code-0 reply it
 * fills the header, the read-only step list and the editable audit list through bindTaskView, then
 * bindUserTaskStatus decides which buttons show. Audit rows and submitList stay index-aligned:
 * typed text and uploaded image URLs are written into submitList at the adapter position, and
 * submitSteps checks the required rows before posting submitList as JSON.
 */
package com.synonex.andriod.ui.home.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.synonex.andriod.adapter.TaskDetailOrderAdapter;
import com.synonex.andriod.bean.BaseData;
import com.synonex.andriod.bean.RefreshBean;
import com.synonex.andriod.bean.TaskDetailBean;
import com.synonex.andriod.bean.TaskUserDetailBean;
import com.synonex.andriod.bean.UploadBean;
import com.synonex.andriod.ui.BaseActivity;
import com.synonex.andriod.ui.my.bean.MyOrderBean;
import com.synonex.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.AppUtil;
import unnamed.DeepCopyUtil;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.JsonUtil;
import unnamed.LoadingDialog;
import unnamed.LoginManager;
import unnamed.Router;
import unnamed.ToastUtils;

/**
 * 任务订单详情可以提交审核结果
 */
@Route(path = "/pages/user/taskDetailOrders/taskDetailOrders")
public class TaskPublicDetailOrdersActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled from the "id" launch extra by the generated injector.
     */
    @Autowired
    public String id;

    @BindView(R.id.iv_avatar)
    public CircleImageView ivAvatar;
    @BindView(R.id.recycler_step)
    public RecyclerView recyclerStep;
    @BindView(R.id.recycler_audit)
    public RecyclerView recyclerAudit;
    @BindView(R.id.txt_btn_left)
    public TextView txtBtnLeft;
    @BindView(R.id.txt_btn_right)
    public TextView txtBtnRight;
    @BindView(R.id.layer_content)
    public View layerContent;
    @BindView(R.id.layer_reject)
    public View layerReject;
    @BindView(R.id.layer_reject_btn)
    public View layerRejectBtn;
    @BindView(R.id.layer_scroll)
    public ScrollView layerScroll;
    @BindView(R.id.txt_get_task)
    public TextView txtGetTask;
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.txt_value)
    public TextView txtValue;
    @BindView(R.id.txt_category)
    public TextView txtCategory;
    @BindView(R.id.txt_time_receive)
    public TextView txtTimeReceive;
    @BindView(R.id.txt_time_audit)
    public TextView txtTimeAudit;
    @BindView(R.id.txt_time_cutoff)
    public TextView txtTimeCutoff;
    // 审核要求
    @BindView(R.id.txt_condition_money)
    public TextView txtConditionMoney;  //手机端需要充值消费
    @BindView(R.id.txt_condition_card)
    public TextView txtConditionCard;   //手机端需要绑卡
    @BindView(R.id.txt_condition_equip)
    public TextView txtConditionEquip;  //手机端要求
    @BindView(R.id.txt_condition_auth)
    public TextView txtConditionAuth;  //手机端已认证
    @BindView(R.id.txt_task_rule)
    public TextView txtTaskRule; //任务规则说明
    // 已领取、待领取
    @BindView(R.id.txt_value_done)
    public TextView txtValueDone;
    @BindView(R.id.txt_value_last)
    public TextView txtValueLast;
    @BindView(R.id.txt_task_audit_memo)
    public TextView txtTaskAuditMemo;
    @BindView(R.id.txt_platform_audit_memo)
    public TextView txtPlatformAuditMemo;
    @BindView(R.id.txt_platform_handle_result)
    public TextView txtPlatformHandleResult;

    private LoadingDialog loadingDialog;

    /**
     * Parsed from the "obj" extra. initView reads its task name and loadOrderDetail reads its id,
     * so it must be set before initView runs.
     */
    @Autowired(name = "obj")
    public MyOrderBean.ListBean.DataBean orderData;

    private TaskDetailOrderAdapter stepAdapter;
    /**
     * Rows shown read-only in recyclerStep. setStepItems refills this same list object in place,
     * so stepAdapter keeps pointing at it.
     */
    private ArrayList<TaskDetailBean.Step> stepList = new ArrayList<>();

    private TaskDetailOrderAdapter auditAdapter;
    /**
     * Audit rows as sent by the server and shown by auditAdapter; upload results store the display
     * image path here.
     */
    private ArrayList<TaskDetailBean.Step> auditList = new ArrayList<>();
    /**
     * Submitted copy of auditList with one item per row at the same index. setAuditItems replaces
     * this list with a new object, so always reach it through the field rather than a saved
     * reference.
     */
    private ArrayList<TaskDetailBean.Step> submitList = new ArrayList<>();
    /**
     * Set from able_count > 0 in bindTaskView; takeTask shows the task-over toast while it is
     * false.
     */
    private boolean taskOpen = false; // 任务可领取即为任务开放
    /**
     * Task id from the most recent bindTaskView, sent by takeTask.
     */
    private String taskDetailId;

    /**
     * Needs both an open task and a logged-in user; otherwise it starts login or shows the
     * task-over toast. After a successful take it reloads the whole order detail, so labels, lists
     * and buttons are rebuilt.
     */
    private void takeTask() {
        if (taskOpen) {
            if (AppUtil.isLogin(this)) {
                ApiService.takeTask(taskDetailId)
                        .subscribe(new ApiCallback<BaseData>() {
                            @Override
                            public void onSuccess(BaseData model) {
                                loadOrderDetail();
                            }
                        });
            } else {
                LoginManager.getInstance().login(this);
            }
        } else {
            ToastUtils.show(this, getString(R.string.toast_task_over));
        }
    }

    private String getAuthText(int authentication) {
        // Only the value 2 puts the "no" string into the auth format. Any other value puts in an
        // empty string, so 2 gives the negated wording and 1 gives the plain one.
        return getString(R.string.txt_auth, authentication == 2 ? getString(R.string.txt_no) : "");
    }

    private String getCardBindText(int binding_bank_card) {
        // Follows the same rule as getAuthText: 2 adds the "no" word and every other value adds
        // nothing.
        return getString(R.string.txt_card_bind, binding_bank_card == 2 ? getString(R.string.txt_no) : "");
    }

    private String getEquipText(int equipment) {
//        0 无设备限制
//        1 android
//        2 ios
        return getString(R.string.txt_support_equip, equipment == 0 ? getString(R.string.txt_equip_all) : (equipment == 1 ? getString(R.string.txt_equip_android) : getString(R.string.txt_equip_ios)));
    }

    /**
     * Builds a fresh decoration each time, so each RecyclerView gets its own instance of the
     * divider drawable.
     */
    private DividerItemDecoration createItemDivider() {
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_divider_trans_15));
        return dividerDecoration;
    }

    private String getRechargeText(int amount) {
        // Follows the getAuthText rule with the recharge format: 2 adds the "no" word.
        return getString(R.string.txt_recharge_money, amount == 2 ? getString(R.string.txt_no) : "");
    }

    /**
     * Creates auditAdapter, which setAuditItems notifies, and wires its image-pick and text-input
     * callbacks to the shared index scheme.
     */
    private void initAuditList() {
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //设置不可滑动
                return false;
            }
        };
        recyclerAudit.setHasFixedSize(true);
        recyclerAudit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                int[] location = new int[2];
                v.getLocationInWindow(location);
                int ypos = location[1];
            }
        });

        recyclerAudit.addItemDecoration(createItemDivider());

        auditAdapter = new TaskDetailOrderAdapter(this, auditList);
        auditAdapter.setOnAddImageListener(new TaskDetailOrderAdapter.OnAddImageListener() {
            @Override
            public void onAddImageClick(ImageView v, int index) {
                // Remembered for onActivityResult, which stores the uploaded URL at this index. A
                // later pick made before an upload returns changes the target row.
                selectedPosition = index;
                DialogUtils.showPhotoPicker(TaskPublicDetailOrdersActivity.this);
            }
        });
        auditAdapter.setOnInputContentListener(new TaskDetailOrderAdapter.OnInputContentListener() {
            @Override
            public void onContentChanged(final String content, int position) {
                // 文本输入
                final TaskDetailBean.Step data = submitList.get(position);
                if (data != null) {
                    // Both fields are set because submitSteps checks step id 6 rows on
                    // newDescription and step id 5 rows on content.
                    data.setNewDescription(content);
                    data.setContent(content);
                }
            }
        });
        recyclerAudit.setLayoutManager(manager);
        recyclerAudit.setAdapter(auditAdapter);
    }

    /**
     * Read-only counterpart of initAuditList: it has no listeners and turns off vertical scrolling
     * the same way.
     */
    private void initStepList() {
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //设置不可滑动
                return false;
            }
        };
        recyclerStep.addItemDecoration(createItemDivider());

        stepAdapter = new TaskDetailOrderAdapter(this, stepList);

        recyclerStep.setLayoutManager(manager);
        recyclerStep.setAdapter(stepAdapter);
        recyclerStep.setHasFixedSize(true);
    }

    /**
     * Fills the header, counts, dates and condition texts, refills both lists, then wires the rule
     * link and the take button. A null task returns early, leaving the lists, taskOpen and
     * taskDetailId as they were.
     */
    private void bindTaskView(TaskDetailBean.Task data, ArrayList<TaskDetailBean.Step> stepTask, ArrayList<TaskDetailBean.Step> stepAudit) {
        if (data == null) {
            return;
        }
        txtTitle.setText(data.getName());
        Glide.with(this).load(data.getAvatar()).into(ivAvatar);
        String per = data.getPer_amount();
        txtValue.setText(getString(R.string.txt_home_task_dd_coin, per));
        String category = data.getCate_name();
        txtCategory.setText(category);
        // 已领取、待领取
        txtValueDone.setText(String.valueOf(data.getTask_count() - data.getAble_count()));
        txtValueLast.setText(String.valueOf(data.getAble_count()));
        // 领取分配时间
        String timeGet = data.getLimit_time_name();
        txtTimeReceive.setText(timeGet);
        // 任务审核时间
        String timeTask = data.getAudit_date_name();
        txtTimeAudit.setText(timeTask);
        // 任务截至时间
        String timeOver = data.getEnd_date();
        txtTimeCutoff.setText(timeOver);
        // 任务审核要求
        txtConditionEquip.setText(getEquipText(data.getEquipment()));
        txtConditionMoney.setText(getRechargeText(data.getRecharge_consumption()));
        txtConditionCard.setText(getCardBindText(data.getBinding_bank_card()));
        txtConditionAuth.setText(getAuthText(data.getAuthentication()));

        setStepItems(stepTask);
        setAuditItems(stepAudit);
        // 任务规则下划线
        txtTaskRule.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtTaskRule.getPaint().setAntiAlias(true);//抗锯齿
        txtTaskRule.setOnClickListener(this);
        // Sends clicks to onClick and then to takeTask, unless bindUserTaskStatus later replaces
        // this listener.
        txtGetTask.setOnClickListener(this);
        // Any free slot opens the task: able_count 3 gives true and 0 gives false.
        taskOpen = data.getAble_count() > 0;
        taskDetailId = data.getId();
        updateGetTaskButton(taskOpen);
    }

    /**
     * Looks the order up by orderData's id, not by the id extra. A code-0 reply with a null order
     * leaves the page unchanged.
     */
    private void loadOrderDetail() {
        ApiService.getTaskUserInfo(String.valueOf(orderData.getId()))
                .subscribe(new ApiCallback<TaskUserDetailBean>() {
                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        ToastUtils.show(TaskPublicDetailOrdersActivity.this, message);
                    }

                    @Override
                    public void onSuccess(TaskUserDetailBean data) {
                        if (data.code == 0) {
                            TaskUserDetailBean.Order order = data.getOrder();
                            if (order != null) {
                                bindTaskView(order.getTask(), order.getStep(), order.getAudit());

                                // Runs after bindTaskView, so its button setup overrides the
                                // take-task label and listener set there.
                                bindUserTaskStatus(order.getUser_task());
                            }
                        } else {
                            ToastUtils.show(TaskPublicDetailOrdersActivity.this, data.message);
                        }
                    }
                });
    }

    /**
     * A code-0 reply changes the left button to the appealed text; the server message is shown as
     * a toast in either case.
     */
    private void appealOrder(String id) {
        ApiService.appealOrder(id)
                .subscribe(new ApiCallback<TaskUserDetailBean>() {
                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        ToastUtils.show(TaskPublicDetailOrdersActivity.this, message);
                    }

                    @Override
                    public void onSuccess(TaskUserDetailBean data) {
                        if (data.code == 0) {
                            txtBtnLeft.setText(R.string.txt_appealed);
                        }
                        ToastUtils.show(TaskPublicDetailOrdersActivity.this, data.message);
                    }
                });
    }

    // User_task submit
    private void submitSteps(String taskId) {
        // Only rows with step id 5 or 6 are required: 5 needs content and 6 needs newDescription.
        // The first empty one stops the submit with a toast. Rows with other step ids, and an
        // empty list, go straight to the request.
        if (submitList.size() > 0) {
            for (TaskDetailBean.Step item : submitList) {
                if (item.getStep_id() == 5) {
                    // 必传
                    if (TextUtils.isEmpty(item.getContent())) {
                        ToastUtils.show(this, getString(R.string.toast_form_complete));
                        return;
                    }
                } else if (item.getStep_id() == 6) {
                    // 必传
                    if (TextUtils.isEmpty(item.getNewDescription())) {
                        ToastUtils.show(this, getString(R.string.toast_form_complete));
                        return;
                    }
                }
            }

        }

        // Sends the whole submitList as JSON under the user-task id it was given.
        ApiService.submitMyAudit(taskId, JsonUtil.toJson(submitList))
                .subscribe(new ApiCallback<BaseData>() {
                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        ToastUtils.show(TaskPublicDetailOrdersActivity.this, message);
                    }

                    @Override
                    public void onSuccess(BaseData data) {
                        if (data.code == 0) {
                            // On success the page closes and a refresh event is posted for the
                            // received-order list page.
                            finish();
                            EventBus.getDefault().post(new RefreshBean(true, RefreshBean.PAGE_MY_PUBLIC_RECEIVE_ORDER_LIST));
                        } else {
                            ToastUtils.show(TaskPublicDetailOrdersActivity.this, data.message);
                        }
                    }
                });
    }

    /**
     * A null list keeps the previous rows and submitList. Otherwise auditList is refilled in place
     * for the adapter, and submitList is rebuilt from DeepCopyUtil.deepCopy of auditList.
     */
    private void setAuditItems(ArrayList<TaskDetailBean.Step> data) {
        if (data == null) {
            return;
        }
        auditList.clear();
        auditList.addAll(data);

        // submit data, id step_audit_id、content
        submitList.clear();
        int size = data.size();
        submitList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            submitList.add(new TaskDetailBean.Step());
        }
        submitList = (ArrayList<TaskDetailBean.Step>) DeepCopyUtil.deepCopy(auditList);
        // Each copy points back to its source row through step_audit_id and starts with empty
        // content and description, so required rows fail submitSteps' checks until the user fills
        // them.
        for (TaskDetailBean.Step item : submitList) {
            item.setStep_audit_id(item.getId());
            item.setContent("");
            item.setDescription("");
        }
        auditAdapter.notifyDataSetChanged();
    }

    /**
     * A null list keeps the previous rows; otherwise stepList is refilled in place and stepAdapter
     * is told to redraw.
     */
    private void setStepItems(ArrayList<TaskDetailBean.Step> data) {
        if (data == null) {
            return;
        }
        stepList.clear();
        stepList.addAll(data);
        stepAdapter.notifyDataSetChanged();
    }

    /**
     * A closed task always shows the over label; an open one picks its label by login state.
     */
    private void updateGetTaskButton(boolean open) {
        if (!open) {
            txtGetTask.setText(R.string.txt_task_detail_over);
        } else {
            if (AppUtil.isLogin(this)) {
                txtGetTask.setText(R.string.txt_task_detail_audit);
            } else {
                txtGetTask.setText(R.string.txt_task_detail_audit_login);
            }
        }
    }

    /**
     * Status 1 shows only the submit button, status 4 shows the appeal and resubmit pair with the
     * appeal behind a confirm dialog, and any other status hides both. Appeal status is applied
     * afterwards and can overwrite the left label, so status 4 with appeal status 1 shows the
     * appealed text instead of the appeal text.
     */
    private void bindUserTaskStatus(final TaskUserDetailBean.UserTask data) {
        if (data.getStatus() == 1) {
            // 显示提交按钮
            txtGetTask.setVisibility(View.VISIBLE);
            layerRejectBtn.setVisibility(View.GONE);
            txtGetTask.setText(R.string.btn_txt_submit_verify);
            // Replaces the listener set in bindTaskView, so the button submits the audit steps
            // instead of calling takeTask.
            txtGetTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submits under the user-task id, not the task id that takeTask uses.
                    submitSteps(data.getId());
                }
            });
        } else if (data.getStatus() == 4) {
            layerRejectBtn.setVisibility(View.VISIBLE);
            txtGetTask.setVisibility(View.GONE);
            layerRejectBtn.setVisibility(View.VISIBLE);
            txtBtnLeft.setText(R.string.txt_appeal);
            txtBtnRight.setText(R.string.txt_re_submit);
            txtBtnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.showConfirmPopup(TaskPublicDetailOrdersActivity.this,
                            getString(R.string.txt_appeal),
                            getString(R.string.dialog_content_submit_appeal),
                            getString(R.string.cancel),
                            getString(R.string.sure),
                            new DialogUtils.NoOpConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // 申诉
                                    appealOrder(data.getId());
                                }
                            });
                }
            });
        } else {
            // 其他状态按钮都不显示
            txtGetTask.setVisibility(View.GONE);
            layerRejectBtn.setVisibility(View.GONE);
            layerRejectBtn.setVisibility(View.GONE);
        }

        if (data.getAppeal_status() == 1) {
            // 申诉中
            txtBtnLeft.setText(R.string.txt_appealed);
        } else if (data.getAppeal_status() == 3) {
            txtBtnLeft.setText(R.string.txt_rejected);
        }
    }

    /**
     * The reply handlers call setStepItems and setAuditItems, which rely on the adapters created
     * by initStepList and initAuditList below.
     */
    @Override
    public void initView() {
        super.initView();
        AppUtil.setViewSize(ivAvatar, 100, 100);
        setPageTitle(orderData.getTask().getName());
        // load info
        loadOrderDetail();
        initStepList();
        initAuditList();
    }

    /**
     * Audit row index chosen by the last add-image click; read by the upload callback.
     */
    private int selectedPosition;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            //图片、视频、音频选择结果回调
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String uri = selectList.get(0).getCompressPath();

                ApiService.uploadImage(uri).subscribe(new ApiCallback<UploadBean>() {
                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                    }

                    @Override
                    public void onSuccess(UploadBean data) {
                        // The returned URL goes into auditList for display and into submitList as
                        // the row's content, which is the field submitSteps checks for step id 5.
                        if (data != null) {
                            String url = data.getData().getUrl();
                            auditList.get(selectedPosition).setAddImgPath(url);
                            auditAdapter.notifyDataSetChanged();
                            // 保存上传地址
                            submitList.get(selectedPosition).setContent(url);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both cases match the two views whose listeners bindTaskView points at this activity.
        switch (v.getId()) {
            case R.id.txt_get_task:
                // 领取任务
                takeTask();
                break;
            case R.id.txt_task_rule:
                // 任务规则
                Router.navigate("/pages/web", "url", "file:///android_asset/web_public_task_rule.html");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_detail_orders;
    }
}
