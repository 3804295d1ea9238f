/*
 * Lists editable task-configuration steps, one layout per row. Each row shows an image or a text
 * body depending on is_img, plus edit and delete buttons. Image rows follow the same load pattern
 * as the detail lists: clear the view, tag it with the URL, load through Glide, and attach the
 * throttled preview only when the bitmap for the current tag arrives. Edit and delete taps go to
 * one host listener, with the position and step captured when the row was bound.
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
import com.synonex.andriod.bean.TaskConfBean;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.DialogUtils;
import unnamed.AppUtil;

public class TaskStepAdapter extends RecyclerView.Adapter<TaskStepAdapter.TaskStepViewHolder> {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<TaskConfBean.TaskStep> steps = new ArrayList<>();
	private OnStepActionListener stepClickListener;

	public TaskStepAdapter(Context context, ArrayList<TaskConfBean.TaskStep> steps) {
		this.context = context;
		// The caller's list is kept directly, so its later changes show up in getItemCount and the
		// next binding.
		this.steps = steps;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getItemCount() {
		return steps.size();
	}

	@Override
	public void onBindViewHolder(@NonNull TaskStepViewHolder holder, int position) {
		TaskConfBean.TaskStep item = steps.get(position);
		// Rows are numbered from 1: position 0 shows "1".
		holder.numberText.setText(String.valueOf(position + 1));
		holder.titleText.setText(item.getDescription_data());
		// Only the value 1 selects the image branch; any other value, such as 0 or 2, shows text.
		if (item.getIs_img() == 1) {
			// 1是图片，否则是文本
			holder.contentText.setVisibility(View.GONE);
			holder.contentImage.setVisibility(View.VISIBLE);

			// Same fixed image size as the detail adapters use.
			AppUtil.setViewSize(holder.contentImage, 276, 490);
			// A recycled row shows no image and previews nothing until this load arrives, and a
			// late result of an earlier load (tagged with another URL) is ignored.
			holder.contentImage.setImageDrawable(null);
			holder.contentImage.setOnClickListener(null);
			// The tag key is R.id.iv_content, the id this view was looked up with.
			holder.contentImage.setTag(R.id.iv_content, item.getUrl());
			Glide.with(context).asBitmap().load(item.getUrl()).into(new CustomTarget<Bitmap>() {

				@Override
				public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
					// Calls getUrl again on the captured item when the bitmap arrives. A row
					// rebound to another step holds that step's URL in the tag, so this result is
					// dropped.
					if (resource == null || !TextUtils.equals(item.getUrl(), (String) holder.contentImage.getTag(R.id.iv_content))) {
						return;
					}
					holder.contentImage.setImageBitmap(resource);

					// 点击图片时预览（1 秒内只响应一次）
					RxView.clicks(holder.contentImage).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
						showPreview(resource, o);
					});
				}

				private void showPreview(Bitmap resource, Object o) throws Exception {
					DialogUtils.showImagePreview(context, resource);
				}

				@Override
				public void onLoadCleared(@Nullable Drawable placeholder) {

				}
			});
		} else {
			holder.contentImage.setVisibility(View.GONE);
			// A null or empty text hides the text view, leaving the number, title and buttons.
			if (TextUtils.isEmpty(item.getContent_data())) {
				holder.contentText.setVisibility(View.GONE);
			} else {
				holder.contentText.setVisibility(View.VISIBLE);
				holder.contentText.setText(item.getContent_data());
			}
		}

		// RxView installs its own click listener on the button and replaces the one from an
		// earlier binding, so only this binding's position and item are reported. The host
		// listener is read at click time.
		RxView.clicks(holder.editButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
			if (stepClickListener != null) {
				stepClickListener.onItemEdit(position, item);
			}
		});
		RxView.clicks(holder.deleteButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
			if (stepClickListener != null) {
				stepClickListener.onItemDelete(position, item);
			}
		});
	}

	@NonNull
	@Override
	public TaskStepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Every row uses the same layout; viewType is not consulted.
		View view = inflater.inflate(R.layout.item_task_step, null);
		TaskStepViewHolder holder = new TaskStepViewHolder(view);
		return holder;
	}

	public class TaskStepViewHolder extends RecyclerView.ViewHolder {
		public TextView numberText;
		public TextView titleText;
		public TextView contentText;
		public TextView editButton, deleteButton;
		public ImageView contentImage;

		public TaskStepViewHolder(@NonNull View v) {
			super(v);
			numberText = v.findViewById(R.id.txt_num);
			titleText = v.findViewById(R.id.txt_title);
			contentText = v.findViewById(R.id.txt_content);
			editButton = v.findViewById(R.id.txt_edit);
			deleteButton = v.findViewById(R.id.txt_del);
			contentImage = v.findViewById(R.id.iv_content);
		}
	}

	/**
	 * Host callbacks for a row's edit and delete buttons, given the position and step captured
	 * when the row was bound.
	 */
	public interface OnStepActionListener {
		void onItemEdit(int position, TaskConfBean.TaskStep item);

		void onItemDelete(int position, TaskConfBean.TaskStep item);
	}

	/**
	 * Replaces any earlier listener; with null set, taps report nothing.
	 */
	public void setOnItemClickListener(OnStepActionListener listener) {
		this.stepClickListener = listener;
	}
}
