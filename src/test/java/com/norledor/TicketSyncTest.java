/*
 * Runs TicketManager's sync against the test server and checks what it writes to the database and
 * which broadcast it ends with. sync registers a local receiver for OrdersSyncComplete and
 * OrdersSyncFailed and starts the sync as the screens do. It waits until one of the two broadcasts
 * arrives, unregisters and returns that action name. The first test buys an order and syncs it. It
 * then uses reflection to age that order and its event on the server, syncs again, and cancels the
 * order before a last sync. The second test checks that a refused token fails the sync and that a
 * later sync can still start.
 */
package com.norledor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norledor.host.HostRule;
import com.norledor.host.Screens;
import com.norledor.model.Response;
import com.norledor.rest.ApiClient;
import com.norledor.rest.ApiInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class TicketSyncTest {

    private static final String USER = "demo@example.com";

    @Rule
    public HostRule host = new HostRule();

    @Test
    public void boughtOrderReachesTheTablesAndItsCancellationFollows() throws Exception {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // Signs in with the password header; the user id and token it returns are stored under the
        // keys the sync reads.
        Response login = api.Login("OutSavvyPassword demo1234", USER, "", "1").execute().body();
        prefs().edit().putString("useremail", login.getUserId()).putString("token", login.getToken()).apply();
        String auth = "OutSavvyToken " + login.getToken();
        // As BuyActivity pays with Google Pay: 2 x General Admission (12.50) and a programme
        // add-on (3.00), the ids still in the page's quotes.
        assertEquals("true", api.DigitalWallet(auth, USER, "28.0", "\"401,401,403\"", "nonce", "verified",
                null, null, null, null, "", "", "False", "1", "False", null).execute().body().getSuccess());

        assertEquals("OrdersSyncComplete", sync());
        AppDatabase db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
        List<Order> orders = db.orderDaoDao().getActiveTickets(USER);
        assertEquals(1, orders.size());
        Order order = orders.get(0);
        assertEquals("Summer Jazz Evening", order.eventName);
        // Both 401s come back as tickets and the 403 as an add-on.
        assertEquals(2, db.orderTicketDao().getActiveTicketsByOrder(order.orderId).size());
        assertEquals(1, db.orderTicketDao().getActiveAddOnsByOrder(order.orderId).size());
        // Only a successful sync writes lastUpdated; the refused-token test below expects it to
        // stay unset.
        assertNotNull(prefs().getString("lastUpdated", null));

        // As if that sync ran an hour ago and the event ended half an hour ago, nothing else
        // changing: the next sync still sends the order, and it moves from Live to Past.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        // Sets lastUpdated to one hour ago (3,600,000 ms).
        prefs().edit().putString("lastUpdated", utc.format(new Date(now - 3600000))).apply();
        // The order just bought is the server's first, and only, order.
        Object sold = ReflectionHelpers.<List<?>>getField(ReflectionHelpers.getStaticField(HostRule.class, "server"), "orders").get(0);
        // The order's last change, two hours ago, comes before lastUpdated.
        ReflectionHelpers.setField(sold, "changed", now - 7200000);
        // The event's end is set to half an hour ago; substring(0, 16) keeps "yyyy-MM-dd HH:mm"
        // and drops the seconds.
        ReflectionHelpers.setField(ReflectionHelpers.getField(sold, "ev"), "end", utc.format(new Date(now - 1800000)).substring(0, 16));
        assertEquals("OrdersSyncComplete", sync());
        assertTrue(db.orderDaoDao().getActiveTickets(USER).isEmpty());
        assertEquals(1, db.orderDaoDao().getPastTickets(USER).size());

        assertEquals("true", api.CancelOrder(auth, USER, "1", String.valueOf(order.orderId)).execute().body().getSuccess());
        assertEquals("OrdersSyncComplete", sync());
        // A cancelled order keeps its row, with active set to 0, and leaves the active list.
        assertEquals(0, db.orderDaoDao().getOrderById(order.orderId, USER).active);
        assertTrue(db.orderDaoDao().getActiveTickets(USER).isEmpty());
    }

    @Test
    public void refusedTokenFailsTheSyncAndALaterSyncCanStart() throws Exception {
        prefs().edit().putString("useremail", USER).putString("token", "expired").apply();
        assertEquals("OrdersSyncFailed", sync());
        // A failed sync leaves lastUpdated unset.
        assertNull(prefs().getString("lastUpdated", null));

        // the seed's token of the demo account
        prefs().edit().putString("token", "demo-token").apply();
        // Succeeds right after a failure, so the failed run did not leave a sync marked as still
        // running.
        assertEquals("OrdersSyncComplete", sync());
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
    }

    /** Runs a sync as the screens start it and answers the broadcast it ends with. */
    private static String sync() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // One-element array, so the anonymous receiver can store the action it received.
        final String[] result = new String[1];
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                result[0] = intent.getAction();
            }
        };
        // Both end actions are listened for, so a failure returns too instead of waiting for a
        // success.
        IntentFilter filter = new IntentFilter("OrdersSyncComplete");
        filter.addAction("OrdersSyncFailed");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        // Passes "true" as the screens do.
        TicketManager.getInstance().startSync("true", context);
        Screens.waitFor(() -> result[0] != null);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        return result[0];
    }
}
