/*
 * Wraps a single shared Gson that turns any object into JSON and parses a JSON array into a typed
 * list.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** JSON to and from objects (Gson). */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> List<T> parseList(String json, Class<T> type) {
        // Builds List<type> at runtime, so the elements come out as type and not as generic maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }
}
