/*
 * initView first sets the badges from the bit flags of the msg extra. Each onResume then replaces
 * them with the counts from getMessageExist. Both paths go through showCount, so the badge rules
 * live in one place. Tapping a row opens the system or user message list, and the counts refresh
 * when the user comes back.
 */
package com.synonex.andriod.ui.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.synonex.andriod.ui.BaseActivity;
import com.synonex.andriod.ui.my.bean.Messageexist;
import com.synonex.android.R;

import unnamed.ApiCallback;
import unnamed.ApiService;

/**
 * Messages: the way into the system messages and the notices, each with its unread count. The
 * "msg" extra (1 system, 2 notices, 3 both) marks which have unread items until the counts arrive.
 */
public class NewsActivity extends BaseActivity {
    private TextView sysCount;
    private TextView userCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    public void initView() {
        super.initView();
        setPageTitle(R.string.title_news);
        sysCount = findViewById(R.id.txt_sys_count);
        userCount = findViewById(R.id.txt_user_count);
        int msg = getIntent().getIntExtra("msg", 0);
        // Bit 0 stands for system messages and bit 1 for notices, so msg 3 marks both, and a set
        // bit passes -1 to show a dot. For example, msg 2 hides the system badge and shows a dot
        // on the notice badge.
        showCount(sysCount, (msg & 1) != 0 ? -1 : 0);
        showCount(userCount, (msg & 2) != 0 ? -1 : 0);
        findViewById(R.id.layer_sys_msg).setOnClickListener(v -> startActivity(new Intent(this, SysmessageActivity.class)));
        findViewById(R.id.layer_user_msg).setOnClickListener(v -> startActivity(new Intent(this, UserMessageActivity.class)));
    }

    @Override
    public void onResume() {
        super.onResume();
        ApiService.getMessageExist().subscribe(new ApiCallback<Messageexist>() {
            @Override
            public void onSuccess(Messageexist obj) {
                // With no data object, the badges keep what initView or the previous resume set.
                if (obj.getData() != null) {
                    showCount(sysCount, obj.getData().getMsg_count());
                    showCount(userCount, obj.getData().getNotice_count());
                }
            }
        });
    }

    /** A count above 0 is shown, -1 shows a dot (unread, count unknown), 0 hides the badge. */
    private void showCount(TextView badge, int count) {
        badge.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        badge.setText(count > 0 ? String.valueOf(count) : "");
    }
}
