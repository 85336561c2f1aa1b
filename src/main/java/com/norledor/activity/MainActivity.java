/*
 * Home screen. A WebView shows the server's event list, filtered by values saved in shared
 * preferences, and a bottom navigation bar leads to the other sections. onCreate sends a first run
 * to CountryActivity, routes the EventDateId or MessageId extras to EventActivity or
 * MessageActivity, and then calls ShowEvents. ShowEvents binds the views, builds the retry link
 * and the pulse animation, clears the saved filters once per instance, sends a stored androidRegId
 * to the API, and calls LoadEvents. LoadEvents turns the saved filters into a query string, pulses
 * the search layout while a filter is set, and loads the page; page script calls back through the
 * "Android" bridge.
 */
package com.norledor.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.norledor.OutSavvyApplication;
import com.norledor.R;
import com.norledor.model.Response;
import com.norledor.rest.ApiClient;
import com.norledor.rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;

public class MainActivity extends FragmentActivity {

    /**
     * Exposed to page script as "Android"; eventClick is posted to the UI thread because bridge
     * calls arrive on a WebView background thread.
     */
    public class JavaScriptInterface
    {
        Context mContext;

        /** Instantiate the interface and set the context */
        JavaScriptInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void eventClick(final int eventDateId)
        {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    eventclick(eventDateId);
                }
            });
        }
    }

    /**
     * True until the first ShowEvents of this instance, which uses it to clear the saved filter
     * keys once; later ShowEvents calls from the events tab keep the filters.
     */
    Boolean startedFlag = true;
    FragmentManager fm = getSupportFragmentManager();
    WebView webView;
    ImageView loadingImage;
    TextView notloaded;
    /**
     * Rebuilt by each ShowEvents and then started, restarted or paused by LoadEvents, so
     * ShowEvents has to run before LoadEvents.
     */
    AnimatorSet mAnimationSet;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is cleared only when the activity is finishing, not when it is destroyed for a
        // configuration change.
        if (isFinishing()){
            startedFlag = false;
        }
    }

    /**
     * Handles extras sent to an instance that is already running; setIntent makes getIntent return
     * the new intent for the checks below.
     */
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // As in onCreate, EventDateId wins if both extras are present.
        if (getIntent().hasExtra("EventDateId"))
        {
            Intent eventIntent = new Intent(MainActivity.this, EventActivity.class);
            // The extra arrives as a string and is parsed here; a value that is not a number
            // throws NumberFormatException.
            eventIntent.putExtra("EVENT_DATE_ID", Integer.parseInt(getIntent().getStringExtra("EventDateId")));
            eventIntent.putExtra("RETURN", true);
            eventIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(eventIntent);
        } else
        if (getIntent().hasExtra("MessageId"))
        {
            Intent messageIntent = new Intent(MainActivity.this, MessageActivity.class);
            // MessageActivity reads the id as a string extra
            messageIntent.putExtra("MESSAGE_ID", getIntent().getStringExtra("MessageId"));
            messageIntent.putExtra("RETURN", true);
            messageIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(messageIntent);
        }
    }

    /**
     * Runs on create and each time the events tab is selected; each call looks the views up again
     * and replaces the old animation set with a new one.
     */
    public void ShowEvents() {

        webView = (WebView)findViewById(R.id.webView);
        loadingImage = (ImageView) findViewById(R.id.loadingImage);

        notloaded = (TextView)findViewById(R.id.notloaded);
        notloaded.setVisibility(View.INVISIBLE);

        String text = "The events could not be loaded. ";

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);

        builder.append("Click here to try again.");
        // The prefix is 32 characters and the phrase 24, so the clickable span runs from 32 to 56.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LoadEvents();
            }
        }, builder.length() - "Click here to try again.".length(),  builder.length(), 0);

        notloaded.setMovementMethod(LinkMovementMethod.getInstance());
        notloaded.setText(builder, TextView.BufferType.SPANNABLE);

        Glide.with(getApplicationContext()).load(R.drawable.outsavvyloading).into(loadingImage);

        final LinearLayout searchLayout = (LinearLayout)findViewById(R.id.linearLayoutButton3);

        // Each half lasts 800 ms, so fading to half opacity and back makes one 1.6 second pulse of
        // the search layout.
        final ObjectAnimator mFadeOutAnimator = ObjectAnimator.ofFloat(searchLayout, "alpha", 1f, 0.5f);
        mFadeOutAnimator.setDuration(800);
        final ObjectAnimator mFadeInAnimator = ObjectAnimator.ofFloat(searchLayout, "alpha", 0.5f, 1f);
        mFadeInAnimator.setDuration(800);

        // Set up the animation set
        mAnimationSet = new AnimatorSet();
        // play(fadeIn).after(fadeOut) makes the fade out run first.
        mAnimationSet.play(mFadeInAnimator).after(mFadeOutAnimator);

        final SharedPreferences settings = getSharedPreferences("com.norledor", Context.MODE_PRIVATE);

        // Each key gets its own edit and apply; removing a key that is not stored changes nothing.
        if (startedFlag) {
            settings.edit().remove("lat").apply();
            settings.edit().remove("lon").apply();
            settings.edit().remove("from").apply();
            settings.edit().remove("to").apply();
            settings.edit().remove("cat").apply();
            settings.edit().remove("place").apply();
            settings.edit().remove("when").apply();
            startedFlag = false;
        }

        final SharedPreferences prefs = getSharedPreferences("com.norledor", Context.MODE_PRIVATE);

        String useremail = prefs.getString("useremail", null);

        String androidregid = prefs.getString("androidRegId", null);

        // The id is sent only when an email and an id are both stored; otherwise no call is made.
        if (useremail != null && androidregid != null) {

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            String token = settings.getString("token", null);

            // The call receives the stored token behind an "OutSavvyToken " prefix.
            token = "OutSavvyToken " + token;

            Call<Response> call = apiService.ChangeAndroidRegId(token, useremail, androidregid);
            call.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    // Retrofit calls onResponse for any HTTP reply, error codes included, so the
                    // id is dropped after any server answer; after a network failure it stays
                    // stored and the next ShowEvents sends it again.
                    prefs.edit().remove("androidRegId").apply();
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                }
            });
        }

        LoadEvents();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate and setContentView so the layout is inflated with
        // it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A run before AccountActivity has stored WelcomeDone (a String) starts at the country
        // choice, which leads on to AccountActivity; this instance only forwards and finishes.
        if (getSharedPreferences("com.norledor", Context.MODE_PRIVATE).getString("WelcomeDone", null) == null)
        {
            Intent countryIntent = new Intent(MainActivity.this, CountryActivity.class);
            countryIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(countryIntent);
            finish();
            return;
        }


        // This branch returns before ShowEvents and the button listeners are set, so the list is
        // not loaded here; the MessageId branch below falls through to ShowEvents.
        if (getIntent().hasExtra("EventDateId"))
        {
            Intent eventIntent = new Intent(MainActivity.this, EventActivity.class);
            // Parsed from string to int as in onNewIntent; a value that is not a number throws.
            eventIntent.putExtra("EVENT_DATE_ID", Integer.parseInt(getIntent().getStringExtra("EventDateId")));
            eventIntent.putExtra("RETURN", true);
            eventIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(eventIntent);
            return;
        }

        if (getIntent().hasExtra("MessageId"))
        {
            Intent messageIntent = new Intent(MainActivity.this, MessageActivity.class);
            // MessageActivity reads the id as a string extra
            messageIntent.putExtra("MESSAGE_ID", getIntent().getStringExtra("MessageId"));
            messageIntent.putExtra("RETURN", true);
            messageIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(messageIntent);
        }

        // Has to run before any LoadEvents call, because it assigns webView, loadingImage and
        // mAnimationSet.
        ShowEvents();

        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Marks the events tab as the current one.
        navigation.getMenu().findItem(R.id.navigation_events).setChecked(true);
        navigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);

        Button buttonsearch = (Button)findViewById(R.id.buttonsearch);
        buttonsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });

        Button filterbutton = (Button)findViewById(R.id.buttonfilter);
        filterbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the page's own showFilter function; its return value is ignored.
                webView.evaluateJavascript("showFilter()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(final String value) {

                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // DO NOT PASS THROUGH
    }

    /**
     * Builds the query in a fixed order: from and to (only as a pair), then cat, then lat and lon
     * (only as a pair). The first parameter gets ? and later ones &, so from=A, to=B, cat=3 and no
     * location give ?from=A&to=B&cat=3. Values are added as stored, without URL encoding.
     */
    public void LoadEvents(){

        loadingImage.setVisibility(View.VISIBLE);

        SharedPreferences settings = getApplicationContext().getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
        String fromdate = settings.getString("from", null);
        String todate = settings.getString("to", null);
        String category = settings.getString("cat", null);
        String latitude = settings.getString("lat", null);
        String longitude = settings.getString("lon", null);

        String queryString = "";

        if (fromdate != null && todate != null){
            queryString = "?from=" + fromdate + "&to=" + todate;
        }
        if (category != null){
            if (queryString.isEmpty()) {
                queryString = "?cat=" + category;
            } else {
                queryString += "&cat=" + category;
            }
        }
        if (latitude != null && longitude != null) {
            if (queryString.isEmpty()) {
                queryString = "?lat=" + latitude + "&lon=" + longitude;
            } else {
                queryString += "&lat=" + latitude + "&lon=" + longitude;
            }
        }

        // Checked before the country id is added, so the pulse shows only whether a user filter is
        // set.
        if (queryString.length() > 0) {
            // Removing earlier listeners stops repeated loads from adding one restart listener
            // each; the one left restarts the set at every end, so the pulse loops until paused.
            mAnimationSet.removeAllListeners();
            mAnimationSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mAnimationSet.start();
                }
            });
            mAnimationSet.start();
        } else {
            mAnimationSet.pause();
        }

        String countryId = settings.getString("countryId", null);

        if (countryId == null) {
            // Country id 1 is used when none has been chosen.
            countryId = "1";
        }

        // With no filters and no chosen country the URL ends in ?countryId=1; with filters the
        // country goes last, e.g. ?from=A&to=B&cat=3&countryID=1.
        if (queryString.isEmpty()) {
            queryString = "?countryId=" + countryId;
        } else {
            queryString += "&countryID=" + countryId;
        }

        String url = OutSavvyApplication.getMainBaseUrl() + "/externalpages/eventlist.aspx" + queryString;

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.addJavascriptInterface(new MainActivity.JavaScriptInterface(this), "Android");

        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                loadingImage.setVisibility(View.INVISIBLE);
                // The error handler loads about:blank, and the finish of that page must not hide
                // the error text.
                if (!url.equals("about:blank")) notloaded.setVisibility(View.INVISIBLE);
            }
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                webView.loadUrl("about:blank");
                notloaded.setVisibility(View.VISIBLE);
            }
        });

        // This page is fetched with GET and carries no token, unlike the profile pages.
        webView.loadUrl(url);
    }

    /**
     * Opens the event date the page reported, as an int extra.
     */
    public void eventclick(int evendDateId){
        Intent intent = new Intent(MainActivity.this, EventActivity.class);
        intent.putExtra("EVENT_DATE_ID", evendDateId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Returning true marks the tapped item as selected; the events item reloads in place,
            // and each other item opens its own activity.
            switch (item.getItemId()) {
                case R.id.navigation_events:
                    ShowEvents();
                    return true;
                case R.id.navigation_tickets:
                    Intent intenttickets = new Intent(MainActivity.this, TicketsActivity.class);
                    intenttickets.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intenttickets);
                    return true;
                case R.id.navigation_sell:
                    Intent intentsell = new Intent(MainActivity.this, SellActivity.class);
                    intentsell.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentsell);
                    return true;
                case R.id.navigation_guide:
                    Intent intentguide = new Intent(MainActivity.this, GuideActivity.class);
                    intentguide.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentguide);
                    return true;
                case R.id.navigation_profile:
                    Intent intentprofile = new Intent(MainActivity.this, ProfileActivity.class);
                    intentprofile.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intentprofile);
                    return true;
            }
            // Any other id returns false, so the selection does not change.
            return false;
        }
    };
}
