/*
 * Shows each ExtraBean.ListBean's desc in the extraitem layout and highlights the one row whose
 * index in the list matches selectedPosition. setSelectedPosition only stores the index, so rows
 * change only when they are bound again.
 */
package com.synonex.andriod.ui.my.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synonex.andriod.ui.my.bean.ExtraBean;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

public class ExtraAdapter extends BaseQuickAdapter<ExtraBean.ListBean, BaseViewHolder> {

    private List<ExtraBean.ListBean> items = new ArrayList<>();
    /**
     * -1 matches no index, so no row is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    public ExtraAdapter(List<ExtraBean.ListBean> list) {
        super(R.layout.extraitem, list);
        this.items = list;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ExtraBean.ListBean dataBean) {
        baseViewHolder.setText(R.id.desc,dataBean.getDesc());

        TextView tv = baseViewHolder.getView(R.id.desc);
        // The search compares by reference, and an item that isn't found stays at index 0. For
        // items [a, b, c] with selectedPosition 1, binding b gives position 1, so b gets the red
        // background and white text.
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == dataBean) {
                position = i;
            }
        }
        if (selectedPosition == position) {
            tv.setBackgroundResource(R.drawable.bg_red_graid);
            tv.setTextColor(Color.WHITE);
        } else {
            tv.setBackgroundResource(R.drawable.bg_round_pink_4);
            tv.setTextColor(Color.parseColor("#F64E52"));
        }

    }
}
