/*
 * Shows invite records in a RecyclerView, where each row holds an avatar loaded with Glide, a
 * nickname, a creation time and an authorized label. The adapter reads from the list given to its
 * constructor. The view holder looks up the row's views once, so binding only fills them.
 */
package com.synonex.andriod.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.synonex.andriod.ui.bean.InviteRecordBean;
import com.synonex.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import unnamed.AppUtil;

public class InviteRecordAdapter extends RecyclerView.Adapter<InviteRecordAdapter.InviteRecordViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * The empty list here is replaced by the constructor argument, which is kept rather than
     * copied, so the caller's later changes appear after a notify call. A null list makes
     * getItemCount throw.
     */
    private ArrayList<InviteRecordBean.Data> records = new ArrayList<>();

    private InviteRecordItemClickListener itemClickListener;

    public InviteRecordAdapter(Context context, ArrayList<InviteRecordBean.Data> records) {
        this.context = context;
        this.records = records;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull InviteRecordViewHolder holder, int position) {

        InviteRecordBean.Data item = records.get(position);

        String avatar = item.getAvatar();
        Glide.with(context).load(avatar).into(holder.avatarView);

        holder.nickNameView.setText(item.getNick_name());
        holder.createTimeView.setText(item.getCreate_time());

        // Only an is_auth equal to 1 shows the label; both branches set visibility because a
        // recycled row may still carry the previous item's state.
        if (item.getIs_auth() == 1) {
            holder.authStatusView.setText(context.getString(R.string.txt_status_authed));
            holder.authStatusView.setVisibility(View.VISIBLE);
        } else {
            holder.authStatusView.setVisibility(View.GONE);
        }
        // The avatar is resized to 80 by 80 on every bind.
        AppUtil.setViewSize(holder.avatarView, 80, 80);

    }

    @NonNull
    @Override
    public InviteRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout parameters be resolved
        // while RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.item_invite_record, parent, false);
        InviteRecordViewHolder viewHolder = new InviteRecordViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public void setOnItemClickListener(InviteRecordItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface InviteRecordItemClickListener {
        void onItemClick(String itemId);
    }

    public class InviteRecordViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatarView;

        public TextView nickNameView;

        public TextView createTimeView;

        public TextView authStatusView;

        /**
         * Looks up the four views once per holder, so binding does no searching.
         */
        public InviteRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nickNameView = itemView.findViewById(R.id.txt_name);
            createTimeView = itemView.findViewById(R.id.txt_time);
            authStatusView = itemView.findViewById(R.id.txt_auth_status);
        }
    }
}
