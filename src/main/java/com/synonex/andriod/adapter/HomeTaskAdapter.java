/*
 * Binds a caller-owned list of HomeTaskBean into item_home_task rows, loading each avatar through
 * Glide and filling the reward and remaining-slot lines from formatted string resources. The list
 * is kept by reference, so whoever changes it must call the adapter's notify methods. Taps go to
 * one optional listener that gets the task's id. The handler reads the listener field at tap time,
 * so a listener set later also reaches rows bound earlier.
 */
package com.synonex.andriod.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.synonex.andriod.bean.TaskItemBean;
import com.synonex.android.R;

import java.util.ArrayList;

/** One row per task of a home list: avatar, name, category, reward and slots left; a tap reports the task id. */
public class HomeTaskAdapter extends RecyclerView.Adapter<HomeTaskAdapter.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(String id);
    }

    private final Context context;
    private final ArrayList<TaskItemBean.HomeTaskBean> tasks;
    /**
     * Null until setOnItemClickListener is called; taps before then are ignored.
     */
    private OnItemClickListener listener;

    public HomeTaskAdapter(Context context, ArrayList<TaskItemBean.HomeTaskBean> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final TaskItemBean.HomeTaskBean task = tasks.get(position);
        // Glide ties the request to context and replaces any earlier load into the same recycled
        // ImageView.
        Glide.with(context).load(task.getAvatar()).into(holder.avatar);
        holder.title.setText(task.getName());
        holder.category.setText(task.getCate_name());
        // The amount fills the resource's placeholder, so the text and its wording come from the
        // string resource, not from this code.
        holder.value.setText(context.getString(R.string.txt_home_task_dd_coin, task.getPer_amount()));
        holder.last.setText(context.getString(R.string.txt_home_task_last, task.getAble_count()));
        // A new handler is set on every bind and captures the task bound at this position, so a
        // recycled row reports the task it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(task.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView title;
        final TextView category;
        final TextView value;
        final TextView last;

        ViewHolder(View v) {
            super(v);
            avatar = v.findViewById(R.id.iv_avatar);
            title = v.findViewById(R.id.txt_title);
            category = v.findViewById(R.id.txt_category);
            value = v.findViewById(R.id.txt_value);
            last = v.findViewById(R.id.txt_value_last);
        }
    }
}
