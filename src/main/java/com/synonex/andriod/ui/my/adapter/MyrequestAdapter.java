/*
 * Renders the user's published tasks into the orderitem layout, which MyOrderAdapter also uses.
 * The tabType fixed at construction decides which action buttons show and what they do. Title,
 * price, category, counts, dates and status are filled for every row before the tab branch. Pay
 * and delete taps go to OnRequestClickListener. Review, edit and row taps navigate through Router,
 * and a row tap always opens task details by id.
 */
package com.synonex.andriod.ui.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synonex.andriod.bean.CateBean;
import com.synonex.andriod.ui.my.bean.MyrequestBean;
import com.synonex.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import androidx.annotation.NonNull;
import unnamed.Router;
import unnamed.AppUtil;

public class MyrequestAdapter extends BaseQuickAdapter<MyrequestBean.ListBean.DataBean, BaseViewHolder> {

    /**
     * Values 0 to 4 each have a branch. Any other value only gives the label a red background.
     */
    private int tabType = 0;
    private Context context;

    public MyrequestAdapter(int tabType, List<MyrequestBean.ListBean.DataBean> list, Context context) {
        super(R.layout.orderitem, list);
        this.tabType = tabType;
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MyrequestBean.ListBean.DataBean dataBean) {

//设置 getTaskCount()-able_count()) 的值
        int alueOf = (dataBean.getTask_count() - dataBean.getAble_count());
        CircleImageView imageView = baseViewHolder.getView(R.id.iv_avatar);
        AppUtil.setViewSize(imageView, 90, 90);
        Glide.with(context)
                .load(dataBean.getUser_avatar()) // 假设dataBean提供了任务发布者的头像URL
                .into(imageView);
        baseViewHolder.setText(R.id.txt_title, dataBean.getName());//标题
        // Per-item settlement (per_amount) is shown in the same view where MyOrderAdapter shows an
        // order's amount.
        baseViewHolder.setText(R.id.iv_label, context.getString(R.string.txt_home_task_dd_coin, dataBean.getPer_amount()));//单次结算
        baseViewHolder.setText(R.id.txt_category, dataBean.getCate_name());//所属标签
        // For example, task_count 20 and able_count 5 show 已抢：15.
        baseViewHolder.setText(R.id.txt_title_done, "已抢：" + (alueOf));//已抢
        baseViewHolder.setText(R.id.txt_title_last, "剩余：" + dataBean.getAble_count());//剩余
        baseViewHolder.setText(R.id.orderitem_time, "发布：" + dataBean.getCreate_time());
        baseViewHolder.setText(R.id.finsh_time, "结束：" + dataBean.getEnd_time());
        baseViewHolder.setText(R.id.orderitem_zt, dataBean.getStatus_name());


        // Made visible here because MyOrderAdapter hides the same view in this layout.
        baseViewHolder.getView(R.id.finsh_time).setVisibility(View.VISIBLE);

        TextView txt_sold = baseViewHolder.getView(R.id.txt_sold);
        TextView txt_giveup = baseViewHolder.getView(R.id.txt_giveup);
        TextView txt_label = baseViewHolder.getView(R.id.txt_label);

        TextView orderitem_time = baseViewHolder.getView(R.id.orderitem_time);
        TextView orderitem_zt = baseViewHolder.getView(R.id.orderitem_zt);
        TextView txt_zt = baseViewHolder.getView(R.id.txt_zt);

        // On tab 0 the give-up button becomes 支付 (pay) and the label becomes 删除 (delete) on a red
        // background. Both forward this row's bean to the listener.
        if (tabType == 0) {
            txt_sold.setVisibility(View.GONE);
            txt_giveup.setText("支付");
            txt_label.setText("删除");
            txt_giveup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so a tap does nothing while none is set.
                    if (onItemClickListener != null) {
                        onItemClickListener.onPayClick(dataBean); // 通知外部点击事件
                    }
                }
            });
            txt_label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onDeleteClick(dataBean); // 通知外部点击事件
                    }
                }
            });
            txt_label.setBackgroundResource(R.drawable.bg_round_red_7);
        } else if (tabType == 1) {
            // Tabs 1 and 3 hide every action button.
            txt_sold.setVisibility(View.GONE);
            txt_giveup.setVisibility(View.GONE);
            txt_label.setVisibility(View.GONE);
        } else if (tabType == 2) {
            txt_sold.setVisibility(View.GONE);
            txt_giveup.setVisibility(View.GONE);
            txt_giveup.setText("置顶");
            txt_label.setText("去审核");
            // The review screen receives the whole bean. The label navigates whether or not there
            // is anything waiting for review.
            txt_label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.navigate("/pages/user/task/examine",dataBean);
                }
            });
            txt_giveup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // The color only signals pending work: wait_audit_num 0 gives gray, and 3 gives red.
            if (dataBean.getWait_audit_num() <= 0) {
                txt_label.setBackgroundResource(R.drawable.bg_round_gray_cc_7);
            } else {
                txt_label.setBackgroundResource(R.drawable.bg_round_red_7);
            }
        } else if (tabType == 3) {
            txt_sold.setVisibility(View.GONE);
            txt_giveup.setVisibility(View.GONE);
            txt_label.setVisibility(View.GONE);
        } else if (tabType == 4) {
            //长期任务，可编辑
            txt_sold.setVisibility(View.GONE);
            txt_giveup.setVisibility(View.GONE);
            // Set explicitly visible with the localized edit text, since tab 4 is the only tab
            // that offers editing.
            txt_label.setVisibility(View.VISIBLE);
            txt_label.setText(context.getString(R.string.edit));
            txt_label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit screen expects a CateBean.Cate, so one is built from the task's id
                    // (as a string), minimum price, minimum count and category name.
                    CateBean.Cate category = new CateBean.Cate();
                    category.setId(String.valueOf(dataBean.getId()));
                    category.setMin_price(dataBean.getMin_price());
                    category.setMin_num(dataBean.getMin_num());
                    category.setName(dataBean.getCate_name());
                    Router.navigateWithDataOption("/pages/publishTask/taskLongSheet/taskLongSheet", category, true);
                }
            });
        } else {
            txt_label.setBackgroundResource(R.drawable.bg_round_red_7);
        }


        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tab opens the same detail page and passes the task id as a string.
                Router.navigate("/pages/user/taskDetails/taskDetails", "id", String.valueOf(dataBean.getId()));
            }
        });

    }

    // 声明一个接口，定义点击事件
    public interface OnRequestClickListener {
        void onPayClick(MyrequestBean.ListBean.DataBean order);
        void onDeleteClick(MyrequestBean.ListBean.DataBean order);
    }

    // 添加成员变量
    private OnRequestClickListener onItemClickListener;
    // 添加设置点击监听器的方法
    public void setOnItemClickListener(OnRequestClickListener listener) {
        this.onItemClickListener = listener;
    }


}
