/*
 * Sets a text input type with the password variation in the constructor, so the field masks what
 * is typed.
 */
package com.synonex.andriod.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** An edit field for a password: its text is masked. */
public class PasswordEditText extends AppCompatEditText {
    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after super has applied the XML attributes, so it replaces any inputType given
        // in the layout.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
