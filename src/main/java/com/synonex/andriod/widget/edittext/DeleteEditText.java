/*
 * A text watcher shows the clear icon as the end compound drawable whenever the text is non-empty,
 * and removes it when the text is empty. onTouchEvent treats a touch released over that icon as a
 * tap on it. It then empties the text, which in turn hides the icon, and tells the listener.
 */
package com.synonex.andriod.widget.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import unnamed.TextWatcherAdapter;

/** An edit field with a clear icon at its end, shown while it holds text; tapping it empties the field. */
public class DeleteEditText extends AppCompatEditText {
    public interface OnClearListener {
        void onClear();
    }

    private OnClearListener onClearListener;
    private final Drawable clearIcon;

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is the framework's stock clear icon; if ContextCompat returns null, no icon is ever
        // shown.
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (clearIcon != null) {
            // Half the intrinsic size; setCompoundDrawables uses these bounds exactly as set.
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth() / 2, clearIcon.getIntrinsicHeight() / 2);
        }
        addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClearIcon(s.length() > 0);
            }
        });
    }

    private void showClearIcon(boolean show) {
        Drawable[] d = getCompoundDrawables();
        // Keeps the start, top and bottom drawables and swaps only the end one.
        setCompoundDrawables(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    public void setOnClearListener(OnClearListener listener) {
        onClearListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Non-null only while the field holds text, so touches on an empty field go to the normal
        // handler.
        Drawable end = getCompoundDrawables()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight() - end.getBounds().width()) {
            setText("");
            if (onClearListener != null) {
                onClearListener.onClear();
            }
            // Returning true means super does not also handle this release.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
