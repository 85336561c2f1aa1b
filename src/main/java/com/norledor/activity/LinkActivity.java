package com.norledor.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.norledor.R;

/**
 * Opens a link from the checkout page in its own screen, so the checkout stays as it was beneath
 * it. BuyActivity passes the link as URL with the "outsavvy://" scheme already removed.
 */
public class LinkActivity extends AppCompatActivity {

    WebView webView;
    ImageView loadingImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link);

        String url = pageUrl();

        webView = findViewById(R.id.webView);
        loadingImage = findViewById(R.id.loadingImage);

        Glide.with(getApplicationContext()).load(R.drawable.outsavvyloading).into(loadingImage);

        webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                loadingImage.setVisibility(View.INVISIBLE);
            }
        });

        webView.loadUrl(url);

        // Finishing returns to the screen beneath.
        Button buttonback = findViewById(R.id.buttonback);
        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkActivity.super.onBackPressed();
            }
        });
    }

    /** The page this screen shows. */
    protected String pageUrl() {
        return getIntent().getStringExtra("URL");
    }
}
