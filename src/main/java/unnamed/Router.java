/*
 * Maps route paths to activity class names in a fixed table and starts the screens by name. Each
 * navigate variant builds an Intent with its extras; start then looks up the path, logs and drops
 * unknown ones, and launches from the application context as a new task. Objects become JSON
 * through ARouter's SerializationService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;

import java.util.HashMap;
import java.util.Map;

/**
 * ARouter's build(path).with...().navigation() for this app: ARouter's runtime finds no route tables
 * here, so the @Route paths are mapped to their screens by class name. Objects travel as JSON under
 * "obj", the way the $$ARouter$$Autowired classes read them back.
 */
public final class Router {
    private static final Map<String, String> ROUTES = new HashMap<>();

    static {
        ROUTES.put("/pages/hall/sold", "com.synonex.andriod.ui.hall.SellActivity");
        ROUTES.put("/pages/home/search", "com.synonex.andriod.ui.home.activity.SearchActivity");
        ROUTES.put("/pages/login", "com.synonex.andriod.ui.LoginActivity");
        ROUTES.put("/pages/publishTask/taskLongSheet/taskLongSheet", "com.synonex.andriod.ui.task.PublicTaskDetailActivity");
        // Two paths lead to HomeActivity; start tells the hall path apart by adding tab_index.
        ROUTES.put("/pages/tabBar", "com.synonex.andriod.ui.HomeActivity");
        ROUTES.put("/pages/tabBar/ddCoin/hall/ddCoin", "com.synonex.andriod.ui.HomeActivity");
        ROUTES.put("/pages/task/taskDetail", "com.synonex.andriod.ui.home.activity.TaskDetailActivity");
        ROUTES.put("/pages/user/auth/result", "com.synonex.andriod.ui.my.activity.AuthActivity");
        ROUTES.put("/pages/user/ddcoin/available", "com.synonex.andriod.ui.duoduobi.activity.AvailableDDCoinActivity");
        ROUTES.put("/pages/user/ddcoin/my", "com.synonex.andriod.ui.duoduobi.activity.MyDDCoinActivity");
        ROUTES.put("/pages/user/inviteFriends/inviteFriends", "com.synonex.andriod.ui.my.activity.InviteActivity");
        ROUTES.put("/pages/user/inviteFriends/invitePic", "com.synonex.andriod.ui.my.activity.InvitePicActivity");
        ROUTES.put("/pages/user/record/invite", "com.synonex.andriod.ui.my.activity.InviteRecordActivity");
        ROUTES.put("/pages/user/record/transfer", "com.synonex.andriod.ui.my.activity.TransferRecordActivity");
        ROUTES.put("/pages/user/sell_record", "com.synonex.andriod.ui.hall.SellRecordActivity");
        ROUTES.put("/pages/user/task/examine", "com.synonex.andriod.ui.home.activity.TaskToExamineActivity");
        ROUTES.put("/pages/user/taskDetailOrders/taskDetailOrders", "com.synonex.andriod.ui.home.activity.TaskPublicDetailOrdersActivity");
        ROUTES.put("/pages/user/taskDetails/taskDetails", "com.synonex.andriod.ui.home.activity.TaskPublicDetailActivity");
        ROUTES.put("/pages/user/wallet", "com.synonex.andriod.ui.my.activity.MywalletActivity");
        ROUTES.put("/pages/web", "com.synonex.andriod.ui.WebActivity");
    }

    private Router() {
    }

    /**
     * A package-private lookup, used by LoginManager, that returns null for an unmapped path
     * without logging.
     */
    static String screenOf(String path) {
        return ROUTES.get(path);
    }

    public static void navigate(String path) {
        start(path, new Intent());
    }

    /**
     * The overloads differ only in the extra they add; a String and an int under the same key are
     * stored as different types, so the screen must read the matching one.
     */
    public static void navigate(String path, String key, String value) {
        start(path, new Intent().putExtra(key, value));
    }

    public static void navigateWithInt(String path, String key, int value) {
        start(path, new Intent().putExtra(key, value));
    }

    public static void navigate(String path, Object obj) {
        start(path, withObject(obj));
    }

    public static void navigateWithDataOption(String path, Object obj, boolean flag) {
        // Adds a boolean "switch" extra next to the JSON object.
        start(path, withObject(obj).putExtra("switch", flag));
    }

    private static Intent withObject(Object obj) {
        // Fetches the serializer through ServiceLocator on every call; the object becomes one JSON
        // string, which the receiver must parse back into the same type.
        SerializationService json = ServiceLocator.getInstance().navigation(SerializationService.class);
        return new Intent().putExtra("obj", json.object2Json(obj));
    }

    private static void start(String path, Intent intent) {
        String screen = ROUTES.get(path);
        // An unknown path is a silent no-op for the caller: nothing is thrown, and only a warning
        // is logged.
        if (screen == null) {
            Log.w("Router", "no route for " + path);
            return;
        }
        // This check comes after the lookup, so only this exact path gets the tab extra;
        // /pages/tabBar opens HomeActivity without it.
        if (path.equals("/pages/tabBar/ddCoin/hall/ddCoin")) {
            // The hall is HomeActivity's fourth tab.
            intent.putExtra("tab_index", 3);
        }
        // Starting an activity from the application context rather than from an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, so every launch adds it.
        Context app = AppUtil.getApp();
        app.startActivity(intent.setClassName(app, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
