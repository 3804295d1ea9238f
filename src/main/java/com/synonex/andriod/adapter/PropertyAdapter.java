/*
 * Uses BaseQuickAdapter with the same item_profit_record row as the other record lists, so only
 * convert differs: it maps a PropertyBean.Data onto the row.
 */
package com.synonex.andriod.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synonex.andriod.bean.PropertyBean;
import com.synonex.android.R;

import java.util.ArrayList;

/** One row per holding of available DD coins: what it was, when, and how many. */
public class PropertyAdapter extends BaseQuickAdapter<PropertyBean.Data, BaseViewHolder> {

    public PropertyAdapter(Context context, ArrayList<PropertyBean.Data> list) {
        super(R.layout.item_profit_record, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PropertyBean.Data item) {
        // desc, create_time and amount are shown as received; no number formatting happens here.
        holder.setText(R.id.txt_name, item.getDesc())
                .setText(R.id.txt_time, item.getCreate_time())
                .setText(R.id.txt_value, item.getAmount());
    }
}
