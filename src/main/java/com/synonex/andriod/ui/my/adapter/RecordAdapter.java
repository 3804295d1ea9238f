package com.synonex.andriod.ui.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synonex.andriod.ui.my.bean.RecordBean;
import com.synonex.android.R;

import java.util.List;

import androidx.annotation.NonNull;

/**
 * One row per recharge: a blank title, the payment time and the amount.
 */
public class RecordAdapter extends BaseQuickAdapter<RecordBean.ListBean.DataBean, BaseViewHolder> {


    public RecordAdapter(List<RecordBean.ListBean.DataBean> list) {
        super(R.layout.recorditem, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, RecordBean.ListBean.DataBean dataBean) {
        // The title is always cleared so a reused row shows no leftover text. The title and time
        // ids are the app's.
        baseViewHolder.setText(R.id.title,"");
        baseViewHolder.setText(R.id.time,dataBean.getPay_time());//支付时间
        baseViewHolder.setText(R.id.body,dataBean.getMoney());//充值金额

    }
}
