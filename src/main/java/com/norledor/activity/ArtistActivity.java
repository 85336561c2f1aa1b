/*
 * Shows one artist's web page inside a WebView and adds native share and back controls around it.
 * onCreate reads the artist URL and where the user came from (event id, guide flag, search flag)
 * from the intent, then builds the page URL and loads it. When the page finishes, two script calls
 * read a title and a link for sharing. Taps inside the page come back through the Android script
 * bridge and open an event or another artist. Links containing http ask before opening in a
 * browser. Both back paths pick the return screen by checking the event id first, then the guide
 * flag, then the search flag.
 */
package com.norledor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.norledor.OutSavvyApplication;
import com.norledor.R;

public class ArtistActivity extends AppCompatActivity {

    WebView webView;
    ImageView loadingImage;
    /**
     * shareUrl and shareTitle stay null until a page has finished loading and both script calls
     * have returned.
     */
    String artistUrl, shareUrl, shareTitle;
    /**
     * Zero means the screen was not opened from an event; a nonzero id wins over the guide and
     * search flags when going back.
     */
    int eventId;
    /**
     * Boxed flags set in onCreate from the GUIDE and SEARCH extras, defaulting to false, so they
     * are non-null once onCreate has run.
     */
    Boolean isGuide, isSearch;

    @Override
    public void onBackPressed() {

        // The return target follows the same order as the back button: event id first, then guide,
        // then search; the default back handling runs only when none applies.
        if(eventId != 0){
            Intent intent = new Intent(this, EventActivity.class);
            intent.putExtra("EVENT_DATE_ID", eventId);
            intent.putExtra("RETURN", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if(isGuide) {
            Intent intent = new Intent(this, GuideActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if(isSearch) {
            Intent intent = new Intent(this, SearchActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
        // finish removes this screen after the target screen has been started.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organiser);

        // Get artist Url from previous Intent
        artistUrl = getIntent().getStringExtra("ARTIST_URL");
        eventId = getIntent().getIntExtra("EVENT_DATE_ID", 0);
        isGuide = getIntent().getBooleanExtra("GUIDE", false);
        isSearch = getIntent().getBooleanExtra("SEARCH", false);

        webView = findViewById(R.id.webView);
        webView.getSettings().setTextZoom(95);

        // Add loading animation
        loadingImage = findViewById(R.id.loadingImage);
        Glide.with(getApplicationContext()).load(R.drawable.outsavvyloading).into(loadingImage);

        // Get the user currently logged in
        String loggedinuser = this.getSharedPreferences("com.norledor", Context.MODE_PRIVATE).getString("useremail", null);
        String userUrlString = "";

        // userid is appended only when an email is stored, URL-encoded. For example, the URL ends
        // in "artist.aspx?artistUrl=<artistUrl>&userid=<email>".
        if (loggedinuser != null) {
            userUrlString = "&userid=" + Uri.encode(loggedinuser);
        } else {
            userUrlString = "";
        }

        // For example, an artistUrl of "a b" is sent as "a%20b"; with no stored email the query
        // holds only artistUrl.
        String url = OutSavvyApplication.getMainBaseUrl() + "/externalpages/artist.aspx?artistUrl=" + Uri.encode(artistUrl) + userUrlString;

        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes JavaScriptInterface to page scripts as the global object Android, so the page
        // can call, for example, Android.eventClick(42).
        webView.addJavascriptInterface(new JavaScriptInterface(this), "Android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadingImage.setVisibility(View.INVISIBLE);
                // The calls are nested so both share values are set together; each runs a function
                // the loaded page must define.
                webView.evaluateJavascript("sendName()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(final String nameValue) {
                        webView.evaluateJavascript("sendUrl()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(final String urlValue) {
                                // evaluateJavascript hands results back JSON-encoded, so a string
                                // arrives wrapped in quotes; the regex strips one leading and one
                                // trailing quote, turning "Jazz Night" with its quotes into Jazz
                                // Night.
                                shareTitle = nameValue.replaceAll("^\"|\"$", "");
                                shareUrl = urlValue.replaceAll("^\"|\"$", "");
                            }
                        });
                    }
                });
            }

            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // A URL with no http anywhere in it loads inside the WebView; any URL containing
                // it, https ones included, is held back and the user is asked about opening it
                // externally.
                if (!url.contains("http")){
                    return false;
                }

                AlertDialog alertDialog = new AlertDialog.Builder(ArtistActivity.this).create();
                alertDialog.setTitle("Would you like to open the link in your browser?");
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                            }
                        });
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No",
                        new DialogInterface.OnClickListener() {
                            // No only closes the dialog.
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                alertDialog.show();

                // Returning true keeps the WebView on the current page whichever button is chosen.
                return true;
            }
        });

        webView.loadUrl(url);

        // Set onClickListener for the share button
        Button shareBtn = findViewById(R.id.buttonShare);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Only the URL read from the page is shared; shareTitle is not used here.
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                startActivity(Intent.createChooser(sendIntent, "Share link using"));
            }
        });

        // Set onClickListener for the back button
        Button backHomeBtn = (Button)findViewById(R.id.buttonBack);
        backHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same routing as onBackPressed, except that the last case opens
                // ArtistFollowedActivity instead of the default back handling.
                if(eventId != 0){
                    Intent intent = new Intent(ArtistActivity.this, EventActivity.class);
                    intent.putExtra("EVENT_DATE_ID", eventId);
                    intent.putExtra("RETURN", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                } else if(isGuide) {
                    Intent intent = new Intent(ArtistActivity.this, GuideActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                } else if(isSearch) {
                    Intent intent = new Intent(ArtistActivity.this, SearchActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ArtistActivity.this, ArtistFollowedActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }

                // Calls the framework back handling directly, bypassing this class's override so
                // the routing above is not run twice; by default this finishes the screen.
                ArtistActivity.super.onBackPressed();

            }
        });

    }

    public class JavaScriptInterface {
        Context mContext;

        JavaScriptInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void eventClick(final int eventId) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    eventclick(eventId);
                }
            });

        }

        @JavascriptInterface
        public void artistClick(final String url) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    artistclick(url);
                }
            });

        }
    }

    /**
     * Sets RETURN along with the event id, the same extras onBackPressed uses when returning to an
     * event.
     */
    public void eventclick(int eventId) {

        Intent intent = new Intent(this, EventActivity.class);
        intent.putExtra("EVENT_DATE_ID", eventId);
        intent.putExtra("RETURN", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);

    }

    public void artistclick(String url) {

        // The new screen gets no event, guide or search extras, so its back button leads to the
        // followed artists screen.
        Intent intent = new Intent(this, ArtistActivity.class);
        intent.putExtra("ARTIST_URL", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);

    }
}
