/*
 * Extends Dialog with R.style.dialog as its theme. setBottomMode only swaps the window animation.
 * closable is checked at each back press, so it can change while the dialog is shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.synonex.android.R;

/**
 * The app's plain dialog: the "dialog" theme, an optional bottom-sheet animation, and a flag that
 * keeps the back key from closing it.
 */
public class AppDialog extends Dialog {

    /**
     * True by default, so the back key closes the dialog as it would any other.
     */
    private boolean closable = true;

    public AppDialog(Context context) {
        super(context, R.style.dialog);
    }

    /** Slides in from the bottom (the caller sets the gravity and width). */
    public void setBottomMode() {
        getWindow().setWindowAnimations(R.style.dialog_slide_window_anim);
    }

    public void setClosable(boolean closable) {
        this.closable = closable;
    }

    /**
     * The isShowing check lets callers call this whether or not the dialog is open.
     */
    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the dialog is not closable; touches outside it still follow the
        // dialog's own cancel settings.
        if (closable) {
            super.onBackPressed();
        }
    }
}
