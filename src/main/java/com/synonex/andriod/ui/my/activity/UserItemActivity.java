/*
 * Shows one message passed in as a serialized item, with its title, time and body, and reports it
 * as read when the screen is built. initView takes the item and position from the intent, fills
 * the text views, then calls markRead with the item's id. On a success code, markRead clears the
 * cached message state, flags its copy as read and returns that copy with the position as the
 * result.
 */
package com.synonex.andriod.ui.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synonex.andriod.bean.BaseData;
import com.synonex.andriod.ui.BaseActivity;
import com.synonex.andriod.ui.my.bean.SysmessageBean;
import com.synonex.android.R;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.MessageStore;

public class UserItemActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.common_title)
    public TextView common_title;

    @BindView(R.id.common_explain)
    public TextView common_explain;

    @BindView(R.id.body)
    public TextView text_msgbody;

    @BindView(R.id.title)
    public TextView text_title;

    @BindView(R.id.time)
    public TextView text_time;


    /**
     * Must be supplied as the "item" extra; initView reads its fields directly, so the extra is
     * required.
     */
    private SysmessageBean.ListBean.DataBean message;

    /**
     * -1 when no "position" extra was passed.
     */
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_item;
    }

    private int messageId;

    // Reports the message as read and returns the updated item with its list position.
    private void markRead(){
        ApiService.markMessageRead(messageId).subscribe(new ApiCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData baseData) {
                if (0 == baseData.code){
                    MessageStore.invalidate();
                    // Changes the copy carried in the result, so the caller can take the updated
                    // item from "item".
                    message.setIs_read(1);
                    Intent intent = new Intent();
                    intent.putExtra("item",message);
                    intent.putExtra("position",position);
                    // The code is RESULT_CANCELED; the returned intent holds the data.
                    setResult(RESULT_CANCELED,intent);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        common_title.setText(getString(R.string.text_msgbody));
        common_title.setTextColor(Color.BLACK);
        common_explain.setVisibility(View.GONE);
        Intent intent =getIntent();
        message = (SysmessageBean.ListBean.DataBean) intent.getSerializableExtra("item");
        position = intent.getIntExtra("position",-1);
        String title = message.getTitle();
        text_title.setText(title);

        String time = message.getCreate_time();
        text_time.setText(time);

        String body = message.getContent();
        text_msgbody.setText(body);
        // Set before markRead, which sends this id.
        messageId = message.getId();
        markRead();
    }

    @OnClick(R.id.common_back)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.common_back){
            UserItemActivity.this.finish();
        }
    }
}
