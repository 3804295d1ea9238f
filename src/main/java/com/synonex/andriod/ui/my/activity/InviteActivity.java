/*
 * Shows the user's invite summary. onCreate binds the views and then init sets the title texts and
 * requests the invite data. A zero result code fills the count, reward, commission, code and rule
 * views, and any other code shows the server message. The loaded InviteBean is kept in a field so
 * the invite-now click can pass it to the picture page. One onClick handles every bound click by
 * view id: it finishes, routes to another page, or copies the shown invite code.
 */
package com.synonex.andriod.ui.my.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.synonex.andriod.ui.my.bean.InviteBean;
import com.synonex.android.R;

import unnamed.ApiService;
import unnamed.ApiCallback;
import unnamed.StatusBarUtil;
import unnamed.Router;
import unnamed.ToastUtils;

/**
 * 我的 - 邀请好友
 */
@Route(path = "/pages/user/inviteFriends/inviteFriends")
public class InviteActivity extends AppCompatActivity implements View.OnClickListener {
    private Unbinder unbinder;
    //邀请数量
    @BindView(R.id.txt_invite_num)
    public TextView txt_invite_num;
    //和平果实
    @BindView(R.id.txt_peace_fruit)
    public TextView txt_peace_fruit;
    //累计收益
    @BindView(R.id.txt_income)
    public TextView txt_income;
    @BindView(R.id.txt_invite_code)
    public TextView txt_invite_code;
    @BindView(R.id.txt_rule_bottom)
    public TextView txt_rule_bottom;
    @BindView(R.id.txt_center)
    public TextView txt_center;
    @BindView(R.id.txt_right)
    public TextView txt_right;
    private InviteBean inviteBean;

    /**
     * Copies text to the system clipboard under the given label and shows a success toast. If the
     * clipboard service is unavailable, nothing is copied and no toast appears.
     */
    private static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (null != clipboard) {
            ClipData clip = ClipData.newPlainText(label, text);
            clipboard.setPrimaryClip(clip);
            ToastUtils.show(context, context.getString(R.string.copy_success));
        }
    }

    private void init() {
        txt_center.setText("邀请好友");
        txt_right.setText("收益明细");

        ApiService.getInvite().subscribe(new ApiCallback<InviteBean>() {
            @Override
            public void onSuccess(InviteBean inviteBean) {
                // The response can arrive after onDestroy has run unbind and nulled the bound
                // TextViews, so a destroyed activity drops the result.
                if (isDestroyed()) return;
                if (inviteBean.code == 0) {
                    InviteActivity.this.inviteBean = inviteBean;
                    // Appending an empty string turns each value into a String, so setText always
                    // takes the text form, and a null value shows as the word null.
                    txt_invite_num.setText(inviteBean.getInvite_count() + "");
                    txt_peace_fruit.setText(inviteBean.getInvite_reward() + "");
                    txt_income.setText(inviteBean.getInvite_commission() + "");
                    txt_invite_code.setText(inviteBean.getInvite_code() + "");
                    txt_rule_bottom.setText(inviteBean.getInvite_rule());
                } else {
                    ToastUtils.show(InviteActivity.this, inviteBean.message);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.txt_right, R.id.txt_invite_now, R.id.layer_invite_num, R.id.layer_peace_fruit, R.id.layer_income, R.id.txt_copy})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                Router.navigate("/pages/user/record/transfer");
                break;
            case R.id.txt_invite_now://邀请好友
                // inviteBean stays null until the first successful response, so a tap before that
                // hands null to this route.
                Router.navigate("/pages/user/inviteFriends/invitePic", inviteBean);
                break;
            case R.id.layer_invite_num://邀请数量
                Router.navigate("/pages/user/record/invite");
                break;
            case R.id.layer_peace_fruit://和平果实
                // Both summary tiles open the same page and differ only in the tab_index extra: 0
                // here and 2 for accumulated income.
                Router.navigateWithInt("/pages/user/ddcoin/my", "tab_index", 0);
                break;
            case R.id.layer_income://累计收益
                Router.navigateWithInt("/pages/user/ddcoin/my", "tab_index", 2);
                break;
            case R.id.txt_copy:
                // Copies whatever the code view shows at tap time, which is the layout's initial
                // text until the data has loaded.
                copyToClipboard(this, "invite", txt_invite_code.getText().toString());
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        setContentView(R.layout.activity_invite);
        unbinder = ButterKnife.bind(this);

        // Runs after ButterKnife.bind because init writes to the bound TextViews at once.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind nulls the bound fields, which is why the network callback checks isDestroyed
        // before using them.
        unbinder.unbind();
    }
}
