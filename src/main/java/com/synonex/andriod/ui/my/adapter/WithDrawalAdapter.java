/*
 * Lists withdrawal requests in the withdrawalitem layout. Each row shows the amount and
 * application time, with status text, color and audit views chosen from the numeric status. Status
 * 1 is pending review and hides the audit date and detail views. Status 2 is success and status 3
 * is failure, and both show those views. A status outside 1 to 3 sets none of the status views, so
 * they keep what the layout or the row's previous item left.
 */
package com.synonex.andriod.ui.my.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synonex.andriod.ui.my.bean.WithDrawalBean;
import com.synonex.android.R;

import java.util.List;

import androidx.annotation.NonNull;

public class WithDrawalAdapter extends BaseQuickAdapter<WithDrawalBean.ListBean.DataBean, BaseViewHolder> {

    public WithDrawalAdapter(List<WithDrawalBean.ListBean.DataBean> list) {
        super(R.layout.withdrawalitem, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, WithDrawalBean.ListBean.DataBean dataBean) {

        baseViewHolder.setText(R.id.withitem_money,dataBean.getMoney());

        TextView withdrawal_status = baseViewHolder.getView(R.id.withdrawal_status);
        TextView shenheriqi = baseViewHolder.getView(R.id.shenheriqi);
        TextView audittime = baseViewHolder.getView(R.id.audittime);
        TextView finsh_status = baseViewHolder.getView(R.id.finsh_status);
        // 设置提现状态文字和颜色
        if (dataBean.getStatus() == 1) {
            withdrawal_status.setText("审核中");
            // Pending and failed use the same red text color. Only success uses the blue-violet
            // color.
            withdrawal_status.setTextColor(Color.parseColor("#F64E52")); // 设置文本颜色
            shenheriqi.setVisibility(View.GONE);//审核时间不显示
            audittime.setVisibility(View.GONE);//审核结果不显示

            finsh_status.setText("正在审核中");
        } else if (dataBean.getStatus() == 2) {
            withdrawal_status.setText("提现成功");
            withdrawal_status.setTextColor(Color.parseColor("#6E6EE9")); // 设置文本颜色
            // Only completed reviews, whether successful or failed, show the audit date and detail
            // views.
            shenheriqi.setVisibility(View.VISIBLE);//审核日期显示
            audittime.setVisibility(View.VISIBLE);//详细说明显示

            finsh_status.setText("已完成提现");
        } else if (dataBean.getStatus() == 3) {
            withdrawal_status.setText("提现失败");
            withdrawal_status.setTextColor(Color.parseColor("#F64E52")); // 设置文本颜色
            shenheriqi.setVisibility(View.VISIBLE);//审核日期显示
            audittime.setVisibility(View.VISIBLE);//详细说明显示

            finsh_status.setText("提现失败");
        }
        // Set for every row regardless of status.
        baseViewHolder.setText(R.id.withdrawal_time,dataBean.getCreate_time());//申请时间

    }
}
