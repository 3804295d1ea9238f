/*
 * Copies objects by a Java serialization round trip. It also saves a bitmap to the app's pictures
 * folder, has the media scanner index the file and shows a toast.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.synonex.android.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Deep copies of serializable objects, and saving a step's picture to the gallery. */
public final class DeepCopyUtil {
    private DeepCopyUtil() {
    }

    /** A copy of the object and everything it holds, made by serializing it and reading it back. */
    public static Object deepCopy(Serializable source) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(source);
            }
            // Closing the output stream first flushes it, so the byte array is complete before it
            // is read back.
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return in.readObject();
            }
        } catch (Exception e) {
            // Any failure, such as an object in the graph that is not Serializable, comes back as
            // an unchecked IllegalStateException; callers must cast the result.
            throw new IllegalStateException(e);
        }
    }

    /** Saves the picture as a file the gallery lists, and says so. */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        // The file is named by the current time in milliseconds, so two saves in the same
        // millisecond write to the same file.
        String path = FileUtil.saveBitmap(context, bitmap, System.currentTimeMillis() + ".jpg");
        FileUtil.notifyMediaStore(context, new File(path));
        ToastUtils.show(context, context.getString(R.string.toast_image_saved));
    }
}
