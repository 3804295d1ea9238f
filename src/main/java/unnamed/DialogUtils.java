/*
 * Builds and shows the app's modal UI: bottom sheets, centered AppDialog or Dialog boxes, and
 * PopupWindows for confirmations, text input, task-step editing, a six-digit PIN pad and previews.
 * Each public method inflates its own layout, sizes and places the window, wires click listeners
 * and shows it at once. Most buttons dismiss first and then call the caller's listener. Every
 * PopupWindow variant dims the activity through applyWindowAlpha before showing and restores full
 * alpha in its dismiss listener, so any dismissal path undims the screen. All state is local to
 * one call, such as the PIN digits in a StringBuilder captured by the keypad listener.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.synonex.andriod.bean.InitBean;
import com.synonex.andriod.bean.KeyBoardBean;
import com.synonex.andriod.bean.TaskConfBean;
import com.synonex.andriod.ui.task.PublicTaskDetailActivity;
import com.synonex.andriod.widget.EaseExpandGridView;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Common dialog, popup, picker and confirmation helpers.
 */
public class DialogUtils {

    /**
     * Copy text to clipboard.
     */
    public static void copyText(Context context, String label, String text) {
        copyToClipboard(context, label, text);
    }

    /**
     * Dims or restores the activity window.
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        applyWindowAlpha(activity, alpha);
    }

    /**
     * The label and text go into a plain-text ClipData. The success toast appears only when the
     * clipboard service was found, so a null manager makes the copy a silent no-op.
     */
    private static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(label, text));
            ToastUtils.show(context, context.getString(R.string.copy_success));
        }
    }

    /***
     * Open photo picker bottom sheet. Always returns null.
     */
    public static DialogHandle showPhotoPicker(Activity activity) {
        // Bottom-sheet pattern shared with the step and category pickers: setBottomMode, BOTTOM
        // gravity and a full-width, wrap-height window.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_photo, null);
        AppDialog dialog = new AppDialog(activity);
        dialog.setBottomMode();
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView scanView = view.findViewById(R.id.txt_picture);
        TextView shotView = view.findViewById(R.id.txt_camera);
        TextView cancelView = view.findViewById(R.id.txt_cancel);

        scanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismissDialog();
                // The gallery route asks for exactly one image, since maxSelectNum and
                // minSelectNum are both 1, with preview, an in-gallery camera tile, compression
                // and no crop. Like the camera route below, it passes request code 188 to
                // forResult, so the activity receives either kind of pick under that same code.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .imageEngine(ImageEngineHolder.getEngine())
                        .selectionMode(1)
                        .isPreviewImage(true)
                        .isCamera(true)
                        .isEnableCrop(false)
                        .isCompress(true)
                        .minimumCompressSize(100)
                        .withAspectRatio(1, 1)
                        .rotateEnabled(false)
                        .forResult(188);
            }
        });

        shotView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed before the camera is launched, so it is already gone when
                // the activity comes back with a result.
                dialog.dismissDialog();
                PictureSelector.create(activity)
                        .openCamera(PictureMimeType.ofImage())
                        .isCompress(true)
                        .minimumCompressSize(100)
                        .forResult(188);
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismissDialog();
            }
        });

        dialog.show();

        return null;
    }

    /**
     * Writes the window attributes in place. A full alpha of 1 clears FLAG_DIM_BEHIND, and any
     * other value sets it. For example, 0.6f dims the screen and 1 undims it; every popup below
     * pairs these two calls.
     */
    private static void applyWindowAlpha(Activity activity, float alpha) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        lp.verticalMargin = 0f;
        // This is an exact float comparison, so only the literal 1 passed by the dismiss listeners
        // turns dimming off.
        if (alpha == 1) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(lp);
    }

    /**
     * Bottom sheet listing task steps in an expandable grid; the title comes from the caller.
     */
    public static void showStepSelector(Context context, String title, ArrayList<TaskConfBean.TaskStep> list, StepGridAdapter.StepSelectListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null);
        AppDialog dialog = new AppDialog(context);
        dialog.setBottomMode();
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView cancelView = view.findViewById(R.id.txt_cancel);
        TextView titleView = view.findViewById(R.id.txt_title);
        EaseExpandGridView roleGv = view.findViewById(R.id.grid_content);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismissDialog();
            }
        });

        titleView.setText(title);

        // The adapter gets both the caller's selection listener and the dialog through setDialog.
        // This method itself closes the sheet only from the cancel button.
        StepGridAdapter roleGridAdapter = new StepGridAdapter(context, list, listener);
        roleGridAdapter.setDialog(dialog);
        roleGv.setAdapter(roleGridAdapter);
        dialog.show();
    }

    public static void showTips(Activity activity, String msg, ConfirmListener listener) {
        // Empty cancel and confirm texts make showConfirmPopup keep the layout's default button
        // labels, and the title is the tips string resource.
        showConfirmPopup(activity, activity.getString(R.string.tips_gentle), msg, "", "", listener);
    }

    /**
     * Centered confirmation PopupWindow. Focusable plus outside-touchable lets a tap outside or
     * the back key dismiss it, and that path calls neither listener method.
     */
    public static void showConfirmPopup(final Activity activity, String title, String msg, String cancel, String confirm, final ConfirmListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_common, null);
        final PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.dialog_scale_window_anim);
        popupWindow.setWidth((int) (AppUtil.scaleSize(600)));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);

        // Dimming happens before showAtLocation. The dismiss listener set next is the only place
        // that restores alpha, so both buttons and outside taps undim the activity.
        applyWindowAlpha(activity, 0.6f);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1);
            }
        });

        TextView titleView = view.findViewById(R.id.txt_title);
        TextView msgView = view.findViewById(R.id.txt_content);
        TextView cancelView = view.findViewById(R.id.txt_cancel);
        TextView confirmView = view.findViewById(R.id.txt_sure);

        // A null or empty title, cancel or confirm text leaves the layout's own text. The message
        // is always set, even when empty.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        msgView.setText(msg);

        if (!TextUtils.isEmpty(cancel)) {
            cancelView.setText(cancel);
        }

        if (!TextUtils.isEmpty(confirm)) {
            confirmView.setText(confirm);
        }

        // Dismissing first triggers the alpha restore before the callback runs, so a callback that
        // opens another popup dims a clean window. The listener may be null.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        // The inflated content view serves as the anchor; showAtLocation only needs a view to
        // reach its window token.
        popupWindow.showAtLocation(view, Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Centered input dialog that cannot be cancelled by back or an outside tap, so only its two
     * buttons close it.
     */
    public static void showTextInputDialog(Context context, String title, String hint, InputListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_exmain_input, null);
        AppDialog dialog = new AppDialog(context);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The view is sized through AppUtil.setViewSize with a width of 600 and a height of 0, the
        // same call the other centered dialogs use.
        AppUtil.setViewSize(view, 600, 0);
        dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);

        TextView titleView = view.findViewById(R.id.txt_title);
        TextView cancelView = view.findViewById(R.id.txt_cancel);
        TextView sureView = view.findViewById(R.id.txt_sure);
        EditText editText = view.findViewById(R.id.edit_input);
        TextView progressTv = view.findViewById(R.id.txt_progress);

        titleView.setText(title);
        editText.setHint(hint);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length over 100. For example, typing 37 characters
                // shows "37/100". It is updated only on text changes.
                int size = s.length();
                progressTv.setText(String.format("%d/100", size));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismissDialog();
            }
        });

        // Confirm always dismisses and hands over the raw text, including an empty string, with no
        // checks.
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismissDialog();
                if (listener != null) {
                    listener.onInput(editText.getText().toString());
                }
            }
        });

        dialog.show();
    }

    public static void showMultiLineInput(Context context, String title, String hint, InputListener listener, int lines) {
        // Multi-line entry: no unit, no validator, and a line count that showEditDialog turns into
        // a text-type field when it is above 1.
        showEditDialog(context, title, hint, "", lines, listener, null, false);
    }

    /**
     * Core input dialog implementation shared by different text-input entry points.
     */
    public static void showEditDialog(Context context,
                                      String title,
                                      String hint,
                                      String unit,
                                      int lines,
                                      InputListener listener,
                                      InputValidator validator,
                                      boolean numberOnly) {
        // Every single-line and multi-line input entry point funnels through here. Unlike
        // showTextInputDialog, this dialog keeps the default cancelable behaviour.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_input, null);
        AppDialog dialog = new AppDialog(context);
        dialog.setContentView(view);
        AppUtil.setViewSize(view, 600, 0);
        dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);

        TextView titleView = view.findViewById(R.id.txt_title);
        TextView cancelView = view.findViewById(R.id.txt_cancel);
        TextView sureView = view.findViewById(R.id.txt_sure);
        EditText editText = view.findViewById(R.id.edit_input);
        TextView unitView = view.findViewById(R.id.txt_unit);

        if (numberOnly) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if (lines > 1) {
            editText.setLines(lines);
            editText.setMinLines(lines);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        titleView.setText(title);
        editText.setHint(hint);
        // The unit label is always set, so an empty unit, as from showMultiLineInput, leaves that
        // label blank.
        unitView.setText(unit);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismissDialog();
            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a validator, a false result clears the field and keeps the dialog open
                // without calling the listener. A true result dismisses and delivers the text.
                // With no validator, confirm behaves like showTextInputDialog.
                if (validator != null) {
                    if (validator.validate(editText.getText().toString())) {
                        dialog.dismissDialog();
                        if (listener != null) {
                            listener.onInput(editText.getText().toString());
                        }
                    } else {
                        editText.setText("");
                    }
                } else {
                    dialog.dismissDialog();
                    if (listener != null) {
                        listener.onInput(editText.getText().toString());
                    }
                }
            }
        });

        dialog.show();
    }

    public static void showUnitInputDialog(Context context, String title, String hint, String unit, InputListener listener) {
        // Single-line, no validation, unit shown beside the field.
        showEditDialog(context, title, hint, unit, 1, listener, null, false);
    }

    public static void showValidatedInputDialog(Context context, String title, String hint, String unit, InputListener listener, InputValidator validator, boolean numberOnly) {
        // Single-line with caller validation. numberOnly is honoured here because lines is fixed
        // at 1.
        showEditDialog(context, title, hint, unit, 1, listener, validator, numberOnly);
    }

    /***
     * Password-style input dialog.
     */
    public static AppDialog showPasswordInput(Context context, String title, InputListener listener) {
        // Same layout sizing and centering as showEditDialog. It returns the dialog so the caller
        // controls when it closes.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_pwd_input, null);
        AppDialog dialog = new AppDialog(context);
        dialog.setContentView(view);
        AppUtil.setViewSize(view, 600, 0);
        dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);

        TextView titleView = view.findViewById(R.id.txt_title);
        TextView cancelView = view.findViewById(R.id.txt_cancel);
        TextView sureView = view.findViewById(R.id.txt_sure);
        EditText editText = view.findViewById(R.id.edit_input);
        // Focus is requested on the password field before show, so it is the focused field when
        // the dialog appears.
        editText.requestFocus();
        titleView.setText(title);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismissDialog();
            }
        });

        // Confirm does not dismiss this dialog. The caller closes it through the returned AppDialog,
        // for example after checking the password.
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onInput(editText.getText().toString());
                }
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * Single-button variant of showConfirmPopup. Its button only ever calls onConfirm, and an
     * outside tap closes it without any callback.
     */
    public static void showIKnowPopup(final Activity activity, String title, String msg, String buttonText, final ConfirmListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_common_i_know, null);
        final PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.dialog_scale_window_anim);
        popupWindow.setWidth((int) (AppUtil.scaleSize(600)));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);

        applyWindowAlpha(activity, 0.6f);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1);
            }
        });

        TextView titleView = view.findViewById(R.id.txt_title);
        TextView msgView = view.findViewById(R.id.txt_content);
        TextView confirmView = view.findViewById(R.id.txt_i_know);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        msgView.setText(msg);

        if (!TextUtils.isEmpty(buttonText)) {
            confirmView.setText(buttonText);
        }

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        popupWindow.showAtLocation(view, Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * A plain Dialog with the app's dialog style shows two contact handles, each with a copy
     * button. Back and outside taps are disabled, so one of its three buttons must be used.
     */
    public static Dialog showContactDialog(final Context context, final String wechat, final String qq) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_contact);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView wxTitleView = dialog.findViewById(R.id.txt_wechat_title);
        TextView wxContentView = dialog.findViewById(R.id.txt_wechat_content);
        TextView qqTitleView = dialog.findViewById(R.id.txt_qq_title);
        TextView qqContentView = dialog.findViewById(R.id.txt_qq_content);
        TextView wxCopyView = dialog.findViewById(R.id.txt_wechat_copy);
        TextView qqCopyView = dialog.findViewById(R.id.txt_qq_copy);
        TextView cancelView = dialog.findViewById(R.id.txt_cancel);

        wxContentView.setText(wechat);
        qqContentView.setText(qq);

        wxCopyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before copying. copyText then puts the handle on the clipboard
                // and shows the success toast.
                dialog.dismiss();
                DialogUtils.copyText(context, "wechat_num", wechat);
            }
        });

        qqCopyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                DialogUtils.copyText(context, "qq_num", qq);
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        return dialog;
    }

    public static void showEditStep(final Activity activity, final TaskConfBean.TaskStep step, final StepSaveListener listener) {
        // Entry point for adding a step: isSupply false labels the confirm button with the add
        // string.
        showEditStepDialog(activity, step, listener, false);
    }

    /**
     * Task-step edit dialog; the flag switches the confirm button text.
     */
    public static void showEditStepDialog(final Activity activity, final TaskConfBean.TaskStep step, final StepSaveListener listener, boolean isSupply) {
        // The dialog cannot be closed by back or an outside tap. Cancel or a confirm that passes
        // validation ends it.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_edit, null);
        AppDialog dialog = new AppDialog(activity);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setClosable(false);
        AppUtil.setViewSize(view, 600, 0);
        dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);

        // Only is_img == 1 selects image mode; any other value, such as 0 or 2, gets the text data
        // field instead.
        boolean isImg = step.getIs_img() == 1;
        String name = step.getName();
        String descTitle = step.getDescription_title();
        String descTips = step.getDescription_tips();
        String dataTitle = step.getContent_title();
        String dataTips = step.getContent_tips();
        String desc = step.getDescription_data();
        String data = step.getContent_data();

        TextView titleView = view.findViewById(R.id.txt_title);
        TextView descTitleView = view.findViewById(R.id.txt_title_des);
        EditText descEd = view.findViewById(R.id.ed_des);
        TextView progressView = view.findViewById(R.id.txt_progress);
        TextView dataTitleView = view.findViewById(R.id.txt_title_data);
        EditText dataEt = view.findViewById(R.id.et_data);
        View imgLayer = view.findViewById(R.id.layer_img);
        ImageView ivImg = view.findViewById(R.id.iv_img);
        View imgDesLayer = view.findViewById(R.id.layer_img_des);
        TextView imgDesTxt = view.findViewById(R.id.txt_img_des);
        TextView cancelView = view.findViewById(R.id.txt_cancel);
        TextView sureView = view.findViewById(R.id.txt_add);

        // isSupply true shows the sure label, and false shows add. The save logic is the same
        // either way.
        if (isSupply) {
            sureView.setText(activity.getString(R.string.sure));
        } else {
            sureView.setText(activity.getString(R.string.add));
        }

        titleView.setText(name);
        descTitleView.setText(descTitle);
        descEd.setHint(descTips);
        descEd.setText(desc);

        descEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same length counter as the plain input dialog; for example, 12 description
                // characters shows "12/100".
                int size = s.length();
                progressView.setText(String.format("%d/100", size));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Image mode hides the text data field and shows a square 276×276 image area whose tips
        // text sits beside the image.
        if (isImg) {
            imgLayer.setVisibility(View.VISIBLE);
            dataTitleView.setVisibility(View.GONE);
            dataEt.setVisibility(View.GONE);

            imgDesTxt.setText(dataTips);

            AppUtil.setViewSize(imgLayer, 276, 276);
            ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity instanceof Activity) {
                        DialogUtils.showPhotoPicker(activity);
                    }
                }
            });

            // An existing step URL is loaded straight away and the placeholder background and tips
            // are hidden. The tag stays unset until a new pick arrives.
            if (!TextUtils.isEmpty(step.getUrl())) {
                Glide.with(activity).load(step.getUrl()).into(ivImg);
                ivImg.setBackground(null);
                imgDesLayer.setVisibility(View.GONE);
            }

            // Only when hosted by PublicTaskDetailActivity does this register a listener on that
            // activity to receive the picked image URL. In other activities the image can't change
            // here, and confirm falls back to the step's existing URL.
            if (activity instanceof PublicTaskDetailActivity) {
                ((PublicTaskDetailActivity) activity).setOnImageSelectListener(new PublicTaskDetailActivity.ImageSelectListener() {
                    @Override
                    public void onUrlReceived(String uri) {
                        if (TextUtils.isEmpty(uri)) {
                            return;
                        }
                        Glide.with(activity).load(uri).into(ivImg);
                        ivImg.setBackground(null);
                        imgDesLayer.setVisibility(View.GONE);
                        // The tag stores the newly received URL. Confirm reads it in preference to
                        // step.getUrl(), and empty URIs are ignored above, so they never overwrite
                        // it.
                        ivImg.setTag(uri);
                    }
                });
            }
        } else {
            // Non-image steps show the data field only when content_title is non-empty. That
            // visibility later decides whether confirm requires data text.
            imgLayer.setVisibility(View.GONE);
            if (TextUtils.isEmpty(dataTitle)) {
                dataTitleView.setVisibility(View.GONE);
                dataEt.setVisibility(View.GONE);
            } else {
                dataTitleView.setVisibility(View.VISIBLE);
                dataEt.setVisibility(View.VISIBLE);
                dataTitleView.setText(dataTitle);
                dataEt.setHint(dataTips);
                dataEt.setText(data);
            }
        }

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismissDialog();
            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are read even when hidden; a hidden data field just yields its
                // current, possibly empty, text.
                String desText = descEd.getText().toString();
                String dataText = dataEt.getText().toString();
                // Image URL resolution: the tagged new pick first, then the step's saved URL. For
                // example, with no tag and step URL "a.jpg", "a.jpg" is saved.
                String imgUrl = ivImg.getTag() != null ? (String) ivImg.getTag() : "";
                if (TextUtils.isEmpty(imgUrl)) {
                    imgUrl = step.getUrl();
                }

                // Validation runs in order and stops at the first failure with the complete-info
                // toast, keeping the dialog open. The description is always required.
                if (TextUtils.isEmpty(desText)) {
                    ToastUtils.show(activity, activity.getString(R.string.toast_complete_info));
                    return;
                }

                // The image is required only for image steps, checked after URL fallback, so a
                // step that already has a URL passes.
                if (TextUtils.isEmpty(imgUrl) && step.getIs_img() == 1) {
                    ToastUtils.show(activity, activity.getString(R.string.toast_complete_info));
                    return;
                }

                // Data text is required only for non-image steps whose data field is visible, that
                // is, ones with a content title.
                if (TextUtils.isEmpty(dataText) && step.getIs_img() != 1 && dataEt.getVisibility() == View.VISIBLE) {
                    ToastUtils.show(activity, activity.getString(R.string.toast_complete_info));
                    return;
                }

                // Dismissal happens only after all checks pass, so failed validation never loses
                // what was typed.
                dialog.dismissDialog();

                // A new TaskStep is built instead of changing the caller's step. It copies the id
                // and all title and tip metadata, then sets the edited URL, description and data.
                TaskConfBean.TaskStep step1 = new TaskConfBean.TaskStep();
                step1.setId(step.getId());
                step1.setName(step.getName());
                step1.setContent_title(step.getContent_title());
                step1.setDescription_title(step.getDescription_title());
                step1.setDescription_tips(step.getDescription_tips());
                step1.setContent_tips(step.getContent_tips());
                step1.setIs_img(step.getIs_img());

                step1.setUrl(imgUrl);
                step1.setDescription_data(desText);
                step1.setContent_data(dataText);

                if (listener != null) {
                    listener.onSave(step1);
                }
            }
        });

        dialog.show();
    }

    /**
     * Same bottom-sheet setup as showStepSelector, for home task categories; the adapter again
     * receives the dialog through setDialog.
     */
    public static void showHomeCategoryPicker(Context context, ArrayList<InitBean.TaskCate> list, CategoryGridAdapter.CategorySelectListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.layer_home_dialog_bottom, null);
        AppDialog dialog = new AppDialog(context);
        dialog.setBottomMode();
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView cancelView = view.findViewById(R.id.txt_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismissDialog();
            }
        });

        EaseExpandGridView roleGv = view.findViewById(R.id.grid_home_category);
        CategoryGridAdapter roleGridAdapter = new CategoryGridAdapter(context, list, listener);
        roleGridAdapter.setDialog(dialog);
        roleGv.setAdapter(roleGridAdapter);
        dialog.show();
    }

    /**
     * Full-screen preview on a white background; tapping the zoomable image closes the dialog.
     */
    public static void showImagePreview(Context context, Bitmap bitmap) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_image_preview, null);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_window_anim);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        SubsamplingScaleImageView imageView = view.findViewById(R.id.iv_preview);
        // The bitmap is passed straight to SubsamplingScaleImageView through ImageSource.bitmap.
        imageView.setImage(ImageSource.bitmap(bitmap));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Full-screen notice over a 0.65 dim, with a scroll area whose height is set to 415 through
     * AppUtil.setViewSize.
     */
    public static void showNoticePopup(final Activity activity, String content) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_notice, null);
        final PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(view);
        // The popup is neither focusable nor outside-touchable, so in this code only the close
        // icon dismisses it and restores alpha.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.dialog_scale_window_anim);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        applyWindowAlpha(activity, 0.65f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1);
            }
        });

        View sclLayer = view.findViewById(R.id.layer_scroll);
        TextView contentTv = view.findViewById(R.id.txt_content);
        ImageView closeIv = view.findViewById(R.id.iv_close);

        AppUtil.setViewSize(sclLayer, 0, 415);
        contentTv.setText(content);

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        popupWindow.showAtLocation(view, Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Blocking agreement dialog: back and outside taps are disabled, so cancel or sure must be
     * pressed to close it and get a callback.
     */
    public static void showProtocolDialog(Activity activity, ConfirmListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_protocol, null);
        final Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        AppUtil.setViewSize(view, 600, 0);

        TextView protocolTv = view.findViewById(R.id.txt_protocol);
        TextView privacyTv = view.findViewById(R.id.txt_privacy);
        TextView cancelView = view.findViewById(R.id.txt_cancel);
        TextView sureView = view.findViewById(R.id.txt_sure);

        // These links route to bundled HTML assets through Router while the dialog stays open, so
        // the user returns to it afterwards.
        protocolTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.navigate("/pages/web", "url", "file:///android_asset/web_user_agreement.html");
            }
        });

        privacyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.navigate("/pages/web", "url", "file:///android_asset/web_privacy.html");
            }
        });

        // Cancel and confirm both dismiss before calling the null-checked listener, mirroring
        // showConfirmPopup without any window dimming.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        dialog.show();
    }

    /**
     * Full-screen PIN popup with six digit boxes and a 12-key grid. It returns the PopupWindow,
     * and completing the PIN does not close it, so the caller must dismiss it.
     */
    public static PopupWindow showPasswordPopup(final Activity activity, String title, String content, String tips, boolean hideNum, final PasswordListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pwd, null);
        final PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.dialog_slide_window_anim);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);

        applyWindowAlpha(activity, 0.6f);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1);
            }
        });

        ImageView closeView = view.findViewById(R.id.iv_close);
        TextView titleView = view.findViewById(R.id.txt_title);
        TextView subTitleView = view.findViewById(R.id.txt_sub_title);
        TextView valueView = view.findViewById(R.id.txt_value);
        TextView num1View = view.findViewById(R.id.txt_num1);
        TextView num2View = view.findViewById(R.id.txt_num2);
        TextView num3View = view.findViewById(R.id.txt_num3);
        TextView num4View = view.findViewById(R.id.txt_num4);
        TextView num5View = view.findViewById(R.id.txt_num5);
        TextView num6View = view.findViewById(R.id.txt_num6);
        TextView forgetPwdView = view.findViewById(R.id.txt_forget_pwd);
        TextView errorTv = view.findViewById(R.id.txt_error_tip);
        EaseExpandGridView keyboardGv = view.findViewById(R.id.grid_keyboard);

        // All six digit boxes get the same square size, taken from AppUtil.scaleSize(60).
        int size = (int) AppUtil.scaleSize(60);
        AppUtil.setViewSize(num1View, size, size);
        AppUtil.setViewSize(num2View, size, size);
        AppUtil.setViewSize(num3View, size, size);
        AppUtil.setViewSize(num4View, size, size);
        AppUtil.setViewSize(num5View, size, size);
        AppUtil.setViewSize(num6View, size, size);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        forgetPwdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        titleView.setText(title);
        subTitleView.setText(content);
        valueView.setText(tips);

        // Holds the digits typed so far. It is captured by the keypad listener, lives only as long
        // as this popup, and never grows past 6 characters.
        StringBuilder password = new StringBuilder();
        // Keys 1-9, an empty key (-1), 0 and delete
        final ArrayList<KeyBoardBean> keyBoardBeans = new ArrayList<>();
        // Grid index maps to key value. For example, tapping index 4 gives value 5, index 10 gives
        // 0, and index 11 carries the delete label instead of a value.
        for (int i = 0; i < 12; i++) {
            KeyBoardBean bean = new KeyBoardBean();
            if (i == 9) {
                bean.setValue(-1);
            } else if (i == 10) {
                bean.setValue(0);
            } else if (i == 11) {
                bean.setTxt(activity.getString(R.string.dialog_keyboard_del));
            } else {
                bean.setValue(i + 1);
            }
            keyBoardBeans.add(bean);
        }

        String pwd = activity.getString(R.string.dialog_dot);

        KeyboardAdapter.KeyboardListener keyboardListener =
                new KeyboardAdapter.KeyboardListener() {
                    @Override
                    public void onKeyClick(int i) {
                        KeyBoardBean bean = keyBoardBeans.get(i);
                        int value = bean.getValue();
                        String tag = bean.getTxt();

                        // Delete is recognised by comparing the key's text with the delete string,
                        // and only when there is a digit to remove. The new length picks the box
                        // to blank. For example, deleting from "123" leaves length 2 and clears
                        // the third box.
                        if ((activity.getString(R.string.dialog_keyboard_del)).equals(tag) && password.length() > 0) {
                            password.deleteCharAt(password.length() - 1);
                            int length = password.length();
                            switch (length) {
                                case 5:
                                    num6View.setText("");
                                    break;
                                case 4:
                                    num5View.setText("");
                                    break;
                                case 3:
                                    num4View.setText("");
                                    break;
                                case 2:
                                    num3View.setText("");
                                    break;
                                case 1:
                                    num2View.setText("");
                                    break;
                                case 0:
                                    num1View.setText("");
                                    break;
                            }
                        } else if (value > -1 && password.length() < 6) {
                            // Digits are accepted while fewer than 6 are stored. The -1 blank key
                            // fails the value > -1 check and is ignored, and presses after the
                            // sixth digit are dropped.
                            password.append(String.valueOf(value));

                            // With hideNum the box shows the dot string resource; otherwise it
                            // shows the digit itself.
                            String result = pwd;
                            if (!hideNum) {
                                result = String.valueOf(value);
                            }

                            // The length after appending selects the box. For example, a fourth
                            // digit fills the fourth box.
                            switch (password.length()) {
                                case 1:
                                    num1View.setText(result);
                                    break;
                                case 2:
                                    num2View.setText(result);
                                    break;
                                case 3:
                                    num3View.setText(result);
                                    break;
                                case 4:
                                    num4View.setText(result);
                                    break;
                                case 5:
                                    num5View.setText(result);
                                    break;
                                case 6:
                                    num6View.setText(result);
                                    break;
                            }

                            // onComplete fires once, when the sixth digit arrives, with the full
                            // string such as "482913". A later delete and retype fires it again.
                            if (password.length() == 6 && listener != null) {
                                listener.onComplete(password.toString());
                            }
                        }
                    }
                };

        // The adapter gets the same list the listener indexes into, so grid positions and
        // keyBoardBeans indices must stay in step.
        KeyboardAdapter keyboardAdapter = new KeyboardAdapter(activity, keyBoardBeans, keyboardListener);
        keyboardGv.setAdapter(keyboardAdapter);

        popupWindow.showAtLocation(view, Gravity.CENTER_HORIZONTAL, 0, 0);
        return popupWindow;
    }

    /**
     * Fixed-size reward popup sized from AppUtil.scaleSize(610) by scaleSize(786). The number and
     * unit text are drawn over a sign image with a top margin of 355.
     */
    public static void showSignDialog(final Activity activity, String number, String text, final ConfirmListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_sign, null);
        final PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.dialog_scale_window_anim);
        popupWindow.setWidth((int) (AppUtil.scaleSize(610)));
        popupWindow.setHeight((int) (AppUtil.scaleSize(786)));
        popupWindow.setFocusable(true);

        applyWindowAlpha(activity, 0.6f);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1);
            }
        });

        ImageView signIv = view.findViewById(R.id.iv_sign);
        TextView valueTv = view.findViewById(R.id.txt_value);
        TextView unitTv = view.findViewById(R.id.txt_unit);
        ImageView videoIv = view.findViewById(R.id.iv_watch_video);
        ImageView closeIv = view.findViewById(R.id.iv_close);

        valueTv.setText(number);
        unitTv.setText(text);

        // The sign image and watch-video button are sized with AppUtil.setViewSize, and their
        // margins with AppUtil.setViewMargins.
        AppUtil.setViewSize(signIv, 610, 698);
        AppUtil.setViewSize(videoIv, 396, 80);

        AppUtil.setViewMargins(valueTv, 0, 355, 0, 0);
        AppUtil.setViewMargins(videoIv, 0, 80, 0, 0);

        RxView.clicks(videoIv).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(obj -> {
                });

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        popupWindow.showAtLocation(view, Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Two-button callback used by the confirmation and protocol dialogs. The single-button popup
     * calls only onConfirm.
     */
    public interface ConfirmListener {

        void onConfirm();

        void onCancel();
    }

    /**
     * Receives the raw, untrimmed text from the input dialogs.
     */
    public interface InputListener {

        void onInput(String s);
    }

    /**
     * Returning false makes showEditDialog clear the field and stay open.
     */
    public interface InputValidator {

        boolean validate(String s);
    }

    /**
     * Called with the six-digit string once the PIN pad fills.
     */
    public interface PasswordListener {

        void onComplete(String msg);
    }

    /**
     * Empty ConfirmListener for callers that need to pass a listener but want no reaction to
     * either button.
     */
    public static class NoOpConfirmListener implements ConfirmListener {
        @Override
        public void onConfirm() {
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Receives a new TaskStep built by showEditStepDialog, never the step that was passed in.
     */
    public interface StepSaveListener {

        void onSave(TaskConfBean.TaskStep step);
    }
}
