/*
 * Lets the face detector set and read the guide border and map a camera face rectangle into screen
 * coordinates.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

/** The screen FaceDetector draws on: the face guide border and the face rectangle in screen coordinates. */
public interface FaceBorderHost extends UiCallback {
    void setBorderRect(RectF border);
    RectF getBorderRect();
    RectF mapFaceRect(Rect faceRect);
}
