/*
 * Shows the same six step types as the detail list, but types 5 and 6 use order layouts that take
 * the user's answer. Type 5 shows a picked or earlier submitted image and an add-image area. Type
 * 6 shows an editable text box. Add-image taps and text changes go to listeners the host sets,
 * with the row position. Image loading uses the URL-tag pattern: a bitmap is applied, and its
 * preview or save click attached, only if the tag still holds the URL that was requested. Every
 * bound holder is marked non-recyclable.
 */
package com.synonex.andriod.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import unnamed.TextWatcherAdapter;
import unnamed.AppUtil;

public class TaskDetailOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public static final int ITEM_TYPE_1 = 1;
	public static final int ITEM_TYPE_2 = 2;
	public static final int ITEM_TYPE_3 = 3;
	public static final int ITEM_TYPE_4 = 4;
	public static final int ITEM_TYPE_5 = 5;
	public static final int ITEM_TYPE_6 = 6;

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Replaced in the constructor by the caller's list, which is used directly; the caller's later
	 * edits show up in getItemCount and binding.
	 */
	private ArrayList<TaskDetailBean.Step> steps = new ArrayList<>();
	private int imageWidth = 276, imageHeight = 490;
	/**
	 * Null until setOnAddImageListener is called; the click handler checks it at click time.
	 */
	private OnAddImageListener addImageListener;
	private OnTaskFocusChangeListener focusChangeListener;
	/**
	 * Null until set; each text change checks it before reporting.
	 */
	private OnInputContentListener inputContentListener;

	public TaskDetailOrderAdapter(Context context, ArrayList<TaskDetailBean.Step> steps) {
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
		TaskDetailBean.Step item = steps.get(position);
		return item.getStep_id();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		int itemViewType = getItemViewType(position);
		bindItem(itemViewType, (TaskDetailOrderViewHolder) holder, position);
	}

	private void bindItem(int itemViewType, TaskDetailOrderViewHolder holder, int position) {
		// Marks the holder non-recyclable, so RecyclerView does not hand a holder built for one
		// row to a different row from its pool.
		holder.setIsRecyclable(false);
		TaskDetailBean.Step item = steps.get(position);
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
				// Types 5 and 6 also take the position, which their callbacks report to the host.
				bindItemType5(holder, item, position);
				break;
			case ITEM_TYPE_6:
				bindItemType6(holder, item, position);
				break;
		}
		bindNumberAndDescription(holder, position, item.getDescription());
	}

	private void bindNumberAndDescription(TaskDetailOrderViewHolder holder, int position, String data) {
		// Numbering starts at 1: position 2 shows "3".
		holder.numberText.setText(String.valueOf(position + 1));
		holder.titleText.setText(data);
	}

	private void bindItemType1(TaskDetailOrderViewHolder holder, TaskDetailBean.Step item) {
		// Type 1: image preview from loadImage plus the save-button wiring from
		// loadImageWithShare, both under the same URL tag.
		AppUtil.setViewSize(holder.contentImage, imageWidth, imageHeight);
		loadImage(item.getContent(), holder.contentImage);
		loadImageWithShare(item.getContent(), holder.contentImage, holder.saveQrCodeButton);

		// Replaces any share listener from an earlier binding of this holder.
		holder.shareToWechatButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	// 复制文字 / 链接
	private void bindItemType2(TaskDetailOrderViewHolder holder, TaskDetailBean.Step item) {
		holder.contentText.setText(item.getContent());
		holder.copyLinkButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Copies the bound step's content through DialogUtils.copyText; type 3 does the
				// same with its own string.
				DialogUtils.copyText(context, "zdd_link", item.getContent());
			}
		});

		holder.shareToWechatButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	private void bindItemType3(TaskDetailOrderViewHolder holder, TaskDetailBean.Step item) {
		holder.contentText.setText(item.getContent());
		holder.copyDataButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogUtils.copyText(context, "zdd_data", item.getContent());
			}
		});
	}

	private void bindItemType4(TaskDetailOrderViewHolder holder, TaskDetailBean.Step item) {
		// Type 4 shows only a sized image that previews on tap.
		AppUtil.setViewSize(holder.contentImage, imageWidth, imageHeight);
		loadImage(item.getContent(), holder.contentImage);
	}

	private void bindItemType5(TaskDetailOrderViewHolder holder, TaskDetailBean.Step item, int position) {
		AppUtil.setViewSize(holder.contentImage, imageWidth, imageHeight);
		loadImage(item.getContent(), holder.contentImage);

		// Picks the image to show. A locally added path comes first, otherwise the content of the
		// earlier submission. Example: an empty addImgPath and my_audit content "x.jpg" give
		// "x.jpg"; a non-empty addImgPath wins even when my_audit exists.
		TaskDetailBean.Step my_audit = item.getMy_audit();
		String imagePath = item.getAddImgPath();
		if (TextUtils.isEmpty(imagePath) && my_audit != null) {
			imagePath = my_audit.getContent();
		}
		// With an image, the image layer replaces the add-image layer; with none, the add layer
		// shows and the user image is hidden.
		if (!TextUtils.isEmpty(imagePath)) {
			holder.userImageView.setVisibility(View.VISIBLE);
			// Glide loads straight into the view here, without the URL tag check that loadImage
			// uses.
			Glide.with(context).load(imagePath).into(holder.userImageView);
			holder.imageLayer.setVisibility(View.VISIBLE);
			holder.addImageLayer.setVisibility(View.GONE);
		} else {
			holder.imageLayer.setVisibility(View.GONE);
			holder.addImageLayer.setVisibility(View.VISIBLE);
			holder.userImageView.setVisibility(View.GONE);
		}

		// Sets fixed sizes for the add area and its icon on every binding, whichever layer is
		// visible.
		AppUtil.setViewSize(holder.addImageLayer, 200, 200);
		AppUtil.setViewSize(holder.addImageView, 60, 52);

		// The tap lands on subImageLayer. It reports holder.contentImage and the bound position to
		// the add-image listener, if one is set when the tap happens.
		holder.subImageLayer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (addImageListener != null) {
					addImageListener.onAddImageClick(holder.contentImage, position);
				}
			}
		});
	}

	private void bindItemType6(TaskDetailOrderViewHolder holder, TaskDetailBean.Step item, int position) {
		// Fills the edit box only from a non-empty earlier submission; otherwise its current text
		// is left as it is.
		TaskDetailBean.Step my_audit = item.getMy_audit();
		if (my_audit != null) {
			String content = my_audit.getContent();
			if (!TextUtils.isEmpty(content)) {
				// Runs before this call adds its own watcher, so that watcher does not report the
				// prefill.
				holder.submitContentEdit.setText(content);
			}
		}

		// Each edit reports the whole current text with the position captured at binding. Example:
		// typing "ab" reports "a" and then "ab" for the same position.
		holder.submitContentEdit.addTextChangedListener(new TextWatcherAdapter() {
			@Override
			public void afterTextChanged(Editable s) {
				if (inputContentListener != null) {
					String contentStr = s.toString();
					inputContentListener.onContentChanged(contentStr, position);
				}
			}
		});
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = null;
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
				// Types 5 and 6 use the order layouts; types 1 to 4 use the same layouts as the
				// detail list.
				view = inflater.inflate(R.layout.item_task_detial_order_5, null);
				break;
			case ITEM_TYPE_6:
				view = inflater.inflate(R.layout.item_task_detial_order_6, null);
				break;
		}
		TaskDetailOrderViewHolder holder = new TaskDetailOrderViewHolder(view);
		return holder;
	}

	/**
	 * Adds the add-image and text-input widgets to the detail set. An id the inflated layout lacks
	 * leaves its field null.
	 */
	public class TaskDetailOrderViewHolder extends RecyclerView.ViewHolder {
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

		public View imageLayer, addImageLayer, subImageLayer;
		public ImageView addImageView, userImageView;
		public EditText submitContentEdit;


		public TaskDetailOrderViewHolder(@NonNull View v) {
			super(v);
			numberText = v.findViewById(R.id.txt_num);
			titleText = v.findViewById(R.id.txt_title);
			contentImage = v.findViewById(R.id.iv_img);
			saveQrCodeButton = v.findViewById(R.id.txt_save_qr_code);
			shareToWechatButton = v.findViewById(R.id.txt_share_to_wechat);
			contentText = v.findViewById(R.id.txt_content);
			copyLinkButton = v.findViewById(R.id.txt_copy_link);
			copyDataButton = v.findViewById(R.id.txt_copy_data);

			imageLayer = v.findViewById(R.id.layer_img_bg);
			addImageLayer = v.findViewById(R.id.layer_img_add);
			subImageLayer = v.findViewById(R.id.layer_sub_img);
			addImageView = v.findViewById(R.id.iv_add);
			userImageView = v.findViewById(R.id.iv_content);

			submitContentEdit = v.findViewById(R.id.et_submit_content);
		}
	}

	/**
	 * A recycled view shows no image and previews nothing until this load arrives, and a late
	 * result of an earlier load (tagged with another URL) is ignored.
	 */
	private void loadImage(String imageUrl, ImageView imageView) {
		imageView.setImageDrawable(null);
		// RxView.clicks sets the view's click listener, so clearing it here also removes the
		// throttled preview from an earlier binding.
		imageView.setOnClickListener(null);
		// Shares the R.id.iv_img tag key with loadImageWithShare, so both loads of a type 1 row
		// check the same URL.
		imageView.setTag(R.id.iv_img, imageUrl);
		Glide.with(context).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {

			@Override
			public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
				// Example: the row is rebound from URL A to B, and A's late bitmap sees tag B and
				// is dropped.
				if (resource == null || !TextUtils.equals(imageUrl, (String) imageView.getTag(R.id.iv_img))) {
					return;
				}
				imageView.setImageBitmap(resource);

				// 点击图片时预览（1 秒内只响应一次）
				RxView.clicks(imageView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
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
	}

	/**
	 * Second load for type 1 rows. It tags the view with the same URL as loadImage. When the
	 * bitmap for that URL arrives, it sets the bitmap and attaches a save action to the button,
	 * throttled to one per second. Clearing the button's listener first removes any RxView
	 * listener from an earlier binding.
	 */
	private void loadImageWithShare(String imageUrl, ImageView imageView, TextView saveQrCodeButton) {
		saveQrCodeButton.setOnClickListener(null);
		imageView.setTag(R.id.iv_img, imageUrl);
		Glide.with(context).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {

			@Override
			public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
				// Same stale check as in loadImage: a bitmap for a URL the view no longer carries
				// is dropped.
				if (resource == null || !TextUtils.equals(imageUrl, (String) imageView.getTag(R.id.iv_img))) {
					return;
				}
				imageView.setImageBitmap(resource);

				// 点击保存按钮时保存图片（1 秒内只响应一次）
				RxView.clicks(saveQrCodeButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
					saveImage(resource, o);
				});
			}

			// Each throttled click saves the bitmap captured for this binding through
			// DeepCopyUtil.saveBitmap.
			private void saveImage(Bitmap resource, Object o) throws Exception {
				DeepCopyUtil.saveBitmap(context, resource);
			}

			@Override
			public void onLoadCleared(@Nullable Drawable placeholder) {

			}
		});
	}

	/**
	 * Called with the row's content image and position when the add-image area of a type 5 row is
	 * tapped.
	 */
	public interface OnAddImageListener {
		void onAddImageClick(ImageView imageView, int position);
	}

	public interface OnTaskFocusChangeListener {
		void onFocusChange(View view, boolean isFocus);
	}

	/**
	 * Receives the whole text after each edit in a type 6 row, with that row's position.
	 */
	public interface OnInputContentListener {
		void onContentChanged(String content, int position);
	}


	/**
	 * Replaces any earlier listener; passing null stops reports, since each callback checks for
	 * null first.
	 */
	public void setOnAddImageListener(OnAddImageListener addImageListener) {
		this.addImageListener = addImageListener;
	}

	public void setOnFocusChangeListener(OnTaskFocusChangeListener focusChangeListener) {
		this.focusChangeListener = focusChangeListener;
	}

	public void setOnInputContentListener(OnInputContentListener inputContentListener) {
		this.inputContentListener = inputContentListener;
	}
}
