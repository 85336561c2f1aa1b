/*
 * Signs a user in with email and password and routes them to the guide or to a pending event. The
 * login button checks the fields, checks connectivity, then runs UserLoginTask, whose Retrofit
 * callbacks save the session to shared preferences and move on, or show an alert and re-enable the
 * button. onResume sends a user with a stored email straight to the guide. The terms text is built
 * from spans that link to the terms and privacy screens.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norledor.R;
import com.norledor.TicketManager;
import com.norledor.model.Response;
import com.norledor.rest.ApiClient;
import com.norledor.rest.ApiInterface;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * A login screen that offers login via email/password.
 */
public class LoginActivity extends AppCompatActivity {

    private static final String EMAIL = "email,public_profile";

    private UserLoginTask mAuthTask = null;
    private ProgressDialog dialog;
    /**
     * Read from "EVENT_DATE_ID"; 0 means no event is waiting, and after sign-in the user goes to
     * the guide.
     */
    Integer eventDateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        eventDateId = getIntent().getIntExtra("EVENT_DATE_ID", 0);

        // Forgot password button
        TextView forgotPasswordButton = findViewById(R.id.tv_forgot_password);
        forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent forgotPassword = new Intent(LoginActivity.this, ForgottenPasswordActivity.class);
                forgotPassword.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(forgotPassword);
            }
        });

        // Go to registration button
        TextView not_have_account = findViewById(R.id.tv_not_have_account);
        not_have_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent register = new Intent(LoginActivity.this, RegisterActivity.class);
                register.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(register);
            }
        });

        // Spans are set right after each append, so length() minus the piece's length marks that
        // piece: "terms of service" is 16 characters and "privacy policy" is 14.
        SpannableStringBuilder ssb = new SpannableStringBuilder("By signing up, I agree to OutSavvy's ");
        ssb.append("terms of service");

        ssb.setSpan(new ClickableSpan() {
            public void onClick(View textView) {
                Intent terms = new Intent(LoginActivity.this, TermsActivity.class);
                terms.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                startActivity(terms);
            }
        }, ssb.length()-16, ssb.length(), 0);

        ssb.append(" & ");
        // The start index 26, where the brand word starts, is fixed, not derived from the prefix
        // length. Editing the prefix changes which characters turn black; the end reaches through
        // " & " at 56.
        ssb.setSpan(new ForegroundColorSpan(Color.BLACK), 26, ssb.length(), 0);
        ssb.append("privacy policy");

        ssb.setSpan(new ClickableSpan() {
            public void onClick(View textView) {
                Intent privacy = new Intent(LoginActivity.this, PrivacyActivity.class);
                privacy.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                startActivity(privacy);
            }
        }, ssb.length()-14, ssb.length(), 0);

        TextView terms = findViewById(R.id.terms);

        // LinkMovementMethod lets taps reach the two ClickableSpans; without it, neither link
        // opens.
        terms.setMovementMethod(LinkMovementMethod.getInstance());
        terms.setText(ssb, TextView.BufferType.SPANNABLE);

        Button buttonback = findViewById(R.id.buttonback);
        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.super.onBackPressed();

            }
        });

        // Login button
        final Button clickButton = findViewById(R.id.btn_send);
        clickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Disabled at once so a second tap can't start a second login; every path that
                // does not send a request turns it back on here, and after a request the callbacks
                // do.
                clickButton.setEnabled(false);
                View focusView = null;
                TextView emailTextView = findViewById(R.id.et_email_field);
                TextView passwordTextView = findViewById(R.id.et_password_field);

                // Store values at the time of the login attempt.
                String email = emailTextView.getText().toString();
                String password = passwordTextView.getText().toString();

                boolean cancel = false;

                // The password is checked first and the email second, so when both fail, focusView
                // ends on the email field. A password under 4 characters is rejected, so "abc"
                // fails and "abcd" passes.
                if (TextUtils.isEmpty(password)) {
                    passwordTextView.setError(getString(R.string.error_field_required));
                    focusView = passwordTextView;
                    cancel = true;
                } else if (password.length() < 4) {
                    passwordTextView.setError(getString(R.string.error_invalid_password));
                    focusView = passwordTextView;
                    cancel = true;
                }

                if (TextUtils.isEmpty(email)) {
                    emailTextView.setError(getString(R.string.error_field_required));
                    focusView = emailTextView;
                    cancel = true;
                } else if (!email.contains("@")) {
                    emailTextView.setError(getString(R.string.error_invalid_email));
                    focusView = emailTextView;
                    cancel = true;
                }

                if (cancel) {
                    // There was an error; don't attempt login and focus the first
                    // form field with an error.
                    focusView.requestFocus();
                    clickButton.setEnabled(true);
                } else {
                    // Only an active, connected network starts the task; otherwise an alert
                    // appears and no request is sent.
                    if (isNetworkAvailable()) {
                        // Show a progress spinner, and kick off a background task to
                        // perform the user login attempt.
                        mAuthTask = new UserLoginTask();
                        mAuthTask.execute((Void) null);
                    } else {

                        AlertDialog.Builder alert = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            alert = new AlertDialog.Builder(LoginActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                        } else {
                            alert = new AlertDialog.Builder(LoginActivity.this);
                        }
                        alert.setTitle("Please check your connection")
                                .setMessage("We could not connect to OutSavvy")
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();

                        clickButton.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Needs "id", which throws JSONException when missing, so the method returns null; the name
     * and email fields are copied only when present.
     */
    private Bundle getFacebookData(JSONObject object) {

        try {
            Bundle bundle = new Bundle();
            bundle.putString("idFacebook", object.getString("id"));

            if (object.has("first_name"))
                bundle.putString("first_name", object.getString("first_name"));
            if (object.has("last_name"))
                bundle.putString("last_name", object.getString("last_name"));
            if (object.has("email"))
                bundle.putString("email", object.getString("email"));
            return bundle;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * False when there is no active network at all, or one exists but is not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Any stored "useremail" sends the user on to the guide on every resume, so a signed-in user
     * never stays on this screen.
     */
    @Override
    public void onResume() {
        super.onResume();

        SharedPreferences pref = getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
        String myemail = pref.getString("useremail", null);

        if(myemail != null) {

            Intent guide = new Intent(LoginActivity.this, GuideActivity.class);
            startActivity(guide);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Represents an asynchronous login task used to authenticate
     * the user.
     */
    public class UserLoginTask extends AsyncTask<Void, Void, Boolean> {

        private static final int DEFAULT = 0;


        /**
         * Built when the task object is created, so each login attempt has its own progress
         * dialog.
         */
        private ProgressDialog dialog = new ProgressDialog(LoginActivity.this);

        @Override
        protected void onPreExecute() {
            dialog.setMessage("Attempting login");
            dialog.show();
        }

        /**
         * The request is queued with enqueue, which returns at once, so this method always returns
         * false straight away. The login outcome is handled only in the callbacks below.
         */
        @Override
        protected Boolean doInBackground(Void... params) {

            TextView password_field = findViewById(R.id.et_password_field);
            TextView email_field = findViewById(R.id.et_email_field);

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            SharedPreferences prefs = getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
            // A missing messaging token is sent as an empty string.
            String androidRegId = prefs.getString("androidRegId","");

            // The password goes in the auth header after a fixed scheme word; the email, token and
            // a fixed "1" are passed as separate arguments.
            String authString = "OutSavvyPassword " + password_field.getText().toString();
            Call<Response> call = apiService.Login(authString, email_field.getText().toString(), androidRegId, "1");
            call.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> resp) {


                    if(resp!=null) {
                        Response response = resp.body();
                        // A null body covers replies that Retrofit could not turn into a Response,
                        // such as error statuses, and gets the generic "Please try again" alert.
                        if (response != null) {

                            // Success is the string "true", not a boolean; any other value shows
                            // the server's message in the alert.
                            if (response.getSuccess().equals("true")) {
                                dialog.dismiss();
                                SharedPreferences prefs = getApplicationContext().getSharedPreferences("com.norledor", Context.MODE_PRIVATE);

                                // The session is saved before navigation, since GuideActivity and
                                // this screen's onResume read "useremail" and "token" to decide
                                // whether a user is signed in. The user's display name is stored
                                // from getMessage().
                                prefs.edit().putString("useremail", response.getUserId()).apply();
                                prefs.edit().putString("token", response.getToken()).apply();
                                prefs.edit().putString("name", response.getMessage()).apply();
                                TicketManager.getInstance().startSync("true", getApplicationContext());

                                // eventDateId is an Integer, so equals(0) compares its value
                                // against the boxed 0.
                                if (eventDateId.equals(0)) {
                                    Intent guide = new Intent(LoginActivity.this, GuideActivity.class);
                                    guide.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(guide);
                                }
                                else {
                                    Intent event = new Intent(LoginActivity.this, EventActivity.class);
                                    event.putExtra("EVENT_DATE_ID", eventDateId);
                                    // "RETURN" marks that the event screen was reached through
                                    // sign-in.
                                    event.putExtra("RETURN", true);
                                    event.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(event);
                                }

                                // On success the login button stays disabled, since the user is
                                // leaving this screen.
                                return;

                            } else {
                                dialog.dismiss();
                                AlertDialog.Builder alert = null;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    alert = new AlertDialog.Builder(LoginActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                                } else {
                                    alert = new AlertDialog.Builder(LoginActivity.this);
                                }
                                alert.setTitle("We could not verify your account")
                                        .setMessage(response.getMessage())
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .show();

                                Button clickButton = findViewById(R.id.btn_send);
                                clickButton.setEnabled(true);
                            }

                        } else {
                            dialog.dismiss();
                            AlertDialog.Builder alert = null;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                alert = new AlertDialog.Builder(LoginActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                            } else {
                                alert = new AlertDialog.Builder(LoginActivity.this);
                            }
                            alert.setTitle("We could not verify your account")
                                    .setMessage("Please try again")
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();

                            Button clickButton = findViewById(R.id.btn_send);
                            clickButton.setEnabled(true);
                        }
                    }
                    else{

                        dialog.dismiss();
                        AlertDialog.Builder alert = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            alert = new AlertDialog.Builder(LoginActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                        } else {
                            alert = new AlertDialog.Builder(LoginActivity.this);
                        }
                        alert.setTitle("We could not verify your account")
                                .setMessage("Please try again")
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();

                        Button clickButton = findViewById(R.id.btn_send);
                        clickButton.setEnabled(true);

                    }

                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {

                    // A transport failure, with no HTTP reply, gets its own message telling the
                    // user to try again or get in touch; like the other failure paths, it
                    // re-enables the button.
                    dialog.dismiss();
                    AlertDialog.Builder alert = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        alert = new AlertDialog.Builder(LoginActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                    } else {
                        alert = new AlertDialog.Builder(LoginActivity.this);
                    }
                    alert.setTitle("We could not verify your account")
                            .setMessage("Please try again or contact OutSavvy")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                    Button clickButton = findViewById(R.id.btn_send);
                    clickButton.setEnabled(true);

                }

            });

            return false;
        }

    }

}
