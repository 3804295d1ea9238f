/*
 * Binds each audit entry into a row showing its avatar, name, per-item amount, category, done and
 * remaining counts, submit time and status. Each row also gets a nested RecyclerView, which a
 * fresh ToExamineSubAdapter fills from the entry's audit steps. The caller passes the entry list
 * and tabStatus at construction and can register an ItemClickListener later. Agree and reject
 * clicks report the row's bound position to that listener. The adapter keeps the caller's list
 * rather than a copy, so later edits to that list appear after a notify call.
 */
package com.synonex.andriod.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.synonex.andriod.bean.AuditListBean;
import com.synonex.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import unnamed.AppUtil;

/**
 * Lists audit entries, each with its own nested list of audit steps. Agree and reject buttons
 * appear only when tabStatus is 2 and the entry has a non-null audit list.
 */
public class ToExamineAdapter extends RecyclerView.Adapter<ToExamineAdapter.ExamineViewHolder>  {

    /**
     * Replaced by the constructor argument; getItemCount calls size on it, so the list passed in
     * must not be null.
     */
    private ArrayList<AuditListBean.Data> dataList = new ArrayList<>();
    private Context context;
    private int tabStatus;
    private LayoutInflater inflater;
    /**
     * Null until setOnItemClickListener is called; the click handlers read it at click time, so a
     * listener set after rows are bound still gets their clicks.
     */
    private ItemClickListener itemClickListener;
    public ToExamineAdapter(Context context, ArrayList<AuditListBean.Data> data, int tabStatus) {
        this.context = context;
        this.dataList = data;
        this.tabStatus = tabStatus;
        this.inflater = LayoutInflater.from(context);
    }

    @Override public void onBindViewHolder(@NonNull ExamineViewHolder holder, int position) {
        AuditListBean.Data data = dataList.get(position);
        AppUtil.setViewSize(holder.avatar, 100, 100);
        Glide.with(context).load(data.getAvatar()).into(holder.avatar);
        holder.title.setText(data.getName());
        // per_amount is the format argument of the coin string resource.
        holder.value.setText(context.getString(R.string.txt_home_task_dd_coin, data.getPer_amount()));
        holder.category.setText(data.getCate_name());
        // Done is task_count minus able_count: with task_count 10 and able_count 3 this shows 7
        // done, and the next line shows 3 remaining.
        holder.valueDone.setText(String.valueOf(data.getTask_count() - data.getAble_count()));
        holder.valueLast.setText(String.valueOf(data.getAble_count()));
        holder.endTime.setText(data.getSubmit_time());
        // Only statuses above 2 show a label; for 2 or less the text is cleared, so a recycled row
        // keeps no label from an earlier entry.
        if(data.getStatus() > 2) {
            holder.status.setText(data.getStatus_name());
        } else {
            holder.status.setText("");
        }
        ArrayList<AuditListBean.Audit> audits = data.getAudit();
        if(audits != null) {
            holder.layerRecycler.setVisibility(View.VISIBLE);
            // A new sub-adapter and layout manager are set on every bind, so the nested list
            // always shows this entry's steps, even in a recycled row.
            ToExamineSubAdapter  subAdapter = new ToExamineSubAdapter(context, audits);
            holder.layerRecycler.setLayoutManager(new LinearLayoutManager(context));
            holder.layerRecycler.setAdapter(subAdapter);
            // agree/reject actions are only offered in tabStatus 2
            if(tabStatus == 2){
                holder.agree.setVisibility(View.VISIBLE);
                holder.reject.setVisibility(View.VISIBLE);
                // Both handlers report the position captured at this bind, which is the entry's
                // index in dataList as of that bind.
                holder.agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(itemClickListener != null){
                            itemClickListener.onAgree(position);
                        }
                    }
                });
                holder.reject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(itemClickListener != null){
                            itemClickListener.onReject(position);
                        }
                    }
                });
            }else{
                holder.agree.setVisibility(View.GONE);
                holder.reject.setVisibility(View.GONE);
            }
        } else {
            // Without an audit list, both buttons are hidden whatever tabStatus is.
            holder.layerRecycler.setVisibility(View.GONE);
            holder.agree.setVisibility(View.GONE);
            holder.reject.setVisibility(View.GONE);
        }
    }

    @NonNull @Override public ExamineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the root layout_width and layout_height of the item layout are
        // ignored, and the RecyclerView gives the row its layout manager's default params.
        View view = inflater.inflate(R.layout.item_to_examine, null);
        ExamineViewHolder viewHolder = new ExamineViewHolder(view);
        return viewHolder;
    }

    @Override public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * This adapter calls only onAgree and onReject.
     */
    public interface ItemClickListener {
        void  onItemSelected(String type);
        void  onAgree(int position);
        void  onReject(int position);
    }

    public class ExamineViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatar;
        public TextView title;
        public TextView value;
        public TextView category;
        public TextView valueLast;
        public TextView valueDone;
        public TextView endTime;
        public TextView status;
        public RecyclerView layerRecycler;
        public TextView agree;
        public TextView reject;

        /**
         * Looks up every child view once when the row is inflated, so later binds reuse the same
         * references.
         */
        public ExamineViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            title = itemView.findViewById(R.id.txt_title);
            value = itemView.findViewById(R.id.txt_value);
            category = itemView.findViewById(R.id.txt_category);
            valueLast = itemView.findViewById(R.id.txt_value_last);
            valueDone = itemView.findViewById(R.id.txt_value_done);
            endTime = itemView.findViewById(R.id.txt_end_time);
            status = itemView.findViewById(R.id.txt_status);
            layerRecycler = itemView.findViewById(R.id.layer_recycler);
            agree = itemView.findViewById(R.id.txt_agree);
            reject = itemView.findViewById(R.id.txt_reject);
        }
    }
}
