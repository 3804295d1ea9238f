/*
 * Lists CateBean.Cate entries as cards showing name, content and an image loaded with Glide, one
 * card per category in the caller's list, which is kept by reference. A tap passes the whole Cate
 * object to Router.navigate together with the publish-sheet route. The target page therefore gets
 * the category itself rather than an id.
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
import com.synonex.andriod.bean.CateBean;
import com.synonex.android.R;

import java.util.ArrayList;

import unnamed.Router;

/**
 * The categories a task can be published in; a tap opens the publish form for that category.
 */
public class PublicTaskAdapter extends RecyclerView.Adapter<PublicTaskAdapter.CateViewHolder> {
    private final Context context;
    private final ArrayList<CateBean.Cate> cates;

    public PublicTaskAdapter(Context context, ArrayList<CateBean.Cate> cates) {
        this.context = context;
        // Not copied: changes to the caller's list appear after the caller notifies this adapter.
        this.cates = cates;
    }

    @NonNull
    @Override
    public CateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_public_task_cate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CateViewHolder holder, int position) {
        CateBean.Cate cate = cates.get(position);
        holder.name.setText(cate.getName());
        holder.content.setText(cate.getContent());
        // Glide replaces the earlier request on this recycled ImageView, so a fast scroll does not
        // leave another category's image.
        Glide.with(context).load(cate.getImg_url()).into(holder.img);
        // The lambda captures this position's cate, so a recycled card always opens the category
        // it now shows.
        holder.itemView.setOnClickListener(v ->
                Router.navigate("/pages/publishTask/taskLongSheet/taskLongSheet", cate));
    }

    @Override
    public int getItemCount() {
        return cates.size();
    }

    static class CateViewHolder extends RecyclerView.ViewHolder {
        final ImageView img;
        final TextView name;
        final TextView content;

        CateViewHolder(@NonNull View v) {
            super(v);
            img = v.findViewById(R.id.iv_img);
            name = v.findViewById(R.id.txt_name);
            content = v.findViewById(R.id.txt_content);
        }
    }
}
