/*
 * Holds one shared MsgBean behind class-level locks: save replaces it, get returns that same
 * object, and invalidate flags it for refresh.
 */
package unnamed;

import com.synonex.andriod.bean.MsgBean;

/** The unread message counts last loaded from the server, kept for the screens that show badges. */
public final class MessageStore {
    private static MsgBean counts;

    private MessageStore() {
    }

    public static synchronized void save(MsgBean bean) {
        counts = bean;
    }

    public static synchronized MsgBean get() {
        return counts;
    }

    /** Marks the kept counts stale, so the next reader asks the server again. */
    public static synchronized void invalidate() {
        // Creates an empty bean when none was saved, so after invalidate, get never returns null.
        if (counts == null) {
            counts = new MsgBean();
        }
        counts.setNeedRefresh(true);
    }
}
