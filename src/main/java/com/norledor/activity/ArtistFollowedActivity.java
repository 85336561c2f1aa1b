/*
 * Shows the stored user's followed artists in a WebView by posting the stored token to a page
 * keyed by the stored email. LoadEvent runs once from onCreate and again each time the retry link
 * is tapped. Each run shows the loading animation, reinstalls the client and script bridge, and
 * posts the request. A load error swaps in a blank page and reveals the retry message, and a later
 * successful page hides it. Artist taps in the page reach artistclick through the Android bridge
 * and open ArtistActivity.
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

public class ArtistFollowedActivity extends AppCompatActivity {

    WebView webView;
    ImageView loadingImage;
    TextView notloaded;
    Boolean isReturn;

    @Override
    public void onBackPressed() {
        // Back always opens the profile screen instead of using the default back handling.
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_followed);

        webView = findViewById(R.id.webView);
        loadingImage = findViewById(R.id.loadingImage);

        notloaded = findViewById(R.id.notloaded);
        // Hidden until a load fails; INVISIBLE keeps the message's layout space.
        notloaded.setVisibility(View.INVISIBLE);

        SpannableStringBuilder ssb = new SpannableStringBuilder("Your followed artists could not be loaded. ");
        // The span covers the last 24 characters, exactly "Click here to try again.": after the
        // append the builder is 67 characters long, so the span runs from 43 to 67.
        ssb.append("Click here to try again.")
                .setSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                LoadEvent();
                            }
                        },
                        ssb.length() - 24,
                        ssb.length(),
                        0);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        notloaded.setMovementMethod(LinkMovementMethod.getInstance());
        notloaded.setText(ssb, TextView.BufferType.SPANNABLE);

        // Add loading animation
        Glide.with(getApplicationContext()).load(R.drawable.outsavvyloading).into(loadingImage);

        LoadEvent();

        // Set onClickListener for the back button
        Button backHomeBtn = (Button)findViewById(R.id.buttonBack);
        backHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ArtistFollowedActivity.this, ProfileActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });

    }

    public void LoadEvent() {

        loadingImage.setVisibility(View.VISIBLE);

        // Get the user currently logged in
        SharedPreferences sp = this.getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
        String useremail = sp.getString("useremail", null);
        String token = sp.getString("token", null);

        // The email is URL-encoded into the userid parameter; the token travels separately in the
        // POST body.
        String url = OutSavvyApplication.getMainBaseUrl() + "/externalpages/followedartists.aspx?userid=" + Uri.encode(useremail);

        webView.getSettings().setJavaScriptEnabled(true);
        // On a retry this replaces the earlier Android bridge and client with fresh ones of the
        // same kind.
        webView.addJavascriptInterface(new JavaScriptInterface(this), "Android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadingImage.setVisibility(View.INVISIBLE);
                // The blank page loaded after an error also finishes; the check keeps the retry
                // message visible then, while any real page hides it.
                if (!url.equals("about:blank")) notloaded.setVisibility(View.INVISIBLE);
            }
            @Override
            public void onReceivedError (WebView view, int errorCode, String description, String failingUrl) {
                // Replacing the failed page with about:blank puts an empty page in place of the
                // WebView's error page.
                webView.loadUrl("about:blank");
                notloaded.setVisibility(View.VISIBLE);
            }
        });

        // The token is not encoded; if none is stored, string concatenation produces the body
        // token=null.
        String postData = "token=" + token;
        // getBytes uses the platform default charset, and postUrl sends those bytes as the body of
        // a POST to url.
        webView.postUrl(url, postData.getBytes());
    }

    public class JavaScriptInterface {
        Context mContext;

        JavaScriptInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void artistClick(final String url) {

            // Bridge calls arrive on a WebView background thread; posting moves the activity start
            // onto the UI thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    artistclick(url);
                }
            });

        }
    }

    public void artistclick(String url) {

        // An ArtistActivity opened this way has no event, guide or search extras, so its back
        // button returns to this screen.
        Intent intent = new Intent(this, ArtistActivity.class);
        intent.putExtra("ARTIST_URL", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);

    }
}
