/*
 * Drives the ticket screens against HostRule's test server. signIn only writes the email and token
 * to preferences, while buy pays on the server through DigitalWallet, always with the demo token.
 * sync runs TicketManager's sync and waits for it to end, and store writes an order straight into
 * the database. Screens open through Screens.start, and next steps the main looper and returns the
 * next started activity. dialog polls until the latest alert shows the given title, and settle
 * steps the main looper ten times so work posted from other threads runs. Some tests set the
 * norledor.baseUrl property and clear ApiClient's static retrofit field, after which requests go
 * to the new address.
 */
package com.norledor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.norledor.activity.BuyActivity;
import com.norledor.activity.EventActivity;
import com.norledor.activity.GuideActivity;
import com.norledor.activity.MainActivity;
import com.norledor.activity.OrganiserContactActivity;
import com.norledor.activity.PaymentActivity;
import com.norledor.activity.ProfileActivity;
import com.norledor.activity.ResellActivity;
import com.norledor.activity.SellActivity;
import com.norledor.activity.SlidingTicketActivity;
import com.norledor.activity.TicketActivity;
import com.norledor.activity.TicketsActivity;
import com.norledor.activity.WaitingListActivity;
import com.norledor.activity.WaitingListsActivity;
import com.norledor.host.HostRule;
import com.norledor.host.Screens;
import com.norledor.host.ShadowPage;
import com.norledor.rest.ApiClient;
import com.norledor.rest.ApiInterface;

import okhttp3.OkHttpClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;


/**
 * The ticket screens: the tickets list, an order, its ticket pages with their QR codes, cancelling,
 * the resell and waiting-list pages, and the stored cards.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketsScreensTest {

    /**
     * The account every helper signs in and buys as.
     */
    private static final String USER = "demo@example.com";

    @Rule
    public HostRule host = new HostRule();

    @Test
    public void ticketsListShowsLiveAndPastOrdersRefreshesAndOpensAnOrder() throws Exception {
        signIn("demo-token");
        Activity tickets = open(new Intent(app(), TicketsActivity.class));
        ListView list = tickets.findViewById(R.id.event_list);
        // Before any sync the list is empty and shows its no-events logo.
        assertEquals(View.VISIBLE, shown(tickets, R.id.noeventslogo));

        // Two 401 tickets and one 403 add-on, which the row sums up as "2 tickets, 1 add-on".
        buy("401,401,403", "28.0");
        // Pulling shows the loading image while the sync runs.
        pull(tickets);
        assertEquals(View.VISIBLE, shown(tickets, R.id.loadingImage));
        Screens.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(View.INVISIBLE, shown(tickets, R.id.noeventslogo));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Summer Jazz Evening", text(row, R.id.name));
        assertEquals("2 tickets, 1 add-on", text(row, R.id.tickets));

        // An expired order written directly, so it shows in the recent tab and not in the live
        // one.
        store(77, 1);
        tickets.findViewById(R.id.buttonrecent).performClick();
        assertEquals(77, ((Order) list.getAdapter().getItem(0)).orderId);
        tickets.findViewById(R.id.buttonlive).performClick();
        assertEquals("Summer Jazz Evening", ((Order) list.getAdapter().getItem(0)).eventName);

        // Five items are clicked and four screens are checked after them; the tickets item is not
        // among those four.
        for (int item : new int[]{R.id.navigation_tickets, R.id.navigation_sell, R.id.navigation_events,
                R.id.navigation_profile, R.id.navigation_guide}) {
            tickets.findViewById(item).performClick();
        }
        next(GuideActivity.class); // the latest first
        next(ProfileActivity.class);
        next(MainActivity.class);
        next(SellActivity.class);

        // Taps the row built earlier; TicketActivity receives that order's ORDER_ID.
        list.performItemClick(row, 0, 0);
        Activity order = Screens.startNext();
        assertTrue(order instanceof TicketActivity);
        assertEquals(orderOf("Summer Jazz Evening").orderId, order.getIntent().getIntExtra("ORDER_ID", 0));
    }

    @Test
    public void syncThatEndsWhileTheListIsPausedIsTakenOnResume() throws Exception {
        signIn("demo-token");
        // A controller, so the test can pause and resume the screen around the sync.
        ActivityController<TicketsActivity> controller = Robolectric.buildActivity(TicketsActivity.class).setup();
        TicketsActivity tickets = controller.get();
        buy("401", "12.5");
        pull(tickets);
        controller.pause(); // a ticket is opened
        Screens.waitFor(() -> !TicketManager.getInstance().syncInProgress);
        // Runs whatever the finished sync posted while the screen was paused.
        settle();
        controller.resume();
        // After resuming, the screen must drop its loading image and stop refreshing, as if it had
        // seen the sync end.
        assertEquals(View.INVISIBLE, shown(tickets, R.id.loadingImage));
        assertFalse(((SwipeRefreshLayout) tickets.findViewById(R.id.pullToRefresh)).isRefreshing());
        assertEquals(1, ((ListView) tickets.findViewById(R.id.event_list)).getAdapter().getCount());
    }

    @Test
    public void failedSyncShowsItsDialogOnce() {
        // The receiver was registered in onCreate and again in onResume: two dialogs per failure.
        signIn("expired");
        Activity tickets = open(new Intent(app(), TicketsActivity.class));
        pull(tickets);
        AlertDialog failed = dialog("Your tickets could not be refreshed");
        assertEquals("Please check your connection and try again", shadowOf(failed).getMessage().toString());
        settle();
        // After settling, the failure has produced exactly one dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(View.INVISIBLE, shown(tickets, R.id.loadingImage));
    }

    @Test
    public void orderScreenShowsTheOrderAndItsActions() throws Exception {
        signIn("demo-token");
        buy("401,401,403", "28.0");
        sync();
        Order stored = orderOf("Summer Jazz Evening");
        View screen = openOrder(stored.orderId);
        // The order number appears with a leading "#".
        assertEquals("#" + stored.orderId, text(screen, R.id.orderId));
        assertEquals("2 tickets for Demo User", text(screen, R.id.whoname));
        assertEquals("1 add-on for Demo User", text(screen, R.id.whoaddname));
        assertEquals("The Old Boat House, Bristol", text(screen, R.id.txtLocation));
        // None of these parts has data for this order, so all of them are hidden.
        for (int id : new int[]{R.id.othersection, R.id.messagesection, R.id.liveStreamURLSection,
                R.id.liveStreamInstructionsSection, R.id.infoSectionResell, R.id.buttonResell}) {
            assertEquals(View.GONE, shown(screen, id));
        }
        ListView terms = screen.findViewById(R.id.terms_list);
        // Two terms, and the second row holds the refund rule.
        assertEquals(2, terms.getAdapter().getCount());
        assertEquals("Refunds are given only if the event is cancelled.",
                text(terms.getAdapter().getView(1, null, terms), R.id.textviewterm));

        screen.findViewById(R.id.buttonShare).performClick();
        // The share intent arrives wrapped in a chooser, and EXTRA_INTENT holds the ACTION_SEND
        // itself.
        Intent share = next(null).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(stored.url, share.getStringExtra(Intent.EXTRA_TEXT));

        screen.findViewById(R.id.buttonCalendar).performClick();
        Intent calendar = next(null);
        assertEquals(Intent.ACTION_EDIT, calendar.getAction());
        assertEquals("vnd.android.cursor.item/event", calendar.getType());
        assertEquals(stored.eventDate.getTime(), calendar.getLongExtra("beginTime", 0));
        // The calendar entry ends 4 hours after the start: 4 × 3,600,000 ms.
        assertEquals(stored.eventDate.getTime() + 4 * 3600000L, calendar.getLongExtra("endTime", 0));
        assertEquals("The Old Boat House, 12 Quay Street, Bristol, BS1 4DJ", calendar.getStringExtra("eventLocation"));

        screen.findViewById(R.id.buttonContact).performClick();
        Intent contact = next(OrganiserContactActivity.class);
        // ORGANISER_ID, EVENT_ID and PARTNER_NAME travel as strings.
        assertEquals("11 31 Riverside Promotions", contact.getStringExtra("ORGANISER_ID") + " "
                + contact.getStringExtra("EVENT_ID") + " " + contact.getStringExtra("PARTNER_NAME"));

        screen.findViewById(R.id.buttonViewTickets2).performClick();
        assertEquals(stored.orderId, next(SlidingTicketActivity.class).getIntExtra("ORDER_ID", 0));
    }

    @Test
    public void onlineAndWaitingListOrdersShowTheirOwnParts() throws Exception {
        signIn("demo-token");
        // Types 404 and 405 buy the online event and the market event found by name below.
        buy("404", "5.0");
        buy("405", "8.0");
        sync();
        View online = openOrder(orderOf("Coding for Beginners").orderId);
        // The online order hides the location, the map and the cancel button.
        assertEquals(View.GONE, shown(online, R.id.wheresection));
        assertEquals(View.GONE, shown(online, R.id.map));
        assertEquals(View.GONE, shown(online, R.id.buttonCancel));
        assertEquals("The stream opens 10 minutes before the start.", text(online, R.id.liveStreamInstructions));
        online.findViewById(R.id.liveStreamURL).performClick();
        // Tapping the stream link opens the stream address.
        assertEquals("https://stream.example.com/learn-live/302", next(null).getDataString());

        int market = orderOf("Food Market Weekend").orderId;
        View screen = openOrder(market);
        // The market order shows its other information and a resell button that opens
        // ResellActivity.
        assertEquals("Dogs on leads are welcome.", text(screen, R.id.otherInformation));
        screen.findViewById(R.id.buttonResell).performClick();
        assertEquals(market, next(ResellActivity.class).getIntExtra("ORDER_ID", 0));
    }

    @Test
    public void cancelAsksThenCancelsSyncsAndListsTheTicketsAndALaterCancelIsRefused() throws Exception {
        signIn("demo-token");
        buy("401", "12.5");
        sync();
        int id = orderOf("Summer Jazz Evening").orderId;
        View screen = openOrder(id);
        screen.findViewById(R.id.buttonCancel).performClick();
        // Confirming the question starts the cancel request.
        yes("Are you sure you want to cancel this order?");
        AlertDialog done = dialog("Order cancelled");
        Screens.waitFor(() -> !TicketManager.getInstance().syncInProgress);
        // The cancelled order keeps its row, with active set to 0.
        assertEquals(0, db().orderDaoDao().getOrderById(id, USER).active);
        // Pressing OK on "Order cancelled" opens the tickets list, now with no events.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity tickets = Screens.startNext();
        assertTrue(tickets instanceof TicketsActivity);
        assertEquals(View.VISIBLE, shown(tickets, R.id.textViewNoEvents));

        // the order screen is still open: the server refuses a second cancel
        screen.findViewById(R.id.buttonCancel).performClick();
        yes("Are you sure you want to cancel this order?");
        assertEquals("Please check your connection and try again",
                shadowOf(dialog("It's just not happening")).getMessage().toString());
    }

    @Test
    public void ticketPagesShowEachTicketWithItsQrCodeAndGooglePassAndTheirErrors() throws Exception {
        signIn("demo-token");
        // One 405 ticket and one 406 add-on, the first and second pages below.
        buy("405,406", "12.0");
        sync();
        int id = orderOf("Food Market Weekend").orderId;
        View first = page(id, 0);
        assertEquals("Ticket: 1 of 2", text(first, R.id.ticketAmount));
        assertEquals("Weekend Pass", text(first, R.id.tickettype));
        assertEquals("Scan at the market gate", text(first, R.id.texthow));
        // The intro line is hidden on a ticket page and carries the add-on warning on an add-on
        // page.
        assertEquals(View.GONE, shown(first, R.id.ticketnumberintro));
        ImageView qr = first.findViewById(R.id.qrcode);
        Screens.waitFor(() -> qr.getDrawable() != null);
        // A PicassoDrawable means the QR code image was loaded from the server.
        assertTrue(qr.getDrawable().getClass().getName().endsWith("PicassoDrawable"));
        first.findViewById(R.id.googlePassButton).performClick();
        Screens.waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // The pass address ends in the first active ticket's uniqueTicketId.
        assertEquals("https://pay.google.com/gp/v/save/pass-"
                + db().orderTicketDao().getActiveTicketsByOrder(id).get(0).uniqueTicketId, next(null).getDataString());

        View second = page(id, 1);
        assertEquals("Add-On: 2 of 2", text(second, R.id.ticketAmount));
        assertEquals("ADD-ON TYPE", text(second, R.id.tickettypetitle));
        assertEquals("Add-ons do not give you access to the event without a ticket", text(second, R.id.ticketnumberintro));

        // a token the server no longer takes: neither the code nor the pass comes
        signIn("expired");
        View refused = page(id, 0);
        ImageView error = refused.findViewById(R.id.qrcode);
        Screens.waitFor(() -> error.getDrawable() != null);
        assertEquals(R.drawable.qrcodeerror, shadowOf(error.getDrawable()).getCreatedFromResId());
        refused.findViewById(R.id.googlePassButton).performClick();
        dialog("There was an issue creating your pass, please try again");
        assertNull(next(null));
    }

    @Test
    public void googlePassAnswerAfterTheTicketPagesHaveGoneIsDropped() throws Exception {
        signIn("demo-token");
        buy("405", "8.0");
        sync();
        int id = orderOf("Food Market Weekend").orderId;
        // "unreachable" points the client at port 1 on the local host, so the request fails to
        // connect.
        for (String token : new String[]{"demo-token", "expired", "unreachable"}) { // the pass, a refusal, no server
            signIn(token);
            if (token.equals("unreachable")) {
                System.setProperty("norledor.baseUrl", "http://127.0.0.1:1");
                ReflectionHelpers.setStaticField(ApiClient.class, "retrofit", null);
            }
            // Keeps the client that will carry the request, to wait on its dispatcher after the
            // screen is gone.
            OkHttpClient client = (OkHttpClient) ApiClient.getClient().callFactory();
            ActivityController<SlidingTicketActivity> pages = Robolectric.buildActivity(SlidingTicketActivity.class,
                    new Intent(app(), SlidingTicketActivity.class).putExtra("ORDER_ID", id)).setup();
            settle();
            // ViewPager2 tags its first fragment "f0".
            pages.get().getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.googlePassButton).performClick();
            pages.pause().stop().destroy(); // the user leaves while the pass is requested
            // Once no call is running, the answer has been handled, and it must start nothing.
            Screens.waitFor(() -> client.dispatcher().runningCallsCount() == 0);
            assertNull(next(null));
        }
    }

    @Test
    public void qrCodeLoadsForAnEmailWithAPlusSign() throws Exception {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // Registers a new account whose email has a plus sign.
        String token = api.AppRegister("OutSavvyPassword secret12", "a+b@example.com", "Ann", "Lee", null, "false").execute().body().getToken();
        api.DigitalWallet("OutSavvyToken " + token, "a+b@example.com", "8.0", "405", "nonce", "verified",
                null, null, null, null, "", "", "False", "1", "False", null).execute();
        app().getSharedPreferences("com.norledor", Context.MODE_PRIVATE).edit()
                .putString("useremail", "a+b@example.com").putString("token", token).apply();
        sync();
        // The QR code loads for this account, so the plus sign reaches the server intact.
        ImageView qr = page(db().orderDaoDao().getActiveTickets("a+b@example.com").get(0).orderId, 0).findViewById(R.id.qrcode);
        Screens.waitFor(() -> qr.getDrawable() != null);
        assertTrue(qr.getDrawable().getClass().getName().endsWith("PicassoDrawable"));
    }

    @Test
    public void resellPageSetsTheResellFlagSyncsAndReturnsToTheOrder() {
        signIn("demo-token");
        store(77, 0);
        Activity resell = open(new Intent(app(), ResellActivity.class).putExtra("ORDER_ID", 77));
        // The resell page posts to an address with the email encoded, and sends the token in the
        // body.
        assertEquals("/externalpages/resellapp.aspx?userid=demo%40example.com&orderid=77 token=demo-token", posted(resell));
        ((ResellActivity.JavaScriptInterface) bridge(resell)).orderClick();
        assertEquals(View.VISIBLE, shown(backToOrder(), R.id.infoSectionResell));
        // The order's reSellTickets flag is 1 after orderClick.
        assertEquals(1, db().orderDaoDao().getOrderById(77, USER).reSellTickets);

        resell = open(new Intent(app(), ResellActivity.class).putExtra("ORDER_ID", 77));
        ((ResellActivity.JavaScriptInterface) bridge(resell)).orderCancelledClick();
        // orderCancelledClick hides the resell notice again.
        assertEquals(View.GONE, shown(backToOrder(), R.id.infoSectionResell));
    }

    @Test
    public void waitingListPagesOpenTheEventTheTicketsOrTheCheckout() {
        signIn("demo-token");
        open(new Intent(app(), ProfileActivity.class)).findViewById(R.id.waitingListButton).performClick();
        Activity lists = Screens.startNext();
        assertTrue(lists instanceof WaitingListsActivity);
        assertEquals("/externalpages/waitinglistsapp.aspx?userid=demo%40example.com token=demo-token", posted(lists));
        ((WaitingListsActivity.JavaScriptInterface) bridge(lists)).waitingListClick("12");
        Activity list = Screens.startNext();
        assertTrue(list instanceof WaitingListActivity);
        assertEquals("/externalpages/waitinglistapp.aspx?userid=demo%40example.com&waitinglist=12 token=demo-token", posted(list));

        WaitingListActivity.JavaScriptInterface page = (WaitingListActivity.JavaScriptInterface) bridge(list);
        page.waitingListClick(303);
        assertEquals(303, next(EventActivity.class).getIntExtra("EVENT_DATE_ID", 0));
        page.ticketsClick();
        next(TicketsActivity.class);
        page.completeClick("12");
        // completeClick hands the waiting-list id to BuyActivity as a string.
        assertEquals("12", next(BuyActivity.class).getStringExtra("WAITING_LIST_ID"));

        // an email with a plus sign reaches the page as it is
        app().getSharedPreferences("com.norledor", Context.MODE_PRIVATE).edit().putString("useremail", "a+b@example.com").apply();
        // The plus sign reaches the page as %2B and the @ as %40.
        assertEquals("/externalpages/waitinglistapp.aspx?userid=a%2Bb%40example.com&waitinglist=12 token=demo-token",
                posted(open(new Intent(app(), WaitingListActivity.class).putExtra("WAITING_LIST_ID", "12"))));
    }

    @Test
    public void storedCardsAreListedAndATapDeletesOneOnTheServer() throws Exception {
        signIn("demo-token");
        open(new Intent(app(), ProfileActivity.class)).findViewById(R.id.paymentButton).performClick();
        Activity cards = Screens.startNext();
        assertTrue(cards instanceof PaymentActivity);
        ListView list = cards.findViewById(R.id.ticket_list);
        // The adapter is set only once the cards have loaded.
        Screens.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Visa ....4242 12/29", text(row, R.id.cardtype) + " " + text(row, R.id.cardnumber)
                + " " + text(row, R.id.carddate));
        assertEquals(View.GONE, shown(cards, R.id.nocards));
        assertEquals(View.INVISIBLE, shown(cards, R.id.loadingImage));

        // the first card is removed elsewhere before this screen deletes it
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // Deletes the Visa on the server first, so the screen's own delete gets "card not found".
        api.DeleteCard("OutSavvyToken demo-token", USER, "card-visa-4242", "1").execute();
        list.performItemClick(row, 0, 0);
        yes("Are you sure you want to delete this card?");
        assertEquals("This card could not be found",
                shadowOf(dialog("We could not delete your stored cards")).getMessage().toString());

        // Deleting the second card succeeds and empties the list.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        yes("Are you sure you want to delete this card?");
        Screens.waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, shown(cards, R.id.nocards));
    }

    @Test
    public void refusedCardsShowTheDialogAndTheRetryLink() {
        signIn("expired");
        Activity cards = open(new Intent(app(), PaymentActivity.class));
        AlertDialog refused = dialog("We could not get your stored cards");
        // The refused token gives the session-expired message and the retry link.
        assertEquals("Your session has expired, please sign in again", shadowOf(refused).getMessage().toString());
        assertEquals(View.VISIBLE, shown(cards, R.id.notloaded));
        assertEquals("Your cards could not be loaded. Click here to try again.", text(cards, R.id.notloaded));
    }

    @Test
    public void errorStatusesFromTheCardsServerShowTheirDialogs() {
        signIn("demo-token");
        Activity cards = open(new Intent(app(), PaymentActivity.class));
        ListView list = cards.findViewById(R.id.ticket_list);
        Screens.waitFor(() -> list.getAdapter() != null);
        // from here on the server answers every call with 404 Not found
        System.setProperty("norledor.baseUrl", OutSavvyApplication.getMainBaseUrl() + "/gone");
        ReflectionHelpers.setStaticField(ApiClient.class, "retrofit", null);
        // Row 0 is still the card loaded before the address changed.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        yes("Are you sure you want to delete this card?");
        assertEquals("Please check your connection and try again",
                shadowOf(dialog("We could not delete your stored cards")).getMessage().toString());

        // A screen opened again loads through the 404 address and shows its retry link.
        Activity again = open(new Intent(app(), PaymentActivity.class));
        assertEquals("Please check your connection and try again",
                shadowOf(dialog("We could not get your stored cards")).getMessage().toString());
        assertEquals(View.VISIBLE, shown(again, R.id.notloaded));
    }

    // ---- helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static AppDatabase db() {
        return AppDatabase.getDatabase(app());
    }

    /**
     * Writes preferences only; it does not call the server.
     */
    private static void signIn(String token) {
        app().getSharedPreferences("com.norledor", Context.MODE_PRIVATE).edit()
                .putString("useremail", USER).putString("token", token).apply();
    }

    /** Pays on the server as BuyActivity does with Google Pay. */
    private static void buy(String ticketTypes, String amount) throws Exception {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // The demo token is always used, so buying works even while a test is signed in with
        // another token.
        assertEquals("true", api.DigitalWallet("OutSavvyToken demo-token", USER, amount, ticketTypes, "nonce", "verified",
                null, null, null, null, "", "", "False", "1", "False", null).execute().body().getSuccess());
    }

    /** Runs the screens' sync and waits for its end. */
    private static void sync() {
        TicketManager.getInstance().startSync("true", app());
        // Ends once syncInProgress is false, and settle then runs what the sync posted.
        Screens.waitFor(() -> !TicketManager.getInstance().syncInProgress);
        settle();
    }

    /** Writes an order (no tickets) as TicketManager writes one. */
    private static void store(int id, int expired) {
        // An order with no tickets, named "Spring Fair".
        Order o = new Order();
        o.orderId = id;
        o.userId = USER;
        o.active = 1;
        o.expired = expired;
        o.eventName = "Spring Fair";
        db().orderDaoDao().addOrder(o);
    }

    private static Order orderOf(String eventName) {
        // Searches only the user's active, unexpired orders, and throws AssertionError when none
        // has that name.
        for (Order o : db().orderDaoDao().getActiveTickets(USER)) {
            if (o.eventName.equals(eventName)) {
                return o;
            }
        }
        throw new AssertionError("no order for " + eventName);
    }

    private static Activity open(Intent intent) {
        return Screens.start(intent);
    }

    private static View openOrder(int id) {
        return open(new Intent(app(), TicketActivity.class).putExtra("ORDER_ID", id)).getWindow().getDecorView();
    }

    /** The view of one page of a new SlidingTicketActivity. */
    private static View page(int orderId, int position) {
        // FragmentActivity gives access to the fragment manager; false jumps to the page without
        // scrolling.
        FragmentActivity pages = (FragmentActivity) open(new Intent(app(), SlidingTicketActivity.class).putExtra("ORDER_ID", orderId));
        ((ViewPager2) pages.findViewById(R.id.pager)).setCurrentItem(position, false);
        // Lets the pager create the page's fragment before it is looked up by its "f" + position
        // tag.
        settle();
        return pages.getSupportFragmentManager().findFragmentByTag("f" + position).getView();
    }

    /** Waits for the sync the resell page started, then follows the app back to the order. */
    private static Activity backToOrder() {
        settle();
        Screens.waitFor(() -> !TicketManager.getInstance().syncInProgress);
        Activity order = Screens.startNext();
        // Order 77 is the one the resell tests store.
        assertEquals(77, order.getIntent().getIntExtra("ORDER_ID", 0));
        return order;
    }

    /** The next activity the app asks for; of the given screen unless null. */
    private static Intent next(Class<?> screen) {
        // One looper step, so an activity start the app posted gets recorded.
        Screens.step();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (screen != null) {
            // When nothing started, intent is null, and with a screen given this line throws
            // NullPointerException.
            assertEquals(screen.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    /** The page's address below the site and its POST body. */
    private static String posted(Activity screen) {
        ShadowPage page = ShadowPage.of((WebView) screen.findViewById(R.id.webView));
        // Strips the base address, so "/externalpages/…aspx?… token=demo-token" is left.
        return page.lastPostUrl().replace(OutSavvyApplication.getMainBaseUrl(), "") + " " + page.lastPostBody();
    }

    private static Object bridge(Activity screen) {
        // The screens register their bridge under the name "Android".
        return shadowOf((WebView) screen.findViewById(R.id.webView)).getJavascriptInterface("Android");
    }

    private static int shown(Activity screen, int id) {
        return shown(screen.getWindow().getDecorView(), id);
    }

    private static int shown(View view, int id) {
        return view.findViewById(id).getVisibility();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Pulls the list down, as a swipe does. */
    private static void pull(Activity tickets) {
        SwipeRefreshLayout layout = tickets.findViewById(R.id.pullToRefresh);
        layout.setRefreshing(true);
        // setRefreshing(true) does not call the listener, so its onRefresh is called here through
        // reflection.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }

    private static void yes(String title) {
        dialog(title).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The latest dialog, once it shows the given title. */
    private static AlertDialog dialog(String title) {
        Screens.waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // Only a showing dialog counts, so an earlier dismissed dialog with the same title is
            // not taken; String.valueOf covers a null title.
            return d != null && d.isShowing() && title.equals(String.valueOf(shadowOf(d).getTitle()));
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Runs the main looper for a while, for what the app's threads post. */
    private static void settle() {
        // Ten steps are enough for what the tests' background threads post.
        for (int i = 0; i < 10; i++) {
            Screens.step();
        }
    }
}
