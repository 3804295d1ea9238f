package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wallet and DD coin endpoints: the balance (the user's "money") and its records, recharge orders
 * (created, never paid here), withdrawals, the hall's coin price, selling coins for money, coin
 * records and the earn tab's daily sign-in. A user's coins are "dd_free" (available) and
 * "dd_lock" (locked) on the user, 0 when absent.
 */
final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(StubServer s) {
        s.on("api/getMyWallet", c -> {
            JsonObject u = c.user();
            Map<String, Object> m = StubServer.ok("ok", "list", ProfileRoutes.page(mine(s, "wallet_records", u), 1, 1000));
            m.put("balance", money(u));
            return m;
        });
        s.on("api/getRechargeInfo", c -> {
            List<Map<String, Object>> presets = new ArrayList<>();
            for (JsonElement e : s.array("recharge_presets")) {
                presets.add(map("desc", e.getAsString() + "元", "value", e.getAsDouble()));
            }
            return StubServer.ok("ok", "data", presets);
        });
        s.on("api/createAliPayOrder", c -> createOrder(s, c, "alipay"));
        s.on("api/createWxPayOrder", c -> createOrder(s, c, "wxpay"));
        // Recharge records: the orders that were paid.
        s.on("api/getRecords", c -> {
            JsonArray paid = new JsonArray();
            for (JsonElement e : mine(s, "recharge_orders", c.user())) {
                if (e.getAsJsonObject().get("status").getAsInt() == 1) {
                    paid.add(e);
                }
            }
            return StubServer.ok("ok", "list", ProfileRoutes.page(paid, 1, 1000));
        });
        s.on("api/getExtra", c -> {
            JsonObject u = c.user();
            List<Map<String, Object>> options = new ArrayList<>();
            for (JsonElement e : s.array("withdraw_options")) {
                options.add(map("id", e.getAsInt(), "desc", e.getAsInt() + "元", "value", e.getAsInt()));
            }
            Map<String, Object> m = StubServer.ok("ok", "list", options);
            m.put("balance", money(u));
            m.put("bind_ali", ProfileRoutes.empty(u, "alipay") ? 0 : 1);
            m.put("rule", s.object("wallet_conf").get("withdraw_rule").getAsString());
            return m;
        });
        s.on("api/withdraw", c -> {
            JsonObject u = c.user();
            double amount = c.doubleParam("amount", 0);
            if (amount <= 0) {
                throw new StubServer.Fail(1, "请选择提现金额");
            }
            if (amount > num(u, "money")) {
                throw new StubServer.Fail(1, "余额不足");
            }
            u.addProperty("money", fmt(num(u, "money") - amount));
            JsonObject w = record(s, "withdrawals", u);
            w.addProperty("money", fmt(amount));
            w.addProperty("status", 1);
            walletRecord(s, u, -amount, "提现");
            return StubServer.ok("提现申请已提交");
        });
        s.on("api/getWithdrawals", c -> StubServer.ok("ok", "list", ProfileRoutes.page(mine(s, "withdrawals", c.user()), 1, 1000)));

        s.on("api/getHallIndex", c -> {
            JsonObject u = c.user();
            JsonObject hall = s.object("hall");
            double price = hall.get("price").getAsDouble();
            double free = num(u, "dd_free");
            double total = free + num(u, "dd_lock");
            Map<String, Object> d = new HashMap<>();
            d.put("total", fmt(total));
            d.put("total_desc", "我的多多币(个)");
            d.put("point", fmt(total * price));
            d.put("point_desc", "折合(元)");
            d.put("free", fmt(free));
            d.put("free_cny", fmt(free * price));
            d.put("free_desc", "可用多多币(个)");
            d.put("price", hall.get("price").getAsString());
            d.put("price_desc", "当前价格(元/个)");
            // The changes since the day before and since the first day of the price line.
            JsonArray kline = hall.getAsJsonArray("kline");
            double first = kline.get(0).getAsJsonObject().get("price").getAsDouble();
            double before = kline.size() > 1 ? kline.get(kline.size() - 2).getAsJsonObject().get("price").getAsDouble() : price;
            d.put("day_inc", String.format("%+.4f", price - before));
            d.put("total_inc", String.format("%+.2f%%", (price - first) / first * 100));
            d.put("total_inc_desc", "累计涨幅");
            return StubServer.ok("ok", "data", d);
        });
        s.on("api/getHallKLine", c -> {
            JsonObject hall = s.object("hall");
            return StubServer.ok("ok", "data", map("title", "价格走势", "desc", "近" + hall.getAsJsonArray("kline").size() + "日多多币价格",
                    "rule", hall.get("rule").getAsString(), "kline", hall.getAsJsonArray("kline")));
        });
        s.on("api/getMyDDCoin", c -> {
            JsonObject u = c.user();
            double price = s.object("hall").get("price").getAsDouble();
            double free = num(u, "dd_free");
            double lock = num(u, "dd_lock");
            Map<String, Object> d = new HashMap<>();
            d.put("total", fmt(free + lock));
            d.put("total_cny", fmt((free + lock) * price));
            d.put("total_desc", "多多币总数(个)");
            d.put("position", fmt(lock));
            d.put("position_cny", fmt(lock * price));
            d.put("position_desv", "锁仓中(个)");
            d.put("free", fmt(free));
            d.put("free_cny", fmt(free * price));
            d.put("free_desc", "可用多多币(个)");
            d.put("desc", "签到、做任务和下级贡献都可获得多多币");
            d.put("rule", s.baseUrl() + "api/ddcoinRule");
            d.put("is_unlock", 0);
            return StubServer.ok("ok", "data", d);
        });
        s.on("api/ddcoinRule", c -> "<html><body><h3>多多币规则</h3><p>" + s.object("hall").get("rule").getAsString() + "</p></body></html>");
        // type 1 task rewards, 2 daily rewards, 3 from lower levels
        s.on("api/getDDCoinRecords", c -> {
            int type = c.intParam("type", 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : mine(s, "coin_records", c.user())) {
                if (e.getAsJsonObject().get("currency_type_id").getAsInt() == type) {
                    list.add(e);
                }
            }
            return StubServer.ok("ok", "list", ProfileRoutes.page(list, c.intParam("page", 1), c.intParam("size", 10)));
        });
        // The changes of the available coins, ten a page ("type" carries the page).
        s.on("api/getProperty", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : mine(s, "coin_records", c.user())) {
                JsonObject r = e.getAsJsonObject();
                list.add(StubServer.GSON.toJsonTree(map("id", r.get("id").getAsString(), "amount", r.get("amount").getAsString(), "desc", r.get("description").getAsString(),
                        "create_time", r.get("create_time").getAsString(), "process", r.get("amount").getAsString().startsWith("-") ? 2 : 1)));
            }
            return StubServer.ok("ok", "list", ProfileRoutes.page(list, c.intParam("type", 1), 10));
        });

        s.on("api/getSellIndex", c -> {
            JsonObject hall = s.object("hall");
            return StubServer.ok("ok", "data", map("free", fmt(num(c.user(), "dd_free")), "price", hall.get("price").getAsString(),
                    "desc", "手续费" + Math.round(hall.get("fee_rate").getAsDouble() * 100) + "%"));
        });
        // "id" carries the count of coins to sell.
        s.on("api/getSellDetail", c -> StubServer.ok("ok", "data", sale(s, c)));
        s.on("api/getSellResult", c -> {
            JsonObject u = c.user();
            Map<String, Object> sale = sale(s, c);
            double count = c.doubleParam("id", 0);
            double got = Double.parseDouble((String) sale.get("get_cny"));
            u.addProperty("dd_free", fmt(num(u, "dd_free") - count));
            u.addProperty("money", fmt(num(u, "money") + got));
            JsonObject r = record(s, "sell_records", u);
            r.addProperty("desc", "出售多多币" + fmt(count) + "个");
            r.addProperty("get_cny", fmt(got));
            coinRecord(s, u, 0, -count, "出售多多币");
            walletRecord(s, u, got, "出售多多币");
            return StubServer.ok("ok", "data", map("msg", "出售成功"));
        });
        s.on("api/getSellRecords", c -> StubServer.ok("ok", "list", ProfileRoutes.page(mine(s, "sell_records", c.user()), c.intParam("page", 1), 10)));

        s.on("api/getTaskInfo", c -> {
            JsonObject u = c.user();
            JsonArray conf = s.object("wallet_conf").getAsJsonArray("sign_rewards");
            boolean today = signedOn(s, u, LocalDate.now());
            int streak = streak(s, u);
            int shown = streak == 0 ? 0 : today ? (streak - 1) % conf.size() + 1 : streak % conf.size();
            List<Map<String, Object>> cells = new ArrayList<>();
            for (int i = 0; i < conf.size(); i++) {
                cells.add(map("day", "第" + (i + 1) + "天", "value", "+" + conf.get(i).getAsString(), "is_sign", i < shown ? 1 : 0, "currency_type", 1));
            }
            double free = num(u, "dd_free");
            Map<String, Object> d = new HashMap<>();
            d.put("cash", money(u));
            d.put("cash_desc", "我的钱包(元)");
            d.put("point", fmt(free));
            d.put("point_cny", fmt(free * s.object("hall").get("price").getAsDouble()));
            d.put("point_desc", "我的多多币(个)");
            d.put("sign_rule", s.object("wallet_conf").get("sign_rule").getAsString());
            d.put("is_sign", today ? 1 : 0);
            d.put("sign_conf", cells);
            return StubServer.ok("ok", "data", d);
        });
        s.on("api/getSign", c -> {
            JsonObject u = c.user();
            if (signedOn(s, u, LocalDate.now())) {
                throw new StubServer.Fail(1, "今日已签到");
            }
            JsonArray conf = s.object("wallet_conf").getAsJsonArray("sign_rewards");
            double reward = conf.get(streak(s, u) % conf.size()).getAsDouble();
            JsonObject sign = record(s, "signs", u);
            sign.addProperty("date", LocalDate.now().toString());
            u.addProperty("dd_free", fmt(num(u, "dd_free") + reward));
            coinRecord(s, u, 2, reward, "签到奖励");
            return StubServer.ok("ok", "data", map("msg", "签到成功", "amount", fmt(reward), "currency", "多多币"));
        });
        s.on("api/getRecommendedTasks", c -> earnTasks(s, c, "video"));
        s.on("api/getHotTasks", c -> earnTasks(s, c, "hot"));
        s.on("api/getTasks", c -> earnTasks(s, c, "daily"));
    }

    /**
     * Unlike an Alipay or WeChat Pay order, nothing is requested from the payment service: the
     * order is only stored with status 0, and its pay parameters are a plain query string built
     * here rather than parameters issued and signed by that service.
     */
    private static Object createOrder(StubServer s, Call c, String channel) {
        JsonObject u = c.user();
        double amount = c.doubleParam("money", 0);
        if (amount <= 0) {
            throw new StubServer.Fail(1, "请输入充值钱数");
        }
        JsonObject o = record(s, "recharge_orders", u);
        o.addProperty("money", fmt(amount));
        o.addProperty("channel", channel);
        o.addProperty("status", 0);
        Map<String, Object> m = StubServer.ok("ok");
        m.put("pay_order", map("order_id", o.get("id").getAsString(),
                "pay_parameters", "channel=" + channel + "&order_id=" + o.get("id").getAsString() + "&amount=" + fmt(amount)));
        return m;
    }

    /** The preview of selling "id" coins: checks the count against the user's available coins. */
    private static Map<String, Object> sale(StubServer s, Call c) {
        JsonObject u = c.user();
        double count = c.doubleParam("id", 0);
        if (count <= 0) {
            throw new StubServer.Fail(1, "请输入出售数量");
        }
        if (count > num(u, "dd_free")) {
            throw new StubServer.Fail(1, "可出售多多币不足");
        }
        JsonObject hall = s.object("hall");
        double cny = count * hall.get("price").getAsDouble();
        double fee = cny * hall.get("fee_rate").getAsDouble();
        return map("amount", fmt(count), "fee", fmt(fee), "get_cny", fmt(cny - fee));
    }

    /** The tasks of one list of the earn tab; the sign-in task is done once signed today. */
    private static Object earnTasks(StubServer s, Call c, String list) {
        JsonObject u = c.user();
        JsonObject conf = s.object("earn_tasks").getAsJsonObject(list);
        JsonArray tasks = new JsonArray();
        for (JsonElement e : conf.getAsJsonArray("data")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("is_completed", "zdd://sign".equals(t.get("path").getAsString()) && signedOn(s, u, LocalDate.now()) ? 1 : 0);
            tasks.add(t);
        }
        return StubServer.ok("ok", "data", map("title", conf.get("title").getAsString(), "description", conf.get("description").getAsString(), "data", tasks));
    }

    private static boolean signedOn(StubServer s, JsonObject u, LocalDate day) {
        for (JsonElement e : mine(s, "signs", u)) {
            if (e.getAsJsonObject().get("date").getAsString().equals(day.toString())) {
                return true;
            }
        }
        return false;
    }

    /** Days signed in a row, up to today when signed today, else up to yesterday. */
    private static int streak(StubServer s, JsonObject u) {
        LocalDate day = signedOn(s, u, LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int n = 0;
        while (signedOn(s, u, day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    /** The user's rows of the named array, newest first. */
    private static JsonArray mine(StubServer s, String array, JsonObject u) {
        JsonArray out = new JsonArray();
        JsonArray all = s.array(array);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (o.get("user_id").getAsInt() == u.get("id").getAsInt()) {
                out.add(o);
            }
        }
        return out;
    }

    /** A new row of the user in the named array, with its id and time. */
    private static JsonObject record(StubServer s, String array, JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.nextId(array));
        o.addProperty("user_id", u.get("id").getAsInt());
        o.addProperty("create_time", TaskRoutes.now());
        s.array(array).add(o);
        return o;
    }

    private static void walletRecord(StubServer s, JsonObject u, double amount, String desc) {
        JsonObject r = record(s, "wallet_records", u);
        r.addProperty("amount", (amount > 0 ? "+" : "") + fmt(amount));
        r.addProperty("process", amount > 0 ? 1 : 2);
        r.addProperty("desc", desc);
    }

    private static void coinRecord(StubServer s, JsonObject u, int type, double amount, String description) {
        JsonObject r = record(s, "coin_records", u);
        r.addProperty("currency_type_id", type);
        r.addProperty("amount", (amount > 0 ? "+" : "") + fmt(amount));
        r.addProperty("process", amount > 0 ? 1 : 2);
        r.addProperty("description", description);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static double num(JsonObject o, String field) {
        return Double.parseDouble(ProfileRoutes.str(o, field, "0"));
    }

    private static String money(JsonObject u) {
        return fmt(num(u, "money"));
    }

    static String fmt(double v) {
        return String.format("%.2f", v);
    }
}
