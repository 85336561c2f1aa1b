/*
 * Drives EventActivity with helpers shared from BrowseTest. It checks which address the page
 * loads, the Authorization header, the ticket button, and the calls and links the page makes.
 * loaded registers (script, answer) pairs with ShadowPage, starts the screen for event date 303,
 * lets the page finish and then clears the answers, so no answer carries over to the next case.
 * checkout taps the ticket button and joins, with "; ", every activity that tap started. answerYes
 * presses the positive button of the latest alert, runs the main looper and returns the activity
 * that was started.
 */
package com.norledor;

import static com.norledor.BrowseTest.app;
import static com.norledor.BrowseTest.call;
import static com.norledor.BrowseTest.describe;
import static com.norledor.BrowseTest.finish;
import static com.norledor.BrowseTest.next;
import static com.norledor.BrowseTest.opened;
import static com.norledor.BrowseTest.page;
import static com.norledor.BrowseTest.prefs;
import static com.norledor.BrowseTest.press;
import static com.norledor.BrowseTest.signIn;
import static com.norledor.BrowseTest.start;
import static com.norledor.BrowseTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.norledor.activity.EventActivity;
import com.norledor.activity.GuideActivity;
import com.norledor.host.HostRule;
import com.norledor.host.Screens;
import com.norledor.host.ShadowPage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** The event page: its request, the ticket button set by the page's answers, the page's calls. */
@RunWith(RobolectricTestRunner.class)
public class EventTest {

    @Rule
    public HostRule host = new HostRule();

    @Test
    public void eventPageKeepsOneQueueTokenAndShowsTheRowsOfTheUser() throws Exception {
        // The page's eventClick with 301, called on the guide screen, opens the event screen that
        // call returns.
        Activity event = call(start(GuideActivity.class), "eventClick", 301);
        assertEquals("/externalpages/event.aspx?eventdateid=301", page(event));
        // The queue token stored under queueId must be sent both before and after sign-in (see the
        // check after loaded), so the screen keeps one token and does not fetch a new one.
        String queue = "QueueToken " + prefs().getString("queueId", null);
        assertEquals(queue, shadowOf(web(event)).getLastAdditionalHttpHeaders().get("Authorization"));
        finish(event);
        // While signed out the login buttons show, and both the login and register screens receive
        // the event date id.
        assertEquals(View.VISIBLE, event.findViewById(R.id.loginButtons).getVisibility());
        assertEquals("LoginActivity EVENT_DATE_ID=301", press(event, R.id.buttonLogin));
        assertEquals("RegisterActivity EVENT_DATE_ID=301", press(event, R.id.buttonRegister));

        signIn();
        event = loaded();
        // After sign-in the address gains userid, with the @ of the email encoded as %40.
        assertEquals("/externalpages/event.aspx?eventdateid=303&userid=demo%40example.com", page(event));
        assertEquals(queue, shadowOf(web(event)).getLastAdditionalHttpHeaders().get("Authorization"));
        assertEquals(View.VISIBLE, event.findViewById(R.id.ticketsButtons).getVisibility());
    }

    @Test
    public void pageAnswersSetTheTicketButton() {
        // Each row gives the expected label and state, then the script/answer pairs. Each row adds
        // to the one before, so it shows which answer wins. Example: sold out plus waiting list
        // gives "Join Waiting List", and adding isOnWaitingList turns it into a disabled "On
        // Waiting List".
        String sold = "isSoldOut()", waiting = "isWaitingList()", yes = "True";
        String[][] cases = {
                {"Sold Out", "disabled", sold, yes},
                {"Join Waiting List", "enabled", sold, yes, waiting, yes},
                {"On Waiting List", "disabled", sold, yes, waiting, yes, "isOnWaitingList()", yes},
                {"Complete Order", "enabled", sold, yes, waiting, yes, "isWaitingListActive()", "88"},
                {"Get Tickets", "enabled", "isTicketsActive()", yes},
                {"On Sale Soon", "enabled", "isOnSaleSoon()", yes}};
        for (String[] c : cases) {
            // copyOfRange from index 2 drops the label and the state, leaving only the pairs for
            // loaded.
            Button button = loaded(Arrays.copyOfRange(c, 2, c.length)).findViewById(R.id.buttonGetTickets);
            assertEquals(c[0], button.getText().toString());
            assertEquals(c[1], button.isEnabled() ? "enabled" : "disabled");
        }
    }

    @Test
    public void getTicketsChecksOutTheWaitingListIdOnlyWhenThePageHasOne() {
        // With a waiting-list id the checkout carries WAITING_LIST_ID in place of EVENT_DATE_ID.
        assertEquals("BuyActivity WAITING_LIST_ID=88", checkout("isTicketsActive()", "True", "isWaitingListActive()", "88"));
        // the page's null is no waiting list
        assertEquals("BuyActivity EVENT_DATE_ID=303", checkout("isTicketsActive()", "True", "isWaitingListActive()", null));
    }

    @Test
    public void joinWaitingListChecksOutOnceSoldOutOrNot() {
        // A waiting list gives the same single checkout whether or not the event is also sold out.
        assertEquals("BuyActivity EVENT_DATE_ID=303", checkout("isSoldOut()", "True", "isWaitingList()", "True"));
        assertEquals("BuyActivity EVENT_DATE_ID=303", checkout("isWaitingList()", "True"));
        // sold out, with no waiting list, checks out nothing
        assertNull(checkout("isSoldOut()", "True"));
    }

    @Test
    public void pageCallsAndLinks() throws Exception {
        // Started directly with a RETURN extra, not through the guide page.
        Activity event = Screens.start(new Intent(app(), EventActivity.class).putExtra("EVENT_DATE_ID", 303)
                .putExtra("RETURN", true));
        assertEquals("OrganiserActivity ORGANISER_ID=9", opened(call(event, "organiserView", 9)));
        assertEquals("OrganiserContactActivity EVENT_ID=303 ORGANISER_ID=9 PARTNER_NAME=Jazz Club",
                opened(call(event, "organiserContactClick", "Jazz Club", "9", "303")));
        assertEquals("HashtagActivity HASHTAG_ID=7", opened(call(event, "hashtagClick", 7)));
        assertEquals("EventActivity EVENT_DATE_ID=302", opened(call(event, "eventClick", 302)));
        // eventChange switches the screen to 301 in place, which the login button then carries.
        call(event, "eventChange", 301);
        assertEquals("LoginActivity EVENT_DATE_ID=301", press(event, R.id.buttonLogin));

        // The map call first asks for confirmation; answerYes confirms it and hands back the maps
        // intent.
        call(event, "mapClick", "51.5", "-0.12", "Main Hall");
        Intent map = answerYes();
        // The space in "Main Hall" reaches the geo query as %20, and the intent is aimed at the
        // maps package.
        assertEquals("geo:51.5,-0.12?q=Main%20Hall com.google.android.apps.maps", map.getData() + " " + map.getPackage());

        WebView w = web(event);
        WebViewClient client = shadowOf(w).getWebViewClient();
        // the artist opens in its own screen, not in the page too
        assertTrue(client.shouldOverrideUrlLoading(w, OutSavvyApplication.getMainBaseUrl() + "/artist/night-owls"));
        assertEquals("ArtistActivity ARTIST_URL=night-owls EVENT_DATE_ID=301", next());
        // a share link carrying a web address is offered to another app
        assertTrue(client.shouldOverrideUrlLoading(w, "mailto:?body=https://www.example.org/e/303"));
        // the app's own site stays in the page
        assertFalse(client.shouldOverrideUrlLoading(w, OutSavvyApplication.getMainBaseUrl() + "/faq"));
        // An outside site returns true but starts nothing at first (next is null); only after the
        // dialog is confirmed does a VIEW intent open.
        assertTrue(client.shouldOverrideUrlLoading(w, "https://www.example.org/faq"));
        assertNull(next());
        assertEquals("android.intent.action.VIEW https://www.example.org/faq", describe(answerYes()));

        assertEquals("GuideActivity", press(event, R.id.buttonBack));
        // Leaving the screen loads about:blank into its WebView.
        assertEquals("about:blank", shadowOf(w).getLastLoadedUrl());
    }

    /** Event date 303 loaded, the page answering as the (script, answer) pairs say. */
    private static Activity loaded(String... answers) {
        // Answers come in pairs; an odd count throws at answers[i + 1].
        for (int i = 0; i < answers.length; i += 2) {
            ShadowPage.answer(answers[i], answers[i + 1]);
        }
        Activity event = Screens.start(new Intent(app(), EventActivity.class).putExtra("EVENT_DATE_ID", 303));
        // The page finishes while the answers are still registered; they are cleared only after
        // that.
        finish(event);
        ShadowPage.clearAnswers();
        return event;
    }

    /** The checkouts a tap on the ticket button opens. */
    private static String checkout(String... answers) {
        loaded(answers).findViewById(R.id.buttonGetTickets).performClick();
        // next returns null when nothing started, so checkout returns null for no checkout, and
        // "A; B" when two screens were started.
        String all = next();
        for (String more = next(); more != null; more = next()) {
            all += "; " + more;
        }
        return all;
    }

    private static Intent answerYes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, so the started activity is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app()).getNextStartedActivity();
    }
}
