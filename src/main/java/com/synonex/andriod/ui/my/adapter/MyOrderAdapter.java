/*
 * Renders accepted orders into the orderitem layout. Each row shows the nested task's avatar,
 * title, category and counts, plus the order's amount. It then picks which action and status views
 * are visible from status_name and the numeric status. The checks run in a fixed order: the name
 * 接单中, then status 2, then status 3, then the name 审核失败, then a fallback. Give-up taps are passed
 * to the registered OnOrderClickListener. Label and row taps navigate through Router.
 */
package com.synonex.andriod.ui.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synonex.andriod.ui.my.bean.MyOrderBean;
import com.synonex.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import androidx.annotation.NonNull;
import unnamed.Router;
import unnamed.AppUtil;

/**
 * 接单管理适配器
 */
public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean.ListBean.DataBean, BaseViewHolder> {
    /**
     * Used both to load the avatar with Glide and to format the amount string.
     */
    private Context context;

    public MyOrderAdapter(List<MyOrderBean.ListBean.DataBean> list, Context context) {
        super(R.layout.orderitem, list);
        this.context = context;
    }


    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MyOrderBean.ListBean.DataBean dataBean) {
        CircleImageView imageView = baseViewHolder.getView(R.id.iv_avatar);
        AppUtil.setViewSize(imageView, 90, 90);
        Glide.with(context)
                .load(dataBean.getTask().getAvatar())
                .into(imageView);
        // MyrequestAdapter shows these two views in the same orderitem layout, but order rows
        // always hide them.
        baseViewHolder.getView(R.id.finsh_time).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.txt_sold).setVisibility(View.GONE);
        baseViewHolder.setText(R.id.txt_title, dataBean.getTask().getName());//标题
        baseViewHolder.setText(R.id.iv_label, context.getString(R.string.txt_home_task_dd_coin, dataBean.getAmount()));//价格
        baseViewHolder.setText(R.id.txt_category, dataBean.getTask().getCate_name());//所属标签
        // The taken count is the total minus what is still available. For example, task_count 10
        // and able_count 3 show 已抢：7.
        baseViewHolder.setText(R.id.txt_title_done, "已抢：" + (dataBean.getTask().getTask_count() - dataBean.getTask().getAble_count()));//已抢
        baseViewHolder.setText(R.id.txt_title_last, "剩余：" + dataBean.getTask().getAble_count());//剩余


        TextView txt_giveup = baseViewHolder.getView(R.id.txt_giveup);
        TextView txt_label = baseViewHolder.getView(R.id.txt_label);
        TextView orderitem_time = baseViewHolder.getView(R.id.orderitem_time);
        TextView orderitem_zt = baseViewHolder.getView(R.id.orderitem_zt);
        TextView txt_zt = baseViewHolder.getView(R.id.txt_zt);


        // The name is checked first, so a row named 接单中 takes this branch whatever its numeric
        // status is. Every branch sets all five views so that a reused row shows nothing left over
        // from its previous item.
        if (dataBean.getStatus_name().equals("接单中")) {
            txt_giveup.setVisibility(View.VISIBLE);
            txt_label.setVisibility(View.VISIBLE);
            orderitem_time.setVisibility(View.VISIBLE);
            orderitem_zt.setVisibility(View.VISIBLE);
            txt_zt.setVisibility(View.GONE);
            orderitem_time.setText(dataBean.getCreate_time());
            orderitem_zt.setText("已接单");
            // A new listener is set on each bind and captures this row's bean, so a reused view
            // always reports the item it currently shows.
            txt_giveup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onOrderClick(dataBean); // 通知外部点击事件
                    }
                }
            });
        } else if (dataBean.getStatus() == 2) {
            // Status 2 still offers give-up. INVISIBLE keeps the label's space in the layout,
            // while GONE removes it.
            txt_giveup.setVisibility(View.VISIBLE);
            txt_label.setVisibility(View.INVISIBLE);
            orderitem_time.setVisibility(View.GONE);
            orderitem_zt.setVisibility(View.GONE);
            txt_zt.setVisibility(View.VISIBLE);
            txt_zt.setText("审核中");
            txt_giveup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onOrderClick(dataBean); // 通知外部点击事件
                    }
                }
            });
        } else if (dataBean.getStatus() == 3) {
            // Status 3 sets no give-up listener, which is harmless here because the button is
            // hidden.
            txt_giveup.setVisibility(View.GONE);
            txt_label.setVisibility(View.INVISIBLE);
            orderitem_time.setVisibility(View.GONE);
            orderitem_zt.setVisibility(View.GONE);
            txt_zt.setVisibility(View.VISIBLE);
            txt_zt.setText("审核成功");
        } else if (dataBean.getStatus_name().equals("审核失败")) {
            txt_giveup.setVisibility(View.GONE);
            txt_label.setVisibility(View.GONE);
            orderitem_time.setVisibility(View.VISIBLE);
            orderitem_zt.setVisibility(View.VISIBLE);
            txt_zt.setVisibility(View.GONE);
            orderitem_zt.setText("审核失败");
            // For a failed review, the time field holds the audit memo instead of a time.
            orderitem_time.setText(dataBean.getAudit_memo());
        } else {
            // Any other status, such as 已放弃, shows its name and no give-up, whatever the row showed before.
            txt_giveup.setVisibility(View.GONE);
            txt_label.setVisibility(View.INVISIBLE);
            orderitem_time.setVisibility(View.GONE);
            orderitem_zt.setVisibility(View.GONE);
            txt_zt.setVisibility(View.VISIBLE);
            txt_zt.setText(dataBean.getStatus_name());
        }


        txt_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole bean is passed to the order-detail route, not just an id.
                Router.navigate("/pages/user/taskDetailOrders/taskDetailOrders",dataBean);
            }
        });

        // Abandoned orders (已放弃) open the task page, with the task id passed as a string. All
        // other statuses open the order detail with the bean.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dataBean.getStatus_name().equals("已放弃")) {
                    Router.navigate("/pages/task/taskDetail", "id", String.valueOf(dataBean.getTask().getId()));
                } else {
                    Router.navigate("/pages/user/taskDetailOrders/taskDetailOrders",dataBean);
                }
            }
        });

    }



    // 声明一个接口，定义点击事件
    public interface OnOrderClickListener {
        void onOrderClick(MyOrderBean.ListBean.DataBean order);
    }

    // 添加成员变量
    private OnOrderClickListener onItemClickListener;

    // 添加设置点击监听器的方法
    public void setOnItemClickListener(OnOrderClickListener listener) {
        // The field is read when the button is tapped, so a listener set after binding still
        // applies. While it is null, give-up taps do nothing.
        this.onItemClickListener = listener;
    }

}
