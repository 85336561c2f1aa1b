/*
 * Hosts the event guide: a WebView page built from stored preferences, with a bottom navigation
 * bar linking to the other main screens. ShowGuide binds the views, builds the retry link and
 * calls LoadEvents, which builds the page URL and loads it. The page calls back through the
 * "Android" JavaScript bridge, and each call is posted to the UI thread and opens the matching
 * detail screen. onCreate also starts a ticket sync for a signed-in user, stores a fresh messaging
 * token and sends it to the server, and sets up the rating prompt.
 */
package com.norledor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norledor.OutSavvyApplication;
import com.norledor.R;
import com.norledor.TicketManager;
import com.norledor.model.Response;
import com.norledor.rest.ApiClient;
import com.norledor.rest.ApiInterface;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;
import hotchemi.android.rate.StoreType;

import retrofit2.Call;
import retrofit2.Callback;

public class GuideActivity extends AppCompatActivity {

    /**
     * Set by ShowGuide, so LoadEvents and the WebView callbacks need ShowGuide to have run first
     * or they hit null views.
     */
    WebView webView;
    ImageView loadingImage;
    TextView notloaded;

    /**
     * Each tab except the guide starts its own activity with the default transition turned off;
     * returning true marks the tapped item as selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_events: {
                    Intent tickets = new Intent(GuideActivity.this, MainActivity.class);
                    tickets.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(tickets);
                    return true;
                }
                case R.id.navigation_tickets: {
                    Intent tickets = new Intent(GuideActivity.this, TicketsActivity.class);
                    tickets.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(tickets);
                    return true;
                }
                // The guide tab rebuilds this screen in place and reloads the page, with no new
                // activity.
                case R.id.navigation_guide:
                    ShowGuide();
                    return true;
                case R.id.navigation_sell: {
                    Intent tickets = new Intent(GuideActivity.this, SellActivity.class);
                    tickets.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(tickets);
                    return true;
                }
                case R.id.navigation_profile: {
                    Intent profile = new Intent(GuideActivity.this, ProfileActivity.class);
                    profile.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(profile);
                    return true;
                }
            }
            // An id not handled above returns false, so the bar does not move its selection.
            return false;
        }
    };

    /**
     * Runs from onCreate and again whenever the guide tab is picked, so every listener and span
     * here is set anew each time.
     */
    public void ShowGuide(){
        webView = findViewById(R.id.webView);
        loadingImage = findViewById(R.id.loadingImage);
        notloaded = findViewById(R.id.notloaded);
        notloaded.setVisibility(View.INVISIBLE);

        // The link text "Click here to try again." is 24 characters long, so the span from
        // length()-24 to length() covers exactly that sentence and not the prefix.
        SpannableStringBuilder ssb = new SpannableStringBuilder("The events could not be loaded. ");
        ssb.append("Click here to try again.");

        ssb.setSpan(new ClickableSpan() {
            public void onClick(View textView) {
                LoadEvents();
            }
        }, ssb.length()-24, ssb.length(), 0);

        // Without LinkMovementMethod the TextView ignores taps on the ClickableSpan, and the retry
        // link would do nothing.
        notloaded.setMovementMethod(LinkMovementMethod.getInstance());
        notloaded.setText(ssb, TextView.BufferType.SPANNABLE);

        Button buttonsearch = findViewById(R.id.buttonsearch);
        buttonsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            Intent hashtag = new Intent(GuideActivity.this, SearchActivity.class);
            hashtag.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(hashtag);
            }
        });

        // The page load starts before Glide puts the animation into the loading image; LoadEvents
        // has already made that image visible.
        LoadEvents();

        Glide.with(getApplicationContext()).load(R.drawable.outsavvyloading).into(loadingImage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        ShowGuide();

        // The guide item is checked by hand so the bar shows this tab as current when the screen
        // opens.
        BottomNavigationView navView = findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        navView.getMenu().findItem(R.id.navigation_guide).setChecked(true);
        navView.setLabelVisibilityMode(BottomNavigationView.LABEL_VISIBILITY_LABELED);

        SharedPreferences prefs = getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
        String myEmail = prefs.getString("useremail", null);

        // A stored "useremail" is the only sign that a user is signed in; without one, no sync
        // starts.
        if(myEmail !=null)
            TicketManager.getInstance().startSync("true" ,getApplicationContext());

        // On each creation the FCM token, once fetched, is stored as "androidRegId" with
        // "androidRegIdPending" set to "true". If a user is signed in, it is also sent to the server.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) return;
                        // Get new FCM registration token
                        String token = task.getResult();

                        SharedPreferences prefs = getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
                        // Two separate edits, each applied on its own; the id is then read back
                        // from the same preferences just below.
                        prefs.edit().putString("androidRegIdPending", "true").apply();
                        prefs.edit().putString("androidRegId", token).apply();

                        String myEmail = prefs.getString("useremail", null);
                        String androidRegId = prefs.getString("androidRegId", null);

                        if(myEmail !=null && androidRegId !=null) {

                            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

                            // The auth header is a fixed scheme word plus the stored "token",
                            // which LoginActivity saves on a successful sign-in.
                            String authString = "OutSavvyToken " + prefs.getString("token", null);
                            Call<Response> call = apiService.ChangeAndroidRegId(authString, myEmail, androidRegId);
                            call.enqueue(new Callback<Response>() {
                                @Override
                                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {

                                    // Any HTTP reply, success or error status, clears the stored
                                    // id. A network failure leaves it in place.
                                    prefs.edit().remove("androidRegId").apply();

                                }

                                @Override
                                public void onFailure(Call<Response> call, Throwable t) {

                                }

                            });

                        }
                    }
                });

        // The rating library counts this screen's creations as launches: no waiting days, a prompt
        // after 3 launches, a 2-day reminder gap, and a "later" button.
        AppRate.with(this)
                .setStoreType(StoreType.GOOGLEPLAY)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(2)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
                    @Override
                    public void onClickButton(int which) {

                    }
                })
                .monitor();
        // Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(this);
    }


    /**
     * Left empty, so the back key does nothing on this screen; the user leaves only through the
     * bottom bar.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Shows the loading image, builds the query from preferences, wires the WebView and loads the
     * page. The retry link calls it again.
     */
    public void LoadEvents(){
        loadingImage.setVisibility(View.VISIBLE);

        SharedPreferences pref = getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
        String email = pref.getString("useremail", null);
        String countryId = pref.getString("countryId", null);
        // With no stored country, country id "1" is used.
        if(countryId==null) countryId="1";

        String settings="";
        if(email !=null) {
            settings = "?userId=" + Uri.encode(email) + "&organiser=1&artist=1&countryId="+countryId;
        }
        else{
            settings = "?organiser=1&artist=1&countryId="+countryId;

        }

        String url = OutSavvyApplication.getMainBaseUrl() + "/externalpages/eventguide.aspx"+settings;

        webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        // Exposes the bridge to page scripts as window.Android; the name must match what the page
        // calls.
        webView.addJavascriptInterface(new JavaScriptInterface(this),"Android");
        webView.setWebViewClient(new WebViewClient() {
            // Hides the error text only for a real page, so when about:blank finishes after an
            // error, the message set just below stays shown.
            public void onPageFinished(WebView view, String url) {
                loadingImage.setVisibility(View.INVISIBLE);
                if (!url.equals("about:blank")) notloaded.setVisibility(View.INVISIBLE);
            }

            // Swaps the failed page for a blank one and shows the retry text; the blank load's
            // finish then hides the loading image.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                webView.loadUrl("about:blank");
                notloaded.setVisibility(View.VISIBLE);
            }
        });

        webView.loadUrl(url);
    }

    /**
     * The page calls these methods on a WebView background thread, so each one posts its work to
     * the view's UI thread before starting an activity.
     */
    public class JavaScriptInterface {
        Context mContext;
        /** Instantiate the interface and set the context */
        JavaScriptInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void eventClick(final int id) {

            webView.post(new Runnable()
            {
                @Override
                public void run()
                {
                    eventclick(id);
                }
            });

        }

        @JavascriptInterface
        public void categoryClick(final int id) {

            webView.post(new Runnable()
            {
                @Override
                public void run()
                {
                    categoryclick(id);
                }
            });

        }

        @JavascriptInterface
        public void hashtagClick(final int id) {

            webView.post(new Runnable()
            {
                @Override
                public void run()
                {
                    hashtagclick(id);
                }
            });

        }

        @JavascriptInterface
        public void partnerClick(final int id) {

            webView.post(new Runnable()
            {
                @Override
                public void run()
                {
                    partnerclick(id);
                }
            });

        }

        /**
         * Unlike the others it takes a URL string, not a numeric id.
         */
        @JavascriptInterface
        public void artistClick(final String url) {

            webView.post(new Runnable()
            {
                @Override
                public void run()
                {
                    artistclick(url);
                }
            });

        }
    }

    /**
     * Opens the event screen with the id in "EVENT_DATE_ID".
     */
    public void eventclick(int id){
        Intent eventIntent = new Intent(this,EventActivity.class);
        eventIntent.putExtra("EVENT_DATE_ID", id);
        eventIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(eventIntent);

        // The NO_ANIMATION flag drops the default transition, and the slide animation set here
        // plays in its place; the category, hashtag and partner handlers do the same.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * Category and hashtag both open HashtagActivity; only the extra key differs, and
     * HashtagActivity gives "CATEGORY_ID" priority.
     */
    public void categoryclick(int id){
        Intent hashtag = new Intent(this, HashtagActivity.class);
        hashtag.putExtra("CATEGORY_ID", id);
        hashtag.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(hashtag);

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    public void hashtagclick(int id){
        Intent hashtag = new Intent(this, HashtagActivity.class);
        hashtag.putExtra("HASHTAG_ID", id);
        hashtag.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(hashtag);

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    public void partnerclick(int id){
        Intent organiser = new Intent(this, OrganiserActivity.class);
        organiser.putExtra("ORGANISER_ID", id);
        organiser.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(organiser);

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * "GUIDE" is set to true for the artist screen, and no slide override follows, so this opening
     * runs without a transition.
     */
    public void artistclick(String url){
        Intent artist = new Intent(this, ArtistActivity.class);
        artist.putExtra("ARTIST_URL", url);
        artist.putExtra("GUIDE", true);
        artist.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(artist);
    }
}
