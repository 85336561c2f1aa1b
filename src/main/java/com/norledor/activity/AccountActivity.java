package com.norledor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norledor.R;

/**
 * Entry screen where the user chooses to log in, register or skip. Every exit path first stores
 * WelcomeDone as the string "true", so anything reading that key must use getString, not
 * getBoolean.
 */
public class AccountActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);

        // A stored email is taken to mean the user is already logged in; null means no login has
        // been saved.
        String useremail = this.getSharedPreferences("com.norledor", Context.MODE_PRIVATE).getString("useremail", null);

        // This activity is not finished here, so it stays on the back stack under GuideActivity
        // and the buttons below are still wired.
        if (useremail != null) {
            // Record that the welcome screen is done
            getApplicationContext().getSharedPreferences("com.norledor", Context.MODE_PRIVATE).edit().putString("WelcomeDone", "true").apply();

            // Redirect user to the guide page
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
        }

        Button loginBtn = findViewById(R.id.buttonLogin);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Record that user has selected to either log in or register
                getApplicationContext().getSharedPreferences("com.norledor", Context.MODE_PRIVATE).edit().putString("WelcomeDone", "true").apply();

                Intent intent = new Intent(AccountActivity.this, LoginActivity.class);
                // overridePendingTransition must follow startActivity directly to apply to this
                // transition.
                startActivity(intent);

                // Animate transition to login activity
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
        Button registerBtn = findViewById(R.id.buttonRegister);
        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Record that user has selected to either log in or register
                getApplicationContext().getSharedPreferences("com.norledor", Context.MODE_PRIVATE).edit().putString("WelcomeDone", "true").apply();

                Intent intent = new Intent(AccountActivity.this, RegisterActivity.class);
                startActivity(intent);

                // Animate transition to register activity
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
        TextView skipBtn = findViewById(R.id.textViewSkip);
        skipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Record that user has selected to skip the login or register option
                getApplicationContext().getSharedPreferences("com.norledor", Context.MODE_PRIVATE).edit().putString("WelcomeDone", "true").apply();

                Intent intent = new Intent(AccountActivity.this, GuideActivity.class);
                startActivity(intent);

                // Animate transition to guide activity
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
    }
}
