/*
 * Lists the user's messages in a WebView, loaded by POSTing the stored token to a server page
 * keyed by the percent-encoded stored email. onCreate builds a retry link and calls LoadEvent,
 * which sets up the WebView, its error handling and the "Android" script bridge. When the page
 * calls messageClick with an id, the bridge posts to the UI thread and messageclick opens
 * MessageActivity for that id. Back and the back button open ProfileActivity.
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

public class MessagesActivity extends AppCompatActivity {

    /**
     * Exposed to page script as "Android"; only messageClick can be called from the page.
     */
    public class JavaScriptInterface
    {
        Context mContext;

        /** Instantiate the interface and set the context */
        JavaScriptInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void messageClick(final String messageId)
        {
            // Bridge calls arrive on a WebView background thread, so opening the message is posted
            // to the UI thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    MessagesActivity.this.messageclick(messageId);
                }
            });
        }
    }

    Boolean isReturn;
    WebView webView;
    ImageView loadingImage;
    TextView notloaded;

    /**
     * Starts ProfileActivity without finishing, so this activity stays beneath it on the back
     * stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(MessagesActivity.this, ProfileActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);

        webView = (WebView)findViewById(R.id.webView);

        loadingImage = (ImageView) findViewById(R.id.loadingImage);

        notloaded = (TextView)findViewById(R.id.notloaded);
        notloaded.setVisibility(View.INVISIBLE);

        String text = "Your message could not be loaded. ";

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);

        builder.append("Click here to try again.");
        // The prefix is 34 characters and the phrase 24, so the clickable span runs from 34 to 58.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LoadEvent();
            }
        }, builder.length() - "Click here to try again.".length(),  builder.length(), 0);

        // LinkMovementMethod is what lets taps reach the ClickableSpan.
        notloaded.setMovementMethod(LinkMovementMethod.getInstance());
        notloaded.setText(builder, TextView.BufferType.SPANNABLE);

        Glide.with(getApplicationContext()).load(R.drawable.outsavvyloading).into(loadingImage);

        LoadEvent();

        Button buttonBack = (Button)findViewById(R.id.buttonBack);
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MessagesActivity.this, ProfileActivity.class);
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

        // Only the email goes in the query; the token travels in the POST body.
        String url = OutSavvyApplication.getMainBaseUrl() + "/externalpages/messages.aspx?userid=" + Uri.encode(useremail);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.addJavascriptInterface(new MessagesActivity.JavaScriptInterface(this), "Android");

        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                loadingImage.setVisibility(View.INVISIBLE);
                // The error handler loads about:blank, so the finish of that page must not hide
                // the error text.
                if (!url.equals("about:blank")) notloaded.setVisibility(View.INVISIBLE);
            }
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                webView.loadUrl("about:blank");
                notloaded.setVisibility(View.VISIBLE);
            }
        });

        // The token is sent unencoded, and getBytes uses the platform default charset.
        String postData = "token=" + token;

        webView.postUrl(url, postData.getBytes());
    }

    /**
     * The id stays a String because MessageActivity reads MESSAGE_ID with getStringExtra.
     */
    public void messageclick(String messageId){
        Intent intent = new Intent(MessagesActivity.this, MessageActivity.class);
        intent.putExtra("MESSAGE_ID", messageId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }
}
