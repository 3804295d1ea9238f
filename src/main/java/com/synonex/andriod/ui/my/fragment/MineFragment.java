/*
 * Shows the user's "mine" page. It fetches the user record and the message counts from ApiService,
 * fills the avatar, name, id, balance and status labels, and sends each menu tap to another
 * screen. Both loads run from initData, from every onResume and from the pull-to-refresh listener.
 * The fields they write (loggedIn, mobile, payPassFlag, msgFlag, the support contacts and the
 * identity values) keep whatever the latest reply set. onClick reads those fields, and also the
 * label texts written by loadUserInfo, to choose between asking for login, opening a verification
 * step or starting the target activity.
 */
package com.synonex.andriod.ui.my.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.synonex.andriod.bean.AuthBean;
import com.synonex.andriod.bean.MsgBean;
import com.synonex.andriod.ui.BaseFragment;
import com.synonex.andriod.ui.my.activity.AboutAsActivity;
import com.synonex.andriod.ui.my.activity.BindAlipayActivity;
import com.synonex.andriod.ui.my.activity.ExplainActivity;
import com.synonex.andriod.ui.my.activity.InviteActivity;
import com.synonex.andriod.ui.my.activity.MySendActivity;
import com.synonex.andriod.ui.my.activity.MywalletActivity;
import com.synonex.andriod.ui.my.activity.NewsActivity;
import com.synonex.andriod.ui.my.activity.NoAuthActivity;
import com.synonex.andriod.ui.my.activity.SetCenterActivity;
import com.synonex.andriod.ui.my.bean.Messageexist;
import com.synonex.andriod.ui.my.bean.MyUserBean;
import com.synonex.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.AppUtil;
import unnamed.DialogUtils;
import unnamed.LoginManager;
import unnamed.MessageStore;
import unnamed.Router;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * Taps reach onClick through the binding class, not through any setOnClickListener call in this
 * class.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Bound view fields are public so the binding class can assign them directly. They are null
     * before binding and are set back to null by its unbind.
     */
    @BindView(R.id.common_explain)
    public TextView common_explain;
    @BindView(R.id.common_title)
    public TextView common_title;
    @BindView(R.id.common_back)
    public ImageView common_back;
    @BindView(R.id.head)
    public CircleImageView head;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.myid)
    public TextView myid;
    @BindView(R.id.mymineytext)
    public TextView mymineytext;
    @BindView(R.id.mynametext)
    public TextView mynametext;
    @BindView(R.id.my_bindtext)
    public TextView my_bindtext;
    @BindView(R.id.layer_refresh)
    public SmartRefreshLayout layerRefresh;
    @BindView(R.id.messhow)
    public ImageView messhow; // 消息提醒图标
    @BindView(R.id.iv_msg_audit)
    public ImageView ivMsgAudit; // 审核消息提醒图标

    /**
     * Kept so a repeated support tap and onDestroy can dismiss the dialog that is already open.
     */
    private Dialog dialog; // 客服对话框
    /**
     * Stays an empty string until a user load succeeds. It is passed unchanged to the contact
     * dialog.
     */
    private String kefuQq = ""; // 客服QQ
    private String kefuWechat = ""; // 客服微信
    private String realName; // 真实姓名
    private String idNo; // 身份证号
    /**
     * Set to true only when a reply carries a user object, even one whose id is 0. It is set to
     * false when offline or when the reply has no user.
     */
    private Boolean loggedIn = false; // 用户登录状态
    private String mobile; // 用户手机号
    /**
     * Copied from the user record and sent to SetCenterActivity as "pay". It stays 0 until the
     * first successful load.
     */
    private int payPassFlag; // 支付密码设置状态
    /**
     * Sent to NewsActivity under the key "msg".
     */
    private int msgFlag = 0; // 消息标志（0:无，1:普通消息，2:公告消息，3:两者都有）
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Makes the status bar transparent before the base class builds the view. The annotation
        // limits this to API 21 and up.
        StatusBarUtil.setTransparent(getActivity());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    // 加载用户信息
    private void loadUserInfo() {
        // Offline, the screen is reset to its logged-out look. The request below still goes out,
        // so its callback may later overwrite these labels or show an error toast.
        if (!AppUtil.isNetworkAvailable(getContext())) {
            head.setImageResource(R.mipmap.tp_tx);
            name.setText("请登录");
            myid.setText("");
            loggedIn = false;
            mymineytext.setText("");
            mynametext.setText("");
            my_bindtext.setText("");
        }
        // Both callbacks call finishRefresh first, so the pull-down spinner stops whether the
        // request succeeds or fails.
        ApiService.getMyUser().subscribe(new ApiCallback<MyUserBean>() {
            @Override
            public void onError(String errToast, int errCode) {
                layerRefresh.finishRefresh();
                super.onError(errToast, errCode);
                ToastUtils.show(getContext(), errToast);
            }

            @Override
            public void onSuccess(MyUserBean obj) {
                layerRefresh.finishRefresh();
                // A reply without a user means logged out. Only the name label changes in that
                // case; balance and status labels keep their earlier text.
                if (obj.getUser() != null) {
                    realName = obj.getUser().getReal_name();
                    idNo = obj.getUser().getIdno();
                    loggedIn = true;

                    if (obj.getUser().getAvatar() != null) {
                        String uri = obj.getUser().getAvatar();
                        // A null avatar leaves the previous image in place.
                        Glide.with(getContext()).load(uri).into(head);
                    }
                    // The head view is resized to 100 by 100 whether or not an avatar was loaded.
                    AppUtil.setViewSize(head, 100, 100);

                    String nick_name = obj.getUser().getNick_name();
                    name.setText(nick_name);
                    int id = obj.getUser().getId();
                    // The id is formatted into the txt_user_id pattern. For example, 42 fills that
                    // pattern's placeholder with 42.
                    myid.setText(getString(R.string.txt_user_id, id));
                    myid.setVisibility(View.VISIBLE);
                    // An id of 0 shows the login prompt and hides the id line, but loggedIn stays
                    // true from above. The head and name click case still starts login because it
                    // also checks this label text.
                    if (id == 0) {
                        name.setText("请登录");
                        myid.setVisibility(View.GONE);
                    }
                    mobile = obj.getUser().getMobile();
                    kefuQq = obj.getUser().getKefu_qq();
                    kefuWechat = obj.getUser().getKefu_wechat();
                    //用户余额
                    mymineytext.setText(obj.getUser().getBalance());
                    // 支付密码设置状态
                    payPassFlag = obj.getUser().getIs_set_paypass();
                    // 用户实名认证状态
                    if (obj.getUser().getReal_name() == null) {
                        mynametext.setText("未实名");
                    } else {
                        mynametext.setText("已实名");
                    }
                    // 绑定支付宝账号状态
                    if(obj.getUser().getAli_user_id() == 0) {
                        my_bindtext.setText("未绑定");
                    } else {
                        my_bindtext.setText("已绑定");
                    }
                } else {
                    loggedIn = false;
                    name.setVisibility(View.VISIBLE);
                    name.setText("请登录");
                }
            }
        });
    }

    // 加载消息数量
    private void loadMessageExist() {
        // There is no onError override. On failure the icons, msgFlag and the stored counts keep
        // their previous values.
        ApiService.getMessageExist().subscribe(new ApiCallback<Messageexist>() {
            @Override
            public void onSuccess(Messageexist obj) {
                // Null data leaves the icons, msgFlag and MessageStore untouched.
                if(obj.getData() != null) {
                    int msg_count = obj.getData().getMsg_count();
                    int notice_count = obj.getData().getNotice_count();
                    int wait_audit_count = obj.getData().getWait_audit_count();
                    // The message dot covers normal and notice messages together. Waiting-audit
                    // items have their own icon below.
                    if (msg_count > 0 || notice_count > 0) {
                        messhow.setVisibility(View.VISIBLE);
                    } else {
                        messhow.setVisibility(View.GONE);
                    }


                    if (wait_audit_count > 0) {
                        ivMsgAudit.setVisibility(View.VISIBLE);
                    } else {
                        ivMsgAudit.setVisibility(View.GONE);
                    }

                    // Order matters: each later check overrides the earlier one, so both counts
                    // above zero end at 3. If both are zero, the flag goes back to 0.
                    msgFlag = 0;
                    // For example, msg_count 3 and notice_count 0 gives 1; 0 and 5 gives 2; 3 and
                    // 5 passes all three checks and ends at 3.
                    if(msg_count > 0) {
                        msgFlag = 1;
                    }
                    if(notice_count > 0) {
                        msgFlag = 2;
                    }
                    if (msg_count > 0 && notice_count > 0) {
                        msgFlag = 3;
                    }
                    // 保存消息信息
                    MsgBean msgBean = new MsgBean();
                    msgBean.setNormalCount(msg_count); // 普通消息数
                    msgBean.setNoticeCount(notice_count); // 公告消息数
                    msgBean.setWaitAuditCount(wait_audit_count); // 待审核消息数;
                    // Hands all three counts to MessageStore whenever data is present, including
                    // when every count is zero.
                    MessageStore.save(msgBean);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        loadUserInfo();
        loadMessageExist();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The shared header is reused: the explain text becomes a clickable profile entry, and the
        // title and back button are hidden.
        common_explain.setText("个人资料");
        common_title.setVisibility(View.GONE);
        common_back.setVisibility(View.GONE);

        //下拉刷新
        layerRefresh.setEnableLoadMore(false);
        layerRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both loads run again, but only loadUserInfo calls finishRefresh. The spinner
                // therefore stops when the user request ends, whatever the message request does.
                loadUserInfo();
                loadMessageExist();
            }
        });
        // Fires the refresh listener once at startup, so both loads also run here, besides
        // initData and onResume.
        layerRefresh.autoRefresh();

    }



    @OnClick({R.id.common_explain, R.id.head, R.id.shenhe, R.id.mywallet, R.id.myinfo ,
            R.id.name, R.id.my_name, R.id.my_zhifubao, R.id.my_kefu,
            R.id.my_shezhi, R.id.my_ours, R.id.jiedan, R.id.paidan, R.id.yaoqing})
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Most cases first check loggedIn. When it is false they toast "请先登录", start login and
        // break without navigating. my_ours has no login check, and head/name never toasts.
        switch (v.getId()) {

            case R.id.head:
            case R.id.name:
                // The label check also covers the id 0 reply, where loggedIn is true but the name
                // reads "请登录". When already logged in, this tap does nothing.
                if (name.getText().toString().equals("请登录") || !loggedIn) {
                    LoginManager.getInstance().login(getContext());
                }
                break;
            case R.id.common_explain:
                if (loggedIn) {
                    startActivity(new Intent(getContext(), ExplainActivity.class));
                } else {
                    ToastUtils.show(getContext(), "请先登录");
                    LoginManager.getInstance().login(getContext());
                }
                break;
            case R.id.my_name: //未认证点击实名
                if (!loggedIn) {
                    ToastUtils.show(getContext(), "请先登录");
                    LoginManager.getInstance().login(getContext());
                    break;
                }
                // Follows the label set by loadUserInfo. A verified user gets the last loaded idNo
                // and realName, packed into an AuthBean for the result route.
                if (mynametext.getText().toString().equals("未实名")) {
                    startActivity(new Intent(getContext(), NoAuthActivity.class));
                } else {
                    AuthBean idInfo = new AuthBean();
                    idInfo.setId(idNo);
                    idInfo.setName(realName);
                    Router.navigate("/pages/user/auth/result", idInfo);
                }
                break;
            case R.id.my_zhifubao: //未实名绑定支付宝-->提示实名;未绑定点击绑定
                if (!loggedIn) {
                    ToastUtils.show(getContext(), "请先登录");
                    LoginManager.getInstance().login(getContext());
                    break;
                }
                // Real-name verification is required first, and goes on to the binding. Tapping an
                // already bound account does nothing.
                if (mynametext.getText().toString().equals("未实名")) {
                    ToastUtils.show(getContext(), "请先实名");
                    startActivity(new Intent(getContext(), NoAuthActivity.class).putExtra(NoAuthActivity.jumpAliBindKey, true));
                } else if (my_bindtext.getText().toString().equals("未绑定")) {
                    startActivity(new Intent(getContext(), BindAlipayActivity.class));
                }
                break;
            case R.id.shenhe: //审核-->判断是否登录
                if (!loggedIn) {
                    ToastUtils.show(getContext(), "请先登录");
                    LoginManager.getInstance().login(getContext());
                    break;
                }

                // The review entry opens the same "派单" list as paidan, but with an extra index of
                // 2.
                Intent intent = new Intent(getContext(), MySendActivity.class);
                intent.putExtra("type", "派单");
                intent.putExtra("index", 2);
                startActivity(intent);
                break;
            case R.id.mywallet: //我的钱包-->判断是否登录--已登录-->去我的钱包项目
                if (!loggedIn) {
                    ToastUtils.show(getContext(), "请先登录");
                    LoginManager.getInstance().login(getContext());
                    break;
                }
                startActivity(new Intent(getContext(), MywalletActivity.class));
                break;
            case R.id.jiedan: //接单-->判断是否登录-->已登录-->去我的项目接单
                if (loggedIn) {
                    // Unlike the review entry, no index extra is sent here.
                    Intent jj = new Intent(getContext(), MySendActivity.class);
                    jj.putExtra("type", "接单");
                    startActivity(jj);
                } else {
                    ToastUtils.show(getContext(), "请先登录");
                    LoginManager.getInstance().login(getContext());
                }
                break;
            case R.id.paidan: //派单-->判断是否登录-->已登录-->去我的项目派单
                if (!loggedIn) {
                    ToastUtils.show(getContext(), "请先登录");
                    LoginManager.getInstance().login(getContext());
                    break;
                }
                Intent pd = new Intent(getContext(), MySendActivity.class);
                pd.putExtra("type", "派单");
                startActivity(pd);
                break;
            case R.id.myinfo: //个人消息-->判断是否登录-->已登录-->去消息
                if (!loggedIn) {
                    ToastUtils.show(getContext(), "请先登录");
                    LoginManager.getInstance().login(getContext());
                    break;
                }
                Intent msg = new Intent(getContext(), NewsActivity.class);
                // Uses msgFlag from the latest message load, or 0 if none has finished yet.
                msg.putExtra("msg", msgFlag);
                startActivity(msg);
                break;
            case R.id.my_kefu:
                if (!loggedIn) {
                    ToastUtils.show(getContext(), "请先登录");
                    LoginManager.getInstance().login(getContext());
                    break;
                }
                // The contacts may still be empty strings if no user load has succeeded.
                showKefuDialog();
                break;
            case R.id.my_shezhi:
                if (!loggedIn) {
                    ToastUtils.show(getContext(), "请先登录");
                    LoginManager.getInstance().login(getContext());
                    break;
                }
                Intent setIntent = new Intent(getContext(), SetCenterActivity.class);
                // mobile is null until a user load succeeds.
                setIntent.putExtra("phone", mobile);
                setIntent.putExtra("pay", payPassFlag);
                startActivity(setIntent);
                break;
            case R.id.my_ours:
                startActivity(new Intent(getContext(), AboutAsActivity.class));
                break;
            case R.id.yaoqing:
                if (!loggedIn) {
                    ToastUtils.show(getContext(), "请先登录");
                    LoginManager.getInstance().login(getContext());
                    break;
                }
                startActivity(new Intent(getContext(), InviteActivity.class));
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the page comes back, so changes made in the login, verification,
        // binding or settings screens show on return.
        loadUserInfo();
        loadMessageExist();
    }
    private void showKefuDialog() {
        // Closes the old dialog before its reference is replaced, so no open dialog is left
        // without a handle.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = DialogUtils.showContactDialog(getContext(), kefuWechat, kefuQq);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not outlive the fragment.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
