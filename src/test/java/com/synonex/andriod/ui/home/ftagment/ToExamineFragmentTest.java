/*
 * Walks the publisher's audit flow end to end. An uploaded image URL is put into order 30's first
 * proof, and the to-audit tab is opened and the proof previewed. Order 30 is approved, order 31 is
 * rejected with a reason, and the taker of 31 then appeals through the API. orderStatus reads an
 * order's status from the server's user_tasks under its monitor, so the waits check server state
 * together with the list.
 */
package com.synonex.andriod.ui.home.ftagment;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synonex.andriod.AppTest;
import com.synonex.andriod.ui.home.activity.TaskToExamineActivity;
import com.synonex.android.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.ApiService;

import unnamed.RetrofitApi;
import unnamed.RetrofitClient;

import static com.synonex.andriod.ui.home.activity.TaskToExamineActivityTest.openAudit;
import static com.synonex.andriod.ui.my.fragment.MyrequestFragmentTest.at;
import static com.synonex.andriod.ui.task.PublicTaskDetailActivityTest.latestPopup;
import static com.synonex.andriod.ui.task.PublicTaskDetailActivityTest.money;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class ToExamineFragmentTest extends AppTest {

    /**
     * The lookup is by the order's numeric id in user_tasks, read while holding the server's
     * monitor.
     */
    static int orderStatus(int id) {
        synchronized (server) {
            return server.find("user_tasks", "id", id).get("status").getAsInt();
        }
    }

    @Test
    public void approvingPaysTheTakerAndRejectingLetsTheTakerAppeal() throws Exception {
        login("13900000000", "123456");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A one-element array lets the subscribe lambda hand the URL out, since a lambda can
        // capture only effectively final locals.
        String[] url = new String[1];
        ApiService.uploadImage(picture.getPath()).subscribe(uploaded -> url[0] = uploaded.getData().getUrl());
        waitFor(() -> url[0] != null);
        // With a real uploaded URL in the proof, the image view can load a drawable, which the
        // wait on proof.getDrawable depends on.
        synchronized (server) {
            server.find("user_tasks", "id", 30).getAsJsonArray("my_audit").get(0).getAsJsonObject().addProperty("content", url[0]);
        }
        TaskToExamineActivity screen = openAudit("关注公众号领红包");
        ToExamineFragment toAudit = (ToExamineFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_fragment + ":0");
        // Two orders are awaiting audit at the start: 30 and 31.
        waitFor(() -> toAudit.recyclerView.getAdapter().getItemCount() == 2);
        View first = at(toAudit.recyclerView, 0);
        assertEquals("friend1", ((TextView) first.findViewById(R.id.txt_title)).getText().toString());
        RecyclerView proofs = first.findViewById(R.id.layer_recycler);
        // Proof row 0 holds the image and row 1 the text content.
        assertEquals("friend1", ((TextView) proofs.getChildAt(1).findViewById(R.id.txt_content)).getText().toString());
        ImageView proof = proofs.getChildAt(0).findViewById(R.id.iv_img);
        waitFor(() -> proof.getDrawable() != null);
        proof.performClick();
        // Idling lets the preview dialog show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.iv_preview));
        // Dismissing the preview keeps it from being taken later as the latest dialog when the
        // reject reason dialog is read.
        ShadowDialog.getLatestDialog().dismiss();
        // before is the logged-in account's money; approval must raise it by exactly 1, compared
        // with a 0.001 tolerance because the values are doubles.
        double before = money("13900000000");

        first.findViewById(R.id.txt_agree).performClick();
        latestPopup().findViewById(R.id.txt_sure).performClick();
        // Approved order 30 reaches status 3 and leaves the list, leaving one row.
        waitFor(() -> orderStatus(30) == 3 && toAudit.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(before + 1, money("13900000000"), 0.001);

        // With order 30 gone, row 0 is order 31.
        at(toAudit.recyclerView, 0).findViewById(R.id.txt_reject).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View reason = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) reason.findViewById(R.id.edit_input)).setText("截图不是关注成功页");
        reason.findViewById(R.id.txt_sure).performClick();
        // Rejection sets order 31 to status 4 and empties the list, so the no-data layer shows.
        waitFor(() -> orderStatus(31) == 4 && toAudit.layerNoData.getVisibility() == View.VISIBLE);

        // The appeal is sent as the other user, who holds order 31; code 0 means it was accepted.
        login("13900000001", "123456");
        RetrofitApi api = RetrofitClient.getInstance().create(RetrofitApi.class);
        assertEquals(0, api.appealOrder("31").blockingFirst().getCode());
    }
}
