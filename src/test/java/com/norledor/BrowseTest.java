/*
 * Robolectric tests for the screens that show the server's pages. Each test seeds the
 * "com.norledor" preferences, starts or launches a screen, then acts as the user (clicking views)
 * or as the page (reflectively invoking the "Android" JavaScript interface, or firing
 * WebViewClient callbacks). It then checks two things as plain strings: the page the screen
 * requested, from page(), and the screen it asked for, from opened() or next(). page() strips the
 * base URL and writes a POST as "POST url body", while describe() lists an intent's class or
 * action and data with its extras sorted by key. The main looper is idled explicitly, so posted
 * work runs only when a helper idles it.
 */
package com.norledor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.norledor.activity.ArtistActivity;
import com.norledor.activity.ArtistFollowedActivity;
import com.norledor.activity.EventActivity;
import com.norledor.activity.GuideActivity;
import com.norledor.activity.LinkActivity;
import com.norledor.activity.MainActivity;
import com.norledor.activity.MessageActivity;
import com.norledor.activity.OrganiserActivity;
import com.norledor.activity.ProfileActivity;
import com.norledor.activity.ResellActivity;
import com.norledor.activity.SearchActivity;
import com.norledor.activity.WaitingListActivity;
import com.norledor.activity.WaitingListsActivity;
import com.norledor.host.HostRule;
import com.norledor.host.Screens;
import com.norledor.host.ShadowFirebaseMessaging;
import com.norledor.host.ShadowPage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;
import java.util.TreeSet;

/** The browsing screens, which show the server's pages; the helpers serve EventTest too. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Written by signIn and used as the account key when serverRegId reads the server's accounts
     * map.
     */
    static final String USER = "demo@example.com";
    /**
     * Compared against page(), which has already removed the base URL.
     */
    private static final String LIST = "/externalpages/eventlist.aspx";

    /**
     * serverRegId reads the static field "server" of this rule's class by reflection.
     */
    @Rule
    public HostRule host = new HostRule();

    @Test
    public void eventListFollowsTheStoredFiltersAndCountry() {
        // The search bar's pulse never ends: frames come only as the test moves the clock on.
        ShadowChoreographer.setPaused(true);
        // The stored cat=5 is set here, yet the first URL below carries only countryId=3.
        prefs().edit().putString("WelcomeDone", "true").putString("cat", "5").putString("countryId", "3").apply();
        Activity main = Screens.launch();
        // the first start clears the filters
        assertEquals(LIST + "?countryId=3", page(main));
        // The search bar whose alpha the pulse changes; its alpha is checked after each run of
        // frames.
        View searchBar = main.findViewById(R.id.linearLayoutButton3);
        // 400 ms of frames after the first start leave the bar fully opaque, checked with zero
        // tolerance.
        frames();
        assertEquals(1f, searchBar.getAlpha(), 0f);

        // dates and coordinates go only in pairs
        prefs().edit().putString("from", "2026-07-01").putString("to", "2026-07-31").putString("cat", "5")
                .putString("lat", "51.5").apply();
        tap(main, R.id.navigation_events);
        // from and to are both set, so both appear; lat has no lon, so no coordinates appear. The
        // country key here is spelled countryID, unlike countryId on the first load.
        assertEquals(LIST + "?from=2026-07-01&to=2026-07-31&cat=5&countryID=3", page(main));
        frames();
        // Once a filtered list is shown, the same 400 ms leave the bar partly transparent.
        assertTrue(searchBar.getAlpha() < 1f);
        // With from removed, to alone is dropped; lat and lon now form a pair, and cat is gone.
        prefs().edit().remove("from").remove("cat").putString("lon", "-0.12").apply();
        tap(main, R.id.navigation_events);
        assertEquals(LIST + "?lat=51.5&lon=-0.12&countryID=3", page(main));
    }

    @Test
    public void eventListButtonsPageTabsAndNotificationsOpenTheirScreens() throws Exception {
        prefs().edit().putString("WelcomeDone", "true").apply();
        Activity main = Screens.launch();
        // The filter button loads no URL; it evaluates showFilter() in the page, read back from
        // the WebView shadow.
        main.findViewById(R.id.buttonfilter).performClick();
        assertEquals("showFilter()", shadowOf(web(main)).getLastEvaluatedJavascript());
        assertEquals("SearchActivity", opened(tap(main, R.id.buttonsearch)));
        // call() invokes eventClick with the boxed 301; Method.invoke unboxes it to the
        // interface's parameter type.
        assertEquals("EventActivity EVENT_DATE_ID=301", opened(call(main, "eventClick", 301)));
        // Tabs and expected screens are paired by index; press() reads each requested intent
        // without starting it, so main stays current for the next tap.
        int[] tabs = {R.id.navigation_tickets, R.id.navigation_sell, R.id.navigation_guide, R.id.navigation_profile};
        String[] screens = {"TicketsActivity", "SellActivity", "GuideActivity", "ProfileActivity"};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(screens[i], press(main, tabs[i]));
        }
        // singleTop: a notification tapped while the list shows comes in as a new intent
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main,
                new Intent(app(), MainActivity.class).putExtra("EventDateId", "303"));
        // The notification path adds RETURN=true, which the eventClick path above does not.
        // describe() prints extras with toString, so the string "303" and an int 303 would read
        // alike.
        assertEquals("EventActivity EVENT_DATE_ID=303 RETURN=true", next());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main,
                new Intent(app(), MainActivity.class).putExtra("MessageId", "13"));
        assertEquals("MessageActivity MESSAGE_ID=13 RETURN=true", next());
    }

    @Test
    public void pendingRegistrationIdIsSentOnce() throws Exception {
        // Signed in with a pending token, so the launch should hand the token to the server and
        // then remove the key.
        signIn();
        prefs().edit().putString("WelcomeDone", "true").putString("androidRegId", "reg-1").apply();
        Screens.launch();
        // waitFor polls until the condition holds, because the upload completes off the main
        // thread.
        Screens.waitFor(() -> !prefs().contains("androidRegId"));
        assertEquals("reg-1", serverRegId());
    }

    @Test
    public void guideLoadsByUserAndCountrySyncsAndSendsThePushToken() throws Exception {
        Activity guide = start(GuideActivity.class);
        // Signed out, there is no userId parameter, and the country falls back to 1 when countryId
        // is unset.
        assertEquals("/externalpages/eventguide.aspx?organiser=1&artist=1&countryId=1", page(guide));
        // signed out, the token waits for the sign-in
        assertEquals(ShadowFirebaseMessaging.DEFAULT_TOKEN, prefs().getString("androidRegId", null));
        // The guide's eventClick gives the same request as the list's eventClick, with no RETURN
        // extra.
        assertEquals("EventActivity EVENT_DATE_ID=301", opened(call(guide, "eventClick", 301)));

        signIn();
        prefs().edit().putString("countryId", "2").apply();
        guide = start(GuideActivity.class);
        // The user id is URL-encoded, so "@" becomes %40. The country now follows the stored
        // countryId=2.
        assertEquals("/externalpages/eventguide.aspx?userId=demo%40example.com&organiser=1&artist=1&countryId=2", page(guide));
        // Both side effects of a signed-in start are awaited: the token upload, which removes the
        // key, and the stored lastUpdated.
        Screens.waitFor(() -> !prefs().contains("androidRegId") && prefs().contains("lastUpdated"));
        assertEquals(ShadowFirebaseMessaging.DEFAULT_TOKEN, serverRegId());

        // offline, the token cannot be fetched: the guide opens without one
        ShadowFirebaseMessaging.token = null;
        start(GuideActivity.class);
        // With no token available, nothing is stored under androidRegId.
        assertFalse(prefs().contains("androidRegId"));
    }

    @Test
    public void ratingPromptComesOnTheThirdGuideStart() {
        for (int launch = 1; launch <= 3; launch++) {
            start(GuideActivity.class);
            // No dialog on the first two starts and one on the third; getLatestDialog stays null
            // until a dialog is shown in this test.
            assertEquals(launch == 3, ShadowDialog.getLatestDialog() != null);
        }
    }

    @Test
    public void screensOpenFromTheirCallersAndShowTheirPage() throws Exception {
        signIn();
        // a plus-addressed email reaches the pages URL-encoded
        prefs().edit().putString("useremail", "a+b@example.com").apply();
        Activity guide = start(GuideActivity.class);
        Activity profile = start(ProfileActivity.class);
        String mail = "a%2Bb%40example.com", me = "&userid=" + mail, token = " token=demo-token";
        // categoryClick reuses the hashtag screen: the extra is CATEGORY_ID rather than
        // HASHTAG_ID, and the list URL gains showCat=true.
        assertEquals("HashtagActivity CATEGORY_ID=5 " + LIST + "?cat=5&showCat=true", show(call(guide, "categoryClick", 5)));
        assertEquals("HashtagActivity HASHTAG_ID=7 " + LIST + "?hash=7", show(call(guide, "hashtagClick", 7)));
        assertEquals("OrganiserActivity ORGANISER_ID=9 /externalpages/eventorganiser.aspx?partnerid=9" + me,
                show(call(guide, "partnerClick", 9)));
        // An artist opened from the guide carries GUIDE=true. The artist page is a GET, with the
        // encoded email in its query.
        assertEquals("ArtistActivity ARTIST_URL=band GUIDE=true /externalpages/artist.aspx?artistUrl=band" + me,
                show(call(guide, "artistClick", "band")));
        assertEquals("SearchActivity /externalpages/eventsearchnew.aspx", show(tap(guide, R.id.buttonsearch)));
        assertEquals("SellActivity /sell", show(tap(guide, R.id.navigation_sell)));
        assertEquals("TermsActivity /terms", show(tap(profile, R.id.termsButton)));
        assertEquals("PrivacyActivity /privacy", show(tap(profile, R.id.privacyButton)));
        // The profile's list screens load by POST, with the user id in the URL and the token only
        // in the body.
        assertEquals("LovedActivity POST /externalpages/lovedevents.aspx?userid=" + mail + token, show(tap(profile, R.id.heartButton)));
        assertEquals("ArtistFollowedActivity POST /externalpages/followedartists.aspx?userid=" + mail + token,
                show(tap(profile, R.id.artistButton)));
        Activity messages = tap(profile, R.id.messageButton);
        assertEquals("MessagesActivity POST /externalpages/messages.aspx?userid=" + mail + token, show(messages));
        // The message page combines both: messageId and userid in the URL, and the token in the
        // POST body.
        assertEquals("MessageActivity MESSAGE_ID=12 POST /externalpages/message.aspx?messageId=12" + me + token,
                show(call(messages, "messageClick", "12")));
        // as the checkout page's outsavvy:// links open it
        assertEquals("LinkActivity URL=https://www.example.org/help https://www.example.org/help",
                show(Screens.start(new Intent(app(), LinkActivity.class).putExtra("URL", "https://www.example.org/help"))));
    }

    @Test
    public void pageCallsOpenTheirScreens() throws Exception {
        signIn();
        // organiserClick returns the started organiser screen, which the loop below reuses.
        Activity search = start(SearchActivity.class), organiser = call(search, "organiserClick", 9);
        assertEquals("OrganiserActivity ORGANISER_ID=9", opened(organiser));
        // Search, the hashtag screen, the organiser and the loved list all open events without
        // RETURN=true.
        for (Activity a : new Activity[] {search, call(search, "hashtagClick", 7), organiser,
                tap(start(ProfileActivity.class), R.id.heartButton)}) {
            assertEquals("EventActivity EVENT_DATE_ID=302", opened(call(a, "eventClick", 302)));
        }
        Activity artist = call(search, "artistClick", "band");
        // Only the artist screen adds RETURN=true to the event it opens.
        assertEquals("EventActivity EVENT_DATE_ID=301 RETURN=true", opened(call(artist, "eventClick", 301)));
        assertEquals("ArtistActivity ARTIST_URL=other", opened(call(artist, "artistClick", "other")));
        assertEquals("ArtistActivity ARTIST_URL=band", opened(call(start(ArtistFollowedActivity.class), "artistClick", "band")));
        Activity message = Screens.start(new Intent(app(), MessageActivity.class).putExtra("MESSAGE_ID", "12"));
        // With the recorded POST cleared, the check below sees only what the "message" call itself
        // requests.
        forgetPost(message);
        call(message, "message");
        assertTrue(page(message).contains("messageId=12"));
        assertEquals("MessagesActivity", opened(call(message, "inboxClick")));
        // back, by key or button, leaves the message for the inbox
        Activity other = start(MessageActivity.class);
        message.onBackPressed();
        assertEquals("MessagesActivity", next());
        assertEquals("MessagesActivity", press(other, R.id.buttonBack));
        // Both back paths also finish the message screen, not only ask for the inbox.
        assertTrue(message.isFinishing() && other.isFinishing());
    }

    @Test
    public void shareSendsThePageUrl() {
        // Registers the page's reply to sendUrl(). The reply is delivered only after finish()
        // reports the page loaded and the looper idles.
        ShadowPage.answer("sendUrl()", "https://www.example.org/night-owls");
        for (Activity a : new Activity[] {start(OrganiserActivity.class), start(EventActivity.class),
                Screens.start(new Intent(app(), ArtistActivity.class).putExtra("ARTIST_URL", "night-owls"))}) {
            // Without this, the share button has no URL from the page yet.
            finish(a);
            a.findViewById(R.id.buttonShare).performClick();
            // The started intent wraps the send intent under EXTRA_INTENT, as a chooser intent
            // does.
            Intent send = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("https://www.example.org/night-owls", send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void artistBackGoesWhereTheArtistWasOpenedFrom() throws Exception {
        Activity event = Screens.start(new Intent(app(), EventActivity.class).putExtra("EVENT_DATE_ID", 301));
        WebView w = web(event);
        // The event page following a base-URL /artist/ link makes the event screen ask for the
        // artist screen. startNext below starts it.
        shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, OutSavvyApplication.getMainBaseUrl() + "/artist/band");
        // Paired by index with back: each artist's back button must return to the screen that
        // opened it.
        Activity[] artists = {Screens.startNext(), call(start(GuideActivity.class), "artistClick", "band"),
                call(start(SearchActivity.class), "artistClick", "band"),
                call(start(ArtistFollowedActivity.class), "artistClick", "band")};
        String[] back = {"EventActivity EVENT_DATE_ID=301 RETURN=true", "GuideActivity", "SearchActivity",
                "ArtistFollowedActivity"};
        for (int i = 0; i < artists.length; i++) {
            assertEquals(back[i], press(artists[i], R.id.buttonBack));
            // Back also finishes the artist screen, so it is not left on the stack.
            assertTrue(artists[i].isFinishing());
        }
        // the system back key leaves the artist too
        Activity artist = call(start(GuideActivity.class), "artistClick", "band");
        artist.onBackPressed();
        assertEquals("GuideActivity", next());
        assertTrue(artist.isFinishing());
    }

    @Test
    public void loadErrorShowsTheRetryLinkThatLoadsAgain() throws Exception {
        prefs().edit().putString("WelcomeDone", "true").apply();
        signIn();
        Activity profile = start(ProfileActivity.class);
        // Eleven screens, each opened by its own route. Some load by GET and others by POST, and
        // page() records either.
        Activity[] screens = {Screens.launch(), start(GuideActivity.class), tap(profile, R.id.navigation_sell),
                Screens.start(new Intent(app(), EventActivity.class).putExtra("EVENT_DATE_ID", 301)),
                tap(profile, R.id.heartButton), tap(profile, R.id.artistButton), tap(profile, R.id.messageButton),
                Screens.start(new Intent(app(), MessageActivity.class).putExtra("MESSAGE_ID", "12")),
                Screens.start(new Intent(app(), ResellActivity.class).putExtra("ORDER_ID", 77)),
                Screens.start(new Intent(app(), WaitingListActivity.class).putExtra("WAITING_LIST_ID", "12")),
                start(WaitingListsActivity.class)};
        for (Activity a : screens) {
            WebView w = web(a);
            String shown = page(a);
            // Clearing the recorded POST means the equality at the end holds only if the retry
            // requests the same page again, whether by POST or by GET.
            forgetPost(a);
            // The error is reported for the URL the screen had requested.
            shadowOf(w).getWebViewClient().onReceivedError(w, -2, "net::ERR_NAME_NOT_RESOLVED", shown);
            // lastPostUrl is now null, so finish() reports the last loaded URL, which the screen
            // has replaced with about:blank.
            finish(a);
            TextView retry = a.findViewById(R.id.notloaded);
            assertEquals("about:blank", shadowOf(w).getLastLoadedUrl());
            assertEquals(View.VISIBLE, retry.getVisibility());

            Spanned text = (Spanned) retry.getText();
            // Taps the link inside the text by invoking the first ClickableSpan directly, as a
            // click on it would.
            text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(retry);
            assertEquals(shown, page(a));
            finish(a);
            // After a successful reload the retry text is hidden as INVISIBLE, not GONE, so it
            // keeps its place in the layout.
            assertEquals(View.INVISIBLE, retry.getVisibility());
        }
    }

    // ---- helpers

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        // The preferences file the tests seed and read; the screens are expected to read the same
        // one.
        return app().getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
    }

    static void signIn() {
        // Signs in by writing the two keys only, with no server call.
        prefs().edit().putString("useremail", USER).putString("token", "demo-token").apply();
    }

    static Activity start(Class<? extends Activity> screen) {
        return Screens.start(new Intent(app(), screen));
    }

    static WebView web(Activity a) {
        return a.findViewById(R.id.webView);
    }

    /** Taps a view and starts the screen the tap asks for. */
    static Activity tap(Activity a, int id) {
        a.findViewById(id).performClick();
        return Screens.startNext();
    }

    /** Taps a view; the screen the tap asks for, not started. */
    static String press(Activity a, int id) {
        a.findViewById(id).performClick();
        return next();
    }

    /** The page calls the app's "Android" object; starts the screen the call asks for. */
    static Activity call(Activity a, String method, Object... args) throws Exception {
        // The object the screen registered on its WebView under "Android", as the page would see
        // it.
        Object android = shadowOf(web(a)).getJavascriptInterface("Android");
        // Every public method with that name is invoked. A name that matches nothing invokes
        // nothing, and mismatched arguments make invoke throw.
        for (Method m : android.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                m.invoke(android, args);
            }
        }
        // The returned screen is whatever the call asked to start.
        return Screens.startNext();
    }

    /** The page has loaded; its answers come in. */
    static void finish(Activity a) {
        WebView w = web(a);
        // A posted page is reported finished under its POST URL; otherwise under the last URL
        // loaded by GET.
        String posted = ShadowPage.of(w).lastPostUrl();
        shadowOf(w).getWebViewClient().onPageFinished(w, posted != null ? posted : shadowOf(w).getLastLoadedUrl());
        // Idling delivers the work the page-finished callback posted, such as the page's
        // registered answers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page a screen asked for: its URL, or POST, the URL and the body. */
    static String page(Activity a) {
        ShadowPage p = ShadowPage.of(web(a));
        // A POST gives, for example, "POST <base>/externalpages/messages.aspx?userid=…
        // token=demo-token", the URL and body joined by a space. A GET gives just the URL.
        String page = p.lastPostUrl() != null ? "POST " + p.lastPostUrl() + " " + p.lastPostBody()
                : shadowOf(web(a)).getLastLoadedUrl();
        return page.replace(OutSavvyApplication.getMainBaseUrl(), "");
    }

    private static void forgetPost(Activity a) {
        // Sets the shadow's private lastPostUrl by reflection. page() and finish() then fall back
        // to the last loaded URL; the recorded body is left as it was.
        ReflectionHelpers.setField(ShadowPage.of(web(a)), "lastPostUrl", null);
    }

    private static String show(Activity a) {
        // The requested screen and its page in one string, separated by a space.
        return opened(a) + " " + page(a);
    }

    static String opened(Activity a) {
        // Reads the intent the activity was started with, so it describes a screen that has
        // already started.
        return describe(a.getIntent());
    }

    /** The next screen asked for, not started. */
    static String next() {
        // Idling first runs posted work that may start a screen before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each request is seen once; null
        // means nothing was asked for.
        Intent i = shadowOf(app()).getNextStartedActivity();
        return i == null ? null : describe(i);
    }

    static String describe(Intent i) {
        // An intent with no component is described by action and data. For a component, the
        // activity package prefix is cut, leaving e.g. "EventActivity".
        StringBuilder s = new StringBuilder(i.getComponent() == null ? i.getAction() + " " + i.getData()
                : i.getComponent().getClassName().replace("com.norledor.activity.", ""));
        Bundle extras = i.getExtras();
        if (extras != null) {
            // The TreeSet sorts the keys, so the output is stable, e.g. "EVENT_DATE_ID=303
            // RETURN=true".
            for (String key : new TreeSet<>(extras.keySet())) {
                s.append(' ').append(key).append('=').append(extras.get(key));
            }
        }
        return s.toString();
    }

    /** 400 ms of animation frames. */
    private static void frames() {
        // Four 100 ms steps. With the choreographer paused, frames are produced only as the clock
        // moves.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
    /** The push token the stand-in server keeps for the demo account. */
    private static String serverRegId() {
        // Reads the rule's static "server" field, then that object's "accounts" map, by
        // reflection.
        Map<String, ?> accounts = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(HostRule.class, "server"), "accounts");
        // The regId field of the demo account's entry; the cast to String is unchecked.
        return ReflectionHelpers.getField(accounts.get(USER), "regId");
    }
}
