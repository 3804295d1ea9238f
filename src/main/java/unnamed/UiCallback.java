/*
 * Receives the border colour, the command text by resource id, the command text's colour and a
 * percent string.
 */
package unnamed;

/** The texts and colours of the face verification screen. */
public interface UiCallback {
    void setBorderColor(int color);
    void setCommandText(int textId);
    void setCommandTextColor(int color);
    void setPercentText(String text);
}
