/*
 * Shows an organiser's page in a WebView. The address is built from the main base URL, the
 * organiser id from the starting intent and, when an email is stored in preferences, that email as
 * a userid parameter. After each page load the page's sendUrl() script supplies the link that the
 * share button sends. The page can also call back through the object registered as "Android" to
 * open the event screen for a chosen event date.
 */
package com.norledor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class OrganiserActivity extends AppCompatActivity {

    /**
     * Read from the ORGANISER_ID extra; it is 0 when the starting intent has none.
     */
    Integer organiserId;
    WebView webView;
    ImageView loadingImage;
    /**
     * Set only from the sendUrl() result in onPageFinished, so it is null until a page has
     * finished loading and is replaced on each later load.
     */
    String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organiser);

        Intent intent = getIntent();

        organiserId = intent.getIntExtra("ORGANISER_ID",0);

        webView = findViewById(R.id.webView);
        // Renders page text at 95 percent of its normal size.
        webView.getSettings().setTextZoom(95);

        loadingImage = findViewById(R.id.loadingImage);
        Glide.with(getApplicationContext()).load(R.drawable.outsavvyloading).into(loadingImage);

        String userId=null;
        SharedPreferences prefs = this.getSharedPreferences(
                "com.norledor", Context.MODE_PRIVATE);
        userId = prefs.getString("useremail", null);
        String userParam="";
        // The userid parameter is added only when an email has been stored, and it is appended
        // URL-encoded.
        if (userId != null) {
            userParam = "&userid=" + Uri.encode(userId);
        }

        // For example, organiser 42 with a stored email x@y gives
        // "/externalpages/eventorganiser.aspx?partnerid=42&userid=x%40y" after the base URL.
        String link = OutSavvyApplication.getMainBaseUrl()+"/externalpages/eventorganiser.aspx?partnerid="+ organiserId + userParam;

        // Both the "Android" bridge and the sendUrl() call made after loading need JavaScript
        // turned on.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.addJavascriptInterface(new JavaScriptInterface(this), "Android");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                loadingImage.setVisibility(View.INVISIBLE);
                webView.evaluateJavascript("sendUrl()",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(final String theUrl) {

                                // evaluateJavascript hands back the result JSON-encoded, so a
                                // string arrives wrapped in double quotes; the pattern strips one
                                // leading and one trailing quote, turning "\"abc\"" into abc.
                                shareUrl = theUrl.replaceAll("^\"|\"$", "");

                            }
                        });

            }
        });
        webView.loadUrl(link);

        Button buttonShare = (Button) findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Sends whatever shareUrl holds at the moment of the tap.
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share link using"));

            }
        });

        Button buttonback = (Button) findViewById(R.id.buttonBack);
        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrganiserActivity.super.onBackPressed();

            }
        });

    }

    public class JavaScriptInterface {
        Context mContext;

        /** Instantiate the interface and set the context */
        JavaScriptInterface(Context c) {
            mContext = c;
        }


        @JavascriptInterface
        public void eventClick(final int eventDateId) {

            // Bridge calls arrive on a thread other than the UI thread, so the work is posted to
            // the WebView to start the activity on the main thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    eventclick(eventDateId);
                }
            });
        }


    }

    /**
     * Opens EventActivity with the id under EVENT_DATE_ID and without the transition animation.
     */
    public void eventclick(int eventDateId){

        Intent intent = new Intent(this, EventActivity.class);
        intent.putExtra("EVENT_DATE_ID", eventDateId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);

    }



}
