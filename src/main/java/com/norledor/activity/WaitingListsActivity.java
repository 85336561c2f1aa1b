/*
 * Shows the signed-in user's waiting lists page and lets the page open a chosen list. onCreate
 * looks up the views, builds the retry link and starts the loading animation, then calls
 * LoadEvent. LoadEvent posts the stored token to the page and installs a WebViewClient that hides
 * the animation when a page finishes, or blanks the view and shows the retry text when loading
 * fails. The page's click reaches JavaScriptInterface, which hands the id to waitinglistclick on
 * the UI thread.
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
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.norledor.OutSavvyApplication;
import com.norledor.R;

/**
 * Shows the user's waiting lists as a server page in a WebView. Choosing one on the page opens it
 * in WaitingListActivity through the "Android" JavaScript bridge.
 */
public class WaitingListsActivity extends AppCompatActivity {

    /**
     * These views are shared by onCreate, LoadEvent and its WebViewClient, so they must be
     * assigned before LoadEvent first runs.
     */
    WebView webView;
    ImageView loadingImage;
    TextView notloaded;

    /**
     * Back opens the profile screen as a new activity instead of finishing this one, the same as
     * the back button.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(WaitingListsActivity.this, ProfileActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page screen layout shared with WaitingListActivity and ResellActivity.
        setContentView(R.layout.activity_waiting_list);

        webView = (WebView) findViewById(R.id.webView);
        loadingImage = (ImageView) findViewById(R.id.loadingImage);
        notloaded = (TextView) findViewById(R.id.notloaded);

        // The retry text stays hidden until a load fails.
        notloaded.setVisibility(View.INVISIBLE);

        SpannableStringBuilder spanTxt = new SpannableStringBuilder(
                "Your waiting lists could not be loaded. ");
        spanTxt.append("Click here to try again.");
        // Only the last sentence is clickable: the full text is 64 characters and the link text is
        // 24, so the span runs from 40 to 64. Tapping it runs the whole load again.
        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LoadEvent();
            }
        }, spanTxt.length() - "Click here to try again.".length(), spanTxt.length(), 0);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        notloaded.setMovementMethod(LinkMovementMethod.getInstance());
        notloaded.setText(spanTxt, TextView.BufferType.SPANNABLE);

        Glide.with(this.getApplicationContext()).load(R.drawable.outsavvyloading).into(loadingImage);

        // This call follows the view lookups because LoadEvent uses loadingImage, notloaded and
        // webView.
        LoadEvent();

        Button backHomeButton = (Button) findViewById(R.id.buttonBack);
        backHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WaitingListsActivity.this, ProfileActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });
    }

    public void LoadEvent() {

        // The animation shows again on each retry and is hidden by onPageFinished.
        loadingImage.setVisibility(View.VISIBLE);

        SharedPreferences prefs = getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
        final String userEmail = prefs.getString("useremail", null);
        final String token = prefs.getString("token", null);

        // The email is percent-encoded so characters such as '+' and '@' stay part of the one
        // userid value.
        final String theURL = OutSavvyApplication.getMainBaseUrl() +
                "/externalpages/waitinglistsapp.aspx?userid=" + Uri.encode(userEmail);

        webView.getSettings().setJavaScriptEnabled(true);
        // The page calls waitingListClick on the object it sees as "Android".
        webView.addJavascriptInterface(new JavaScriptInterface(this), "Android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadingImage.setVisibility(View.INVISIBLE);
                // A failed load replaces the page with about:blank, and that page also finishes;
                // skipping it keeps the retry text visible.
                if (!url.equals("about:blank")) notloaded.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                webView.loadUrl("about:blank"); //Clear screen for cached to error page
                notloaded.setVisibility(View.VISIBLE);
            }
        });

        // As on the waiting list page, the token goes in the POST body and the email in the query
        // string.
        String postData = "token=" + token;
        webView.postUrl(theURL, postData.getBytes());
    }

    public class JavaScriptInterface {
        Context mContext;

        JavaScriptInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void waitingListClick(final String waitingListId){

            // Methods called from JavaScript run on a WebView thread, not the UI thread, so the
            // activity start is posted to the view's UI thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    waitinglistclick(waitingListId);
                }
            });
        }
    }

    /**
     * WaitingListActivity reads the id with getStringExtra, so it must go in as a String.
     */
    public void waitinglistclick(String waitingListId) {
        Intent intent = new Intent(WaitingListsActivity.this, WaitingListActivity.class);
        intent.putExtra("WAITING_LIST_ID", waitingListId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

}
