/*
 * Shows one event date's web page in a WebView and turns the page's state into native buttons for
 * tickets, waiting lists, login, registration and sharing. onCreate reads the event date id and
 * return flag from the launching intent, wires the buttons and calls LoadEvent, which requests the
 * page with a queue token header kept in preferences. When a page finishes, onPageFinished calls
 * several page-side JavaScript functions, and their callbacks fill the shared fields and relabel
 * the tickets button; the buy button's handler later reads those same fields. Page scripts call
 * back through the object registered as "Android", and each call is posted to the main thread
 * before it opens another screen or a dialog.
 */
package com.norledor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.norledor.OutSavvyApplication;
import com.norledor.R;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EventActivity extends AppCompatActivity {
    /**
     * Event date sent to the page and to the login, register and buy screens. It starts as the
     * EVENT_DATE_ID extra (0 when absent) and is replaced by eventchange when the page reports
     * another date.
     */
    Integer eventDateId;
    /**
     * When true, leaving this screen starts GuideActivity instead of returning to the previous
     * screen. It comes from the RETURN extra, which defaults to false.
     */
    Boolean isReturn;
    /**
     * Written by the isSoldOut() and isOnSaleSoon() callbacks. When true, the buy button starts
     * nothing unless a waiting-list case applies first.
     */
    Boolean isSoldOut;

    /**
     * These flags are assigned only in the onPageFinished callbacks, so they stay null until the
     * page has loaded once. waitingListId holds the waiting-list id returned by the page
     * with its surrounding quotes removed; an empty string or "null" means there is none.
     */
    Boolean isWaitingList;
    String waitingListId;
    Boolean isOnWaitingList;
    /**
     * Only assigned false in this class: when isOnSaleSoon() returns True, the callback clears
     * isSoldOut instead.
     */
    Boolean isOnSaleSoon;

    /**
     * Taken from the page's sendUrl() and sendName() with quotes stripped. shareUrl is the text
     * put into the share intent and stays null until a page has answered.
     */
    String shareUrl;
    String shareTitle;

    WebView webView;
    ImageView loadingImage;
    /**
     * Retry message with a clickable link. It is shown after a load error and hidden again once a
     * page other than about:blank finishes.
     */
    TextView notloaded;

    /**
     * Methods that page script can call on the object named "Android", for example
     * Android.eventClick(12). WebView calls these on a background thread, so each method posts its
     * work through the WebView to the main thread, where the activity methods start screens or
     * show dialogs.
     */
    public class JavaScriptInterface {
        Context mContext;

        /** Instantiate the interface and set the context */
        JavaScriptInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void eventClick(final int eventDateId) {
            webView.post(new Runnable() {
                @Override
                public void run() {

                    eventclick(eventDateId);

                }
            });

        }
        @JavascriptInterface
        public void eventChange(final int eventDateId) {
            webView.post(new Runnable() {
                @Override
                public void run() {

                    eventchange(eventDateId);

                }
            });

        }
        @JavascriptInterface
        public void organiserView(final int organiserId) {
            webView.post(new Runnable() {
                @Override
                public void run() {

                    organiserclick(organiserId);

                }
            });

        }
        @JavascriptInterface
        public void organiserContactClick(final String partnerName, final String organiserId, final String eventId) {
            webView.post(new Runnable() {
                @Override
                public void run() {

                    organisercontactclick(partnerName, organiserId, eventId);

                }
            });

        }

        @JavascriptInterface
        public void hashtagClick(final int hashtag) {
            webView.post(new Runnable() {
                @Override
                public void run() {

                    hashtagclick(hashtag);

                }
            });

        }


        @JavascriptInterface
        public void mapClick(final String latitude, final String longitude, final String eventLocationName) {
            webView.post(new Runnable() {
                @Override
                public void run() {

                    mapclick(latitude, longitude, eventLocationName);

                }
            });

        }
    }

    @Override
    public void onBackPressed() {
        webView.loadUrl("about:blank");
        if (isReturn) {
            Intent intent = new Intent(this, GuideActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
        else {
            super.onBackPressed();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_event);

        eventDateId = getIntent().getIntExtra("EVENT_DATE_ID", 0);
        isReturn = getIntent().getBooleanExtra("RETURN", false);

        webView = (WebView) findViewById(R.id.webView);
        // Page text is drawn at 95% of its normal size.
        webView.getSettings().setTextZoom(95);
        loadingImage = (ImageView) findViewById(R.id.loadingImage);

        notloaded = (TextView)findViewById(R.id.notloaded);
        notloaded.setVisibility(View.INVISIBLE);

        SpannableStringBuilder sp = new SpannableStringBuilder("The event could not be loaded. ");
        sp.append("Click here to try again.");
        // Tapping the link runs LoadEvent again for the current eventDateId, which may have
        // changed through eventchange since the first load.
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                LoadEvent();
            }
        };

        // The clickable range covers exactly the appended sentence. "Click here to try again." is
        // 24 characters and the lead text is 31, so the span runs from 31 to 55.
        sp.setSpan(span, sp.length() - 24, sp.length(), 0);
        // Without LinkMovementMethod the ClickableSpan receives no taps, and the retry text would
        // show but do nothing.
        notloaded.setMovementMethod(LinkMovementMethod.getInstance());
        notloaded.setText(sp, TextView.BufferType.SPANNABLE);

        // LoadEvent shows this image and onPageFinished hides it.
        Glide.with(getApplicationContext()).load(R.drawable.outsavvyloading).into(loadingImage);
        LoadEvent();

        Button backClickButton = (Button) findViewById(R.id.buttonBack);
        // Same steps as onBackPressed. EventActivity.super.onBackPressed() calls the base
        // behaviour directly, skipping this class's override, whose isReturn check is already
        // repeated here.
        backClickButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.loadUrl("about:blank");
                if (isReturn) {
                    Intent intent = new Intent(EventActivity.this, GuideActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
                else {
                    EventActivity.super.onBackPressed();
                }

            }
        });
        Button shareClickButton = (Button) findViewById(R.id.buttonShare);
        // Sends shareUrl as plain text through the system chooser. If tapped before sendUrl() has
        // answered, the text extra is null.
        shareClickButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                sendIntent.setType("text/plain");

                Intent shareIntent = Intent.createChooser(sendIntent, "Share link using");
                startActivity(shareIntent);
            }
        });
        Button loginClickButton = (Button) findViewById(R.id.buttonLogin);
        loginClickButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EventActivity.this, LoginActivity.class);
                intent.putExtra("EVENT_DATE_ID", eventDateId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });

        Button registerClickButton = (Button) findViewById(R.id.buttonRegister);
        registerClickButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EventActivity.this, RegisterActivity.class);
                intent.putExtra("EVENT_DATE_ID", eventDateId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });

        Button buyClickButton = (Button) findViewById(R.id.buttonGetTickets);
        // Checks run in a fixed order. A waiting-list id from the page wins and is sent as
        // WAITING_LIST_ID. Otherwise a waiting-list event opens BuyActivity with the date id.
        // Otherwise BuyActivity opens only when the event is not sold out. Example: with
        // waitingListId "null" and isWaitingList false, isSoldOut true leads to nothing happening.
        buyClickButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null, empty and the text "null" all mean no id. evaluateJavascript returns the
                // text "null" when the script result is null or undefined.
                if (!(waitingListId == null || waitingListId.isEmpty() || waitingListId.equals("null"))) {
                    Intent intent = new Intent(EventActivity.this, BuyActivity.class);
                    intent.putExtra("WAITING_LIST_ID", waitingListId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    return;
                }
                else if (isWaitingList) {
                    Intent intent = new Intent(EventActivity.this, BuyActivity.class);
                    intent.putExtra("EVENT_DATE_ID", eventDateId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    return;
                }
                if (isSoldOut) {
                    // Sold out: nothing to buy
                }
                else {
                    Intent intent = new Intent(EventActivity.this, BuyActivity.class);
                    intent.putExtra("EVENT_DATE_ID", eventDateId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Called from onCreate and from the retry link. Each call shows the loading image, builds the
     * URL from eventDateId and the stored email, registers the bridge and client again on the same
     * WebView, and starts the load.
     */
    public void LoadEvent() {
        loadingImage.setVisibility(View.VISIBLE);

        SharedPreferences sharedPreferences = getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
        String userId = sharedPreferences.getString("useremail", null);
        String userUrlString = "";
        if (userId != null) {
            userUrlString = "&userid=" + Uri.encode(userId);
        }

        // The first load stores a random UUID, and every later load sends the same "QueueToken
        // <uuid>" header. apply() writes to disk asynchronously, but the value is already in the
        // in-memory preferences.
        String queueId = sharedPreferences.getString("queueId", null);
        if (queueId == null){
            queueId = UUID.randomUUID().toString();
            sharedPreferences.edit().putString("queueId", queueId).apply();
        }
        Map<String,String> extraHeaders = new HashMap<>();
        // Extra headers passed to loadUrl apply to this request only, not to links the page
        // follows later.
        extraHeaders.put("Authorization", "QueueToken " + queueId);

        // Example: with id 57 and a stored email, the URL is base +
        // "/externalpages/event.aspx?eventdateid=57&userid=a%40b.com". With no email, the userid
        // parameter is left out.
        String url = OutSavvyApplication.getMainBaseUrl() + "/externalpages/event.aspx?eventdateid=" + eventDateId + userUrlString;

        // JavaScript must be enabled both for the page's own scripts and for the
        // evaluateJavascript calls in onPageFinished.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JavaScriptInterface(this), "Android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This method will be executed once the page is finished.
                loadingImage.setVisibility(View.INVISIBLE);
                // After an error this callback also fires for about:blank. The url check keeps the
                // retry message visible in that case instead of hiding it right after
                // onReceivedError shows it.
                if (!url.equals("about:blank")) notloaded.setVisibility(View.INVISIBLE);

                // Each result arrives as a JSON-encoded string, so a script string True comes back
                // as "\"True\"". The regex strips one leading and one trailing quote before
                // comparing. Several callbacks below relabel the same tickets button, so its final
                // text comes from whichever of them runs last.
                webView.evaluateJavascript(
                        "isSoldOut()",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(final String s) {
                                if (s.replaceAll("^\"|\"$", "").equals("True")) {
                                    isSoldOut = true;
                                    Button button = (Button) findViewById(R.id.buttonGetTickets);
                                    button.setText("Sold Out");
                                    button.setEnabled(false);
                                }
                                else {
                                    isSoldOut = false;
                                }
                                // The login buttons or the ticket buttons are shown depending on
                                // whether an email is stored. The isOnSaleSoon() callback repeats
                                // the same switch.
                                SharedPreferences sharedPreferences = getSharedPreferences
                                        ("com.norledor", Context.MODE_PRIVATE);
                                String userDetails = sharedPreferences.getString("useremail", null);
                                LinearLayout loginButtons = (LinearLayout)findViewById(R.id.loginButtons);
                                LinearLayout ticketsButtons = (LinearLayout)findViewById(R.id.ticketsButtons);
                                if (userDetails != null) {
                                    loginButtons.setVisibility(View.INVISIBLE);
                                    ticketsButtons.setVisibility(View.VISIBLE);
                                }
                                else {
                                    ticketsButtons.setVisibility(View.INVISIBLE);
                                    loginButtons.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                // sendUrl() is only requested inside sendName()'s callback, so the title and the
                // link are stored together.
                webView.evaluateJavascript(
                        "sendName()",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(final String s) {
                                webView.evaluateJavascript(
                                        "sendUrl()",
                                        new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(final String u) {
                                                shareTitle = s.replaceAll("^\"|\"$", "");
                                                shareUrl = u.replaceAll("^\"|\"$", "");
                                            }
                                        });
                            }
                        });

                webView.evaluateJavascript(
                        "isWaitingList()",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(final String s) {
                                // Only a True answer enables the button as "Join Waiting List".
                                // Any other answer leaves the label set by the other callbacks.
                                if (s.replaceAll("^\"|\"$", "").equals("True")) {
                                    isWaitingList = true;
                                    Button button = (Button) findViewById(R.id.buttonGetTickets);
                                    button.setText("Join Waiting List");
                                    button.setEnabled(true);
                                    button.setVisibility(View.VISIBLE);
                                }
                                else {
                                    isWaitingList = false;
                                }
                            }
                        });
                webView.evaluateJavascript(
                        "isOnWaitingList()",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(final String s) {
                                // Disables the button while the user is already on the list.
                                if (s.replaceAll("^\"|\"$", "").equals("True")) {
                                    isOnWaitingList = true;
                                    Button button = (Button) findViewById(R.id.buttonGetTickets);
                                    button.setText("On Waiting List");
                                    button.setEnabled(false);
                                }
                                else {
                                    isOnWaitingList = false;
                                }
                            }
                        });
                webView.evaluateJavascript(
                        "isWaitingListActive()",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(final String s) {
                                // The stripped text is kept as it comes, unlike the flags. A
                                // script null becomes "null", which both this check and the buy
                                // handler read as no id.
                                waitingListId = s.replaceAll("^\"|\"$", "");

                                if (!(waitingListId == null || waitingListId.isEmpty() || waitingListId.equals("null"))) {
                                    Button button = (Button) findViewById(R.id.buttonGetTickets);
                                    button.setText("Complete Order");
                                    button.setEnabled(true);
                                    button.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                webView.evaluateJavascript(
                        "isTicketsActive()",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(final String s) {
                                // A False answer changes nothing here, leaving the label from the
                                // other callbacks.
                                if (s.replaceAll("^\"|\"$", "").equals("True")) {
                                    Button button = (Button) findViewById(R.id.buttonGetTickets);
                                    button.setEnabled(true);
                                    button.setText("Get Tickets");
                                    button.setVisibility(View.VISIBLE);
                                }
                            }
                        });

                webView.evaluateJavascript(
                        "isOnSaleSoon()",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(final String s) {
                                // Clearing isSoldOut stops an earlier sold-out answer from
                                // blocking the buy handler, and the button is re-enabled with the
                                // "On Sale Soon" label.
                                if (s.replaceAll("^\"|\"$", "").equals("True")) {
                                    isSoldOut = false;
                                    Button button = (Button) findViewById(R.id.buttonGetTickets);
                                    button.setText("On Sale Soon");
                                    button.setEnabled(true);
                                    button.setVisibility(View.VISIBLE);
                                }
                                else {
                                    isOnSaleSoon = false;
                                }
                                SharedPreferences sharedPreferences = getSharedPreferences
                                        ("com.norledor", Context.MODE_PRIVATE);
                                String userDetails = sharedPreferences.getString("useremail", null);
                                LinearLayout loginButtons = (LinearLayout)findViewById(R.id.loginButtons);
                                LinearLayout ticketsButtons = (LinearLayout)findViewById(R.id.ticketsButtons);
                                if (userDetails != null) {
                                    loginButtons.setVisibility(View.INVISIBLE);
                                    ticketsButtons.setVisibility(View.VISIBLE);
                                }
                                else {
                                    ticketsButtons.setVisibility(View.INVISIBLE);
                                    loginButtons.setVisibility(View.VISIBLE);
                                }
                            }
                        });

            }
            @Override
            public void onReceivedError(@NonNull WebView wView, int errorCode, String description, String failingUrl) {
                webView.loadUrl("about:blank");
                notloaded.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(@NonNull WebView view, String url) {
                if (url.contains("http")) {
                    if (String.valueOf(Uri.parse(url).getPath()).contains("/artist/")) {
                        String artistUrl = Uri.parse(url).getPath().replace("/artist/", "");
                        Intent intent = new Intent(EventActivity.this, ArtistActivity.class);
                        intent.putExtra("ARTIST_URL", artistUrl);
                        intent.putExtra("EVENT_DATE_ID", eventDateId);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        return true;
                    }
                    // Links on the app's own host stay inside the WebView.
                    if (String.valueOf(Uri.parse(url).getHost()).contains(Uri.parse(OutSavvyApplication.getMainBaseUrl()).getHost())) {
                        return false;
                    }

                    // Returning true below stops the WebView from navigating while the dialog is
                    // open. "Yes" hands the URL to any app that views it, and "No" just closes the
                    // dialog.
                    AlertDialog alertDialog = new AlertDialog.Builder(EventActivity.this).create();
                    alertDialog.setTitle("Would you like to open the link in your browser?");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW,  Uri.parse(url));
                                    startActivity(intent);
                                }
                            });
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    alertDialog.show();
                    return true;
                }
                return false;
            }
        });
        webView.loadUrl(url, extraHeaders);
    }


    /**
     * Reached from organiserView in page script; the numeric id is passed on unchanged.
     */
    public void organiserclick(int id) {
        Intent intent = new Intent(this, OrganiserActivity.class);
        intent.putExtra("ORGANISER_ID", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    };
    /**
     * All three values arrive from the page as strings and are forwarded as string extras.
     */
    public void organisercontactclick(String partnerName, String organiserId, String eventId) {
        Intent intent = new Intent(this, OrganiserContactActivity.class);
        intent.putExtra("ORGANISER_ID", organiserId);
        intent.putExtra("EVENT_ID", eventId);
        intent.putExtra("PARTNER_NAME", partnerName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    };

    public void mapclick(String latitude, String longitude, String eventLocationName) {
        // "Yes" builds a geo URI from the page's values. For example, "51.5", "-0.1" and "Town
        // Hall" give "geo:51.5,-0.1?q=Town%20Hall". setPackage limits the intent to the named maps
        // app.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Would you like to open the map in Google Maps?");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Uri gmmIntentUri = Uri.parse("geo:"+latitude+","+longitude+"?q=" + Uri.encode(eventLocationName));
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                        mapIntent.setPackage("com.google.android.apps.maps");
                        startActivity(mapIntent);
                    }
                });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        alertDialog.show();
    };

    /**
     * Opens another EventActivity on top of this one for the clicked date. No RETURN extra is set,
     * so back from it returns here.
     */
    public void eventclick(int id) {
        Intent intent = new Intent(this, EventActivity.class);
        intent.putExtra("EVENT_DATE_ID", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    };
    /**
     * Called through eventChange when the page switches dates without leaving.
     */
    public void eventchange(int id) {
        eventDateId = id;
    };

    /**
     * Reached from hashtagClick in page script; the numeric id is forwarded as HASHTAG_ID.
     */
    public void hashtagclick(int id) {
        Intent intent = new Intent(this, HashtagActivity.class);
        intent.putExtra("HASHTAG_ID", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }
}
