/*
 * Keeps a process-wide list of activities that callers add and remove themselves; finishAll
 * finishes every one of them and empties the list.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The open screens, so that all of them can be closed at once. */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    /**
     * Holds strong references until removeActivity is called, so a screen that never removes
     * itself stays listed.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // Duplicates are allowed; an activity added twice is listed twice.
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        // Iterates over a copy, so changes made to the list while screens finish cannot break the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
