/*
 * Shows a server page for reselling one order's tickets inside a WebView, posting the stored token
 * and passing the stored user id and the order id in the query string. The page reports the user's
 * choice through a JavaScript bridge named "Android". Each bridge method posts to the UI thread,
 * where the order's resell flag is set in the local database, a ticket sync is started, and
 * TicketActivity is opened for the same order. Back navigation, by key or button, also opens
 * TicketActivity with ORDER_ID. A load error swaps in a blank page and shows a retry link that
 * reloads.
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
import com.norledor.AppDatabase;
import com.norledor.OutSavvyApplication;
import com.norledor.R;
import com.norledor.TicketManager;

public class ResellActivity extends AppCompatActivity {
    WebView webView;
    ImageView loadingImage;
    TextView notloaded;
    Integer orderId;
    private AppDatabase database;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ResellActivity.this, TicketActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_list);

        // Defaults to 0 when no ORDER_ID extra is given, and that value is then used as is in the
        // URL and the database updates.
        orderId = getIntent().getIntExtra("ORDER_ID", 0);

        webView = (WebView) findViewById(R.id.webView);
        loadingImage = (ImageView) findViewById(R.id.loadingImage);
        notloaded = (TextView) findViewById(R.id.notloaded);
        notloaded.setVisibility(View.INVISIBLE);
        SpannableStringBuilder linkBuilder = new SpannableStringBuilder("This page could not be loaded. ");
        linkBuilder.append("Click here to try again.");
        // Tapping the retry text calls LoadEvent again, which shows the loader and posts the same
        // request again.
        linkBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LoadEvent();
            }
        }, linkBuilder.length() - "Click here to try again.".length(), linkBuilder.length(), 0);
        notloaded.setMovementMethod(LinkMovementMethod.getInstance());
        notloaded.setText(linkBuilder, TextView.BufferType.SPANNABLE);
        Glide.with(getApplicationContext()).load(R.drawable.outsavvyloading).into(loadingImage);

        LoadEvent();

        //back
        Button backButton = (Button) findViewById(R.id.buttonBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResellActivity.this, TicketActivity.class);
                intent.putExtra("ORDER_ID", orderId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });
    }

    /**
     * Reads the user id and token from shared preferences on every call, so a retry picks up
     * values saved in the meantime.
     */
    public void LoadEvent(){
        loadingImage.setVisibility(View.VISIBLE);

        SharedPreferences preferences = getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
        String useremail = preferences.getString("useremail", null);
        String token = preferences.getString("token", null);

        // The user id is URI-encoded; orderId is an integer and needs no encoding.
        final String url = OutSavvyApplication.getMainBaseUrl() + "/externalpages/resellapp.aspx?userid=" + Uri.encode(useremail) + "&orderid=" + orderId;

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // An added interface is visible only to pages loaded afterwards, so it is registered
        // before postUrl.
        webView.addJavascriptInterface(new ResellActivity.JavaScriptInterface(this), "Android");

        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                //Show page content and hide progress here
                loadingImage.setVisibility(View.INVISIBLE);
                // After an error the client loads about:blank, and that load also ends here.
                // Skipping the hide for that URL keeps the error text visible, while any real page
                // hides it.
                if (!url.equals("about:blank")) notloaded.setVisibility(View.INVISIBLE);
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                //Show No connection
                webView.loadUrl("about:blank");
                notloaded.setVisibility(View.VISIBLE);

            }
        });
        // postUrl sends the token in the request body, which keeps it out of the URL.
        String postData = "token=" + token;
        webView.postUrl(url, postData.getBytes());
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
         * Bridge methods are called on a WebView thread, not the UI thread, so the work is posted
         * to the view's UI queue.
         */
        @JavascriptInterface
        public void orderClick() {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    orderclick();
                }
            });
        }

        @JavascriptInterface
        public void orderCancelledClick() {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    ordercancelledclick();
                }
            });
        }
    }

    /**
     * Sets the order's resell flag to 0 in the local database, starts a ticket sync, and reopens
     * the ticket screen; orderclick does the same with 1.
     */
    public void ordercancelledclick(){
        database = AppDatabase.getDatabase(getApplicationContext());

        database.orderDaoDao().updateOrderResell(orderId, 0);

        TicketManager.getInstance().startSync("true", getApplicationContext());

        Intent i = new Intent(ResellActivity.this, TicketActivity.class);
        i.putExtra("ORDER_ID", orderId);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
    }

    public void orderclick(){
        database = AppDatabase.getDatabase(getApplicationContext());

        database.orderDaoDao().updateOrderResell(orderId, 1);

        TicketManager.getInstance().startSync("true", getApplicationContext());

        Intent i = new Intent(ResellActivity.this, TicketActivity.class);
        i.putExtra("ORDER_ID", orderId);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
    }
}
