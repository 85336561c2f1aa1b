/*
 * Sign-up screen that validates a name, email and password form, checks connectivity, and then
 * sends the registration through a Retrofit call started from an AsyncTask. On a successful reply
 * the user id, token and message are saved to the "com.norledor" shared preferences and the user
 * is sent to RegisterCompleteActivity, with the EVENT_DATE_ID extra passed on when one was given.
 * onResume checks that same "useremail" preference, so once it is set, returning to this screen
 * forwards to GuideActivity. The sign-up button is disabled for the whole attempt and re-enabled
 * on each failure path, and the terms text is built from spans that open the terms and privacy
 * screens.
 */
package com.norledor.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norledor.R;
import com.norledor.model.Response;
import com.norledor.rest.ApiClient;
import com.norledor.rest.ApiInterface;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * A registration screen that signs up a new account via email/password.
 */
public class RegisterActivity extends AppCompatActivity {

    /**
     * Event date id from the launching intent, 0 when no EVENT_DATE_ID extra was given; the
     * success callback treats 0 as no event and opens the plain completion screen.
     */
    Integer eventDateId;
    /**
     * Keep track of the registration task.
     */
    private UserLoginTask mAuthTask = null;
    private ProgressDialog dialog;

    private static final String EMAIL = "email,public_profile";

    @Override
    public void onResume() {
        super.onResume();       // Always call the superclass method first
        // The stored "useremail" holds the user id written by a successful registration. Any
        // non-null value therefore forwards to GuideActivity on every resume, including the first
        // one right after onCreate.
        SharedPreferences preferences = this.getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
        String useremaill = preferences.getString("useremail", null);
        if (useremaill != null) {
            Intent intent = new Intent(RegisterActivity.this, GuideActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        eventDateId = getIntent().getIntExtra("EVENT_DATE_ID", 0);

        // Terms Link
        SpannableStringBuilder ssb = new SpannableStringBuilder("By signing up, I agree to OutSavvy's ");

        ssb.append("terms of service");
        // The span covers exactly the link text just appended, measured back from the current end
        // by its length, so it stays correct if the prefix changes; the privacy link below uses
        // the same pattern.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegisterActivity.this, TermsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        }, ssb.length() - "terms of service".length(), ssb.length(), 0);

        ssb.append(",& ");
        // 26, where the brand word starts, is a fixed index into the prefix, not one computed from
        // it, so editing the prefix text moves where the black colour starts. The span ends after
        // ",& ", at 56.
        ssb.setSpan(new ForegroundColorSpan(Color.BLACK), 26, ssb.length(), 0);

        ssb.append("privacy policy");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegisterActivity.this, PrivacyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        }, ssb.length() - "privacy policy".length(), ssb.length(), 0);

        TextView terms = (TextView) findViewById(R.id.terms);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, so
        // neither link would open.
        terms.setMovementMethod(LinkMovementMethod.getInstance());
        terms.setText(ssb, TextView.BufferType.SPANNABLE);

        // Back button
        Button backButton = (Button) findViewById(R.id.buttonback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass back handling directly, so the button behaves like the
                // system back key.
                RegisterActivity.super.onBackPressed();
            }
        });

        // Toggle Link
        TextView toggleLink = (TextView) findViewById(R.id.tv_have_account);
        toggleLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });


        // Click
        final Button clickButton = (Button) findViewById(R.id.btn_sign_up);
        // Every check runs even after one fails, so all bad fields show their errors at once.
        // focusView ends as the last failing field in check order: first name, surname, password,
        // confirm password, strength, email, email confirm. For example, an empty first name plus
        // mismatched emails leaves focus on the email confirmation field.
        clickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disable Button
                clickButton.setEnabled(false);
                // Store values at the time of the login attempt.
                View focusView = null;
                boolean cancel = false;
                TextView firstNameView = (TextView) findViewById(R.id.et_user_field_first_name);
                TextView surnameView = (TextView) findViewById(R.id.et_user_field_surname);
                TextView emailView = (TextView) findViewById(R.id.et_email_field);
                TextView emailConfirmView = (TextView) findViewById(R.id.et_email_field_confirm);
                TextView passwordView = (TextView) findViewById(R.id.et_password_field);
                TextView passwordConfirmView = (TextView) findViewById(R.id.et_confirm_password_field);
                String firstName = firstNameView.getText().toString();
                String surName = surnameView.getText().toString();
                String email = emailView.getText().toString();
                String emailConfirm = emailConfirmView.getText().toString();
                String password = passwordView.getText().toString();
                String passwordConfirm = passwordConfirmView.getText().toString();

                // Check for Missing Items
                if (TextUtils.isEmpty(firstName)) {
                    firstNameView.setError(getString(R.string.error_field_required));
                    focusView = firstNameView;
                    cancel = true;

                }
                if (TextUtils.isEmpty(surName)) {
                    surnameView.setError(getString(R.string.error_field_required));
                    focusView = surnameView;
                    cancel = true;
                }
                if (TextUtils.isEmpty(password)) {
                    passwordView.setError(getString(R.string.error_field_required));
                    focusView = passwordView;
                    cancel = true;
                } else if (password.length() < 4) {
                    passwordView.setError(getString(R.string.error_invalid_password));
                    focusView = passwordView;
                    cancel = true;
                }
                // Confirm Password
                if (!password.equals(passwordConfirm)) {
                    passwordConfirmView.setError("Your passwords do not match");
                    focusView = passwordConfirmView;
                    cancel = true;
                }
                // Password strength
                boolean passwordValid = isPasswordValidMethod(password);
                if (!passwordValid) {
                    passwordView.setError("Your password must be at least 6 characters and include at least one uppercase character, one lowercase and one special character");
                    focusView = passwordView;
                    cancel = true;
                }

                // Email Confirmation
                if (TextUtils.isEmpty(email)) {
                    emailView.setError(getString(R.string.error_field_required));
                    focusView = emailView;
                    cancel = true;
                } else if (!email.contains("@")) {
                    emailView.setError(getString(R.string.error_invalid_email));
                    focusView = emailView;
                    cancel = true;
                }

                if (TextUtils.isEmpty(emailConfirm)) {
                    emailConfirmView.setError(getString(R.string.error_field_required));
                    focusView = emailConfirmView;
                    cancel = true;
                } else if (!email.equals(emailConfirm)) {
                    emailConfirmView.setError(getString(R.string.error_email_match));
                    focusView = emailConfirmView;
                    cancel = true;
                }

                // focusView is non-null here because every branch that sets cancel also sets it.
                if (cancel) {
                    // There was an error; don't attempt registration and focus the
                    // last form field with an error.
                    focusView.requestFocus();
                    clickButton.setEnabled(true);
                } else {
                    boolean networkavailable = isNetworkAvailable();
                    // With no active connected network the request is not made and a dialog is
                    // shown instead; the button is re-enabled so the user can retry.
                    if (networkavailable == true) {
                        mAuthTask = new UserLoginTask();
                        mAuthTask.execute((Void) null);
                    } else {
                        AlertDialog.Builder builder;
                        // The Material dialog theme is passed only on Lollipop and later, where
                        // that style exists; older versions use the default builder.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            builder = new AlertDialog.Builder(RegisterActivity.this, android.R.style.Theme_Material_Dialog_Alert);

                        } else {
                            builder = new AlertDialog.Builder(RegisterActivity.this);
                        }

                        builder.setTitle("Please check your connection")
                                .setMessage("We could not connect to OutSavvy")
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();

                        clickButton.setEnabled(true);

                    }
                }
            }
        });

    }

    private boolean isPasswordValidMethod(String password) {
        // Matches only if the whole string is at least six non-whitespace characters and contains
        // an uppercase letter, a lowercase letter, and a character that is not a letter or digit
        // (an underscore counts). Example: "Abcde!" passes, "abcde!" fails for lacking an
        // uppercase letter, and "Abcdef" fails for lacking a symbol.
        String regex = "^(?=[^A-Z\\s]*[A-Z])(?=[^a-z\\s]*[a-z])(?=\\w*[\\W_])\\S{6,}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // must come before isConnected.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows a progress dialog, reads the form, and enqueues the registration request. The real
     * outcome arrives later in the Retrofit callbacks, which dismiss the dialog and then either
     * save the session and move on or show an error and re-enable the button.
     */
    public class UserLoginTask extends AsyncTask<Void, Void, Boolean> {

        private ProgressDialog dialog = new ProgressDialog(RegisterActivity.this);
        private static final int DEFAULT = 0;

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the dialog is up before the request
            // is built.
            this.dialog.setMessage("Attempting to register your account");
            this.dialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
                        TextView firstNameView = (TextView) findViewById(R.id.et_user_field_first_name);
                        TextView surnameView = (TextView) findViewById(R.id.et_user_field_surname);
                        TextView emailView = (TextView) findViewById(R.id.et_email_field);
                        TextView passwordView = (TextView) findViewById(R.id.et_password_field);
                        CheckBox checkboxMail = (CheckBox) findViewById(R.id.checkbox_mail);

                        String firstName = firstNameView.getText().toString();
                        String surName = surnameView.getText().toString();
                        String email = emailView.getText().toString();
                        String password = passwordView.getText().toString();
                        Boolean yesMail = checkboxMail.isChecked();

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            SharedPreferences preferences = getSharedPreferences("com.norledor",Context.MODE_PRIVATE);
            // Falls back to an empty string when no registration id has been stored, so the
            // request is still sent.
            String androidRegId = preferences.getString("androidRegId", "");

            // The password is sent after a fixed scheme word and a space. The mailing-list choice
            // is sent as "true" or "false" from the checkbox.
            Call<Response> call = apiService.AppRegister("OutSavvyPassword " + password, email, firstName, surName, androidRegId, yesMail.toString());
            // enqueue returns at once and the request completes asynchronously. doInBackground
            // therefore finishes before either callback runs, and its return value does not carry
            // the outcome.
            call.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    Response responseData = response.body();

                    // success is compared as the string "true". A null body (an error status or
                    // an empty reply) takes the failure branch.
                    if (responseData != null && responseData.getSuccess().equals("true")) {
                        // Each of the three outcomes dismisses the task's own dialog before doing
                        // anything else.
                        UserLoginTask.this.dialog.dismiss();
                        SharedPreferences sp = getApplicationContext().getSharedPreferences("com.norledor",Context.MODE_PRIVATE);

                        // The user id is stored under the "useremail" key, which onResume here and
                        // ResellActivity both read. Each put uses its own edit and apply, which
                        // write asynchronously.
                        sp.edit().putString("useremail", responseData.getUserId()).apply();
                        sp.edit().putString("token", responseData.getToken()).apply();
                        sp.edit().putString("name", responseData.getMessage()).apply();

                        // equals on the boxed Integer compares values. 0 is the default meaning no
                        // event to return to, so only the other branch passes EVENT_DATE_ID and
                        // RETURN on.
                        if (eventDateId.equals(0)) {
                            Intent intent = new Intent(RegisterActivity.this, RegisterCompleteActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                        }
                        else {
                            Intent intent = new Intent(RegisterActivity.this, RegisterCompleteActivity.class);
                            intent.putExtra("EVENT_DATE_ID", eventDateId);
                            intent.putExtra("RETURN", true);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                        }

                    } else {
                        UserLoginTask.this.dialog.dismiss();
                        AlertDialog.Builder builder;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            builder = new AlertDialog.Builder(RegisterActivity.this, android.R.style.Theme_Material_Dialog_Alert);

                        } else {
                            builder = new AlertDialog.Builder(RegisterActivity.this);
                        }

                        builder.setTitle("We could not register your account")
                                .setMessage(responseData == null ? null : responseData.getMessage())
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                        // The button is looked up again because this callback has no reference to
                        // the local variable in onCreate.
                        Button clickButton = (Button) findViewById(R.id.btn_sign_up);

                        clickButton.setEnabled(true);
                    }
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    // Reached for transport failures such as no connection or a timeout, or when
                    // the reply cannot be converted. Error status codes go to onResponse instead.
                    UserLoginTask.this.dialog.dismiss();
                    AlertDialog.Builder builder;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder = new AlertDialog.Builder(RegisterActivity.this, android.R.style.Theme_Material_Dialog_Alert);

                    } else {
                        builder = new AlertDialog.Builder(RegisterActivity.this);
                    }

                    builder.setTitle("We could not register your account")
                            .setMessage("Please try again or contact OutSavvy")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                    Button clickButton = (Button) findViewById(R.id.btn_sign_up);
                    clickButton.setEnabled(true);

                }
            });
            // This constant result is not the outcome; the callbacks above handle that.
            return false;
        }

    }
}
