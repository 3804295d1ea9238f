/*
 * Makes random AES keys and encrypts text with them; generateKey's output, taken as bytes, is the
 * kind of key encrypt expects.
 */
package unnamed;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES helpers of the face verification: a random 16-character key and AES/CBC encryption with it. */
public class CryptoUtils {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    public static String generateKey() {
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder();
        // Sixteen characters from the 62-character ASCII alphabet, so the key encodes to 16 bytes
        // (AES-128) in any ASCII-compatible charset.
        for (int i = 0; i < 16; i++) {
            key.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return key.toString();
    }

    public static byte[] encrypt(String text, String charset, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // key must hold at least 16 bytes, and its full length must be a valid AES key size (16,
        // 24 or 32 bytes), or an exception is thrown here.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key, 0, 16));
        return cipher.doFinal(text.getBytes(charset));
    }
}
