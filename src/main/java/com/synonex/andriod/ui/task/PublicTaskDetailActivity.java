/*
 * Lets the user fill in and pay for a new task in the category passed in cate. initView wires
 * throttled clicks, hides sections by category name, builds both step lists and calls
 * loadTaskConfig. That reply fills the step catalogs and time options and, when switchFlag is
 * true, then loads an existing task to prefill the form. Choices are kept in fields that
 * submitTask validates and sends. A successful create leads to getOrder, a password popup and
 * requestPayment. Picked images are uploaded, and each URL goes to the listener set by
 * setOnImageSelectListener.
 */
package com.synonex.andriod.ui.task;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.synonex.andriod.adapter.TaskStepAdapter;
import com.synonex.andriod.bean.BaseData;
import com.synonex.andriod.bean.CateBean;
import com.synonex.andriod.bean.Order;
import com.synonex.andriod.bean.TaskConfBean;
import com.synonex.andriod.bean.TaskConfBrotherBean;
import com.synonex.andriod.bean.UploadBean;
import com.synonex.andriod.bean.UserBeans;
import com.synonex.andriod.ui.BaseActivity;
import com.synonex.andriod.ui.my.activity.MySendActivity;
import com.synonex.andriod.ui.my.activity.NoAuthActivity;
import com.synonex.andriod.ui.my.activity.PaymentActivity;
import com.synonex.andriod.widget.CusPickerDialog;
import com.synonex.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.AppUtil;
import unnamed.DialogUtils;
import unnamed.Logger;
import unnamed.Router;
import unnamed.StepGridAdapter;
import unnamed.JsonUtil;
import unnamed.ToastUtils;

/**
 * 发布任务长表单页
 */
@Route(path = "/pages/publishTask/taskLongSheet/taskLongSheet")
public class PublicTaskDetailActivity extends BaseActivity implements OnDateSetListener {

    /**
     * 1天毫秒值
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;
    /**
     * 10年毫秒值
     */
    public static final long TEN_YEARS_MILLIS = ONE_DAY_MILLIS * 365 * 10;
    /**
     * 全部装备类型
     */
    private static final int EQUIPMENT_ALL = 0;
    /**
     * 安卓装备类型
     */
    private static final int EQUIPMENT_ANDROID = 1;
    /**
     * iosS装备类型
     */
    private static final int EQUIPMENT_IOS = 2;
    /**
     * 任务分类
     */
    @Autowired(name = "obj")
    public CateBean.Cate cate;
    /**
     * true 时加载已有任务数据回显
     */
    @Autowired(name = "switch")
    public boolean switchFlag;
    /**************************************标题*****************************************/
    @BindView(R.id.et_name)
    public EditText etName;
    /**************************************截止时间*****************************************/
    @BindView(R.id.layer_time_cutoff)
    public View layerTimeCutoff;
    /**
     * Shows the cutoff chosen in the picker or loaded from an existing task, formatted by
     * displayCutOffTime, which also darkens the text once a time is set.
     */
    @BindView(R.id.txt_time_cutoff)
    public TextView txtTimeCutOff;
    /**************************************完成时间*****************************************/
    @BindView(R.id.layer_time_limit)
    public View layerTimeLimit;
    @BindView(R.id.txt_time_limit)
    public TextView txtTimeLimit;
    /**************************************审核时间*****************************************/
    @BindView(R.id.layer_time_audit)
    public View layerTimeAudit;
    @BindView(R.id.txt_time_audit)
    public TextView txtTimeAudit;
    /**************************************单价*****************************************/
    @BindView(R.id.layer_coast_single)
    public View layerCoastSingle;
    /**
     * Taps on this box and on its row both open the unit-price dialog. The shown text ends with
     * the money unit, so recalculateTotal parses singlePriceText rather than this field.
     */
    @BindView(R.id.ed_single_price)
    public EditText txtSinglePrice;
    /**
     * 单价缓存
     */
    private String singlePriceText;
    /**************************************任务数*****************************************/
    @BindView(R.id.layer_task_count)
    public View layerTaskCount;
    /**
     * Filled from the task-count dialog or a loaded task. taskCountText keeps the same digits so
     * recalculateTotal can parse them.
     */
    @BindView(R.id.txt_task_count)
    public EditText txtTaskCount;
    /**
     * 任务数缓存
     */
    private String taskCountText;
    /**************************************总价*****************************************/
    @BindView(R.id.layer_coast_total)
    public View layerCoastTotal;
    /**
     * Shows price times count from recalculateTotal, or a loaded task's total. Taps on it or its
     * row only toast that the total cannot be typed.
     */
    @BindView(R.id.txt_coast_total)
    public EditText txtCoastTotal;
    /**************************************任务步骤*****************************************/
    @BindView(R.id.recycler_step)
    public RecyclerView recyclerStep;
    /**
     * Shows auditSteps through auditAdapter. Scrolling is left to the page, as set up in
     * setupStepLists.
     */
    @BindView(R.id.recycler_audit)
    public RecyclerView recyclerAudit;
    @BindView(R.id.txt_add_step)
    public TextView txtAddStep;
    @BindView(R.id.txt_add_audit)
    public TextView txtAddAudit;
    /**************************************装备条件*****************************************/
    @BindView(R.id.layer_equipment)
    public View layerEquipment;
    /**
     * 1 安卓 2 ios
     */
    @BindView(R.id.rb_all)
    public RadioButton cbAll;
    @BindView(R.id.rb_android)
    public RadioButton cbAndroid;
    @BindView(R.id.rb_ios)
    public RadioButton cbIos;
    /**
     * The listener from bindRadioGroups maps rb_all, rb_android and rb_ios to equipmentType 0, 1
     * and 2.
     */
    @BindView(R.id.rg_equip)
    public RadioGroup rgEquip;
    /**************************************任务条件*****************************************/
    @BindView(R.id.layer_condition)
    public View layerCondition;
    /**
     * 1充值消费 0是未充值
     */
    @BindView(R.id.rb_recharge_yes)
    public RadioButton cbRechargeYes;
    @BindView(R.id.rb_recharge_no)
    public RadioButton cbRechargeNo;
    /**
     * Maps to rechargeRequired: 1 for the yes button, 0 for the no button.
     */
    @BindView(R.id.rg_recharge)
    public RadioGroup rgRecharge;
    @BindView(R.id.rb_bind_card_yes)
    public RadioButton cbBindCardYes;
    @BindView(R.id.rb_bind_card_no)
    public RadioButton cbBindCardNo;
    /**
     * Maps to bindBankCard: 1 for the yes button, 0 for the no button.
     */
    @BindView(R.id.rg_bind)
    public RadioGroup rgBind;
    /**
     * 1实名认证是 0否
     */
    @BindView(R.id.rb_real_name_yes)
    public RadioButton cbRealNameYes;
    @BindView(R.id.rb_real_name_no)
    public RadioButton cbRealNameNo;
    @BindView(R.id.rg_auth)
    public RadioGroup rgAuth;
    /**
     * Publishing first shows a tips dialog, and only its confirm runs submitTask.
     */
    @BindView(R.id.txt_public_task)
    public TextView txtPublicTask;
    @BindView(R.id.txt_public_rule)
    public TextView txtPublicRule;
    /**
     * 截止时间
     */
    private long cutOffTime;
    /**
     * 已添加的预览步骤
     */
    private final ArrayList<TaskConfBean.TaskStep> cateSteps = new ArrayList<>();
    /**
     * 审核预览步骤
     */
    private final ArrayList<TaskConfBean.TaskStep> auditSteps = new ArrayList<>();
    /**
     * 完成时间
     */
    private ArrayList<TaskConfBean.Date> limitDates = new ArrayList<>();
    /**
     * 审核时间
     */
    private ArrayList<TaskConfBean.Date> auditDates = new ArrayList<>();
    /**
     * 底部弹窗类型区分
     */
    public static final int SELECTOR_LIMIT = 1;
    /**
     * 底部弹窗类型区分
     */
    public static final int SELECTOR_AUDIT = 2;
    /**
     * 任务步骤目录
     */
    private final ArrayList<TaskConfBean.TaskStep> cateCatalog = new ArrayList<>();
    /**
     * 审核步骤目录
     */
    private final ArrayList<TaskConfBean.TaskStep> auditCatalog = new ArrayList<>();
    /**
     * 完成时间
     */
    private int limitTimeValue = -1;
    /**
     * 审核时间
     */
    private int auditDateValue = -1;

    /**
     * 单价
     */
    private double singlePrice = 0;
    /**
     * 任务个数
     */
    private int taskCount = 0;
    /**
     *  总价
     */
    private double totalCost = 0;
    /**
     * 1 安卓 2 ios
     */
    private int equipmentType = EQUIPMENT_ANDROID;
    /**
     * 1充值消费 0是未充值
     */
    private int rechargeRequired = 0;
    /**
     * 1银行卡 0否
     */
    private int bindBankCard = 0;
    /**
     * 1实名认证是 0否
     */
    private int authRequired = 0;

    /**
     * Recomputed on each back press. It is true when the trimmed title is non-empty or either step
     * list has entries, and then back asks before finishing instead of leaving at once.
     */
    private boolean hasUnsavedInput;



    /**************************************图片*****************************************/
    /**
     * 选中的图片集合
     */
    private List<LocalMedia> selectedMedia;
    /**
     * Receives the URL of each uploaded image from onActivityResult. While it is null, the URL is
     * dropped.
     */
    private ImageSelectListener imageSelectListener;

    /**
     * Holds the payment password popup from createOrderAndPay, so that a successful payment or a
     * code 9 order reply can dismiss it.
     */
    private PopupWindow popupWindow;

    /**
     * Callback for the server URL of an image the user picked and this page uploaded.
     */
    public interface ImageSelectListener{
        void onUrlReceived(String fileUrl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_public_task_detail;
    }

    /**
     * Called by the picker with the chosen instant in milliseconds. cutOffTime keeps whole seconds
     * by integer division: for example, 90500 ms becomes 90. The label is still formatted from the
     * full millisecond value.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        Logger.log(PublicTaskDetailActivity.class, "onDateSet >>> " + millseconds);
        // 截止时间
        cutOffTime = millseconds / 1000;
        displayCutOffTime(millseconds);
    }



    /**
     * Order matters here. cate must already be injected, because the title, price hint and section
     * visibility read it. setupStepLists runs before loadTaskConfig so the adapters exist when the
     * config reply prefills steps.
     */
    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        super.initView();
        setPageTitle(cate.getName());
        setRightText(R.string.txt_public_task_rule);
        setRightOnClickListener(view -> Router.navigate("/pages/web", "url",
                "file:///android_asset/web_public_task_rule.html"));

        // Each click stream keeps only the first click in every one-second window, so a quick
        // double tap opens a single dialog or sends a single publish prompt.
        RxView.clicks(layerTimeCutoff).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onTimeCutoffClick);
        RxView.clicks(layerTimeLimit).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onTimeLimitClick);
        RxView.clicks(layerTimeAudit).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onAuditDateClick);
        // Price and count each open their dialog from both the row and the box. The total row and
        // box only toast.
        RxView.clicks(layerCoastSingle).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onSinglePriceLayerClick);
        RxView.clicks(txtSinglePrice).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onSinglePriceTextClick);
        RxView.clicks(layerTaskCount).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onTaskCountLayerClick);
        RxView.clicks(txtTaskCount).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onTaskCountTextClick);
        RxView.clicks(layerCoastTotal).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onCoastTotalLayerClick);
        RxView.clicks(txtCoastTotal).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onCoastTotalTextClick);
        RxView.clicks(txtAddStep).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onAddStepClick);
        RxView.clicks(txtAddAudit).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onAddAuditClick);
        RxView.clicks(txtPublicTask).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onPublishClick);
        RxView.clicks(txtPublicRule).throttleFirst(1L, TimeUnit.SECONDS).subscribe(view ->
                Router.navigate("/pages/web", "url", "file:///android_asset/web_public_task_rule.html"));

        applyTypeVisibility();

        setPriceHint();

        bindRadioGroups();

        setupStepLists();

        loadTaskConfig();
    }

    /**
     * Only a successful result with request code 188 is handled. The picked items replace
     * selectedMedia, the first one's compressed file is uploaded, and on success its URL reaches
     * imageSelectListener. Upload errors go to the base callback's handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
           super.onActivityResult(requestCode, resultCode, data);
        // 188：图片选择结果，上传后回传给监听者
        if (resultCode == RESULT_OK && requestCode == 188) {
            // An image may also be picked while editing a step, before any catalog choice made
            // the list. Each result replaces the previous selection.
            ensurePictureList();
            selectedMedia.clear();
            List<LocalMedia> list =  PictureSelector.obtainMultipleResult(data);

            selectedMedia.addAll(list);
            ApiService.uploadImage(selectedMedia.get(0).getCompressPath())
                    .subscribe(new ApiCallback<UploadBean>() {
                        @Override
                        public void onError(String message, int code) {
                            super.onError(message, code);
                        }

                        @Override
                        public void onSuccess(UploadBean baseData) {
                            // A null reply body is ignored; otherwise the URL is read from the
                            // body's data object.
                            if(baseData!=null){
                                String fileUrl = baseData.getData().getUrl();
                                if(imageSelectListener!=null){
                                    imageSelectListener.onUrlReceived(fileUrl);
                                }
                            }

                        }
                    });
        }

    }

    @Override
    public void onBackPressed() {
        hasUnsavedInput = !TextUtils.isEmpty(etName.getText().toString().trim()) || cateSteps.size() > 0
                || auditSteps.size() > 0;
        if (hasUnsavedInput) {
            // Confirming finishes the page and discards the form. Cancelling does nothing, so the
            // user stays on the form.
            DialogUtils.showConfirmPopup(this,getString(R.string.dialog_title_tip),getString(R.string.dialog_public_task_back),
                    getString(R.string.not_now), getString(R.string.back_now)
                    ,new DialogUtils.ConfirmListener(){
                        @Override
                        public void onConfirm() {
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Half a second after every resume, the stored user is checked. An empty ID number offers
     * identity verification in NoAuthActivity. Otherwise, is_set_paypass other than 1 offers
     * PaymentActivity with the user's mobile in the "phone" extra. With no stored user or user
     * object, nothing is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Posting on a view runs the check on the main thread after the delay, so the dialogs can
        // use this activity.
        txtPublicTask.postDelayed(new Runnable() {
            @Override
            public void run() {
                final UserBeans auth = AppUtil.getUserInfo(PublicTaskDetailActivity.this);
                if (auth == null) {
                    return;
                }
                UserBeans.UserBean user = auth.getUser();
                if (user == null) {
                    return;
                }
                if (TextUtils.isEmpty(user.getIdno())) {
                    DialogUtils.showConfirmPopup(PublicTaskDetailActivity.this,
                            getString(R.string.title_dialog_no_auth),
                            getString(R.string.content_dialog_no_auth),getString(R.string.not_now),
                            getString(R.string.auth_now),new DialogUtils.NoOpConfirmListener(){
                                @Override
                                public void onConfirm() {
                                    startActivity(new Intent(PublicTaskDetailActivity.this, NoAuthActivity.class));

                                }
                            });
                } else {
                    boolean flag = user.getIs_set_paypass() == 1;
                    if (!flag) {
                        DialogUtils.showConfirmPopup(PublicTaskDetailActivity.this,
                                getString(R.string.title_dialog_no_pay_pwd),
                                getString(R.string.content_dialog_no_pay_pwd),getString(R.string.not_now),
                                getString(R.string.set_now),
                                new DialogUtils.NoOpConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        String phone = user.getMobile();
                                        Intent intent = new Intent(PublicTaskDetailActivity.this, PaymentActivity.class);
                                        intent.putExtra("phone", phone);
                                        startActivity(intent);

                                    }
                                });
                    }
                }
            }
        }, 500);
    }

    /**
     * Shows the review-step catalog. Choosing an entry opens the edit dialog for that catalog
     * step, and saving appends the returned step to auditSteps. Until loadTaskConfig's reply
     * arrives, the catalog is empty.
     */
    private void onAddAuditClick(Object event) throws Exception {
        DialogUtils.showStepSelector(PublicTaskDetailActivity.this, getString(R.string.txt_add_audit), auditCatalog,
                new StepGridAdapter.StepSelectListener() {

                    @Override
                    public void onStepSelected(int position) {
                        ensurePictureList();

                        TaskConfBean.TaskStep ts = auditCatalog.get(position);
                        DialogUtils.showEditStep(PublicTaskDetailActivity.this,ts, new DialogUtils.StepSaveListener() {
                            @Override
                            public void onSave(TaskConfBean.TaskStep taskStep) {
                                auditSteps.add(taskStep);
                                auditAdapter.notifyDataSetChanged();

                            }
                        });
                    }
                });
    }

    private void onPublishClick(Object event) throws Exception {
        DialogUtils.showTips(PublicTaskDetailActivity.this, getString(R.string.tips_dialog_public_task), new DialogUtils.NoOpConfirmListener() {
            @Override
            public void onConfirm() {
                submitTask();
            }
        });

    }

    /**
     * Offers auditDates in the picker. The picked value is what submitTask sends as the review
     * time; the label is only shown.
     */
    private void onAuditDateClick(Object event) throws Exception {
        showOptionPicker(auditDates, new CusPickerDialog.OnPickListener() {
            @Override
            public void onPick(int value, String label) {
                auditDateValue = value;
                setTimeAuditText(label);
            }
        });
    }

    private void onSinglePriceLayerClick(Object event) throws Exception {
        showSinglePriceDialog();
    }

    private void onSinglePriceTextClick(Object event) throws Exception {
        showSinglePriceDialog();
    }

    private void onTaskCountLayerClick(Object event) throws Exception {
        showTaskCountDialog();
    }private void applyBrotherSteps(ArrayList<TaskConfBrotherBean.Step> steps, ArrayList<TaskConfBean.TaskStep> stepList, TaskStepAdapter stepAdapter) {
        // Copies the steps of an existing task into stepList and refreshes its adapter. Names and
        // titles are found by step_id: in cateCatalog when is_step is 1, otherwise in
        // auditCatalog. Both catalogs must be filled first. Null or empty input changes nothing.
        if (steps != null && steps.size() > 0) {
            // index follows the order of the received list, so the third step gets 2. sort keeps
            // the server's value.
            for (int i = 0, j = steps.size(); i < j; i++) {
                TaskConfBrotherBean.Step step = steps.get(i);
                TaskConfBean.TaskStep ts = new TaskConfBean.TaskStep();
                String content = step.getContent();
                // Content starting with "http" is stored as an image URL with is_img 1. Any other
                // content is stored as text in content_data.
                if (content.startsWith("http")) {
                    ts.setUrl(content);
                    ts.setIs_img(1);
                } else {
                    ts.setContent_data(content);
                }
                ts.setDescription_data(step.getDescription());
                ts.setSort(step.getSort());
                ts.setEdit(true);
                ts.setIndex(i);
                ts.setSort(step.getSort());
                int stepId = step.getStep_id();
                ts.setId(stepId);
                // A step_id not found in its catalog leaves name and the titles unset. The content
                // title lets the edit dialog show, and keep, a text step's content.
                if (step.getIs_step() == 1) {
                    for (TaskConfBean.TaskStep taskStep : cateCatalog) {
                        if (taskStep.getId() == stepId) {
                            ts.setName(taskStep.getName());
                            ts.setDescription_title(taskStep.getDescription_title());
                            ts.setContent_title(taskStep.getContent_title());
                            break;
                        }
                    }
                } else {
                    for (TaskConfBean.TaskStep taskStep : auditCatalog) {
                        if (taskStep.getId() == stepId) {
                            ts.setName(taskStep.getName());
                            ts.setDescription_title(taskStep.getDescription_title());
                            ts.setContent_title(taskStep.getContent_title());
                            break;
                        }
                    }
                }
                stepList.add(ts);
            }
            // The adapter wraps stepList itself, so one notify after the loop redraws every copied
            // step.
            stepAdapter.notifyDataSetChanged();
        }
    }



    /**
     * Pays order orderId with the entered password. On code 0 the password popup closes,
     * MySendActivity opens with type "派单" and index 1, and this page finishes. The server message
     * is toasted for every successful reply, whatever its code.
     */
    private void requestPayment(String password, String orderId) {
        ApiService.submitTask(password, orderId).subscribe(new ApiCallback<BaseData>() {
            @Override
            public void onError(String message, int code) {
                super.onError(message, code);
            }

            @Override
            public void onSuccess(BaseData baseData) {
                if (baseData.code == 0) {
                    if(popupWindow!=null){
                        popupWindow.dismiss();
                    }


                    Intent intent = new Intent(PublicTaskDetailActivity.this, MySendActivity.class);
                    intent.putExtra("type", "派单");
                    intent.putExtra("index", 1);
                    startActivity(intent);
                    finish();
                }
                ToastUtils.show(PublicTaskDetailActivity.this, baseData.message);

            }
        });
    }

    /**
     * Checks the cutoff first, with its own toast. Every other missing piece shares one "complete
     * the info" toast: category id, untrimmed title, either time value still -1, a price, count or
     * total of zero or less, and an empty step or review list.
     */
    private void submitTask() {
        final String taskCateId = cate.getId();
        final String taskTitle = etName.getText().toString();
        //截止时间
        if (cutOffTime <= 0) {
            ToastUtils.show(this, getString(R.string.toast_submit_info_select_cutoff_time));
            return;
        }
        if (TextUtils.isEmpty(taskCateId) || TextUtils.isEmpty(taskTitle) || limitTimeValue == -1 || auditDateValue == -1
                || singlePrice <= 0 || taskCount <= 0 || totalCost <= 0 || cateSteps.size() <= 0
                || auditSteps.size() <= 0) {
            ToastUtils.show(this, getString(R.string.toast_submit_info_complete));
            return;
        }

       final String stepJson ;
       final String auditJson;

        // Both lists are converted to SubmitStep form and serialized to JSON strings for the
        // create request.
        ArrayList<TaskConfBean.SubmitStep> steps = toSubmitSteps(cateSteps);
        stepJson = JsonUtil.toJson(steps);
        ArrayList<TaskConfBean.SubmitStep> audits = toSubmitSteps(auditSteps);
        auditJson = JsonUtil.toJson(audits);

        // Sends the form fields as they stand, including the equipment and condition flags even
        // when applyTypeVisibility hid their sections, with switchFlag passed last.
        ApiService.createTask(taskCateId, taskTitle, cutOffTime, limitTimeValue, auditDateValue, singlePrice, taskCount
                , 0.0, totalCost, equipmentType, rechargeRequired, bindBankCard, authRequired, stepJson,
                auditJson,switchFlag).subscribe(new ApiCallback<Order>() {
            @Override
            public void onError(String message, int code) {
                super.onError(message, code);
            }

            @Override
            public void onSuccess(Order order) {
                // Code 0 hands the new task id to createOrderAndPay. Other codes only show the
                // server message.
                if (order.code == 0) {
                    //创建订单并支付
                    createOrderAndPay(order.getTask_id());
                } else {
                    ToastUtils.show(PublicTaskDetailActivity.this, order.message);
                }
            }
        });
    }

    private void onTaskCountTextClick(Object event) throws Exception {
        showTaskCountDialog();
    }

    private void onCoastTotalLayerClick(Object event) throws Exception {
        ToastUtils.show(PublicTaskDetailActivity.this, getString(R.string.toast_coast_cannot_write));

    }

    private void onCoastTotalTextClick(Object event) throws Exception {
        ToastUtils.show(PublicTaskDetailActivity.this, getString(R.string.toast_coast_cannot_write));

    }

    /**
     * Shows the task-step catalog. Choosing an entry opens the edit dialog for that catalog step,
     * and saving appends the returned step to cateSteps and redraws the list.
     */
    private void onAddStepClick(Object event) throws Exception {
        DialogUtils.showStepSelector(PublicTaskDetailActivity.this, getString(R.string.txt_add_step), cateCatalog,
                new StepGridAdapter.StepSelectListener() {

                    @Override
                    public void onStepSelected(int position) {
                        ensurePictureList();
                        TaskConfBean.TaskStep ts = cateCatalog.get(position);
                        DialogUtils.showEditStep(PublicTaskDetailActivity.this, ts, new DialogUtils.StepSaveListener() {
                            @Override
                            public void onSave(TaskConfBean.TaskStep taskStep) {
                                cateSteps.add(taskStep);
                                stepAdapter.notifyDataSetChanged();

                            }


                        });
                    }
                });
    }

    /**
     * Offers limitDates in the picker. The picked value becomes limitTimeValue for submitTask, and
     * the label is shown in the row.
     */
    private void onTimeLimitClick(Object event) throws Exception {
        showOptionPicker(limitDates, new CusPickerDialog.OnPickListener() {
            @Override
            public void onPick(int value, String label) {
                limitTimeValue = value;
                setTimeLimitText(label);
            }
        });
    }

    private void onTimeCutoffClick(Object event) throws Exception {
        showTimePicker();
    }

    /**
     * The chosen instant reaches onDateSet through setCallBack(this). The allowed range runs from
     * one day after now to ten years after now, both computed when the picker opens.
     */
    private void showTimePicker() {
        new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId(getString(R.string.picker_cancel))
                .setSureStringId(getString(R.string.picture_done))
                .setTitleStringId("")
                .setYearText(getString(R.string.picker_year))
                .setMonthText(getString(R.string.picker_month))
                .setDayText(getString(R.string.picker_day))
                .setHourText(getString(R.string.picker_hour))
                .setMinuteText(getString(R.string.picker_minute))
                .setCyclic(false)
                // 截止时间最早要大于现在时间
                .setMinMillseconds(System.currentTimeMillis() + ONE_DAY_MILLIS)
                .setMaxMillseconds(System.currentTimeMillis() + TEN_YEARS_MILLIS)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.gray_e6))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.gray_99))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.black_33))
                .setWheelItemTextSize(15)
                .build()
                .show(getSupportFragmentManager(), "");
    }



    /**
     * The validator below screens the input before onInput. onInput then shows the text, caches it
     * in taskCountText, parses taskCount and refreshes the total. If parsing fails, taskCount
     * keeps its previous value while the text and cache change.
     */
    private void showTaskCountDialog() {
        final String tipInput = getString(R.string.hint_min_task_count, String.valueOf(cate.getMin_num()));
        DialogUtils.showValidatedInputDialog(PublicTaskDetailActivity.this, getString(R.string.txt_task_count), tipInput,
                getString(R.string.unit_people), new DialogUtils.InputListener() {
                    @Override
                    public void onInput(String content) {
                        if (TextUtils.isEmpty(content)) {
                            return;
                        }
                        setTaskCountText(content);
                        taskCountText = content;
                        // 任务数
                        try {
                            taskCount = Integer.parseInt(content);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        recalculateTotal();
                    }
                }, new DialogUtils.InputValidator() {
                    @Override
                    public boolean validate(String content) {
                        // A parsable number below the category minimum is rejected, with a tip.
                        // Empty text passes; a number too large for an int is rejected.
                        try {
                            // With min_num 10: "8" is rejected with the toast, "12" passes, ""
                            // passes, and "abc" fails without a toast.
                            int min = Integer.parseInt(content);
                            if (min < cate.getMin_num()) {
                                ToastUtils.show(PublicTaskDetailActivity.this, getString(R.string.toast_task_count,
                                        String.valueOf(cate.getMin_num())));
                                return false;
                            }

                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            return TextUtils.isEmpty(content);
                        }

                        return true;
                    }
                },true);
    }

    /**
     * The minimum price only appears in the hint; nothing here compares the input against it. The
     * field gets the number plus the money unit, while singlePriceText keeps the bare number for
     * recalculateTotal.
     */
    private void showSinglePriceDialog() {
        final String tipInput = getString(R.string.hint_min_task_price, cate.min_price);
        DialogUtils.showUnitInputDialog(PublicTaskDetailActivity.this, getString(R.string.txt_task_price), tipInput,
                getString(R.string.unit_money), new DialogUtils.InputListener() {
                    @Override
                    public void onInput(String content) {
                        if (TextUtils.isEmpty(content)) {
                            return;
                        }
                        setSinglePriceText(content + getString(R.string.unit_money));
                        singlePriceText = content;
                        // 单价
                        try {
                            singlePrice = Double.parseDouble(content);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        recalculateTotal();
                    }
                });
    }

    /**
     * Computes the total from the cached texts, not the fields, because the price field carries
     * the unit. Either cache being empty clears the total field but leaves totalCost as it was.
     * For example, "2.5" and "4" give 10.0, shown as "10.0". A parse failure leaves both the field
     * and totalCost unchanged.
     */
    private void recalculateTotal() {
        if (TextUtils.isEmpty(singlePriceText)) {
            txtCoastTotal.setText("");
            return;
        }
        if (TextUtils.isEmpty(taskCountText)) {
            txtCoastTotal.setText("");
            return;
        }
        try {
            double price = Double.parseDouble(singlePriceText);
            int count = Integer.parseInt(taskCountText);
            double total = price * count;
            try {
                setTotalCostText(String.valueOf(total));
                totalCost = total;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps each step, in list order, to a SubmitStep. The id becomes a string and the description
     * comes from description_data. Content comes from url when is_img is 1 and from content_data
     * otherwise. index and sort are both the list position, so the second entry gets 1 and 1
     * whatever it held before.
     */
    private ArrayList<TaskConfBean.SubmitStep> toSubmitSteps(ArrayList<TaskConfBean.TaskStep> steps) {
        ArrayList<TaskConfBean.SubmitStep> clipped = new ArrayList<>(steps.size());
        for (int i = 0, j = steps.size(); i < j; i++) {
            TaskConfBean.TaskStep ss = steps.get(i);
            String stepId = String.valueOf(ss.getId());
            String url = ss.getUrl();
            String descriptionData = ss.getDescription_data();
            String contentData = ss.getContent_data();
            String name = ss.getName();
            boolean edit2show = ss.getIs_img() == 1;
            TaskConfBean.SubmitStep se = new TaskConfBean.SubmitStep();
            se.setId(stepId);
            se.setUrl(url);
            se.setDescription(descriptionData);
            if (edit2show) {
                se.setContent(url);
            } else {
                se.setContent(contentData);
            }
            se.setName(name);
            se.setIndex(i);
            se.setSort(i);
            clipped.add(se);
        }
        return clipped;
    }

    /**
     * Handles edit and delete taps in the task-step list.
     */
    private TaskStepAdapter.OnStepActionListener stepListener = new TaskStepAdapter.OnStepActionListener() {
        @Override
        public void onItemEdit(final int position, TaskConfBean.TaskStep taskStep) {
            DialogUtils.showEditStepDialog(PublicTaskDetailActivity.this,taskStep, new DialogUtils.StepSaveListener() {
                @Override
                public void onSave(TaskConfBean.TaskStep taskStep) {
                    // The edited step is inserted at the old position and one copy of the original
                    // is then removed, so the list keeps its length.
                    TaskConfBean.TaskStep src = cateSteps.get(position);
                    cateSteps.add(position, taskStep);
                    cateSteps.remove(src);
                    stepAdapter.notifyDataSetChanged();

                }
            }, true);
        }

        @Override
        public void onItemDelete(int position, TaskConfBean.TaskStep taskStep) {
            // Deletes by object rather than by index; a negative position is ignored.
            if (position >= 0) {
                cateSteps.remove(taskStep);
                stepAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Same behaviour as stepListener, but for auditSteps and auditAdapter.
     */
    private TaskStepAdapter.OnStepActionListener auditListener = new TaskStepAdapter.OnStepActionListener() {
        @Override
        public void onItemEdit(final int position, TaskConfBean.TaskStep taskStep) {
            DialogUtils.showEditStepDialog(PublicTaskDetailActivity.this,taskStep, new DialogUtils.StepSaveListener() {
                @Override
                public void onSave(TaskConfBean.TaskStep taskStep) {
                    TaskConfBean.TaskStep src = auditSteps.get(position);
                    auditSteps.add(position, taskStep);
                    auditSteps.remove(src);
                    auditAdapter.notifyDataSetChanged();

                }
            }, true);
        }
        @Override
        public void onItemDelete(int position, TaskConfBean.TaskStep taskStep) {
            if (position >= 0) {
                auditSteps.remove(taskStep);
                auditAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Finds the first option whose def is 1. It stores that option's value in limitTimeValue for
     * SELECTOR_LIMIT, or in auditDateValue for any other type, and returns its label. A null
     * source or no default returns an empty label and leaves the value untouched, -1 on a fresh
     * page.
     */
    private String resolveDefaultLabel(ArrayList<TaskConfBean.Date> source, int type) {
        if (source == null) {
            return "";
        }
        for (TaskConfBean.Date date : source) {
            if (date.getDef() == 1) {
                if (type == SELECTOR_LIMIT) {
                    limitTimeValue = date.getValue();
                } else {
                    auditDateValue = date.getValue();
                }
                return date.getLabel();
            }
        }
        return "";
    }

    /**
     * Fetches the order for the new task. Code 0 opens the password popup showing the amount, and
     * the entered password goes to requestPayment with the order id. Code 9 also dismisses any
     * open popup before the toast; other codes only toast.
     */
    private void createOrderAndPay(final String taskId) {
        ApiService.getOrder(taskId).subscribe(new ApiCallback<Order>() {
           
            @Override
            public void onSuccess(Order order) {
                int code = order.code;
                if (code == 0) {
                    String money = order.getAmount();
                    final String orderId = order.getOrder_id();
                    popupWindow =  DialogUtils.showPasswordPopup(PublicTaskDetailActivity.this, getString(R.string.dialog_title_pwd),
                                getString(R.string.dialog_sub_title_money), money, true, new DialogUtils.PasswordListener() {
                                    @Override
                                    public void onComplete(String password) {
                                        requestPayment(password, orderId);
                                    }
                                });
                } else if (code == 9) {
                    if(popupWindow!=null){
                        popupWindow.dismiss();
                    }
                    ToastUtils.show(PublicTaskDetailActivity.this, order.message);
                } else {
                    ToastUtils.show(PublicTaskDetailActivity.this, order.message);
                }
            }
        });
    }

    /**
     * Runs only when switchFlag is true. loadTaskConfig calls it after the catalogs are filled,
     * which applyBrotherSteps needs for its title lookups. It copies the existing task into both
     * the views and the submit fields.
     */
    private void loadBrotherTask() {
        if (switchFlag) {
            ApiService.getTaskConfBrother(cate.id).subscribe(new ApiCallback<TaskConfBrotherBean>() {
                
                @Override
                public void onError(String message, int code) {
                    super.onError(message, code);
                }

                @Override
                public void onSuccess(TaskConfBrotherBean confBrotherBean) {
                    if (confBrotherBean == null) {
                        return;
                    }
                    TaskConfBrotherBean.Task task = confBrotherBean.getTask();
                    if (confBrotherBean.code == 0) {
                        String name = task.getName();
                        // The shown times, price, count and total are also the ones submitted.
                        limitTimeValue = task.getLimit_time();
                        auditDateValue = task.getAudit_date();
                        // end_time is in seconds, the unit cutOffTime keeps. It is multiplied by
                        // 1000 only for display.
                        long endTime = task.getEnd_time();
                        cutOffTime = endTime;
                        ArrayList<TaskConfBrotherBean.Step> steps = task.getStep();
                        ArrayList<TaskConfBrotherBean.Step> audits = task.getAudit();

                        applyBrotherSteps(steps, cateSteps, stepAdapter);
                        applyBrotherSteps(audits, auditSteps, auditAdapter);

                        etName.setText(name);
                        updateCutOffText(endTime * 1000);
                        txtTimeLimit.setText(task.getLimit_time_name());
                        txtTimeAudit.setText(task.getAudit_date_name());
                        String price = task.getTask_price();
                        // The price is shown with the money unit appended, while singlePriceText
                        // keeps the bare value so recalculateTotal can parse it.
                        String displayPrice = String.format("%s%s", price, getString(R.string.unit_money));
                        setSinglePriceDisplay(displayPrice);
                        setTaskCountDisplay(String.valueOf(task.getTask_count()));
                        setTotalCostDisplay(task.getTotal());
                        singlePriceText = price;
                        taskCountText = String.valueOf(task.getTask_count());
                        taskCount = task.getTask_count();
                        // If the price does not parse, neither singlePrice nor totalCost changes.
                        // If only the total fails, singlePrice is already updated.
                        try {
                            singlePrice = Double.parseDouble(price);
                            totalCost = Double.parseDouble(task.getTotal());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        equipmentType = task.getEquipment();
                        authRequired = task.getAuthentication();
                        bindBankCard = task.getBinding_bank_card();
                        rechargeRequired = task.getRecharge_consumption();
                        // Any equipment value other than 1 or 2 checks the all option.
                        if (equipmentType == EQUIPMENT_ANDROID) {
                            cbAndroid.setChecked(true);
                        } else if (equipmentType == EQUIPMENT_IOS) {
                            cbIos.setChecked(true);
                        } else {
                            cbAll.setChecked(true);
                        }


                        // Each condition flag other than 1 checks its no option.
                        if (authRequired == 1) {
                            cbRealNameYes.setChecked(true);
                        } else {
                            cbRealNameNo.setChecked(true);
                        }
                        // 绑卡
                        if (bindBankCard == 1) {
                            cbBindCardYes.setChecked(true);
                        } else {
                            cbBindCardNo.setChecked(true);
                        }
                        // 充值

                        if (rechargeRequired == 1) {
                            cbRechargeYes.setChecked(true);
                        } else {
                            cbRechargeNo.setChecked(true);
                        }
                    } else {
                        ToastUtils.show(PublicTaskDetailActivity.this, confBrotherBean.message);
                    }
                }
            });
        }
    }

    /**
     * Fetches the time options and both step catalogs. The catalogs are final lists, so they are
     * cleared and refilled, while the time lists are replaced. Defaults are resolved before
     * loadBrotherTask, so a loaded task's times overwrite them.
     */
    private void loadTaskConfig() {
        ApiService.getTaskConf().subscribe(new ApiCallback<TaskConfBean>() {
            
            @Override
            public void onError(String message, int code) {
                super.onError(message, code);
            }

            @Override
            public void onSuccess(TaskConfBean taskConfBean) {
                limitDates = taskConfBean.getLimit_time();
                auditDates = taskConfBean.getAudit_date();
                //步骤目录
                cateCatalog.clear();
                auditCatalog.clear();
                cateCatalog.addAll(taskConfBean.getTask_step_cate());
                auditCatalog.addAll(taskConfBean.getTask_step_audit());

                String timeLimit = resolveDefaultLabel(limitDates, SELECTOR_LIMIT);
                updateTimeLimitText(timeLimit);

                String timeAudit = resolveDefaultLabel(auditDates, SELECTOR_AUDIT);
                updateTimeAuditText(timeAudit);
                loadBrotherTask();
            }
        });
    }

    /**
     * 回显单价信息
     */
    private void setSinglePriceDisplay(String text) {
        setSinglePriceText(text);
    }

    /**
     * 总价是自动算出，此处只做显示
     */
    private void setTotalCostDisplay(String text) {
        setTotalCostText(text);
    }

    /**
     * 回显任务个数
     */
    private void setTaskCountDisplay(String text) {
        setTaskCountText(text);
    }

    private void updateCutOffText(long m) {
        displayCutOffTime(m);
    }

    private void updateTimeLimitText(String content) {
        setTimeLimitText(content);
    }

    private void updateTimeAuditText(String content) {
        setTimeAuditText(content);
    }

    /**
     * The hint shows the category's minimum unit price; the price dialog does not enforce it.
     */
    private void setPriceHint() {
        txtSinglePrice.setHint(getString(R.string.hint_min_price_to_user, cate.getMin_price()));
    }

    /**
     * Keeps the four condition fields in step with their radio groups. An id outside a group's
     * cases leaves its field unchanged. Until a selection changes, the fields hold their declared
     * defaults: Android, and 0 for each condition.
     */
    private void bindRadioGroups() {
        rgEquip.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_all:
                        equipmentType = EQUIPMENT_ALL;
                        break;
                    case R.id.rb_android:
                        equipmentType = EQUIPMENT_ANDROID;
                        break;
                    case R.id.rb_ios:
                        equipmentType = EQUIPMENT_IOS;
                        break;
                }
            }
        });
        rgRecharge.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_recharge_yes:
                        rechargeRequired = 1;
                        break;
                    case R.id.rb_recharge_no:
                        rechargeRequired = 0;
                        break;
                }
            }
        });
        rgBind.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_bind_card_yes:
                        bindBankCard = 1;
                        break;
                    case R.id.rb_bind_card_no:
                        bindBankCard = 0;
                        break;
                }
            }
        });
        rgAuth.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_real_name_yes:
                        authRequired = 1;
                        break;
                    case R.id.rb_real_name_no:
                        authRequired = 0;
                        break;
                }
            }
        });
    }

    /**
     * Creates the selection list on first use, before a step edit dialog or a picked image needs
     * it.
     */
    private void ensurePictureList() {
        if (selectedMedia == null) {
            selectedMedia = new ArrayList<>();
        }
    }

    /**
     * Both flags start true. applyTypeVisibility clears them for certain category names before
     * setting the sections' visibility.
     */
    private boolean showEquipment = true;
    private boolean showCondition = true;

    /**
     * Matches exact category names. "注册下载" hides equipment only, "投票调查" hides both sections, and
     * the nine names in the last check hide conditions only. Any other name shows both. Hiding a
     * section does not reset the values submitTask sends.
     */
    private void applyTypeVisibility() {
        if (cate.getName().equals("注册下载")) {
            showEquipment = false;
            showCondition = true;
        }
        if (cate.getName().equals("投票调查")) {
            showEquipment = false;
            showCondition = false;
        }
        if (cate.getName().equals("关注任务") || cate.getName().equals("浏览任务") ||
                cate.getName().equals("转发任务")  || cate.getName().equals("加粉任务")  ||
                cate.getName().equals("评论任务")  || cate.getName().equals("砍价任务")  ||
                cate.getName().equals("电商任务")  || cate.getName().equals("采集任务")  ||
                cate.getName().equals("其他任务") ) {
            showCondition = false;
        }

        if (showEquipment) {
            layerEquipment.setVisibility(View.VISIBLE);
        } else {
            layerEquipment.setVisibility(View.GONE);
        }
        if (showCondition) {
            layerCondition.setVisibility(View.VISIBLE);
        } else {
            layerCondition.setVisibility(View.GONE);
        }
    }

    /**
     * Both lists use layout managers that refuse vertical scrolling, with nested scrolling off, so
     * they scroll with the page. Each adapter wraps the live step list, so callers only need to
     * notify after a change.
     */
    private void setupStepLists() {
        LinearLayoutManager stepLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        stepAdapter = new TaskStepAdapter(this, cateSteps);
        stepAdapter.setOnItemClickListener(stepListener);

        recyclerStep.setLayoutManager(stepLayoutManager);
        recyclerStep.setAdapter(stepAdapter);
        recyclerStep.setNestedScrollingEnabled(false);

        auditAdapter = new TaskStepAdapter(this, auditSteps);
        auditAdapter.setOnItemClickListener(auditListener);

        LinearLayoutManager auditLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerAudit.setLayoutManager(auditLayoutManager);
        recyclerAudit.setAdapter(auditAdapter);
        recyclerAudit.setNestedScrollingEnabled(false);
    }

    private TaskStepAdapter stepAdapter;
    private TaskStepAdapter auditAdapter;

    /**
     * Styles the wheel with the same colours and text size as the cutoff picker. The listener
     * receives the picked option's value and label.
     */
    private void showOptionPicker(ArrayList<TaskConfBean.Date> dates, CusPickerDialog.OnPickListener listener) {
        PickerConfig pickerConfig = new PickerConfig();
        pickerConfig.mThemeColor = getResources().getColor(R.color.gray_e6);
        pickerConfig.mWheelTVNormalColor = getResources().getColor(R.color.gray_99);
        pickerConfig.mWheelTVSelectorColor = getResources().getColor(R.color.black_33);
        pickerConfig.mWheelTVSize = 15;

        CusPickerDialog.newInstance(dates, listener, pickerConfig).show(getSupportFragmentManager(), "");
    }




    private void setTimeLimitText(String text) {
        txtTimeLimit.setText(text);
    }

    private void setTimeAuditText(String text) {
        txtTimeAudit.setText(text);
    }

    /**
     * Takes milliseconds and formats them in the default time zone and locale. A new formatter is
     * built on each call.
     */
    private void displayCutOffTime(long m) {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat();
        mSimpleDateFormat.applyPattern("yyyy年MM月dd日 HH时mm分");
        String bottomText = mSimpleDateFormat.format(new Date(m));
        txtTimeCutOff.setText(bottomText);
        txtTimeCutOff.setTextColor(ContextCompat.getColor(this, R.color.black_33));
    }

    private void setSinglePriceText(String text) {
        txtSinglePrice.setText(text);
    }

    private void setTaskCountText(String text) {
        txtTaskCount.setText(text);
    }

    private void setTotalCostText(String text) {
        txtCoastTotal.setText(text);
    }


    private void initEmptyHook() {
    }

    /**
     * Registers the single receiver of uploaded image URLs; a later call replaces the earlier one.
     */
    public void setOnImageSelectListener(ImageSelectListener imageSelectListener) {
        this.imageSelectListener = imageSelectListener;
    }
}
