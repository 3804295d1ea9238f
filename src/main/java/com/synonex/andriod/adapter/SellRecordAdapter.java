/*
 * Renders SellRecordBean.Data rows in the shared item_profit_record layout through
 * BaseQuickAdapter, which keeps the list passed in and calls convert for each visible row.
 */
package com.synonex.andriod.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synonex.andriod.bean.SellRecordBean;
import com.synonex.android.R;

import java.util.ArrayList;

/** One row per sale of DD coins: what was sold, when, and the money received. */
public class SellRecordAdapter extends BaseQuickAdapter<SellRecordBean.Data, BaseViewHolder> {

    public SellRecordAdapter(Context context, ArrayList<SellRecordBean.Data> records) {
        super(R.layout.item_profit_record, records);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SellRecordBean.Data item) {
        // The value slot shows get_cny, the money received, where the other record lists show an
        // amount.
        holder.setText(R.id.txt_name, item.getDesc())
                .setText(R.id.txt_time, item.getCreate_time())
                .setText(R.id.txt_value, item.getGet_cny());
    }
}
