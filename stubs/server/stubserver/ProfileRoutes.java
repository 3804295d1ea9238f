package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Profile endpoints of the stub server: the Mine tab's user, profile changes, avatar upload, log
 * out, pay password, Alipay binding, invites, about and app update.
 */
final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void register(StubServer s) {
        // Without a (valid) token the answer carries no user: the Mine tab shows "请登录".
        s.on("api/getMyUser", c -> {
            JsonObject u = c.userOrNull();
            if (u == null) {
                return StubServer.ok("请先登录");
            }
            JsonObject j = AccountRoutes.userJson(u);
            j.addProperty("balance", str(u, "money", "0.00"));
            j.add("real_name", empty(u, "truename") ? null : u.get("truename"));
            j.add("idno", empty(u, "id_card") ? null : u.get("id_card"));
            j.addProperty("ali_user_id", empty(u, "alipay") ? 0 : u.get("id").getAsLong());
            j.addProperty("invite_code", inviteCode(u));
            j.add("kefu_qq", s.object("config").get("kefu_qq"));
            j.add("kefu_wechat", s.object("config").get("kefu_wechat"));
            return StubServer.ok("", "user", j);
        });
        // Only the fields sent change: sex, avatar, nick_name.
        s.on("api/updateUserInfo", c -> {
            JsonObject u = c.user();
            if (c.param("sex") != null) {
                u.addProperty("sex", c.intParam("sex", 0));
            }
            if (c.param("avatar") != null) {
                u.addProperty("avatar", c.param("avatar"));
            }
            if (c.param("nick_name") != null) {
                u.addProperty("nickname", c.required("nick_name", "请输入昵称"));
            }
            return StubServer.ok("修改成功");
        });
        // Keeps the uploaded file and serves it back at the url it answers with.
        s.on("api/uploadImage", c -> {
            c.user();
            byte[] file = c.files.get("file");
            if (file == null) {
                throw new StubServer.Fail(1, "请选择图片");
            }
            String path = "files/" + s.nextId("files") + ".jpg";
            JsonObject f = new JsonObject();
            f.addProperty("id", s.nextId("files"));
            f.addProperty("path", path);
            s.array("files").add(f);
            s.on(path, call -> file);
            JsonObject data = new JsonObject();
            data.addProperty("url", s.baseUrl() + path);
            return StubServer.ok("上传成功", "data", data);
        });
        // Log out: the token stops working.
        s.on("api/logout", c -> {
            c.user().addProperty("token", "");
            return StubServer.ok("已退出登录");
        });
        // setPayPassword(code, password) sets the pay password; the code was sent to the user's phone.
        s.on("api/setPayPassword", c -> {
            JsonObject u = c.user();
            String password = c.required("account", "请输入支付密码");
            AccountRoutes.checkCode(s, u.get("phone").getAsString(), 0, c.param("truename"));
            u.addProperty("pay_password", password);
            return StubServer.ok("支付密码设置成功");
        });
        // bindAlipay(account, code) binds the Alipay account; the code was sent to the user's phone.
        s.on("api/bindAlipay", c -> {
            JsonObject u = c.user();
            String account = c.required("username", "请输入支付宝账号");
            AccountRoutes.checkCode(s, u.get("phone").getAsString(), 0, c.param("password"));
            u.addProperty("alipay", account);
            return StubServer.ok("绑定成功");
        });
        s.on("api/getAliPayInfo", c -> {
            JsonObject u = c.user();
            Map<String, Object> m = StubServer.ok("");
            m.put("real_name", empty(u, "truename") ? null : u.get("truename").getAsString());
            m.put("idno", empty(u, "id_card") ? null : u.get("id_card").getAsString());
            m.put("mobile", u.get("phone").getAsString());
            m.put("account", str(u, "alipay", ""));
            return m;
        });
        s.on("api/getInvite", c -> {
            JsonObject u = c.user();
            int id = u.get("id").getAsInt();
            Map<String, Object> m = StubServer.ok("");
            m.put("invite_code", inviteCode(u));
            m.put("invite_url", s.baseUrl() + "invite?code=" + inviteCode(u));
            m.put("invite_count", invited(s, id).size());
            m.put("invite_reward", (int) profitSum(s, id, "2"));
            m.put("invite_commission", (int) profitSum(s, id, "1"));
            m.put("invite_rule", s.object("config").get("invite_rule").getAsString());
            return m;
        });
        s.on("api/getInviteRecords", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : invited(s, c.user().get("id").getAsInt())) {
                JsonObject u = e.getAsJsonObject();
                JsonObject r = new JsonObject();
                r.add("avatar", u.get("avatar"));
                r.add("nick_name", u.get("nickname"));
                r.addProperty("create_time", str(u, "create_time", ""));
                r.addProperty("invite_uid", u.get("id").getAsString());
                r.addProperty("is_auth", empty(u, "id_card") ? 0 : 1);
                rows.add(r);
            }
            return StubServer.ok("", "list", page(rows, c.intParam("page", 1)));
        });
        s.on("api/getProfitRecords", c -> {
            JsonArray rows = new JsonArray();
            int id = c.user().get("id").getAsInt();
            for (JsonElement e : s.array("profits")) {
                if (e.getAsJsonObject().get("user_id").getAsInt() == id) {
                    rows.add(e);
                }
            }
            return StubServer.ok("", "list", page(rows, c.intParam("page", 1)));
        });
        s.on("api/getAbout", c -> {
            JsonObject config = s.object("config");
            JsonObject data = new JsonObject();
            data.add("agreement", config.get("agreement"));
            data.add("privacy", config.get("privacy"));
            data.add("about", config.get("about"));
            return StubServer.ok("", "data", data);
        });
        s.on("api/download/about.html", c -> "<html><body><h3>关于我们</h3><p>" + s.object("config").get("about").getAsString() + "</p></body></html>");
        // The newest version the server offers; its APK is served at apk_download_url.
        s.on("api/getDownloadApk", c -> {
            JsonObject apk = s.object("apk");
            Map<String, Object> m = StubServer.ok("");
            m.put("apk_version", apk.get("version").getAsString());
            m.put("versionName", apk.get("version_name").getAsString());
            m.put("content", apk.get("content").getAsString());
            m.put("apk_download_url", s.baseUrl() + "download/app.apk");
            return m;
        });
        // The download here is a short UTF-8 text holding the version and notes, not an
        // installable APK.
        s.on("download/app.apk", c -> {
            JsonObject apk = s.object("apk");
            return ("APK " + apk.get("version_name").getAsString() + " (" + apk.get("version").getAsString() + ")\n" + apk.get("content").getAsString()).getBytes(StandardCharsets.UTF_8);
        });
    }

    static boolean empty(JsonObject o, String field) {
        return !o.has(field) || o.get(field).isJsonNull() || o.get(field).getAsString().isEmpty();
    }

    static String str(JsonObject o, String field, String fallback) {
        return empty(o, field) ? fallback : o.get(field).getAsString();
    }

    static String inviteCode(JsonObject u) {
        return str(u, "invite_code", "TR" + (100000 + u.get("id").getAsInt()));
    }

    private static JsonArray invited(StubServer s, int id) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.array("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("pid") && u.get("pid").getAsInt() == id) {
                out.add(u);
            }
        }
        return out;
    }

    private static double profitSum(StubServer s, int id, String currency) {
        double sum = 0;
        for (JsonElement e : s.array("profits")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("user_id").getAsInt() == id && p.get("currency_type_id").getAsString().equals(currency)) {
                sum += p.get("amount").getAsDouble();
            }
        }
        return sum;
    }

    /** One page (10 rows) of the rows, in the shape of BaseInner. */
    static JsonObject page(JsonArray rows, int page) {
        return page(rows, page, 10);
    }

    static JsonObject page(JsonArray rows, int page, int per) {
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(rows.size(), page * per); i++) {
            data.add(rows.get(i));
        }
        JsonObject list = new JsonObject();
        list.addProperty("current_page", page);
        list.addProperty("per_page", per);
        list.addProperty("total", rows.size());
        list.addProperty("last_page", Math.max(1, (rows.size() + per - 1) / per));
        list.add("data", data);
        return list;
    }
}
