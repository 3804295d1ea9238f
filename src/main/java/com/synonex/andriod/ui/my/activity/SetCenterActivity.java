/*
 * Shows a screen with a pay-password label, a logout action, a link to ExplainActivity and a link
 * to PaymentActivity. init first draws the label from the "pay" intent extra. Every onResume then
 * redraws it from ApiService.getMyUser, so coming back from PaymentActivity updates it. Logout
 * asks for confirmation, sends the logout request, clears the stored user data, the cache and
 * RequestSigner.token, and then starts HomeActivity.
 */
package com.synonex.andriod.ui.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.synonex.andriod.bean.BaseData;
import com.synonex.andriod.ui.HomeActivity;
import com.synonex.andriod.ui.my.bean.MyUserBean;
import com.synonex.android.R;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.AppUtil;
import unnamed.CacheUtils;
import unnamed.DialogUtils;
import unnamed.RequestSigner;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;

public class SetCenterActivity extends AppCompatActivity implements View.OnClickListener {
    private Unbinder unbinder;
    @BindView(R.id.common_title)
    public TextView common_title;
    @BindView(R.id.common_explain)
    public TextView common_explain;
    @BindView(R.id.user_msg)
    public RelativeLayout user_msg;
    @BindView(R.id.user_sex)
    public TextView user_sex;

    /**
     * Copied from the "pay" extra. Only 1 counts as set; any other value, including the default 0
     * when the extra is missing, counts as not set.
     */
    private int payPassFlag;
    /**
     * Taken from the "phone" extra and passed on unchanged to PaymentActivity; it is null when the
     * extra is absent.
     */
    private String phone;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        setContentView(R.layout.activity_set_center);
        unbinder = ButterKnife.bind(this);
        init();
    }

    private void init(){
        common_title.setText("设置中心");
        common_title.setTextColor(Color.BLACK);
        common_explain.setVisibility(View.GONE);

        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        payPassFlag = intent.getIntExtra("pay",0);
        // Same two-way choice as the onResume callback: pay=1 gives the black "修改" label, and
        // pay=0 or a missing extra gives "未设置" in the parsed color.
        if (payPassFlag == 1){
            user_sex.setText("修改");
            user_sex.setTextColor(Color.BLACK);
        }else {
            user_sex.setText("未设置");
            user_sex.setTextColor(Color.parseColor("#F64E52"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the foreground, not just once, so the label follows changes made
        // on other screens.
        ApiService.getMyUser().subscribe(new ApiCallback<MyUserBean>() {
            @Override
            public void onSuccess(MyUserBean data) {
                // The response can arrive after the activity is destroyed; returning here avoids
                // touching user_sex, which unbind has already set to null by then.
                if (isDestroyed()) return;
                if(data.getUser().getIs_set_paypass() == 1) {
                    user_sex.setText("修改");
                    user_sex.setTextColor(Color.BLACK);
                } else {
                    user_sex.setText("未设置");
                    user_sex.setTextColor(Color.parseColor("#F64E52"));
                }
            }
        });
    }

    /**
     * wxtoken is listed but has no case in the switch, so its clicks end without effect.
     */
    @OnClick({R.id.user_msg,R.id.zhifu,R.id.wxtoken,R.id.back_login,R.id.ll_common_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_common_back:
                finish();
                break;
          case R.id.back_login:
                DialogUtils.showConfirmPopup(this, "", "是否退出登录？", "取消", "确定", new DialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ApiService.logout().subscribe(new ApiCallback<BaseData>() {
                            @Override
                            public void onSuccess(BaseData data) {
                                ToastUtils.show(SetCenterActivity.this,data.getMessage());
                            }
                        });
                        // Local state is cleared right after subscribing, without waiting for the
                        // logout response, so the local logout happens whatever the request
                        // returns; the toast shows only on success.
                        AppUtil.clearUserData(SetCenterActivity.this);
                        CacheUtils.clearAll();
                        RequestSigner.token = "";
                        Intent intent = new Intent(SetCenterActivity.this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onCancel() {
                    }
                });

                break;
            case R.id.user_msg:
                startActivity(new Intent(this,ExplainActivity.class));
                break;
            case R.id.zhifu:
                Intent intent = new Intent(this,PaymentActivity.class);
                intent.putExtra("phone",phone);
                startActivity(intent);
                break;
        }
    }
}
