/*
 * Shows system messages with their title and creation time, and marks each unread message with a
 * visible indicator.
 */
package com.synonex.andriod.ui.my.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synonex.andriod.ui.my.bean.SysmessageBean;
import com.synonex.android.R;

import java.util.List;

import androidx.annotation.NonNull;

public class SysmessageAdapter extends BaseQuickAdapter<SysmessageBean.ListBean.DataBean, BaseViewHolder> {

    public SysmessageAdapter(List<SysmessageBean.ListBean.DataBean> list) {
        super(R.layout.sysmessageitem, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, SysmessageBean.ListBean.DataBean dataBean) {

        baseViewHolder.setText(R.id.title,dataBean.getTitle());//标题
        baseViewHolder.setText(R.id.time,dataBean.getCreate_time());//时间
        ImageView image =baseViewHolder.getView(R.id.messhow);

        // is_read 0 shows the marker and any other value hides it. Both branches set visibility so
        // a reused row never keeps the marker from its previous message.
        if (dataBean.getIs_read() == 0){
            image.setVisibility(View.VISIBLE);
        }else {
            image.setVisibility(View.GONE);
        }

    }
}
