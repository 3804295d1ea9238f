/*
 * Binds MyDDCoinRecordBean.Record items into the shared item_profit_record layout through
 * BaseQuickAdapter, which holds the list given at construction and calls convert for each row.
 */
package com.synonex.andriod.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synonex.andriod.bean.MyDDCoinRecordBean;
import com.synonex.android.R;

import java.util.ArrayList;

/** One row per DD coin record: what it was, when, and how many coins. */
public class MyDDCoinAdapter extends BaseQuickAdapter<MyDDCoinRecordBean.Record, BaseViewHolder> {

    public MyDDCoinAdapter(Context context, ArrayList<MyDDCoinRecordBean.Record> records) {
        super(R.layout.item_profit_record, records);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyDDCoinRecordBean.Record item) {
        // The time slot gets the record's create_time and the value slot its amount, both shown as
        // the server sent them, with no formatting.
        holder.setText(R.id.txt_name, item.getDescription())
                .setText(R.id.txt_time, item.getCreate_time())
                .setText(R.id.txt_value, item.getAmount());
    }
}
