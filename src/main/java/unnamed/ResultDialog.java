/*
 * Wraps an AlertDialog.Builder: the fluent setters fill in the title, the text and the two
 * buttons, show builds the dialog once and displays it, and button clicks go to the listener as
 * onRetry or onExit.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/** The face verification's failure dialog: a title, a text, retry and exit. */
public class ResultDialog {
    public interface ResultDialogListener {
        void onRetry();

        void onExit();
    }

    private final AlertDialog.Builder builder;
    private ResultDialogListener listener;
    private AlertDialog dialog;

    public ResultDialog(Activity activity) {
        // Not cancelable, so neither the back key nor an outside tap closes it; the user must pick
        // a button.
        builder = new AlertDialog.Builder(activity).setCancelable(false);
    }

    public ResultDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ResultDialog setContent(String content) {
        builder.setMessage(content);
        return this;
    }

    public ResultDialog setPositiveText(String text) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // The listener is read at click time, so setListener may come after the buttons
                // are set; with no listener, a click only closes the dialog.
                if (listener != null) listener.onRetry();
            }
        });
        return this;
    }

    public ResultDialog setNegativeText(String text) {
        builder.setNegativeButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (listener != null) listener.onExit();
            }
        });
        return this;
    }

    public void setListener(ResultDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        // The dialog is built only on the first show, so setters called after that don't change
        // it.
        if (dialog == null) {
            dialog = builder.create();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
