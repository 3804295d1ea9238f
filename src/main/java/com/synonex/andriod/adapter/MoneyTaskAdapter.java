/*
 * Shows TaskBean.Task items in item_profit_record rows through BaseQuickAdapter, which owns the
 * list and calls convert for each visible row. The name, time and value slots of that shared
 * layout carry the title, the description and the reward.
 */
package com.synonex.andriod.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synonex.andriod.bean.TaskBean;
import com.synonex.android.R;

import java.util.ArrayList;

/** One row per task of the earn tab: title, description and reward; a tap reports its position. */
public class MoneyTaskAdapter extends BaseQuickAdapter<TaskBean.Task, BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public MoneyTaskAdapter(Context context, ArrayList<TaskBean.Task> tasks) {
        super(R.layout.item_profit_record, tasks);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Wraps the listener in BaseQuickAdapter's own click callback and passes on only the
        // position. The listener must not be null, because it is called without a check.
        setOnItemClickListener((adapter, view, position) -> listener.onItemClick(position));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TaskBean.Task item) {
        holder.setText(R.id.txt_name, item.getTitle())
                .setText(R.id.txt_time, item.getDesc())
                .setText(R.id.txt_value, item.getReward());
    }
}
