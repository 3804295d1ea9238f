package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** Account endpoints of the stub server: registration, login, SMS codes, passwords, profile. */
final class AccountRoutes {
    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void register(StubServer s) {
        // sendSmsCode(phone, type) sends an SMS code: type 2 login, 4 forgotten password.
        // is_reg 1 tells the login screen that the phone has to register first.
        s.on("api/sendSmsCode", c -> {
            String phone = c.required("mobile", "请输入手机号");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.object("sms").addProperty(phone + ":" + c.intParam("type", 0), code);
            // No SMS is sent in this stub. The code is only printed to the server console, where
            // it can be read to log in.
            System.out.println("[stub sms] " + phone + " type " + c.param("type") + ": " + code);
            Map<String, Object> m = StubServer.ok("验证码已发送");
            m.put("is_reg", s.find("users", "phone", phone) == null ? 1 : 0);
            return m;
        });
        // Registration by SMS code (LoginActivity calls register(phone, code, "", "", 1)).
        s.on("api/register", c -> {
            String phone = c.required("mobile", "请输入手机号");
            checkCode(s, phone, 2, c.param("code"));
            if (s.find("users", "phone", phone) != null) {
                throw new StubServer.Fail(1, "该手机号已注册");
            }
            // the login that follows registration sends the same code
            s.object("sms").addProperty(phone + ":2", c.param("code"));
            JsonObject u = new JsonObject();
            u.addProperty("id", s.nextId("users"));
            u.addProperty("phone", phone);
            u.addProperty("password", c.param("password") == null ? "" : c.param("password"));
            u.addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
            u.addProperty("avatar", "");
            u.addProperty("sex", 0);
            u.addProperty("money", "0.00");
            u.addProperty("pay_password", "");
            u.addProperty("token", "");
            u.addProperty("truename", "");
            u.addProperty("id_card", "");
            s.array("users").add(u);
            return loggedIn(u, "注册成功");
        });
        // type 1: by SMS code, type 2: by password.
        s.on("api/login", c -> {
            String phone = c.required("mobile", "请输入手机号");
            JsonObject u = s.find("users", "phone", phone);
            if (c.intParam("type", 2) == 1) {
                checkCode(s, phone, 2, c.param("code"));
                if (u == null) {
                    throw new StubServer.Fail(1, "该手机号未注册");
                }
            } else if (u == null || !u.get("password").getAsString().equals(c.required("password", "请输入密码"))) {
                throw new StubServer.Fail(1, "手机号或密码错误");
            }
            return loggedIn(u, "登录成功");
        });
        // Reset a forgotten password: resetPassword(phone, password, repeat, code).
        s.on("api/resetPassword", c -> {
            String phone = c.required("mobile", "请输入手机号");
            String password = c.required("password", "请输入新密码");
            if (!password.equals(c.param("repassword"))) {
                throw new StubServer.Fail(1, "两次输入的密码不一致");
            }
            checkCode(s, phone, 4, c.param("code"));
            JsonObject u = s.find("users", "phone", phone);
            if (u == null) {
                throw new StubServer.Fail(1, "该手机号未注册");
            }
            u.addProperty("password", password);
            return StubServer.ok("密码修改成功");
        });
    }

    /** The code last sent to the phone for that purpose must be given; it is used up. */
    static void checkCode(StubServer s, String phone, int type, String code) {
        JsonObject sms = s.object("sms");
        String key = phone + ":" + type;
        if (code == null || !sms.has(key) || !sms.get(key).getAsString().equals(code)) {
            throw new StubServer.Fail(1, "验证码错误");
        }
        sms.remove(key);
    }

    /** Gives the user a new token; the answer has the shape of UserBeans. */
    private static Map<String, Object> loggedIn(JsonObject u, String message) {
        String token = UUID.randomUUID().toString().replace("-", "");
        u.addProperty("token", token);
        Map<String, Object> m = StubServer.ok(message, "user", userJson(u));
        m.put("token", token);
        return m;
    }

    /** A user of the state in the shape of UserBeans.UserBean. */
    static JsonObject userJson(JsonObject u) {
        JsonObject j = new JsonObject();
        j.add("id", u.get("id"));
        j.add("token", u.get("token"));
        j.add("mobile", u.get("phone"));
        j.add("user_name", u.get("phone"));
        j.add("nick_name", u.get("nickname"));
        j.add("avatar", u.get("avatar"));
        j.add("sex", u.get("sex"));
        j.add("real_name", u.get("truename"));
        j.add("idno", u.get("id_card"));
        j.addProperty("idcard_passed", u.get("id_card").getAsString().isEmpty() ? 0 : 1);
        j.addProperty("is_set_paypass", u.get("pay_password").getAsString().isEmpty() ? 0 : 1);
        return j;
    }
}
