/*
 * Clears the logged-in user's cached data by saving null through MessageStore.
 */
package unnamed;

/** The app's in-memory caches of the logged-in user's data. */
public final class CacheUtils {
    private CacheUtils() {
    }

    public static void clearAll() {
        MessageStore.save(null);
    }
}
