package com.norledor.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.norledor.OutSavvyApplication;
import com.norledor.R;

/**
 * Shows the site's terms of service page in a WebView. The "terms of service" link of the login and
 * register screens opens it, as does the profile screen; back finishes it.
 */
public class TermsActivity extends AppCompatActivity {

    WebView webView;
    ImageView loadingImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link);

        webView = findViewById(R.id.webView);
        loadingImage = findViewById(R.id.loadingImage);

        Glide.with(getApplicationContext()).load(R.drawable.outsavvyloading).into(loadingImage);

        String url = OutSavvyApplication.getMainBaseUrl() + "/terms";

        webView.getSettings().setJavaScriptEnabled(true); // enable javascript
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                loadingImage.setVisibility(View.INVISIBLE);
            }
        });

        webView.loadUrl(url);

        Button buttonback = findViewById(R.id.buttonback);
        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TermsActivity.super.onBackPressed();
            }
        });
    }
}
