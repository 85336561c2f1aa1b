/*
 * Robolectric checkout tests with the real Google Pay client and sheet, except where a test names
 * its own shadow. A test starts BuyActivity signed in or out, checks the POST sent to the checkout
 * page, acts as the page through BuyActivity.JavaScriptInterface, and calls the server API
 * directly to place or query orders. The static helpers here (app, prefs, api, checkout, webView,
 * page, idle and ticketsListShows) are package-visible for the Google Pay tests. Page calls post
 * their work to the main looper, so idle() follows each one.
 */
package com.norledor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.norledor.activity.BuyActivity;
import com.norledor.activity.LinkActivity;
import com.norledor.activity.LoginActivity;
import com.norledor.activity.TicketsActivity;
import com.norledor.activity.WaitingListsActivity;
import com.norledor.host.HostRule;
import com.norledor.host.Screens;
import com.norledor.host.ShadowPage;
import com.norledor.rest.ApiClient;
import com.norledor.rest.ApiInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;


/** Checkout with the payment stand-ins as shipped (unpaid): the card is paid inside the page. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    static final String USER = "demo@example.com";
    /**
     * The authorization value for direct API calls, built from the token that checkout() stores.
     */
    static final String AUTH = "OutSavvyToken demo-token";

    @Rule
    public HostRule host = new HostRule();

    @Test
    public void signedOutBuyerIsSentToSignIn() {
        BuyActivity buy = (BuyActivity) Screens.start(new Intent(app(), BuyActivity.class).putExtra("EVENT_DATE_ID", 301));
        // The sign-in screen is requested, but no checkout POST is made without a user.
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // no checkout is posted for no one, and the checkout is not left behind the sign-in
        assertNull(ShadowPage.of(webView(buy)).lastPostUrl());
        assertTrue(buy.isFinishing());
    }

    @Test
    @Config(shadows = NotReady.class)
    public void failedGooglePayCheckStillPostsTheCardCheckout() {
        BuyActivity buy = checkout(new Intent(app(), BuyActivity.class).putExtra("EVENT_DATE_ID", 301));
        // With the readiness check failing, the body has no canShowGooglePay parameter, yet the
        // card checkout is still posted.
        assertEquals("userId=demo%40example.com&token=demo-token&eventDateId=301&isCharity=1&showImage=true",
                ShadowPage.of(webView(buy)).lastPostBody());
    }

    /** Google Pay's readiness check fails with an API error. */
    @Implements(PaymentsClient.class)
    public static class NotReady {
        @Implementation
        protected Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
            // A task that completes with an ApiException instead of a result.
            return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
        }
    }

    @Test
    public void cardOrderInThePageEndsInTheTicketsList() throws Exception {
        BuyActivity buy = checkout(new Intent(app(), BuyActivity.class).putExtra("EVENT_DATE_ID", 301));
        ShadowPage page = ShadowPage.of(webView(buy));
        // The card checkout is a POST to this URL with the event date in the query.
        assertEquals(OutSavvyApplication.getMainBaseUrl() + "/appcheckoutsquare?eventDateId=301", page.lastPostUrl());
        assertEquals("userId=demo%40example.com&token=demo-token&eventDateId=301&isCharity=1&showImage=true", page.lastPostBody());

        // the page takes the card and its server makes the order
        assertEquals("true", api().DigitalWallet(AUTH, USER, "12.5", "401", "card-nonce", "card-verified", null, null,
                null, null, "", "", "False", "1", "False", null).execute().body().getSuccess());
        // gettickets is the page's signal that the order is done; it leads to the confirmation
        // dialog and the tickets list.
        page(buy).gettickets();
        ticketsListShows(buy, "Summer Jazz Evening");
    }

    @Test
    public void googlePayUnpaidMakesNoOrder() throws Exception {
        BuyActivity buy = checkout(new Intent(app(), BuyActivity.class).putExtra("EVENT_DATE_ID", 301));
        ShadowPage.answer("sendUniqueId()", "u1:12.5");
        ShadowPage.answer("sendTicketIds()", "401");
        // The path without dynamic fields, as in the Google Pay tests but with no shadows, so the
        // sheet returns unpaid.
        page(buy).nodynamic();
        idle();
        page(buy).googlePay();
        idle();

        // the sheet is closed unpaid: no progress dialog, nothing started, no order
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(app()).getNextStartedActivity());
        // Fetching from an early date returns every order the account has; none exist.
        assertTrue(api().GetTickets(AUTH, USER, "2014-01-01 00:00:00", "1").execute().body().getOrders().isEmpty());
    }

    @Test
    public void pageCallsFromAWaitingListCheckout() {
        BuyActivity buy = checkout(new Intent(app(), BuyActivity.class).putExtra("WAITING_LIST_ID", "7"));
        WebView webView = webView(buy);
        // A waiting-list checkout posts eventDateId=0 and appends waitingList=7.
        assertTrue(ShadowPage.of(webView).lastPostBody().endsWith("&eventDateId=0&isCharity=1&showImage=true&waitingList=7"));

        prefs().edit().putString("token", "renewed").apply();
        // queueRefresh posts again with the token read from the preferences, so the renewed value
        // appears.
        page(buy).queueRefresh();
        idle();
        assertTrue(ShadowPage.of(webView).lastPostBody().contains("&token=renewed&"));

        page(buy).expired();
        idle();
        AlertDialog expired = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Time expired", shadowOf(expired).getTitle());
        // The expiry dialog's neutral button asks for a fresh checkout of the same waiting list.
        expired.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        Intent again = shadowOf(app()).getNextStartedActivity();
        assertEquals(BuyActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("7", again.getStringExtra("WAITING_LIST_ID"));

        page(buy).getwaitinglist();
        idle();
        assertEquals(WaitingListsActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // A URL with a scheme prefix before an https address is intercepted (true is returned) and
        // opens LinkActivity on the inner address.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "outsavvy://https://example.com/terms"));
        Activity link = Screens.follow(buy);
        assertTrue(link instanceof LinkActivity);
        assertEquals("https://example.com/terms", shadowOf((WebView) link.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return app().getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
    }

    static ApiInterface api() {
        // Builds a service proxy on the shared client for each call.
        return ApiClient.getClient().create(ApiInterface.class);
    }

    /** Signs the demo account in and opens the checkout the intent names. */
    static BuyActivity checkout(Intent intent) {
        // Writes the same two keys a sign-in leaves, so the checkout starts signed in.
        prefs().edit().putString("useremail", USER).putString("token", "demo-token").apply();
        return (BuyActivity) Screens.start(intent);
    }

    static WebView webView(BuyActivity buy) {
        return buy.findViewById(R.id.webView);
    }

    /** The object the page calls as "Android". */
    static BuyActivity.JavaScriptInterface page(BuyActivity buy) {
        // A cast to the concrete class, so tests call its methods directly and idle() then runs
        // what they posted.
        return (BuyActivity.JavaScriptInterface) shadowOf(webView(buy)).getJavascriptInterface("Android");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
    /** "Order confirmed" → Ok opens the tickets list, where the synced order shows. */
    static void ticketsListShows(BuyActivity buy, String eventName) throws InterruptedException {
        // Polls until the confirmation dialog shows, because the order sync runs off the main
        // thread.
        Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Order confirmed".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Follows the screen the Ok button asked for and expects it to be the tickets list.
        Activity tickets = Screens.follow(buy);
        assertTrue(tickets instanceof TicketsActivity);
        ListView list = tickets.findViewById(R.id.event_list);
        // Waits until the synced order fills the list with exactly one row.
        Screens.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(eventName, ((Order) list.getAdapter().getItem(0)).eventName);
    }
}
