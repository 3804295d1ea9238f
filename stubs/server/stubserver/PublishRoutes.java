package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Publishing and auditing tasks: categories, the publish form's options, creating a task, paying
 * its order (pay password and balance checked, the money taken, the task listed in "tasks" for
 * takers), the publisher's list, cancelling, and auditing the takers' proofs ("user_tasks").
 * Task status: 0 unpaid, 1 listed, 3 ended (every slot approved), 4 refused (can be published
 * again). The publisher's tabs: 0 unpaid, 1 listed, 2 listed with proofs handed in, 3, 4.
 */
final class PublishRoutes {
    private PublishRoutes() {
    }

    static void register(StubServer s) {
        s.on("api/getCategories", c -> StubServer.ok("", "list", s.array("categories")));
        s.on("api/getTaskConf", c -> {
            Map<String, Object> m = StubServer.ok("");
            for (Map.Entry<String, JsonElement> e : s.object("task_conf").entrySet()) {
                m.put(e.getKey(), e.getValue());
            }
            return m;
        });
        // The task to publish again (its id arrives as taskConfId), in the shape of TaskConfBrotherBean.
        s.on("api/getTaskConfBrother", c -> StubServer.ok("", "task", myTask(s, c, c.param("taskConfId"))));
        s.on("api/createTask", c -> create(s, c, s.find("categories", "id", c.param("cate_id"))));
        // Publishing an existing task again: cate_id carries that task's id.
        s.on("api/createFlaggedTask", c -> create(s, c,
                s.find("categories", "id", myTask(s, c, c.param("cate_id")).get("cate_id").getAsString())));
        // The order that pays for a new task (orderId carries the task id).
        s.on("api/getOrder", c -> {
            JsonObject order = order(s, myTask(s, c, c.param("orderId")));
            Map<String, Object> m = StubServer.ok("");
            m.put("task_id", order.get("task_id").getAsString());
            m.put("order_id", order.get("id").getAsString());
            m.put("amount", order.get("amount").getAsString());
            return m;
        });
        // submitTask(password, orderId) pays the order.
        s.on("api/submitTask", c -> {
            JsonObject order = s.find("task_orders", "id", c.param("content"));
            if (order == null) {
                throw new StubServer.Fail(1, "订单不存在");
            }
            return pay(s, c, myTask(s, c, order.get("task_id").getAsString()), c.param("taskId"));
        });
        // payTask(taskId, password) pays an unpaid task from the publisher's list.
        s.on("api/payTask", c -> pay(s, c, myTask(s, c, c.param("account")), c.param("rtmp_path")));
        s.on("api/cancelTask", c -> {
            JsonObject task = myTask(s, c, c.param("id"));
            if (task.get("status").getAsInt() != 0) {
                throw new StubServer.Fail(1, "已支付的任务不能删除");
            }
            s.array("tasks").remove(task);
            return StubServer.ok("删除成功");
        });
        // getMyRequests(status, page): the user's published tasks in that status, newest first.
        s.on("api/getMyRequests", c -> {
            int uid = c.user().get("id").getAsInt();
            JsonArray rows = new JsonArray();
            JsonArray tasks = s.array("tasks");
            for (int i = tasks.size() - 1; i >= 0; i--) {
                JsonObject t = tasks.get(i).getAsJsonObject();
                if (t.get("user_id").getAsInt() == uid && inTab(s, t, c.intParam("currentPage", 0))) {
                    rows.add(requestRow(s, t));
                }
            }
            return StubServer.ok("", "list", ProfileRoutes.page(rows, c.intParam("pageSize", 1)));
        });
        s.on("api/getTaskDetail", c -> StubServer.ok("", "task", TaskRoutes.task(s, c.param("id"))));
        // getAuditList(taskId, status, page): the takers' proofs of the user's task in that status.
        s.on("api/getAuditList", c -> {
            JsonObject task = myTask(s, c, c.param("token"));
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.array("user_tasks")) {
                JsonObject ut = e.getAsJsonObject();
                if (ut.get("task_id").getAsString().equals(task.get("id").getAsString())
                        && ut.get("status").getAsInt() == c.intParam("currentPage", 0)) {
                    rows.add(auditRow(s, task, ut));
                }
            }
            return StubServer.ok("", "list", ProfileRoutes.page(rows, c.intParam("pageSize", 1)));
        });
        // auditUserTask: status 3 approves (the taker is paid the task's price), 4 rejects with a reason.
        s.on("api/auditUserTask", c -> {
            JsonObject task = myTask(s, c, c.param("id"));
            JsonObject ut = s.find("user_tasks", "id", c.param("ut_id"));
            if (ut == null || !ut.get("task_id").getAsString().equals(task.get("id").getAsString())
                    || ut.get("status").getAsInt() != 2) {
                throw new StubServer.Fail(1, "该提交不在待审核中");
            }
            if (c.intParam("status", 0) == 3) {
                JsonObject taker = s.find("users", "id", ut.get("uid").getAsString());
                taker.addProperty("money", WalletRoutes.fmt(WalletRoutes.num(taker, "money") + WalletRoutes.num(ut, "amount")));
                ut.addProperty("status", 3);
                if (orders(s, task, 3) == task.get("task_count").getAsInt()) {
                    task.addProperty("status", 3);
                    task.addProperty("status_name", "已结束");
                }
                return StubServer.ok("审核通过");
            }
            String memo = c.required("audit_memo", "请输入驳回原因");
            ut.addProperty("status", 4);
            ut.addProperty("audit_memo", memo);
            return StubServer.ok("已驳回");
        });
    }

    /** A task of the requesting user; another user's or a missing one is refused. */
    private static JsonObject myTask(StubServer s, Call c, String id) {
        JsonObject task = id == null ? null : s.find("tasks", "id", id);
        if (task == null || task.get("user_id").getAsInt() != c.user().get("id").getAsInt()) {
            throw new StubServer.Fail(1, "任务不存在");
        }
        return task;
    }

    /** A new unpaid task of the category from the publish form; its answer carries the task id. */
    private static Object create(StubServer s, Call c, JsonObject cate) {
        JsonObject u = c.user();
        if (cate == null) {
            throw new StubServer.Fail(1, "请选择任务分类");
        }
        String name = c.required("name", "请输入任务标题");
        double price = c.doubleParam("task_price", 0);
        int count = c.intParam("task_count", 0);
        long end = (long) c.doubleParam("end_time", 0);
        if (price < WalletRoutes.num(cate, "min_price")) {
            throw new StubServer.Fail(1, "单价不能低于" + cate.get("min_price").getAsString() + "元");
        }
        if (count < cate.get("min_num").getAsInt()) {
            throw new StubServer.Fail(1, "任务数量不能少于" + cate.get("min_num").getAsInt() + "个");
        }
        if (end * 1000 <= System.currentTimeMillis()) {
            throw new StubServer.Fail(1, "截止时间须晚于现在");
        }
        int id = s.nextId("tasks");
        JsonObject conf = s.object("task_conf");
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("user_id", u.get("id").getAsInt());
        t.addProperty("avatar", ProfileRoutes.str(u, "avatar", ""));
        t.addProperty("cate_id", cate.get("id").getAsString());
        t.addProperty("cate_name", cate.get("name").getAsString());
        t.addProperty("name", name);
        t.addProperty("task_price", WalletRoutes.fmt(price));
        t.addProperty("per_amount", WalletRoutes.fmt(price));
        t.addProperty("total", WalletRoutes.fmt(price * count));
        t.addProperty("task_count", count);
        t.addProperty("able_count", count);
        t.addProperty("end_time", end);
        t.addProperty("end_date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(end * 1000)));
        option(t, conf, "limit_time", c.intParam("limit_time", 0));
        option(t, conf, "audit_date", c.intParam("audit_date", 0));
        t.addProperty("equipment", c.intParam("equipment", 0));
        // The form sends 0 for "no"; the screens read a "no" as 2.
        for (String f : new String[]{"recharge_consumption", "binding_bank_card", "authentication"}) {
            t.addProperty(f, c.intParam(f, 0) == 0 ? 2 : c.intParam(f, 0));
        }
        t.addProperty("status", 0);
        t.addProperty("status_name", "待支付");
        t.addProperty("create_time", TaskRoutes.now());
        t.add("step", steps(id, c.param("step"), 1));
        t.add("audit", steps(id, c.param("audit"), 0));
        s.array("tasks").add(t);
        Map<String, Object> m = StubServer.ok("创建成功");
        m.put("task_id", String.valueOf(id));
        return m;
    }

    /** The chosen option of the named list of the form's options: its value and label ("<name>_name"). */
    private static void option(JsonObject t, JsonObject conf, String name, int value) {
        t.addProperty(name, value);
        for (JsonElement e : conf.getAsJsonArray(name)) {
            if (e.getAsJsonObject().get("value").getAsInt() == value) {
                t.addProperty(name + "_name", e.getAsJsonObject().get("label").getAsString());
            }
        }
    }

    /** The form's steps (a JSON list of SubmitStep) as the task's steps; ids: task id * 100 + 50 * (audit) + index. */
    private static JsonArray steps(int taskId, String json, int isStep) {
        JsonArray out = new JsonArray();
        if (json == null || json.isEmpty()) {
            return out;
        }
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject step = new JsonObject();
            step.addProperty("id", taskId * 100 + (1 - isStep) * 50 + out.size());
            step.addProperty("task_id", taskId);
            step.addProperty("step_id", in.get("id").getAsInt());
            step.addProperty("is_step", isStep);
            step.addProperty("sort", out.size());
            step.addProperty("content", ProfileRoutes.str(in, "content", ""));
            step.addProperty("description", ProfileRoutes.str(in, "description", ""));
            out.add(step);
        }
        return out;
    }

    /** The task's payment order, made on first request; a paid task has none to pay (code 9). */
    private static JsonObject order(StubServer s, JsonObject task) {
        if (task.get("status").getAsInt() != 0) {
            throw new StubServer.Fail(9, "该任务已支付");
        }
        JsonObject order = s.find("task_orders", "task_id", task.get("id").getAsString());
        if (order == null) {
            order = new JsonObject();
            order.addProperty("id", String.valueOf(s.nextId("task_orders")));
            order.addProperty("task_id", task.get("id").getAsString());
            order.addProperty("amount", task.get("total").getAsString());
            s.array("task_orders").add(order);
        }
        return order;
    }

    /** Pays the task with the pay password from the balance and lists it for takers. */
    private static Object pay(StubServer s, Call c, JsonObject task, String password) {
        JsonObject u = c.user();
        JsonObject order = order(s, task);
        if (ProfileRoutes.empty(u, "pay_password")) {
            throw new StubServer.Fail(1, "请先设置支付密码");
        }
        if (!u.get("pay_password").getAsString().equals(password)) {
            throw new StubServer.Fail(1, "支付密码错误");
        }
        double amount = WalletRoutes.num(order, "amount");
        if (WalletRoutes.num(u, "money") < amount) {
            throw new StubServer.Fail(1, "余额不足，请先充值");
        }
        u.addProperty("money", WalletRoutes.fmt(WalletRoutes.num(u, "money") - amount));
        task.addProperty("status", 1);
        task.addProperty("status_name", "进行中");
        return StubServer.ok("支付成功，任务已发布");
    }

    /** Whether the task shows in the publisher's tab: 2 holds the listed tasks takers handed proofs to. */
    private static boolean inTab(StubServer s, JsonObject t, int tab) {
        int status = t.get("status").getAsInt();
        if (tab == 2) {
            return status == 1 && orders(s, t, 2) + orders(s, t, 3) + orders(s, t, 4) > 0;
        }
        return status == tab;
    }

    /** How many of the task's orders are in the status (2 waiting for audit, 3 approved, 4 rejected). */
    private static int orders(StubServer s, JsonObject t, int status) {
        int n = 0;
        for (JsonElement e : s.array("user_tasks")) {
            JsonObject ut = e.getAsJsonObject();
            if (ut.get("task_id").getAsString().equals(t.get("id").getAsString()) && ut.get("status").getAsInt() == status) {
                n++;
            }
        }
        return n;
    }

    /** A task in the shape of MyrequestBean's rows. */
    private static JsonObject requestRow(StubServer s, JsonObject t) {
        JsonObject row = t.deepCopy();
        JsonObject cate = s.find("categories", "id", t.get("cate_id").getAsString());
        row.add("user_avatar", t.get("avatar"));
        row.add("min_price", cate.get("min_price"));
        row.add("min_num", cate.get("min_num"));
        row.addProperty("end_time", t.get("end_date").getAsString());
        row.addProperty("wait_audit_num", orders(s, t, 2));
        return row;
    }

    /** A taker's submission in the shape of AuditListBean.Data: "audit" pairs each proof the task asks for with the one given. */
    private static JsonObject auditRow(StubServer s, JsonObject task, JsonObject ut) {
        JsonObject row = TaskRoutes.withStatusName(ut);
        JsonObject taker = s.find("users", "id", ut.get("uid").getAsString());
        row.add("name", taker.get("nickname"));
        row.addProperty("avatar", ProfileRoutes.str(taker, "avatar", ""));
        row.addProperty("submit_time", ut.has("submit_time")
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ut.get("submit_time").getAsLong() * 1000)) : "");
        JsonArray proofs = new JsonArray();
        for (JsonElement e : task.getAsJsonArray("audit")) {
            JsonObject step = e.getAsJsonObject();
            JsonObject proof = new JsonObject();
            proof.add("step_id", step.get("step_id"));
            proof.add("description", step.get("description"));
            proof.addProperty("is_img", catalogIsImg(s, step.get("step_id").getAsInt()));
            for (JsonElement m : ut.getAsJsonArray("my_audit")) {
                if (m.getAsJsonObject().get("step_audit_id").getAsString().equals(step.get("id").getAsString())) {
                    proof.add("content", m.getAsJsonObject().get("content"));
                }
            }
            proofs.add(proof);
        }
        row.add("audit", proofs);
        return row;
    }

    /** 1 when the audit step of that id asks for an image. */
    private static int catalogIsImg(StubServer s, int stepId) {
        for (JsonElement k : s.object("task_conf").getAsJsonArray("task_step_audit")) {
            if (k.getAsJsonObject().get("id").getAsInt() == stepId) {
                return k.getAsJsonObject().get("is_img").getAsInt();
            }
        }
        return 0;
    }

}
