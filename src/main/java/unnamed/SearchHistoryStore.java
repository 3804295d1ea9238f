/*
 * Keeps one JSON string of search history in a private SharedPreferences file under a single key,
 * so save, load and clear always act on the same entry and it survives restarts of the app.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The search history, kept across launches as the JSON SearchActivity writes. */
public final class SearchHistoryStore {
    private SearchHistoryStore() {
    }

    private static SharedPreferences prefs() {
        return AppUtil.getApp().getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    public static void save(String json) {
        prefs().edit().putString("history", json).apply();
    }

    /**
     * Returns the empty string, not null, when nothing was saved or after clear.
     */
    public static String load() {
        return prefs().getString("history", "");
    }

    public static void clear() {
        prefs().edit().remove("history").apply();
    }
}
