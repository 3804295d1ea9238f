/*
 * Static helpers for the face verification: the device's Android ID, a root check that looks for
 * su binaries, a Base64 format test, AES key wrapping (which always throws) and reading a whole
 * file into memory.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;

import okio.BufferedSource;
import okio.Okio;

/** Device facts and file helpers of the face verification. */
public class DeviceUtils {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing ID becomes the empty string, so callers never get null.
        return id == null ? "" : id;
    }

    public static boolean isRooted() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/data/local/bin/"}) {
            // Returns true at the first directory that holds an su file; if none has one, the
            // result is false.
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBase64(String text) {
        try {
            Base64.decode(text, Base64.DEFAULT);
            // Decoding first rejects malformed input through IllegalArgumentException. The pattern
            // then limits the text to the standard alphabet, '=' and line breaks, and requires at
            // least one character, so empty text is false.
            return text.matches("[A-Za-z0-9+/=\\r\\n]+");
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Wraps the AES key with the face server's public key, which this build does not hold, so it fails and the caller keeps the plain fields. */
    public static String encryptKey(Context context, byte[] key) throws GeneralSecurityException {
        throw new GeneralSecurityException("no public key of the face verification server in this build");
    }

    public static byte[] readFile(String path) throws IOException {
        try (BufferedSource in = Okio.buffer(Okio.source(new File(path)))) {
            // Reads the whole file into memory; a missing file throws an IOException, and the
            // source is closed either way.
            return in.readByteArray();
        }
    }
}
