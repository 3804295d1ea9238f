/*
 * Lists wallet balance changes in the welletitem layout, one row per entry. Each row shows the
 * description, creation time and amount.
 */
package com.synonex.andriod.ui.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synonex.andriod.ui.my.bean.MyWelletBean;
import com.synonex.android.R;

import java.util.List;

import androidx.annotation.NonNull;

public class MywalletAdapter extends BaseQuickAdapter<MyWelletBean.ListBean.DataBean, BaseViewHolder> {
    public MywalletAdapter(List<MyWelletBean.ListBean.DataBean> list) {
        super(R.layout.welletitem, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MyWelletBean.ListBean.DataBean dataBean) {
        baseViewHolder.setText(R.id.jkjzcjl_item_name, dataBean.getDesc());//余额变动类型
        baseViewHolder.setText(R.id.jkjzcjl_item_time, dataBean.getCreate_time());//余额变动时间
        // The amount is shown exactly as the bean returns it, with no formatting here.
        baseViewHolder.setText(R.id.jkjzcjl_item_text, dataBean.getAmount());//余额变化
    }
}
