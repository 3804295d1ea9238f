/*
 * Shows a list of task steps in a RecyclerView, with one of six row layouts chosen by each step's
 * step_id. onCreateViewHolder inflates the layout for the view type, and one holder class looks up
 * every widget id; any id that layout lacks leaves its field null. onBindViewHolder sends each row
 * through bindItem to a per-type binder, then sets the shared number and description. Image rows
 * load a bitmap through Glide and tag the ImageView with the requested URL, so a callback for an
 * earlier URL drops its result. Only once the bitmap arrives are the preview or save clicks
 * attached, each throttled to one per second.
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
import com.synonex.andriod.bean.TaskDetailBean;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.DeepCopyUtil;
import unnamed.DialogUtils;
import unnamed.AppUtil;

public class TaskDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * View type codes. Each one must equal a step_id from getItemViewType, because
	 * onCreateViewHolder and bindItem both switch on these values.
	 */
	public static final int ITEM_TYPE_1 = 1;
	public static final int ITEM_TYPE_2 = 2;
	public static final int ITEM_TYPE_3 = 3;
	public static final int ITEM_TYPE_4 = 4;
	public static final int ITEM_TYPE_5 = 5;
	public static final int ITEM_TYPE_6 = 6;

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<TaskDetailBean.Step> steps = new ArrayList<>();
	/**
	 * Size given to AppUtil.setViewSize for the content image before each load in the image types.
	 */
	private int imageWidth = 276, imageHeight = 490;

	/**
	 * The adapter keeps the caller's list itself, not a copy, so later edits the caller makes to
	 * it change what getItemCount and binding read.
	 */
	public TaskDetailAdapter(Context context, ArrayList<TaskDetailBean.Step> steps) {
		this.context = context;
		this.steps = steps;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getItemCount() {
		return steps.size();
	}

	@Override
	public int getItemViewType(int position) {
		// The step_id becomes the view type as it is; onCreateViewHolder has layouts only for
		// codes 1 through 6.
		TaskDetailBean.Step item = steps.get(position);
		return item.getStep_id();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Reads the type from the step now at this position, so the binder chosen follows the
		// current list contents.
		int itemViewType = getItemViewType(position);
		// The cast holds because onCreateViewHolder only ever creates TaskDetailViewHolder.
		bindItem(itemViewType, (TaskDetailViewHolder) holder, position);
	}

	private void bindItem(int itemViewType, TaskDetailViewHolder holder, int position) {
		TaskDetailBean.Step item = steps.get(position);
		// A type with no case gets no per-type binding, but the number and description below are
		// still set.
		switch (itemViewType) {
			case ITEM_TYPE_1:
				bindItemType1(holder, item);
				break;
			case ITEM_TYPE_2:
				bindItemType2(holder, item);
				break;
			case ITEM_TYPE_3:
				bindItemType3(holder, item);
				break;
			case ITEM_TYPE_4:
				bindItemType4(holder, item);
				break;
			case ITEM_TYPE_5:
				bindItemType5(holder, item);
				break;
			case ITEM_TYPE_6:
				bindItemType6(holder, item);
				break;
		}
		bindNumberAndDescription(holder, position, item.getDescription());
	}

	private void bindNumberAndDescription(TaskDetailViewHolder holder, int position, String data) {
		// Rows are numbered from 1: position 0 shows "1" and position 4 shows "5".
		holder.numberText.setText(String.valueOf(position + 1));
		holder.titleText.setText(data);
	}

	private void bindItemType1(TaskDetailViewHolder holder, TaskDetailBean.Step item) {
		// Type 1 shows an image with a save button. loadImage wires the preview on the image, and
		// loadImageWithShare wires the save button; both tag the view with the same URL, so both
		// callbacks pass the stale check.
		AppUtil.setViewSize(holder.contentImage, imageWidth, imageHeight);
		loadImage(item.getContent(), holder.contentImage);
		loadImageWithShare(item.getContent(), holder.contentImage, holder.saveQrCodeButton);

		// Replaces any share listener left on this holder by an earlier binding.
		holder.shareToWechatButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	// 复制文字 / 链接
	private void bindItemType2(TaskDetailViewHolder holder, TaskDetailBean.Step item) {
		// Type 2 shows the step content as text, with copy and share buttons.
		holder.contentText.setText(item.getContent());
		holder.copyLinkButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Copies the content of the step captured for this binding through
				// DialogUtils.copyText; type 3 makes the same call with its own string.
				DialogUtils.copyText(context, "zdd_link", item.getContent());
			}
		});

		holder.shareToWechatButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	private void bindItemType3(TaskDetailViewHolder holder, TaskDetailBean.Step item) {
		holder.contentText.setText(item.getContent());
		holder.copyDataButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogUtils.copyText(context, "zdd_data", item.getContent());
			}
		});
	}

	private void bindItemType4(TaskDetailViewHolder holder, TaskDetailBean.Step item) {
		// Types 4 and 5 bind the same way: a sized image with a tap-to-preview and no further
		// buttons.
		AppUtil.setViewSize(holder.contentImage, imageWidth, imageHeight);
		loadImage(item.getContent(), holder.contentImage);
	}

	private void bindItemType5(TaskDetailViewHolder holder, TaskDetailBean.Step item) {
		AppUtil.setViewSize(holder.contentImage, imageWidth, imageHeight);
		loadImage(item.getContent(), holder.contentImage);
	}

	/**
	 * Type 6 gets only the number and description that bindItem sets after this call.
	 */
	private void bindItemType6(TaskDetailViewHolder holder, TaskDetailBean.Step item) {

	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = null;
		// Each of the six type codes maps to its own numbered layout.
		switch (viewType) {
			case ITEM_TYPE_1:
				view = inflater.inflate(R.layout.item_task_detial_1, null);
				break;
			case ITEM_TYPE_2:
				view = inflater.inflate(R.layout.item_task_detial_2, null);
				break;
			case ITEM_TYPE_3:
				view = inflater.inflate(R.layout.item_task_detial_3, null);
				break;
			case ITEM_TYPE_4:
				view = inflater.inflate(R.layout.item_task_detial_4, null);
				break;
			case ITEM_TYPE_5:
				view = inflater.inflate(R.layout.item_task_detial_5, null);
				break;
			case ITEM_TYPE_6:
				view = inflater.inflate(R.layout.item_task_detial_6, null);
				break;
		}
		TaskDetailViewHolder holder = new TaskDetailViewHolder(view);
		return holder;
	}

	/**
	 * One holder class serves all six layouts. Fields for ids a layout does not contain are null,
	 * so a binder may use only the widgets its own type's layout has.
	 */
	public class TaskDetailViewHolder extends RecyclerView.ViewHolder {
		// 序列
		public TextView numberText;
		// 标题
		public TextView titleText;
		// 内容图片
		public ImageView contentImage;
		public TextView shareToWechatButton;
		public TextView saveQrCodeButton;
		public TextView contentText;
		public TextView copyLinkButton, copyDataButton;


		public TaskDetailViewHolder(@NonNull View v) {
			super(v);
			numberText = v.findViewById(R.id.txt_num);
			titleText = v.findViewById(R.id.txt_title);
			contentImage = v.findViewById(R.id.iv_img);
			saveQrCodeButton = v.findViewById(R.id.txt_save_qr_code);
			shareToWechatButton = v.findViewById(R.id.txt_share_to_wechat);
			contentText = v.findViewById(R.id.txt_content);
			copyLinkButton = v.findViewById(R.id.txt_copy_link);
			copyDataButton = v.findViewById(R.id.txt_copy_data);
		}
	}

	/**
	 * The bitmap is set only after it has loaded. A recycled view shows no image and previews
	 * nothing until then, and a late result of an earlier load (tagged with another URL) is ignored.
	 */
	private void loadImage(String imageUrl, ImageView imageView) {
		imageView.setImageDrawable(null);
		// RxView.clicks works by setting the view's click listener, so clearing it here also
		// removes the throttled preview set up by an earlier binding.
		imageView.setOnClickListener(null);
		// The tag uses the R.id.iv_img key, and loadImageWithShare writes the same key, so both
		// loads of a type 1 row agree on the URL.
		imageView.setTag(R.id.iv_img, imageUrl);
		// The CustomTarget is not bound to the view, so Glide does not cancel it when the row is
		// rebound; the URL tag is the only check against a stale result.
		Glide.with(context).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {

			@Override
			public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
				// Example: a row bound to URL A and then to B gets A's callback with tag B, so it
				// returns. TextUtils.equals treats two nulls as equal, so a null URL passes when
				// the tag is also null.
				if (resource == null || !TextUtils.equals(imageUrl, (String) imageView.getTag(R.id.iv_img))) {
					return;
				}
				imageView.setImageBitmap(resource);

				// 点击图片时预览（1 秒内只响应一次）
				RxView.clicks(imageView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
					showPreview(resource, o);
				});
			}

			// Passes the bitmap captured at load time, so the preview matches what this binding
			// displayed.
			private void showPreview(Bitmap resource, Object o) throws Exception {
				DialogUtils.showImagePreview(context, resource);
			}

			@Override
			public void onLoadCleared(@Nullable Drawable placeholder) {

			}
		});
	}

	/**
	 * The save button is wired only once a bitmap arrives. Until then, this path gives it no
	 * action; a late result of an earlier load is ignored, as in loadImage.
	 */
	private void loadImageWithShare(String imageUrl, ImageView imageView, TextView saveQrCodeButton) {
		// Clearing the listener also removes the RxView click listener an earlier binding put on
		// this button.
		saveQrCodeButton.setOnClickListener(null);
		// Writes the same key and value as loadImage, which ran just before on the same view.
		imageView.setTag(R.id.iv_img, imageUrl);
		Glide.with(context).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {

			@Override
			public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
				if (resource == null || !TextUtils.equals(imageUrl, (String) imageView.getTag(R.id.iv_img))) {
					return;
				}
				// Both loads may set a bitmap for the same URL; in either order the view ends up
				// showing this URL's image.
				imageView.setImageBitmap(resource);

				// 点击保存按钮时保存图片（1 秒内只响应一次）
				RxView.clicks(saveQrCodeButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
					saveImage(resource, o);
				});
			}

			// Each throttled click hands the captured bitmap to DeepCopyUtil.saveBitmap.
			private void saveImage(Bitmap resource, Object o) throws Exception {
				DeepCopyUtil.saveBitmap(context, resource);
			}

			@Override
			public void onLoadCleared(@Nullable Drawable placeholder) {

			}
		});
	}
}
