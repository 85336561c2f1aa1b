/*
 * Shows an event list page in a WebView, filtered by the category or hashtag id from the launching
 * intent, with a loading image until the page finishes. A tap on an event in the page reaches
 * eventClick through the "Android" bridge, which posts to the UI thread and opens the event
 * screen.
 */
package com.norledor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.norledor.OutSavvyApplication;
import com.norledor.R;

public class HashtagActivity extends AppCompatActivity {

    String queryString;
    WebView webView;
    ImageView loadingImage;

    Integer hashtagId;
    Integer categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hashtag);

        // A missing extra reads as 0, so 0 means "no filter" for both ids.
        hashtagId = getIntent().getIntExtra("HASHTAG_ID", 0);
        categoryId = getIntent().getIntExtra("CATEGORY_ID", 0);

        queryString = "";
        // The category wins when both are set. For example, CATEGORY_ID 5 gives
        // "?cat=5&showCat=true", HASHTAG_ID 7 alone gives "?hash=7", and neither gives an empty
        // query, which loads the unfiltered list.
        if(categoryId != 0)
            queryString = "?cat="+categoryId+"&showCat=true";
        else if(hashtagId !=0) queryString = "?hash="+hashtagId;

        webView = findViewById(R.id.webView);
        loadingImage = findViewById(R.id.loadingImage);

        Glide.with(getApplicationContext()).load(R.drawable.outsavvyloading).into(loadingImage);

        String url = OutSavvyApplication.getMainBaseUrl() + "/externalpages/eventlist.aspx"+queryString;

        webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        // Registered before loadUrl so scripts on the first page can already call window.Android.
        webView.addJavascriptInterface(new JavaScriptInterface(this),"Android");
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                loadingImage.setVisibility(View.INVISIBLE);
            }
        });

        webView.loadUrl(url);

        Button buttonback = findViewById(R.id.buttonBack);
        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the base back behaviour, which finishes this screen.
                HashtagActivity.super.onBackPressed();

            }
        });

    }

    public class JavaScriptInterface {
        Context mContext;
        /** Instantiate the interface and set the context */
        JavaScriptInterface(Context c) {
            mContext = c;
        }

        /**
         * Bridge calls arrive off the UI thread, so the activity start is posted to the WebView's
         * thread.
         */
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
    }

    /**
     * Unlike the guide version, no slide transition is set, so the event screen opens without
     * animation.
     */
    public void eventclick(int id){
        Intent eventIntent = new Intent(this,EventActivity.class);
        eventIntent.putExtra("EVENT_DATE_ID", id);
        eventIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(eventIntent);
    }

}
