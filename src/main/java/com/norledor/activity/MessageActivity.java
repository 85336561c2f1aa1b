/*
 * Shows one message in a WebView, chosen by the MESSAGE_ID string extra and the stored email, with
 * the stored token sent in the POST body. onCreate reads the id, builds a retry link and calls
 * LoadEvent, which sets up the WebView, its error handling and the "Android" script bridge before
 * posting. The page can call inboxClick to open the inbox, or message to reload this message; both
 * calls move to the UI thread first. Back and the back button open MessagesActivity and finish
 * this screen.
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

public class MessageActivity extends AppCompatActivity {

    /**
     * Bridge calls arrive on a WebView background thread, so each method posts its work to the UI
     * thread through the WebView.
     */
    public class JavaScriptInterface
    {
        Context mContext;

        /** Instantiate the interface and set the context */
        JavaScriptInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void inboxClick()
        {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // Opens the inbox without finishing, so unlike back this screen stays on the
                    // stack.
                    MessageActivity.this.inboxclick();
                }
            });
        }

        @JavascriptInterface
        public void message()
        {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // Reloads the current message through LoadEvent.
                    MessageActivity.this.messageclick();
                }
            });
        }
    }

    Boolean isReturn;
    WebView webView;
    ImageView loadingImage;
    TextView notloaded;
    /**
     * Set once from the intent in onCreate; LoadEvent and every reload use this value.
     */
    String messageId;

    /**
     * Opens the inbox and finishes, so this screen does not stay beneath it on the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(MessageActivity.this, MessagesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        // Read as a string extra, so senders must put a String, as MessagesActivity and
        // MainActivity do.
        messageId = getIntent().getStringExtra("MESSAGE_ID");

        webView = (WebView)findViewById(R.id.webView);

        loadingImage = (ImageView) findViewById(R.id.loadingImage);

        notloaded = (TextView)findViewById(R.id.notloaded);
        notloaded.setVisibility(View.INVISIBLE);

        String text = "Your message could not be loaded. ";

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);

        builder.append("Click here to try again.");
        // The prefix is 34 characters and the phrase 24, so the span covers 34 to 58.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LoadEvent();
            }
        }, builder.length() - "Click here to try again.".length(),  builder.length(), 0);

        // Without LinkMovementMethod, taps would not reach the ClickableSpan.
        notloaded.setMovementMethod(LinkMovementMethod.getInstance());
        notloaded.setText(builder, TextView.BufferType.SPANNABLE);

        Glide.with(getApplicationContext()).load(R.drawable.outsavvyloading).into(loadingImage);

        LoadEvent();

        Button buttonBack = (Button)findViewById(R.id.buttonBack);
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does the same as back: opens the inbox and finishes this screen.
                Intent intent = new Intent(MessageActivity.this, MessagesActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Runs from onCreate, from the retry link and from the page's message call; each run sets a
     * new WebViewClient and posts again.
     */
    public void LoadEvent(){

        loadingImage.setVisibility(View.VISIBLE);

        final SharedPreferences settings = this.getSharedPreferences("com.norledor", Context.MODE_PRIVATE);

        final String useremail = settings.getString("useremail", null);

        String token = settings.getString("token", null);

        // The message id is added as it is, while the email is percent-encoded.
        String url = OutSavvyApplication.getMainBaseUrl() + "/externalpages/message.aspx?messageId=" + messageId + "&userid=" + Uri.encode(useremail);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.addJavascriptInterface(new MessageActivity.JavaScriptInterface(this), "Android");

        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                loadingImage.setVisibility(View.INVISIBLE);
                // The error handler loads about:blank, and the finish of that page must not hide
                // the error text it just showed.
                if (!url.equals("about:blank")) notloaded.setVisibility(View.INVISIBLE);
            }
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                webView.loadUrl("about:blank");
                notloaded.setVisibility(View.VISIBLE);
            }
        });

        // The token goes in the body, not the URL, converted with the platform default charset.
        String postData = "token=" + token;

        webView.postUrl(url, postData.getBytes());
    }

    public void inboxclick(){
        Intent intent = new Intent(MessageActivity.this, MessagesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    public void messageclick(){
        LoadEvent();
    }
}
