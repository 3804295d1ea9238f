/*
 * Shows one entry's audit steps as a numbered list, choosing a layout for each step from its
 * is_img flag. getItemViewType returns that flag, and onCreateViewHolder inflates one layout for 1
 * and another for 0. onBindViewHolder sends every holder through bindItem, which fills the content
 * and then the step number. Image steps are loaded as bitmaps through Glide at a fixed size and,
 * once loaded, open a preview dialog when clicked.
 */
package com.synonex.andriod.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jakewharton.rxbinding2.view.RxView;
import com.synonex.andriod.bean.AuditListBean;
import com.synonex.andriod.widget.FilterImageView;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.DialogUtils;
import unnamed.AppUtil;

public class ToExamineSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private ArrayList<AuditListBean.Audit> items = new ArrayList<>();
    /**
     * Fixed size applied to every image step view in bindImage, whatever the bitmap's own size.
     */
    private int imageWidth = 276;
    private int imageHeight = 490;
    private Context context;
    private LayoutInflater inflater;

    public ToExamineSubAdapter(Context context, ArrayList<AuditListBean.Audit> items){
        this.context = context;
        // The caller's list is kept as is; getItemCount calls size on it, so it must not be null.
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override public int getItemViewType(int position){
        AuditListBean.Audit audit  = items.get(position);
        // The view type is the step's is_img value, and onCreateViewHolder has a layout only for 0
        // and 1.
        return audit.getIs_img();
    }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // The cast holds because onCreateViewHolder builds a SubViewHolder for every type.
        bindItem(itemViewType, (SubViewHolder)holder, position);
    }

    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (type){
            case 0:
                // Both layouts are inflated with a null parent, so their root layout_width and
                // layout_height are ignored.
                view = inflater.inflate(R.layout.item_to_examine_sub_6, null);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_to_examine_sub_5, null);
                break;
        }
        viewHolder = new SubViewHolder(view);
        return viewHolder;
    }

    @Override public int getItemCount() {
        return items.size();
    }

    /**
     * Every step gets its 1-based number. Type 1 also loads its content as an image; the other
     * types show their content as text.
     */
    private void bindItem(int viewType,  SubViewHolder viewHolder, int position){
        AuditListBean.Audit dataSub = items.get(position);
        if(viewType == 1){
            bindImage(viewHolder, dataSub);
        } else {
            bindText(viewHolder, dataSub);
        }
        this.bindNumber(viewHolder, position, dataSub.getDescription());
    }

    private void bindImage(SubViewHolder viewHolder, AuditListBean.Audit dataSub) {
        AppUtil.setViewSize(viewHolder.imageView, imageWidth, imageHeight);
        this.loadImage(dataSub.getContent(), viewHolder.imageView);
    }

    private void loadImage(String imagePath, ImageView imageView){
        // The click subscription is made only after the bitmap arrives, so the image opens no
        // preview until it has loaded; each one replaces the view's click listener. A recycled
        // view shows nothing of its earlier step meanwhile, and a late result of an earlier load
        // (tagged with another path) is ignored.
        imageView.setImageDrawable(null);
        imageView.setOnClickListener(null);
        // The tag is keyed by the image view's own id resource and holds the path this view
        // currently expects.
        imageView.setTag(R.id.iv_img, imagePath);
        Glide.with(context).asBitmap().load(imagePath).into(new CustomTarget<Bitmap>() {
            @Override public void onResourceReady(@NonNull  Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                if(bitmap == null || !TextUtils.equals(imagePath, (String) imageView.getTag(R.id.iv_img))) return;
                imageView.setImageBitmap(bitmap);
                // a click on the image opens a preview, throttled to one per second
                RxView.clicks(imageView)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(aVoid -> showPreview(bitmap, aVoid));
            }

            // Nothing is done when Glide clears the request; the view keeps whatever it shows.
            @Override public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            // Shows the bitmap captured when it loaded, not whatever the view displays at click
            // time.
            private void showPreview(Bitmap previewBitmap, Object aVoid) throws Exception {
                DialogUtils.showImagePreview(ToExamineSubAdapter.this.context, previewBitmap);
            }
        });
    }

    private void bindNumber(SubViewHolder viewHolder, int position, String content){
        // Numbers come from the adapter position: position 0 shows 1, and position 4 shows 5.
        viewHolder.numText.setText(String.valueOf(position + 1));
    }

    private void bindText(SubViewHolder viewHolder, AuditListBean.Audit dataSub) {
        viewHolder.contentText.setText(dataSub.getContent());
    }

    /**
     * One holder type serves both layouts: image steps use imageView, text steps use contentText,
     * and both use numText.
     */
    public class SubViewHolder extends RecyclerView.ViewHolder {

        public TextView numText;
        public FilterImageView imageView;
        public TextView contentText;

        public SubViewHolder(@NonNull View itemView) {
            super(itemView);
            numText = itemView.findViewById(R.id.txt_num);
            imageView = itemView.findViewById(R.id.iv_img);
            contentText = itemView.findViewById(R.id.txt_content);
        }
    }
}
