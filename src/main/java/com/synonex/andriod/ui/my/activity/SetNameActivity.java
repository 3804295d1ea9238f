/*
 * Edits a nickname. init fills the DeleteEditText from the "name" extra and turns common_explain
 * into a "保存" button. onClick either closes the screen, or sends the typed text through
 * ApiService.updateUserInfo and then closes. The success toast comes from the request callback,
 * which may run after finish has been called.
 */
package com.synonex.andriod.ui.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.synonex.andriod.bean.BaseData;
import com.synonex.andriod.widget.edittext.DeleteEditText;
import com.synonex.android.R;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;

public class SetNameActivity extends AppCompatActivity implements View.OnClickListener {
    private Unbinder unbinder;
    @BindView(R.id.common_title)
    public TextView common_title;
    @BindView(R.id.common_explain)
    public TextView common_explain;
    @BindView(R.id.setname)
    public DeleteEditText setname;
    private String name,avatar;
    /**
     * Read from the "sex" extra with a default of 1, and init maps 0 to 1; it ends as 1 unless the
     * extra holds some other nonzero number.
     */
    private int  sex;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        setContentView(R.layout.activity_set_name);
        unbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void init(){
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        common_title.setText("昵称");
        common_title.setTextColor(Color.parseColor("#333333"));
        common_explain.setTextColor(Color.parseColor("#333333"));
        common_explain.setText("保存");
        // When the "name" extra is absent this is setText(null), which leaves the field empty.
        setname.setText(name);
        avatar = intent.getStringExtra("avatar");
        sex = intent.getIntExtra("sex", 1);
        if(sex == 0) {
            sex = 1;
        }
    }

    @OnClick({R.id.common_back,R.id.common_explain})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_back:
                finish();
                break;
            case R.id.common_explain:
                // 直接保存昵称
                String nick = setname.getText().toString();
                // Sends an empty string and -1 as the other two arguments; nick carries the typed
                // text exactly, including an empty one.
                ApiService.updateUserInfo("", nick, -1).subscribe(new ApiCallback<BaseData>() {
                    @Override
                    public void onSuccess(BaseData data) {
                        ToastUtils.show(SetNameActivity.this, "修改成功");
                    }
                });
                // finish runs without waiting for the request, so the screen closes at once and
                // the toast appears later only if the request succeeds.
                finish();
                break;
        }
    }
}
