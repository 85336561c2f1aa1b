package com.norledor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norledor.BuildConfig;
import com.norledor.R;

import hotchemi.android.rate.AppRate;

/**
 * Bottom-navigation screen for the profile tab: a list of buttons to the account's screens and
 * the app's information. The account rows show only for a signed-in user (a stored "useremail"),
 * the login and register rows only for a signed-out one.
 */
public class ProfileActivity extends AppCompatActivity {

    /**
     * Every tab except the profile opens its activity with no animation. An unknown item id
     * returns false, so the selection does not change.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            Intent intent;

            switch (item.getItemId()) {
                case R.id.navigation_events:
                    intent = new Intent(ProfileActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    return true;

                case R.id.navigation_tickets:
                    intent = new Intent(ProfileActivity.this, TicketsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    return true;

                case R.id.navigation_guide:
                    intent = new Intent(ProfileActivity.this, GuideActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    return true;

                case R.id.navigation_sell:
                    intent = new Intent(ProfileActivity.this, SellActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    return true;

                case R.id.navigation_profile:
                    return true;
            }
            return false;
        }
    };

    /**
     * Back is swallowed here, as on the other tabs.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        TextView textViewVersion = (TextView) findViewById(R.id.textViewVersion);
        textViewVersion.setText("Version " + BuildConfig.VERSION_NAME);

        // Each button opens its screen without animation and with no extras, except the country
        // button, whose extra makes CountryActivity change the choice and return to the guide.
        OpenOnClick(R.id.heartButton, LovedActivity.class);
        OpenOnClick(R.id.artistButton, ArtistFollowedActivity.class);
        OpenOnClick(R.id.messageButton, MessagesActivity.class);
        OpenOnClick(R.id.waitingListButton, WaitingListsActivity.class);
        OpenOnClick(R.id.paymentButton, PaymentActivity.class);
        OpenOnClick(R.id.contactButton, ContactActivity.class);
        OpenOnClick(R.id.supportButton, ContactActivity.class);
        OpenOnClick(R.id.deleteButton, DeleteActivity.class);
        OpenOnClick(R.id.termsButton, TermsActivity.class);
        OpenOnClick(R.id.privacyButton, PrivacyActivity.class);
        OpenOnClick(R.id.loginButton, LoginActivity.class);
        OpenOnClick(R.id.registerButton, RegisterActivity.class);

        Button countryButton = (Button) findViewById(R.id.countryButton);
        countryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileActivity.this, CountryActivity.class);
                intent.putExtra("CHOOSE_COUNTRY", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });

        // The library's rating dialog, set up by GuideActivity; its rate button opens the store.
        Button rateButton = (Button) findViewById(R.id.rateButton);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRate.with(ProfileActivity.this).showRateDialog(ProfileActivity.this);
            }
        });

        // Signing out removes what deleting the account removes, then shows the signed-out rows.
        Button logOutButton = (Button) findViewById(R.id.logOutButton);
        logOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences outsavvySharedPreference = getSharedPreferences("com.norledor", MODE_PRIVATE);
                outsavvySharedPreference.edit().remove("useremail").apply();
                outsavvySharedPreference.edit().remove("token").apply();
                outsavvySharedPreference.edit().remove("name").apply();
                outsavvySharedPreference.edit().remove("countryId").apply();
                outsavvySharedPreference.edit().remove("lastUpdated").apply();

                ShowAccount();
            }
        });

        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        navigation.getMenu().findItem(R.id.navigation_profile).setChecked(true);
        navigation.setLabelVisibilityMode(BottomNavigationView.LABEL_VISIBILITY_LABELED);
    }

    /**
     * Screens opened from here are not finished, so this one can come back after a sign-in or
     * sign-out elsewhere; the rows are chosen again on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ShowAccount();
    }

    public void OpenOnClick(int buttonId, final Class<?> screen) {
        Button button = (Button) findViewById(buttonId);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileActivity.this, screen);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the stored name and either the signed-in rows or the login and register rows.
     */
    public void ShowAccount() {
        SharedPreferences prefs = getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
        String useremail = prefs.getString("useremail", null);

        TextView textViewName = (TextView) findViewById(R.id.textViewName);
        textViewName.setText(prefs.getString("name", ""));

        int signedIn = useremail != null ? View.VISIBLE : View.GONE;
        int signedOut = useremail != null ? View.GONE : View.VISIBLE;

        int[] accountRows = {R.id.loveButtons, R.id.artistButtons, R.id.messageButtons,
                R.id.waitingListButtons, R.id.paymentButtons, R.id.deleteButtons, R.id.logOutButtons};
        for (int row : accountRows) {
            ((LinearLayout) findViewById(row)).setVisibility(signedIn);
        }
        ((LinearLayout) findViewById(R.id.loginButtons)).setVisibility(signedOut);
        ((LinearLayout) findViewById(R.id.registerButtons)).setVisibility(signedOut);
    }
}
