/*
 * Turns a list of KeyBoardBean keys into string labels for StepGridAdapter and forwards each
 * click's position to the KeyboardListener.
 */
package unnamed;

import android.content.Context;

import com.synonex.andriod.bean.KeyBoardBean;

import java.util.ArrayList;

/** The pay-password keypad: each key shows its text, else its value (none for -1). */
public class KeyboardAdapter extends StepGridAdapter {

    public interface KeyboardListener {
        void onKeyClick(int position);
    }

    public KeyboardAdapter(Context context, ArrayList<KeyBoardBean> keys, KeyboardListener listener) {
        super(context, new ArrayList<String>(), position -> listener.onKeyClick(position));
        for (KeyBoardBean key : keys) {
            // Text wins over value; for example, no text with value 5 gives "5", and no text with
            // value -1 gives an empty label.
            names.add(key.getTxt() != null ? key.getTxt() : key.getValue() > -1 ? String.valueOf(key.getValue()) : "");
        }
    }
}
