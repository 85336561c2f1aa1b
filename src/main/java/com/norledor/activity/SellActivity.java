package com.norledor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norledor.OutSavvyApplication;
import com.norledor.R;

/**
 * Bottom-navigation screen for the sell tab. It shows the site's sell page in a WebView, in the
 * guide tab's layout.
 */
public class SellActivity extends AppCompatActivity {

    WebView webView;
    ImageView loadingImage;
    TextView notloaded;

    /**
     * Every tab except sell opens its activity with no animation. An unknown item id returns
     * false, so the selection does not change.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_events: {
                    Intent events = new Intent(SellActivity.this, MainActivity.class);
                    events.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(events);
                    return true;
                }
                case R.id.navigation_tickets: {
                    Intent tickets = new Intent(SellActivity.this, TicketsActivity.class);
                    tickets.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(tickets);
                    return true;
                }
                case R.id.navigation_guide: {
                    Intent guide = new Intent(SellActivity.this, GuideActivity.class);
                    guide.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(guide);
                    return true;
                }
                // Re-selecting the sell tab reloads the page in place instead of starting another
                // activity.
                case R.id.navigation_sell:
                    ShowSell();
                    return true;
                case R.id.navigation_profile: {
                    Intent profile = new Intent(SellActivity.this, ProfileActivity.class);
                    profile.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(profile);
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Looks up the views, wires the retry link and search button, then starts the load. It runs
     * from onCreate and on each sell-tab reselection.
     */
    public void ShowSell(){
        webView = findViewById(R.id.webView);
        loadingImage = findViewById(R.id.loadingImage);
        notloaded = findViewById(R.id.notloaded);
        // Stays hidden until a load error shows it.
        notloaded.setVisibility(View.INVISIBLE);

        SpannableStringBuilder ssb = new SpannableStringBuilder("The page could not be loaded. ");
        ssb.append("Click here to try again.");
        ssb.setSpan(new ClickableSpan() {
            public void onClick(View textView) {
                LoadPage();
            }
        }, ssb.length() - "Click here to try again.".length(), ssb.length(), 0);

        // Without LinkMovementMethod the ClickableSpan gets no taps.
        notloaded.setMovementMethod(LinkMovementMethod.getInstance());
        notloaded.setText(ssb, TextView.BufferType.SPANNABLE);

        Button buttonsearch = findViewById(R.id.buttonsearch);
        buttonsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent search = new Intent(SellActivity.this, SearchActivity.class);
                search.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(search);
            }
        });

        LoadPage();

        Glide.with(getApplicationContext()).load(R.drawable.outsavvyloading).into(loadingImage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        // ShowSell looks up views, so it has to follow setContentView.
        ShowSell();

        BottomNavigationView navView = findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Highlights the sell tab as the current screen.
        navView.getMenu().findItem(R.id.navigation_sell).setChecked(true);
        navView.setLabelVisibilityMode(BottomNavigationView.LABEL_VISIBILITY_LABELED);
    }

    /**
     * Back is swallowed here, as on the other tabs. This screen can only be left through the tabs
     * or the search button.
     */
    @Override
    public void onBackPressed() {

    }

    public void LoadPage(){
        loadingImage.setVisibility(View.VISIBLE);

        String url = OutSavvyApplication.getMainBaseUrl() + "/sell";

        webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                loadingImage.setVisibility(View.INVISIBLE);
                if (!url.equals("about:blank")) notloaded.setVisibility(View.INVISIBLE);
            }

            // On a load error the WebView is switched to a blank page and the retry text is shown.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                webView.loadUrl("about:blank");
                notloaded.setVisibility(View.VISIBLE);
            }
        });

        webView.loadUrl(url);
    }
}
