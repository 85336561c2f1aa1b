/*
 * Lets the user pick US or UK. The choice is stored as countryId in shared preferences as soon as
 * a radio button is checked, and the next button is enabled at the same moment. When the screen is
 * opened with the CHOOSE_COUNTRY extra set, the button is relabelled and leads to GuideActivity;
 * otherwise it leads to AccountActivity.
 */
package com.norledor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.norledor.R;

public class CountryActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        final Button nextButton = (Button)findViewById(R.id.btn_send);
        final RadioGroup theRadioGroup = (RadioGroup)findViewById(R.id.radioCountry);
        final RadioButton radioUS = (RadioButton)findViewById(R.id.radioButtonUS);
        final RadioButton radioUK = (RadioButton)findViewById(R.id.radioButtonUK);
        // False when the extra is missing, which sends the button to AccountActivity.
        final boolean isProfile = getIntent().getBooleanExtra("CHOOSE_COUNTRY",false);
        theRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // US is stored as "2" and UK as "1". apply updates the in-memory preferences at
                // once and writes to disk later, so the next screen can already read the value.
                if (checkedId == R.id.radioButtonUS) {
                    nextButton.setEnabled(true);
                    getApplicationContext().getSharedPreferences("com.norledor", MODE_PRIVATE).edit().putString("countryId", "2").apply();
                }
                else if (checkedId == R.id.radioButtonUK) {
                    nextButton.setEnabled(true);
                    getApplicationContext().getSharedPreferences("com.norledor", MODE_PRIVATE).edit().putString("countryId", "1").apply();
                }
            }
        });
        // This is the same btn_send view as nextButton, looked up a second time.
        Button sendButton = (Button)findViewById(R.id.btn_send);
        if (isProfile) {
            sendButton.setText("CHANGE COUNTRY");
        }
        sendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isProfile) {
                    // Both targets use the same slide-in and slide-out animation pair.
                    Intent intent = new Intent(CountryActivity.this, GuideActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }
                else {
                    Intent intent = new Intent(CountryActivity.this, AccountActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }
            }
        });

    }
}
