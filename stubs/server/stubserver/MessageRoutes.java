package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Message endpoints of the stub server: system messages ("sys") and notices ("notice"), each sent
 * to one user or to everyone (user_id 0), read per user (read_by), and the unread counts.
 */
final class MessageRoutes {
    private MessageRoutes() {
    }

    static void register(StubServer s) {
        s.on("api/getMessageExist", c -> {
            int id = c.user().get("id").getAsInt();
            JsonObject data = new JsonObject();
            data.addProperty("msg_count", unread(s, id, "sys"));
            data.addProperty("notice_count", unread(s, id, "notice"));
            data.addProperty("wait_audit_count", waitingAudits(s, id));
            return StubServer.ok("", "data", data);
        });
        s.on("api/getSysMessages", c -> StubServer.ok("", "list", ProfileRoutes.page(list(s, c.user().get("id").getAsInt(), "sys"), 1)));
        s.on("api/getNotices", c -> StubServer.ok("", "list", ProfileRoutes.page(list(s, c.user().get("id").getAsInt(), "notice"), 1)));
        // Marks one system message read (SysitemActivity: markRead(id), the id in "type") or one notice (UserItemActivity).
        s.on("api/markRead", c -> markRead(s, c, "type", "sys"));
        s.on("api/markMessageRead", c -> markRead(s, c, "id", "notice"));
        // markAllNoticesRead(): every notice of the user is read.
        s.on("api/markAllNoticesRead", c -> {
            int id = c.user().get("id").getAsInt();
            for (JsonElement e : s.array("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("kind").getAsString().equals("notice") && isFor(m, id) && !isRead(m, id)) {
                    m.getAsJsonArray("read_by").add(id);
                }
            }
            return StubServer.ok("全部已读");
        });
    }

    private static Object markRead(StubServer s, Call c, String field, String kind) {
        int id = c.user().get("id").getAsInt();
        JsonObject m = s.find("messages", "id", c.required(field, "消息不存在"));
        if (m == null || !m.get("kind").getAsString().equals(kind) || !isFor(m, id)) {
            throw new StubServer.Fail(1, "消息不存在");
        }
        if (!isRead(m, id)) {
            m.getAsJsonArray("read_by").add(id);
        }
        return StubServer.ok("已读");
    }

    private static boolean isFor(JsonObject m, int userId) {
        int to = m.get("user_id").getAsInt();
        return to == 0 || to == userId;
    }

    private static boolean isRead(JsonObject m, int userId) {
        return m.getAsJsonArray("read_by").contains(new JsonPrimitive(userId));
    }

    /** The user's messages of that kind, newest first, in the shape of SysmessageBean's rows. */
    private static JsonArray list(StubServer s, int userId, String kind) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.array("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("kind").getAsString().equals(kind) && isFor(m, userId)) {
                JsonObject r = new JsonObject();
                r.add("id", m.get("id"));
                r.add("title", m.get("title"));
                r.add("content", m.get("content"));
                r.add("create_time", m.get("create_time"));
                r.addProperty("is_read", isRead(m, userId) ? 1 : 0);
                rows.add(r);
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            newestFirst.add(rows.get(i));
        }
        return newestFirst;
    }

    private static int unread(StubServer s, int userId, String kind) {
        int n = 0;
        for (JsonElement e : list(s, userId, kind)) {
            if (e.getAsJsonObject().get("is_read").getAsInt() == 0) {
                n++;
            }
        }
        return n;
    }

    /** Proofs submitted (status 2) to the user's published tasks: they wait for the user's audit. */
    private static int waitingAudits(StubServer s, int userId) {
        int n = 0;
        for (JsonElement e : s.array("user_tasks")) {
            JsonObject ut = e.getAsJsonObject();
            JsonObject task = ut.has("task_id") ? s.find("tasks", "id", ut.get("task_id").getAsString()) : null;
            if (task != null && task.has("user_id") && task.get("user_id").getAsInt() == userId
                    && ut.has("status") && ut.get("status").getAsInt() == 2) {
                n++;
            }
        }
        return n;
    }
}
