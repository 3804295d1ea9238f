/*
 * Lists recharge options in the extraitem layout and highlights the option whose list index equals
 * selectedPosition. selectedPosition starts at 0, so the first option is highlighted before any
 * choice is made. setSelectedPosition only stores the index, and rows update only when bound
 * again.
 */
package com.synonex.andriod.ui.my.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synonex.andriod.ui.my.bean.RechargeBean;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

public class RecharAdapter extends BaseQuickAdapter<RechargeBean.DataBean, BaseViewHolder> {
    private List<RechargeBean.DataBean> items = new ArrayList<>();
    private int selectedPosition = 0;

    public RecharAdapter(List<RechargeBean.DataBean> list) {
        super(R.layout.extraitem, list);
        this.items = list;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, RechargeBean.DataBean dataBean) {
        baseViewHolder.setText(R.id.desc,dataBean.getDesc());

        TextView tv = baseViewHolder.getView(R.id.desc);
        // Items are matched by reference. An item not found in items keeps index 0 and is styled
        // like the first option.
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == dataBean) {
                position = i;
            }
        }
        // For example, with selectedPosition 2 only the third option gets the red background and
        // white text. The others get pink with red text.
        if (selectedPosition == position) {
           tv.setBackgroundResource(R.drawable.bg_red_graid);
            tv.setTextColor(Color.WHITE);
        } else {
            tv.setBackgroundResource(R.drawable.bg_round_pink_4);
            tv.setTextColor(Color.parseColor("#F64E52"));
        }
    }
}
