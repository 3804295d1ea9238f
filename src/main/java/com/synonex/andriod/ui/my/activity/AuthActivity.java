/*
 * Shows the name and id of an AuthBean that the router injects from the "obj" extra. getLayoutId
 * supplies the layout, and initView fills the two bound text views from that bean.
 */
package com.synonex.andriod.ui.my.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.synonex.andriod.bean.AuthBean;
import com.synonex.andriod.ui.BaseActivity;
import com.synonex.android.R;

@Route(path = "/pages/user/auth/result")
public class AuthActivity extends BaseActivity {

    @BindView(R.id.txt_name)
    public TextView txtName;
    @BindView(R.id.txt_id)
    public TextView txtId;

    @Autowired(name = "obj")
    public AuthBean authBean;

    private void init() {
        // Needs authBean to be injected before initView; if it is null, this line throws
        // NullPointerException.
        txtName.setText(authBean.getName());
        txtId.setText(authBean.getId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    public void initView() {
        super.initView();
        init();
    }
}
