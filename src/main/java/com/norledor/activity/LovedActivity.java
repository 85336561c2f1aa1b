/*
 * Shows the signed-in user's loved events in a WebView. The page is fetched by POSTing the stored
 * token to a server page keyed by the stored email. onCreate builds a retry link and calls
 * LoadEvent, which sets up the WebView and a JavaScript bridge and then starts the request; the
 * retry link calls LoadEvent again. When the page calls the bridge's eventClick, the call is moved
 * to the UI thread and eventclick opens EventActivity for that event date. Back and the back
 * button both open ProfileActivity.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.norledor.OutSavvyApplication;
import com.norledor.R;

public class LovedActivity extends AppCompatActivity {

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
            // Bridge calls arrive on a WebView background thread, so starting the activity is
            // posted to the UI thread through the WebView.
            LovedActivity.this.webView.post(new Runnable() {
                @Override
                public void run() {
                    eventclick(eventDateId);
                }
            });
        }
    }

    Boolean isReturn;
    WebView webView;
    ImageView loadingImage;
    TextView notloaded;

    /**
     * Starts ProfileActivity without calling finish, so this activity stays on the back stack
     * beneath it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(LovedActivity.this, ProfileActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loved);

        webView = (WebView)findViewById(R.id.webView);

        loadingImage = (ImageView) findViewById(R.id.loadingImage);

        notloaded = (TextView)findViewById(R.id.notloaded);
        notloaded.setVisibility(View.INVISIBLE);

        String text = "Your loved events could not be loaded. ";

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);

        builder.append("Click here to try again.");
        // The span covers only the trailing phrase: the prefix is 39 characters and the phrase 24,
        // so the span runs from 39 to 63.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LoadEvent();
            }
        }, builder.length() - "Click here to try again.".length(),  builder.length(), 0);

        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        notloaded.setMovementMethod(LinkMovementMethod.getInstance());
        notloaded.setText(builder, TextView.BufferType.SPANNABLE);

        Glide.with(getApplicationContext()).load(R.drawable.outsavvyloading).into(loadingImage);

        LoadEvent();

        Button buttonBack = (Button)findViewById(R.id.buttonBack);
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LovedActivity.this, ProfileActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });
    }

    /**
     * Runs from onCreate and from the retry link; each call sets a new WebViewClient and posts the
     * request again.
     */
    public void LoadEvent(){

        loadingImage.setVisibility(View.VISIBLE);

        final SharedPreferences settings = this.getSharedPreferences("com.norledor", Context.MODE_PRIVATE);

        final String useremail = settings.getString("useremail", null);

        String token = settings.getString("token", null);

        // Only the email goes in the query, percent-encoded; the token travels in the POST body
        // built below.
        String url = OutSavvyApplication.getMainBaseUrl() + "/externalpages/lovedevents.aspx?userid=" + Uri.encode(useremail);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.addJavascriptInterface(new LovedActivity.JavaScriptInterface(this), "Android");

        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                loadingImage.setVisibility(View.INVISIBLE);
                // The error handler loads about:blank, and the finish of that page must not hide
                // the error text it just showed; the loading image is hidden in both cases.
                if (!url.equals("about:blank")) notloaded.setVisibility(View.INVISIBLE);
            }
            // Switches to a blank page so no error page shows behind the retry message.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                webView.loadUrl("about:blank");
                notloaded.setVisibility(View.VISIBLE);
            }
        });

        // The token is not encoded, and getBytes converts the body with the platform default
        // charset.
        String postData = "token=" + token;

        webView.postUrl(url, postData.getBytes());
    }

    /**
     * Passes the event date id from the page to EventActivity as an int extra.
     */
    public void eventclick(int evendDateId){
        Intent intent = new Intent(LovedActivity.this, EventActivity.class);
        intent.putExtra("EVENT_DATE_ID", evendDateId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }
}
