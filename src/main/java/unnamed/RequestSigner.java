/*
 * Prepares request parameters: sign adds a timestamp in seconds and an MD5 signature over the
 * sorted parameters, and createBody joins a map into a form body. sign changes the caller's map in
 * place, so it must run before createBody for the timestamp and signature to be in the body.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Signs request parameters and turns them into form bodies; holds the login token that every
 * request carries (RetrofitClient adds it as the "token" header).
 */
public class RequestSigner {
    /**
     * Empty means no token: while it is empty, RetrofitClient sends no token header.
     */
    public static String token = "";

    /** Adds a timestamp and "sign", the MD5 of the parameters sorted by name. */
    public static void sign(Map<String, String> data) {
        data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts the keys, so insertion order doesn't matter; for example, {b=2, a=1} plus
        // timestamp T hashes "a=1&b=2&timestamp=T&", trailing ampersand included.
        for (Map.Entry<String, String> e : new TreeMap<>(data).entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            // %032x restores the leading zeros that BigInteger drops, so the sign is always 32
            // lowercase hex digits.
            data.put("sign", String.format("%032x", new BigInteger(1, md5)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static RequestBody createBody(Map<String, String> data) {
        return createTypedBody(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), data, "");
    }

    /** The parameters (values already URL-encoded by the callers) as k=v&... followed by extra. */
    public static RequestBody createTypedBody(MediaType type, Map<String, String> data, String extra) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : data.entrySet()) {
            sb.append(sb.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
        }
        return RequestBody.create(type, sb.append(extra).toString());
    }
}
