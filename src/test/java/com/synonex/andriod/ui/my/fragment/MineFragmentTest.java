/*
 * Sets up a fresh HomeActivity under Robolectric, takes its fifth fragment, and checks what the
 * profile views show and which activity each entry starts. mineTab builds the host. open clicks a
 * view by id and returns the next intent the application recorded, and assertOpens compares that
 * intent's component class name. Profile data arrives asynchronously, so the tests wait on view
 * text. Started intents are taken one at a time, so each open must follow a click that starts
 * exactly one activity.
 */
package com.synonex.andriod.ui.my.fragment;

import android.content.Intent;
import android.view.View;

import com.synonex.andriod.AppTest;
import com.synonex.andriod.ui.HomeActivity;
import com.synonex.andriod.ui.LoginActivity;
import com.synonex.andriod.ui.my.activity.AboutAsActivity;
import com.synonex.andriod.ui.my.activity.ExplainActivity;
import com.synonex.andriod.ui.my.activity.InviteActivity;
import com.synonex.andriod.ui.my.activity.MySendActivity;
import com.synonex.andriod.ui.my.activity.MywalletActivity;
import com.synonex.andriod.ui.my.activity.NewsActivity;
import com.synonex.andriod.ui.my.activity.NoAuthActivity;
import com.synonex.andriod.ui.my.activity.SetCenterActivity;
import com.synonex.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppUtil;
import unnamed.RequestSigner;
import unnamed.RetrofitApi;
import unnamed.RetrofitClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab of HomeActivity. */
public class MineFragmentTest extends AppTest {
    /**
     * Runs HomeActivity through its setup lifecycle, then takes index 4 of getFragments; the cast
     * fails if that slot holds another fragment type.
     */
    private static MineFragment mineTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return (MineFragment) HomeActivity.getFragments(home).get(4);
    }

    /** Clicks the entry and answers the screen it started. */
    private static Intent open(MineFragment mine, int id) {
        // getNextStartedActivity removes and returns the oldest recorded intent. A click that
        // starts nothing therefore yields an earlier leftover intent, or null.
        click(mine.getView().findViewById(id));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertOpens(MineFragment mine, int id, Class<?> screen) {
        // A null intent from open throws here instead of failing the comparison.
        assertEquals(screen.getName(), open(mine, id).getComponent().getClassName());
    }

    @Test
    public void loggedOutItAsksToLogIn() {
        // Both the stored user data and the static token are cleared, so the fragment loads as
        // logged out whatever an earlier test left.
        AppUtil.clearUserData(RuntimeEnvironment.getApplication());
        RequestSigner.token = "";
        MineFragment mine = mineTab();
        // The head click is checked only after the name shows '请登录', because before that the
        // fragment has not settled into the logged-out state.
        waitFor(() -> "请登录".equals(mine.name.getText().toString()));
        assertOpens(mine, R.id.head, LoginActivity.class);
    }

    @Test
    public void showsTheProfileAndOpensEachEntry() {
        // The last four digits of this phone appear in the default nickname asserted below
        // ('用户0001'). Changing one means changing the other.
        String phone = "13788880001";
        login(phone, "pw1234");
        MineFragment mine = mineTab();
        // The server-assigned id is read back so the 'ID：' label can be compared without
        // hardcoding a number.
        int id = user(phone).get("id").getAsInt();
        // This wait gates the direct reads below, which assume the same load has already filled
        // the name, id, balance and real-name views.
        waitFor(() -> "未绑定".equals(mine.my_bindtext.getText().toString()));
        assertEquals("用户0001", mine.name.getText().toString());
        assertEquals("ID：" + id, mine.myid.getText().toString());
        assertEquals("0.00", mine.mymineytext.getText().toString());
        assertEquals("未实名", mine.mynametext.getText().toString());
        waitFor(() -> mine.messhow.getVisibility() == View.VISIBLE);

        // the Alipay account is bound elsewhere; a pull down shows it
        RetrofitApi api = RetrofitClient.getInstance().create(RetrofitApi.class);
        // Binding Alipay directly through the API, with the SMS code the server issued for type 0,
        // changes the server only. The fragment keeps showing '未绑定' until it reloads.
        api.sendSmsCode(phone, 0).blockingFirst();
        assertEquals(0, api.bindAlipay("me@example.com", smsCode(phone, 0)).blockingFirst().getCode());
        // The downward drag on the refresh layer triggers the reload that turns the bind text into
        // '已绑定'.
        drag(mine.layerRefresh, 100, 400);
        waitFor(() -> "已绑定".equals(mine.my_bindtext.getText().toString()));

        assertOpens(mine, R.id.common_explain, ExplainActivity.class);
        assertOpens(mine, R.id.my_name, NoAuthActivity.class);
        assertOpens(mine, R.id.mywallet, MywalletActivity.class);
        // jiedan and paidan are told apart only by the 'type' extra, so that extra is what is
        // checked.
        assertEquals("接单", open(mine, R.id.jiedan).getStringExtra("type"));
        assertEquals("派单", open(mine, R.id.paidan).getStringExtra("type"));
        Intent audits = open(mine, R.id.shenhe);
        assertEquals(MySendActivity.class.getName(), audits.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing 'index' extra fails against 2 instead of passing
        // silently.
        assertEquals(2, audits.getIntExtra("index", 0));
        Intent news = open(mine, R.id.myinfo);
        assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(3, news.getIntExtra("msg", 0));
        Intent settings = open(mine, R.id.my_shezhi);
        assertEquals(SetCenterActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(phone, settings.getStringExtra("phone"));
        assertOpens(mine, R.id.my_ours, AboutAsActivity.class);
        assertOpens(mine, R.id.yaoqing, InviteActivity.class);
        // The customer-service entry shows a dialog instead of starting an activity, so it is
        // checked through ShadowDialog.
        click(mine.getView().findViewById(R.id.my_kefu));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theIdShowsAgainOnceALoadBringsOne() {
        String phone = "13788880002";
        login(phone, "pw1234");
        int id;
        // The real id is saved and then set to 0 under the server's monitor, so nothing else
        // synchronizing on server sees a half-made change.
        synchronized (server) {
            id = server.find("users", "phone", phone).get("id").getAsInt();
            server.find("users", "phone", phone).addProperty("id", 0);
        }
        MineFragment mine = mineTab();
        // While the loaded id is 0, the fragment shows '请登录' and hides the id label even though a
        // user is logged in.
        waitFor(() -> "请登录".equals(mine.name.getText().toString()) && mine.myid.getVisibility() == View.GONE);

        synchronized (server) {
            server.find("users", "phone", phone).addProperty("id", id);
        }
        // With the id restored on the server, a pull-down reload must show the name again and make
        // the id label visible again.
        drag(mine.layerRefresh, 100, 400);
        waitFor(() -> "用户0002".equals(mine.name.getText().toString()));
        assertEquals(View.VISIBLE, mine.myid.getVisibility());
        assertEquals("ID：" + id, mine.myid.getText().toString());
    }
}
