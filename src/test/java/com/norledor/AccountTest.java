/*
 * Robolectric tests that drive the account screens through taps and typed text, then check what
 * they leave behind: keys in the app's shared preferences, alert dialogs, and the next screen each
 * one starts. The screens are welcome, login, register, interests, forgotten password, delete,
 * contact, organiser contact, country and profile. Server answers arrive on background calls, so
 * awaitNext, dialog and leaveWhileSending poll through Screens.waitFor rather than assume an
 * order. signIn writes the stored sign-in directly, so a test can start signed in without a login
 * call. The preferences file and ApiClient's single Retrofit are shared by the screens and these
 * helpers.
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
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.norledor.activity.AccountActivity;
import com.norledor.activity.ContactActivity;
import com.norledor.activity.CountryActivity;
import com.norledor.activity.DeleteActivity;
import com.norledor.activity.EventActivity;
import com.norledor.activity.ForgottenPasswordActivity;
import com.norledor.activity.GuideActivity;
import com.norledor.activity.LoginActivity;
import com.norledor.activity.MessageActivity;
import com.norledor.activity.OrganiserContactActivity;
import com.norledor.activity.PrivacyActivity;
import com.norledor.activity.ProfileActivity;
import com.norledor.activity.RegisterActivity;
import com.norledor.activity.RegisterCompleteActivity;
import com.norledor.activity.TermsActivity;
import com.norledor.host.HostRule;
import com.norledor.host.Screens;
import com.norledor.host.ShadowPage;
import com.norledor.rest.ApiClient;
import com.norledor.rest.ApiInterface;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The demo account's email, written by signIn and typed into forms; with password demo1234 the
     * login and delete tests succeed.
     */
    private static final String DEMO = "demo@example.com";

    /**
     * JUnit only applies a rule held in a public field.
     */
    @Rule
    public HostRule host = new HostRule();

    @Test
    public void welcomeScreenRecordsTheChoiceAndOpensItsScreens() {
        Activity account = open(AccountActivity.class);
        // WelcomeDone is unset before any choice and "true" after the login tap, so the tap itself
        // writes it.
        assertNull(prefs().getString("WelcomeDone", null));
        tap(account, R.id.buttonLogin);
        assertEquals("true", prefs().getString("WelcomeDone", null));
        next(LoginActivity.class);
        // The same screen is tapped again without reopening; each tap queues one started intent,
        // which the following next call consumes.
        tap(account, R.id.buttonRegister);
        next(RegisterActivity.class);
        tap(account, R.id.textViewSkip);
        next(GuideActivity.class);

        // Once a sign-in is stored, opening the welcome screen moves straight on to the guide
        // without waiting for a choice.
        signIn("demo-token");
        open(AccountActivity.class);
        next(GuideActivity.class);
    }

    @Test
    public void loginStoresTheSignInStartsTheSyncAndOpensTheGuide() {
        tap(open(AccountActivity.class), R.id.buttonLogin);
        Activity login = Screens.startNext();
        type(login, R.id.et_email_field, DEMO);
        type(login, R.id.et_password_field, "demo1234");
        tap(login, R.id.btn_send);

        // The login answer comes back asynchronously, so this polls for the started screen before
        // taking it.
        awaitNext(GuideActivity.class);
        assertEquals(DEMO, prefs().getString("useremail", null));
        assertEquals("Demo User", prefs().getString("name", null));
        // The fallback is "demo-token", so the check fails both when no token is stored and when
        // the token is unchanged; only a new token from the server passes.
        assertFalse("demo-token".equals(prefs().getString("token", "demo-token")));
        // lastUpdated is only written once a ticket sync has answered, so waiting for it shows
        // that login started the sync.
        Screens.waitFor(() -> prefs().getString("lastUpdated", null) != null);
    }

    @Test
    public void loginFromAnEventReturnsToIt() {
        // Event date 301 travels through login and must come back on the event intent together
        // with RETURN set to true.
        Activity event = open(new Intent(app(), EventActivity.class).putExtra("EVENT_DATE_ID", 301));
        tap(event, R.id.buttonLogin);
        Activity login = Screens.startNext();
        type(login, R.id.et_email_field, DEMO);
        type(login, R.id.et_password_field, "demo1234");
        tap(login, R.id.btn_send);

        Intent back = awaitNext(EventActivity.class);
        assertEquals(301, back.getIntExtra("EVENT_DATE_ID", 0));
        assertTrue(back.getBooleanExtra("RETURN", false));
    }

    @Test
    public void loginLinksOpenRegisterTermsAndPrivacy() {
        Activity login = open(LoginActivity.class);
        tap(login, R.id.tv_not_have_account);
        next(RegisterActivity.class);
        tapLink(login, "terms of service");
        next(TermsActivity.class);
        tapLink(login, "privacy policy");
        next(PrivacyActivity.class);
    }

    @Test
    public void refusedLoginAndTakenEmailShowTheServersMessage() {
        Activity login = open(LoginActivity.class);
        type(login, R.id.et_email_field, DEMO);
        type(login, R.id.et_password_field, "wrong-pass");
        tap(login, R.id.btn_send);
        // After a refusal the server's own text is shown, the send button is enabled again and no
        // email is stored.
        assertEquals("The email or password is incorrect", message(dialog("We could not verify your account")));
        assertTrue(login.findViewById(R.id.btn_send).isEnabled());
        assertNull(prefs().getString("useremail", null));

        // Registering the demo email again is refused as already taken.
        Activity register = fillRegister(open(RegisterActivity.class), DEMO);
        tap(register, R.id.btn_sign_up);
        assertEquals("An account already exists for this email", message(dialog("We could not register your account")));
        assertTrue(register.findViewById(R.id.btn_sign_up).isEnabled());
    }

    @Test
    public void fieldChecksStopBeforeAnyCall() {
        Activity login = open(LoginActivity.class);
        // "demo" is not an email and "abc" is too short, so both fields get errors and focus goes
        // to the email field.
        type(login, R.id.et_email_field, "demo");
        type(login, R.id.et_password_field, "abc");
        tap(login, R.id.btn_send);
        assertEquals(login.getString(R.string.error_invalid_email), error(login, R.id.et_email_field));
        assertEquals(login.getString(R.string.error_invalid_password), error(login, R.id.et_password_field));
        assertTrue(login.findViewById(R.id.et_email_field).isFocused());
        assertTrue(login.findViewById(R.id.btn_send).isEnabled());

        Activity register = fillRegister(open(RegisterActivity.class), "new@example.com");
        type(register, R.id.et_password_field, "abcdef");
        type(register, R.id.et_confirm_password_field, "abcdef");
        type(register, R.id.et_email_field_confirm, "other@example.com");
        tap(register, R.id.btn_sign_up);
        // "abcdef" has six characters yet is refused, so the rule asks for more than length; only
        // the start of the message is compared.
        assertTrue(error(register, R.id.et_password_field).startsWith("Your password must be at least 6 characters"));
        assertEquals(register.getString(R.string.error_email_match), error(register, R.id.et_email_field_confirm));
        // Focus lands on the confirm-email field, even though the password field also has an
        // error.
        assertTrue(register.findViewById(R.id.et_email_field_confirm).isFocused());

        signIn("demo-token");
        Activity delete = open(DeleteActivity.class);
        // A five-character password is refused by the delete screen before sending.
        type(delete, R.id.et_password_field, "abc12");
        tap(delete, R.id.btn_send);
        assertEquals(delete.getString(R.string.error_invalid_password), error(delete, R.id.et_password_field));

        // After letting the main looper run, there is no dialog and no started screen, so none of
        // the three screens called the server or moved on.
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void registeringFromAnEventSavesTheInterestsAndReturnsToTheEvent() {
        Activity event = open(new Intent(app(), EventActivity.class).putExtra("EVENT_DATE_ID", 301));
        tap(event, R.id.buttonRegister);
        Activity register = fillRegister(Screens.startNext(), "new@example.com");
        tap(register, R.id.btn_sign_up);

        // The name stored is built from the first name and surname fields that fillRegister typed.
        Intent complete = awaitNext(RegisterCompleteActivity.class);
        assertEquals("new@example.com", prefs().getString("useremail", null));
        assertEquals("New Person", prefs().getString("name", null));
        // the interests screen stays (it used to send every signed-in user on to the guide)
        Activity interests = open(complete);
        assertNull(shadowOf(app()).peekNextStartedActivity());

        tap(interests, R.id.btn_sign_up2);
        tap(interests, R.id.btn_sign_up);
        // The private list, read by reflection, holds the two chosen ids as strings.
        assertEquals(Arrays.asList("170", "366"), ReflectionHelpers.getField(interests, "seriesOfNumbers"));
        tap(interests, R.id.btn_send);
        Intent back = awaitNext(EventActivity.class);
        assertEquals(301, back.getIntExtra("EVENT_DATE_ID", 0));
        assertTrue(back.getBooleanExtra("RETURN", false));
    }

    @Test
    public void nothingChosenOpensTheGuideOnceWithoutSending() {
        signIn("demo-token");
        Activity interests = open(RegisterCompleteActivity.class);
        Button music = interests.findViewById(R.id.btn_sign_up);
        tap(interests, R.id.btn_sign_up);
        // The first tap marks the button as chosen by its text colour, and the second tap returns
        // it to the normal colour, so nothing is chosen when send is tapped.
        assertEquals(interests.getColor(R.color.colorTextORIcon), music.getCurrentTextColor());
        tap(interests, R.id.btn_sign_up);
        assertEquals(interests.getColor(R.color.colorPrimaryText), music.getCurrentTextColor());

        // With no interests chosen, send goes to the guide once and shows no dialog.
        tap(interests, R.id.btn_send);
        next(GuideActivity.class);
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void forgottenPasswordEmailsAKnownAddressOnly() {
        tap(open(LoginActivity.class), R.id.tv_forgot_password);
        Activity forgotten = Screens.startNext();
        assertTrue(forgotten instanceof ForgottenPasswordActivity);
        type(forgotten, R.id.et_email_field, "nobody@example.com");
        tap(forgotten, R.id.btn_send);
        assertEquals("We could not find an account for this email", message(dialog("We could not verify your account")));

        type(forgotten, R.id.et_email_field, DEMO);
        tap(forgotten, R.id.btn_send);
        // The reset-link dialog is dismissed so that leaveWhileSending can send again from the
        // same screen.
        dialog("A unique reset password link has been emailed to you").dismiss();
        leaveWhileSending(forgotten);
    }

    @Test
    public void deleteChecksThePasswordThenRemovesTheAccountAndSignIn() throws Exception {
        signIn("demo-token");
        // countryId and lastUpdated are set here so the loop below can show that deletion clears
        // them as well.
        prefs().edit().putString("countryId", "2").putString("lastUpdated", "2026-01-01 00:00:00").apply();
        tap(open(ProfileActivity.class), R.id.deleteButton);
        Activity delete = Screens.startNext();
        type(delete, R.id.et_password_field, "wrong-pass");
        tap(delete, R.id.btn_send);
        assertEquals("The password is incorrect", message(dialog("We could not verify your account")));
        assertTrue(delete.findViewById(R.id.btn_send).isEnabled());
        assertEquals(DEMO, prefs().getString("useremail", null));

        type(delete, R.id.et_password_field, "demo1234");
        tap(delete, R.id.btn_send);
        AlertDialog deleted = dialog("Your account has been deleted");
        // A deleted account leaves none of these five keys behind.
        for (String key : new String[]{"useremail", "token", "name", "countryId", "lastUpdated"}) {
            assertNull(key, prefs().getString(key, null));
        }
        deleted.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(GuideActivity.class);
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // A direct synchronous login with the old password now reports success "false", so the
        // account is gone on the server too.
        assertEquals("false", api.Login("OutSavvyPassword demo1234", DEMO, "", "1").execute().body().getSuccess());
    }

    @Test
    public void contactUsSendsTheEnquiryAndOpensTheNewMessage() {
        signIn("demo-token");
        tap(open(ProfileActivity.class), R.id.contactButton);
        Activity contact = Screens.startNext();
        assertTrue(contact instanceof ContactActivity);
        // The name field is filled in from the stored name.
        assertEquals("Demo User", ((TextView) contact.findViewById(R.id.et_user_field_name)).getText().toString());
        type(contact, R.id.et_email_field, DEMO);
        type(contact, R.id.et_query_field, "Where is my ticket?");
        tap(contact, R.id.btn_send);

        AlertDialog sent = dialog("Your contact request has been sent to OutSavvy");
        // The progress dialog of the running task, read by reflection, is already closed when the
        // result dialog shows.
        assertFalse(ReflectionHelpers.<ProgressDialog>getField(ReflectionHelpers.getField(contact, "mAuthTask"), "dialog").isShowing());
        sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the result opens the message screen.
        assertMessageOpens(contact);
        leaveWhileSending(contact);
    }

    @Test
    public void anErrorStatusShowsTheFailureAndTheButtonComesBack() {
        // every call answers 404, so the reply has no body
        System.setProperty("norledor.baseUrl", OutSavvyApplication.getMainBaseUrl() + "/missing");
        // A reply with no body must still end in the failure dialog and give the button back.
        Activity register = fillRegister(open(RegisterActivity.class), "new@example.com");
        tap(register, R.id.btn_sign_up);
        dialog("We could not register your account");
        assertTrue(register.findViewById(R.id.btn_sign_up).isEnabled());

        signIn("demo-token");
        Activity contact = open(ContactActivity.class);
        type(contact, R.id.et_email_field, DEMO);
        type(contact, R.id.et_query_field, "Where is my ticket?");
        tap(contact, R.id.btn_send);
        dialog("We could not send your contact request");
        assertTrue(contact.findViewById(R.id.btn_send).isEnabled());
    }

    @Test
    public void organiserContactFromAnEventRetriesAfterARefusalAndOpensTheMessage() {
        // The token "expired" makes the server refuse the first send with a session message.
        signIn("expired");
        Activity event = open(new Intent(app(), EventActivity.class).putExtra("EVENT_DATE_ID", 301));
        WebView page = event.findViewById(R.id.webView);
        // The event page's WebView exposes this object under the name "Android"; calling it
        // directly does what the page's script would do.
        EventActivity.JavaScriptInterface android = (EventActivity.JavaScriptInterface)
                shadowOf(page).getJavascriptInterface("Android");
        android.organiserContactClick("Riverside Promotions", "11", "31");
        Activity contact = Screens.startNext();
        assertTrue(contact instanceof OrganiserContactActivity);
        assertEquals("Contact Riverside Promotions", ((TextView) contact.findViewById(R.id.tv_auth_title)).getText().toString());
        type(contact, R.id.et_user_field_name, "Demo User");
        type(contact, R.id.et_email_field, DEMO);
        type(contact, R.id.et_query_field, "Is there step-free access?");
        ((Spinner) contact.findViewById(R.id.spinner)).setSelection(1);
        tap(contact, R.id.btn_send);
        assertEquals("Your session has expired, please sign in again", message(dialog("We could not send your contact request")));
        // the send button comes back (it used to be looked up under an id no layout has)
        assertTrue(contact.findViewById(R.id.btn_send).isEnabled());

        // Storing a valid token and tapping the same button resends the form as it was typed, and
        // this time it succeeds.
        signIn("demo-token");
        tap(contact, R.id.btn_send);
        dialog("Your contact request has been sent").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertMessageOpens(contact);
        leaveWhileSending(contact);
    }

    @Test
    public void countryChosenFromTheProfileOpensTheGuideWithIt() {
        // No sign-in is stored here, and the change button stays disabled until a country is
        // picked.
        tap(open(ProfileActivity.class), R.id.countryButton);
        Activity country = Screens.startNext();
        assertTrue(country instanceof CountryActivity);
        Button change = country.findViewById(R.id.btn_send);
        assertEquals("CHANGE COUNTRY", change.getText().toString());
        assertFalse(change.isEnabled());
        tap(country, R.id.radioButtonUS);
        // Picking a country stores its id at once, before the change button is tapped.
        assertEquals("2", prefs().getString("countryId", null));
        tap(country, R.id.btn_send);
        // The guide page's last loaded URL ends with the chosen country id.
        Activity guide = Screens.follow(country);
        assertTrue(guide instanceof GuideActivity);
        WebView page = guide.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("countryId=2"));
    }

    @Test
    public void signOutForgetsTheSignInAndShowsTheSignInRows() {
        signIn("demo-token");
        // lastUpdated is set so that signing out can be seen clearing it.
        prefs().edit().putString("lastUpdated", "2026-01-01 00:00:00").apply();
        Activity profile = open(ProfileActivity.class);
        assertEquals("Demo User", ((TextView) profile.findViewById(R.id.textViewName)).getText().toString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.logOutButtons).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.loginButtons).getVisibility());

        tap(profile, R.id.logOutButton);
        assertNull(prefs().getString("useremail", null));
        assertNull(prefs().getString("token", null));
        // the next account's sync starts from the beginning
        assertNull(prefs().getString("lastUpdated", null));
        // The name text empties, and the signed-in rows give way to the login and register rows.
        assertEquals("", ((TextView) profile.findViewById(R.id.textViewName)).getText().toString());
        assertEquals(View.GONE, profile.findViewById(R.id.logOutButtons).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.loginButtons).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.registerButtons).getVisibility());
    }

    // ---- helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        // The private preferences file that the screens read and write.
        return app().getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
    }

    /** The demo account signed in as a login stores it, with the given token. */
    private static void signIn(String token) {
        // No server call is made; the token picks the outcome, with "demo-token" accepted and
        // "expired" refused.
        prefs().edit().putString("useremail", DEMO).putString("token", token).putString("name", "Demo User").apply();
    }

    private static Activity open(Class<? extends Activity> screen) {
        return open(new Intent(app(), screen));
    }

    private static Activity open(Intent intent) {
        return Screens.start(intent);
    }

    private static void tap(Activity screen, int id) {
        // performClick runs the click listener at once on the test thread; any server call it
        // starts answers later.
        screen.findViewById(id).performClick();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String error(Activity screen, int id) {
        // String.valueOf turns a missing error into the text "null", so comparisons fail with a
        // message instead of throwing.
        return String.valueOf(((TextView) screen.findViewById(id)).getError());
    }

    private static void tapLink(Activity screen, String text) {
        TextView terms = screen.findViewById(R.id.terms);
        Spanned spanned = (Spanned) terms.getText();
        // The phrase must be in the text; if no clickable span covers its first character,
        // indexing the empty result throws and the test fails.
        int at = spanned.toString().indexOf(text);
        spanned.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(terms);
    }

    private static Activity fillRegister(Activity register, String email) {
        type(register, R.id.et_user_field_first_name, "New");
        type(register, R.id.et_user_field_surname, "Person");
        type(register, R.id.et_email_field, email);
        type(register, R.id.et_email_field_confirm, email);
        // Both emails and both passwords match, and "Secret!1" passes the password rule that
        // refuses "abcdef".
        type(register, R.id.et_password_field, "Secret!1");
        type(register, R.id.et_confirm_password_field, "Secret!1");
        return register;
    }

    /** Takes the next screen the app asked for and checks which it is. */
    private static Intent next(Class<? extends Activity> screen) {
        // Running the main looper first lets any posted startActivity happen before the queue is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // This removes the intent from the queue, so each call of next sees a different started
        // screen.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // Comparing class names means a missing intent fails as a mismatch against null rather
        // than with a NullPointerException.
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the screen the server's answer leads to. */
    private static Intent awaitNext(Class<? extends Activity> screen) {
        // peek leaves the intent queued, so next can still take and check it.
        Screens.waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return next(screen);
    }

    private static void assertMessageOpens(Activity from) {
        Activity message = Screens.follow(from);
        assertTrue(message instanceof MessageActivity);
        // The message screen posts to the message page with messageId 1 and the stored email,
        // URL-encoded so its @ becomes %40.
        assertEquals(OutSavvyApplication.getMainBaseUrl() + "/externalpages/message.aspx?messageId=1&userid=demo%40example.com",
                ShadowPage.of(message.findViewById(R.id.webView)).lastPostUrl());
    }

    /** Waits for the dialog with this title, as the server's answer brings it. */
    private static AlertDialog dialog(String title) {
        Screens.waitFor(() -> {
            AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
            // Only a showing dialog with exactly this title ends the wait, so an older dialog
            // still on screen does not count; String.valueOf guards against a null title.
            return shown != null && shown.isShowing() && title.equals(String.valueOf(shadowOf(shown).getTitle()));
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    /** Back closes the progress dialog, then the screen; the answer comes after and shows nothing. */
    private static void leaveWhileSending(Activity a) {
        // Sends again, cancels the progress dialog as Back would, then taps the screen's back
        // button while the call is still running.
        tap(a, R.id.btn_send);
        ((ProgressDialog) ShadowDialog.getLatestDialog()).cancel();
        tap(a, R.id.buttonback);
        AsyncTask<?, ?, ?> task = ReflectionHelpers.getField(a, "mAuthTask");
        // A Retrofit built without its own call factory uses an OkHttpClient, whose dispatcher
        // counts running calls.
        Dispatcher calls = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        // Waits until both the task and its HTTP call have ended, so the late answer has already
        // been delivered when the check runs.
        Screens.waitFor(() -> task.getStatus() == AsyncTask.Status.FINISHED && calls.runningCallsCount() == 0);
        idle();
        // The answer that arrived after leaving must not have opened a result dialog.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    private static void idle() {
        // Runs main-looper work due within 200 ms of Robolectric's clock, so delayed posts get a
        // chance to happen before the absence checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
