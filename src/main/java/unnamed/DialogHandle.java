/*
 * Builds a bottom sheet through chained setters. build() creates three tappable text rows and the
 * PopupWindow, and show() dims the activity window and anchors the popup at the bottom of the
 * decor view. Calls must go attach, then build, then show. Every dismissal, whatever its route,
 * restores full window alpha through the dismiss listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A bottom sheet of two options and a cancel row, shown in a PopupWindow over an activity. */
public class DialogHandle {
    private String first, second, cancel;
    private boolean cancelable, outsideTouchable;
    private float dimAmount;
    private Activity activity;
    /**
     * A null action leaves its row inert; tapping a row runs its action but does not dismiss the
     * popup.
     */
    private Runnable onFirst, onSecond, onCancel;
    private PopupWindow popup;

    public static DialogHandle create() {
        return new DialogHandle();
    }

    public DialogHandle setFirstOption(String text) { first = text; return this; }

    public DialogHandle setSecondOption(String text) { second = text; return this; }

    public DialogHandle setCancelOption(String text) { cancel = text; return this; }

    public DialogHandle setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

    public DialogHandle setCanceledOnTouchOutside(boolean b) { outsideTouchable = b; return this; }

    public DialogHandle setDimAmount(float dim) { dimAmount = dim; return this; }

    public DialogHandle attach(Activity activity) { this.activity = activity; return this; }

    public DialogHandle setOnFirstClick(Runnable r) { onFirst = r; return this; }

    public DialogHandle setOnSecondClick(Runnable r) { onSecond = r; return this; }

    public DialogHandle setOnCancelClick(Runnable r) { onCancel = r; return this; }

    public DialogHandle build() {
        // attach must have run first: the sheet and its rows are created with the activity as
        // context.
        LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        // The three rows are always added, even when a text is null; row padding is in pixels and
        // the text size is in sp.
        addRow(sheet, first, onFirst);
        addRow(sheet, second, onSecond);
        addRow(sheet, cancel, onCancel);
        // The last argument is the focusable flag, so the popup takes focus only when cancelable
        // is true.
        popup = new PopupWindow(sheet, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, cancelable);
        popup.setOutsideTouchable(outsideTouchable);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Restores alpha on every dismissal; setOnDismissListener replaces this listener later but
        // keeps the undim step.
        popup.setOnDismissListener(this::undim);
        return this;
    }

    private void addRow(LinearLayout sheet, String text, final Runnable action) {
        TextView row = new TextView(activity);
        row.setText(text);
        row.setTextColor(Color.parseColor("#333333"));
        row.setTextSize(16);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, 36, 0, 36);
        row.setOnClickListener(v -> {
            if (action != null) {
                action.run();
            }
        });
        sheet.addView(row);
    }

    private void setDim(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    private void undim() {
        setDim(1f);
    }

    public void show() {
        // Window alpha drops by half the dim amount: for example, dimAmount 0.6 gives alpha 0.7,
        // and 0 leaves it at 1.
        setDim(1f - dimAmount * 0.5f);
        View root = activity.getWindow().getDecorView();
        popup.showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        // Does nothing before build or when the popup is not showing.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public void setOnDismissListener(final PopupWindow.OnDismissListener listener) {
        // Needs build() to have run first, because popup is null until then.
        popup.setOnDismissListener(() -> {
            undim();
            listener.onDismiss();
        });
    }
}
