package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * The taking side of tasks: the home tab's banner and categories, the task lists, search and
 * detail, taking a task (an order of "user_tasks" that holds one slot of the task), giving it up,
 * the order's proofs, submitting them for review and appealing a rejection.
 * Order status: 1 taken, 2 under review, 3 approved, 4 rejected, 5 given up. Tasks with status 1
 * are listed.
 */
final class TaskRoutes {
    private TaskRoutes() {
    }

    static void register(StubServer s) {
        s.on("api/getInit", c -> {
            Map<String, Object> m = StubServer.ok("");
            JsonArray cates = new JsonArray();
            for (JsonElement e : s.array("categories")) {
                JsonObject cate = e.getAsJsonObject();
                if (cate.get("status").getAsInt() == 1) {
                    cates.add(cate);
                }
            }
            m.put("banner", s.array("banners"));
            m.put("task_cate", cates);
            m.put("notice", s.state.get("notice"));
            return m;
        });
        // name: the category id.
        s.on("api/getTaskItems", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.array("tasks")) {
                JsonObject task = e.getAsJsonObject();
                if (listed(task) && task.get("cate_id").getAsString().equals(c.param("name"))) {
                    rows.add(task);
                }
            }
            return StubServer.ok("", "list", ProfileRoutes.page(rows, c.intParam("currentPage", 1)));
        });
        s.on("api/searchTasks", c -> {
            String keywords = c.required("keywords", "请输入关键字");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.array("tasks")) {
                JsonObject task = e.getAsJsonObject();
                if (listed(task) && (task.get("name").getAsString().contains(keywords) || task.get("cate_name").getAsString().contains(keywords))) {
                    rows.add(task);
                }
            }
            return StubServer.ok("", "data", ProfileRoutes.page(rows, c.intParam("page", 1)));
        });
        s.on("api/getTaskDetailById", c -> StubServer.ok("", "task", task(s, c.param("taskId"))));
        // Taking a task: a new order holds one of its slots.
        s.on("api/takeTask", c -> {
            JsonObject user = c.user();
            JsonObject task = task(s, c.param("id"));
            if (task.get("able_count").getAsInt() <= 0) {
                throw new StubServer.Fail(1, "任务名额已满");
            }
            for (JsonElement e : s.array("user_tasks")) {
                JsonObject ut = e.getAsJsonObject();
                int status = ut.get("status").getAsInt();
                if (ut.get("uid").getAsInt() == user.get("id").getAsInt() && ut.get("task_id").getAsString().equals(task.get("id").getAsString())
                        && (status == 1 || status == 2)) {
                    throw new StubServer.Fail(1, "您已领取该任务");
                }
            }
            JsonObject ut = new JsonObject();
            ut.addProperty("id", s.nextId("user_tasks"));
            ut.addProperty("uid", user.get("id").getAsInt());
            ut.addProperty("task_id", task.get("id").getAsInt());
            ut.addProperty("amount", task.get("per_amount").getAsString());
            ut.addProperty("task_price", task.get("per_amount").getAsString());
            ut.addProperty("status", 1);
            ut.addProperty("audit_memo", "");
            ut.addProperty("appeal_status", 0);
            ut.addProperty("is_giveup", 0);
            ut.addProperty("submit_count", 0);
            ut.addProperty("create_time", now());
            ut.addProperty("update_time", now());
            ut.add("my_audit", new JsonArray());
            s.array("user_tasks").add(ut);
            task.addProperty("able_count", task.get("able_count").getAsInt() - 1);
            return StubServer.ok("领取成功");
        });
        // MyOrderFragment passes (status, page) as (currentPage, pageSize); status 0 lists them all.
        s.on("api/getMyOrders", c -> {
            int uid = c.user().get("id").getAsInt();
            int status = c.intParam("currentPage", 0);
            JsonArray rows = new JsonArray();
            JsonArray all = s.array("user_tasks");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject ut = all.get(i).getAsJsonObject();
                if (ut.get("uid").getAsInt() == uid && (status == 0 || ut.get("status").getAsInt() == status)) {
                    JsonObject row = withStatusName(ut);
                    row.add("task", task(s, ut.get("task_id").getAsString()));
                    rows.add(row);
                }
            }
            return StubServer.ok("", "list", ProfileRoutes.page(rows, c.intParam("pageSize", 1)));
        });
        // Giving up: the order is closed and its slot goes back to the task.
        s.on("api/giveUpOrder", c -> {
            JsonObject ut = myOrder(s, c, c.param("id"));
            int status = ut.get("status").getAsInt();
            if (status != 1 && status != 2) {
                throw new StubServer.Fail(1, "该订单不能放弃");
            }
            ut.addProperty("status", 5);
            ut.addProperty("is_giveup", 1);
            ut.addProperty("update_time", now());
            JsonObject task = task(s, ut.get("task_id").getAsString());
            task.addProperty("able_count", task.get("able_count").getAsInt() + 1);
            return StubServer.ok("已放弃该任务");
        });
        // The order with its task, the task's steps and the proofs it asks for (each with mine).
        s.on("api/getTaskUserInfo", c -> {
            JsonObject ut = myOrder(s, c, c.param("id"));
            JsonObject task = task(s, ut.get("task_id").getAsString());
            JsonArray audit = new JsonArray();
            for (JsonElement e : task.getAsJsonArray("audit")) {
                JsonObject step = e.getAsJsonObject().deepCopy();
                for (JsonElement m : ut.getAsJsonArray("my_audit")) {
                    if (m.getAsJsonObject().get("step_audit_id").getAsString().equals(step.get("id").getAsString())) {
                        step.add("my_audit", m);
                    }
                }
                audit.add(step);
            }
            JsonObject order = new JsonObject();
            order.add("user_task", withStatusName(ut));
            order.add("task", task);
            order.add("step", task.get("step"));
            order.add("audit", audit);
            return StubServer.ok("", "order", order);
        });
        // Submitting the proofs: every proof the task asks for must be given; the order goes up for review.
        s.on("api/submitMyAudit", c -> {
            JsonObject ut = myOrder(s, c, c.param("id"));
            if (ut.get("status").getAsInt() != 1) {
                throw new StubServer.Fail(1, "该订单不能提交");
            }
            JsonArray given = JsonParser.parseString(c.required("my_audit", "请完善提交内容")).getAsJsonArray();
            JsonArray mine = new JsonArray();
            for (JsonElement e : task(s, ut.get("task_id").getAsString()).getAsJsonArray("audit")) {
                String stepId = e.getAsJsonObject().get("id").getAsString();
                String content = "";
                for (JsonElement g : given) {
                    JsonObject item = g.getAsJsonObject();
                    if (item.has("step_audit_id") && item.get("step_audit_id").getAsString().equals(stepId) && item.has("content")) {
                        content = item.get("content").getAsString();
                    }
                }
                if (content.trim().isEmpty()) {
                    throw new StubServer.Fail(1, "请完善提交内容");
                }
                JsonObject m = new JsonObject();
                m.addProperty("step_audit_id", stepId);
                m.addProperty("content", content);
                mine.add(m);
            }
            ut.add("my_audit", mine);
            ut.addProperty("status", 2);
            ut.addProperty("submit_count", ut.get("submit_count").getAsInt() + 1);
            ut.addProperty("submit_time", System.currentTimeMillis() / 1000);
            ut.addProperty("update_time", now());
            return StubServer.ok("提交成功，等待审核");
        });
        // Appealing a rejected order.
        s.on("api/appealOrder", c -> {
            JsonObject ut = myOrder(s, c, c.param("userTaskId"));
            if (ut.get("status").getAsInt() != 4) {
                throw new StubServer.Fail(1, "只有审核失败的订单可以申诉");
            }
            if (ut.get("appeal_status").getAsInt() == 1) {
                throw new StubServer.Fail(1, "已申诉，请等待处理");
            }
            ut.addProperty("appeal_status", 1);
            ut.addProperty("update_time", now());
            return StubServer.ok("申诉已提交");
        });
    }

    private static boolean listed(JsonObject task) {
        return task.get("status").getAsInt() == 1;
    }

    static JsonObject task(StubServer s, String id) {
        JsonObject task = s.find("tasks", "id", id);
        if (task == null) {
            throw new StubServer.Fail(1, "任务不存在");
        }
        return task;
    }

    private static JsonObject myOrder(StubServer s, Call c, String id) {
        JsonObject ut = s.find("user_tasks", "id", id);
        if (ut == null || ut.get("uid").getAsInt() != c.user().get("id").getAsInt()) {
            throw new StubServer.Fail(1, "订单不存在");
        }
        return ut;
    }

    static JsonObject withStatusName(JsonObject ut) {
        JsonObject row = ut.deepCopy();
        String[] names = {"", "接单中", "审核中", "审核成功", "审核失败", "已放弃"};
        row.addProperty("status_name", names[ut.get("status").getAsInt()]);
        return row;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
