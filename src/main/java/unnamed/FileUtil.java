/*
 * Writes bitmaps as JPEG files into app storage and broadcasts a media scan request for a saved
 * file.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Saves pictures to the app's pictures folder and announces them to the media scanner. */
public final class FileUtil {
    private FileUtil() {
    }

    /** Writes the bitmap as JPEG under the given name and returns the file's path. */
    public static String saveBitmap(Context context, Bitmap bitmap, String name) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // When external storage is unavailable, the app's internal files folder is used
            // instead.
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality is 90; an existing file with the same name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // On a write failure the stack trace is printed and the path is still returned.
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    public static void notifyMediaStore(Context context, File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
