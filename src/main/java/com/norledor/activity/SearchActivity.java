/*
 * Hosts the server's event search page in a WebView and turns clicks inside it into native
 * navigation. The page calls methods on a JavaScript bridge named "Android". Each method posts to
 * the UI thread and opens the matching screen for an event date, hashtag, organiser or artist,
 * passing the id or URL as an intent extra. A loading image shows until the first page finishes
 * loading.
 */
package com.norledor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.norledor.OutSavvyApplication;
import com.norledor.R;

public class SearchActivity extends AppCompatActivity {
    WebView webView;
    ImageView loadingImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Must run after setContentView, because DoSearch looks up its views in that layout.
        DoSearch();

        // Back button
        Button backButton = (Button) findViewById(R.id.buttonBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass back handling directly, so the button behaves like the
                // system back key.
                SearchActivity.super.onBackPressed();
            }
        });
    }

    private void DoSearch() {

        webView = (WebView) findViewById(R.id.webView);

        loadingImage = (ImageView) findViewById(R.id.loadingImage);
        loadingImage.setVisibility(View.VISIBLE);
        Glide.with(getApplicationContext()).load(R.drawable.outsavvyloading).into(loadingImage);

        final String url = OutSavvyApplication.getMainBaseUrl() + "/externalpages/eventsearchnew.aspx";

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Added before loadUrl so the page's scripts can reach it as window.Android.
        webView.addJavascriptInterface(new SearchActivity.JavaScriptInterface(this), "Android");

        webView.setWebViewClient(new WebViewClient() {
            // Fires each time a page in the WebView finishes, including later navigations; the
            // loader is shown only in DoSearch, so it does not reappear for those.
            public void onPageFinished(WebView view, String url) {
                // hide loader image
                loadingImage.setVisibility(View.INVISIBLE);
            }
        });
        webView.loadUrl(url);
    }

    public class JavaScriptInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        JavaScriptInterface(Context c) {
            mContext = c;
        }

        /**
         * Each bridge method runs on a WebView thread, so it captures its argument as final and
         * posts the navigation to the UI thread.
         */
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
        public void hashtagClick(final int hashtag) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    hashtagclick(hashtag);
                }
            });
        }

        @JavascriptInterface
        public void organiserClick(final int partnerId) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    partnerclick(partnerId);
                }
            });
        }

        @JavascriptInterface
        public void artistClick(final String artistUrl) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    artistclick(artistUrl);
                }
            });
        }
    }

    public void eventclick(int eventDateId){
        Intent intent = new Intent(SearchActivity.this, EventActivity.class);
        intent.putExtra("EVENT_DATE_ID", eventDateId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    public void hashtagclick(int hashTag){
        Intent intent = new Intent(SearchActivity.this, HashtagActivity.class);
        intent.putExtra("HASHTAG_ID", hashTag);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    public void partnerclick(int partnerId){
        Intent intent = new Intent(SearchActivity.this, OrganiserActivity.class);
        intent.putExtra("ORGANISER_ID", partnerId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    /**
     * Only the artist screen gets the SEARCH extra marking the launch as coming from search; the
     * other three screens get only their id.
     */
    public void artistclick(String artistUrl){
        Intent intent = new Intent(SearchActivity.this, ArtistActivity.class);
        intent.putExtra("ARTIST_URL", artistUrl);
        intent.putExtra("SEARCH", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }
}
