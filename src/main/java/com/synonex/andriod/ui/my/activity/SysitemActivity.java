/*
 * Shows one system message's body, taken from the launching intent, and tells the server it was
 * read as soon as the screen is built. initView reads the extras into messageId and position, then
 * calls markRead. On a success code, markRead clears the cached message state and sets a result
 * intent carrying the same position, which the list screen uses to flag that row.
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
import com.synonex.android.R;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.MessageStore;

public class SysitemActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.common_title)
    public TextView common_title;

    @BindView(R.id.common_explain)
    public TextView common_explain;

    @BindView(R.id.body)
    public TextView text_msgbody;

    /**
     * Defaults to 0 when the intent has no "id" extra.
     */
    private int messageId;

    /**
     * Row index in the caller's list, or -1 when absent; the caller ignores -1.
     */
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sysitem;
    }

    // Reports the message as read and hands its list position back to the caller.
    private void markRead(){
        ApiService.markRead(messageId).subscribe(new ApiCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData baseData) {
                if (0 == baseData.code){
                    MessageStore.invalidate();
                    Intent intent = new Intent();
                    intent.putExtra("position",position);
                    // The result code is RESULT_CANCELED; the list screen reads only the returned
                    // intent, so the position still reaches it.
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
        String msg = intent.getStringExtra("body");
        messageId = intent.getIntExtra("id",0);
        position = intent.getIntExtra("position",-1);
        markRead();
        text_msgbody.setText(msg);
    }

    @OnClick(R.id.common_back)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.common_back){
            SysitemActivity.this.finish();
        }
    }
}
