/*
 * Sends a password-reset request for an entered email address. The Send button first checks the
 * address locally, then checks for an active network, then runs UserLoginTask, which queues a
 * Retrofit call to ForgottenPassword. Every outcome of that call dismisses the progress dialog,
 * shows an alert and re-enables Send. Send is disabled from the tap until then, so a second tap
 * can't start another request while one is pending.
 */
package com.norledor.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norledor.R;
import com.norledor.model.Response;
import com.norledor.rest.ApiClient;
import com.norledor.rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;

public class ForgottenPasswordActivity extends AppCompatActivity {
    /**
     * Holds the most recently started task. A new task is created for each send because an
     * AsyncTask instance can be executed only once.
     */
    private UserLoginTask mAuthTask = null;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotten_password);
        Button backClickButton = (Button) findViewById(R.id.buttonback);
        backClickButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgottenPasswordActivity.super.onBackPressed();
            }
        });
        final Button clickButton = (Button) findViewById(R.id.btn_send);
        clickButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so repeated taps can't queue duplicate requests. Each path
                // below that doesn't send turns it back on.
                clickButton.setEnabled(false);
                boolean cancel = false;
                View focusView = null;

                // Read the entered email address.
                TextView emailTextView =  (TextView) findViewById(R.id.et_email_field);
                String email = emailTextView.getText().toString();

                // Check for a valid email address.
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
                    // There was an error; don't send the request and focus the
                    // form field with the error.
                    focusView.requestFocus();
                    clickButton.setEnabled(true);
                } else if (isNetworkAvailable()) {
                    mAuthTask = new UserLoginTask();
                    mAuthTask.execute((Void) null);
                }
                else {
                    // Show Dialogue
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        new AlertDialog.Builder(ForgottenPasswordActivity.this, android.R.style.Theme_Material_Dialog_Alert)
                                .setTitle("Please check your connection")
                                .setMessage("We could not connect to Gatherly")
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                    else
                        new AlertDialog.Builder(ForgottenPasswordActivity.this)
                                .setTitle("Please check your connection")
                                .setMessage("We could not connect to Gatherly")
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    clickButton.setEnabled(true);
                }
            }
        });
    }
    /**
     * getActiveNetworkInfo returns null when there is no active network. This reflects only the
     * device's connection, so the request can still fail later, and onFailure handles that case.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * doInBackground only builds the client and enqueues the call. Retrofit runs the request on
     * its own thread and delivers the callbacks on the main thread, so doInBackground returns at
     * once, and the result is handled in onResponse or onFailure.
     */
    public class UserLoginTask extends AsyncTask<Void, Void, Boolean> {
        private static final int DEFAULT = 0;
        /**
         * This task's own dialog is the one shown in onPreExecute and dismissed in every callback
         * branch that gets past the isFinishing check.
         */
        private ProgressDialog dialog = new ProgressDialog(ForgottenPasswordActivity.this);

        @Override
        protected void onPreExecute() {
            dialog.setMessage("Attempting to send your request");
            dialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            // The email is read again when the request is built, so the value sent is the field's
            // text at that moment.
            TextView emailTextView =  (TextView) findViewById(R.id.et_email_field);
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            Call<Response> call = apiService.ForgottenPassword(emailTextView.getText().toString(), "1");
            call.enqueue(new Callback<Response>() {

                @Override
                public void onResponse(Call<Response> call,
                                       retrofit2.Response<Response> response) {
                    // When the screen was closed (back) before the answer came, nothing is shown.
                    if (isFinishing()) return;
                    if (response == null) {
                        dialog.dismiss();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            new AlertDialog.Builder(ForgottenPasswordActivity.this, android.R.style.Theme_Material_Dialog_Alert)
                                    .setTitle("We could not connect to Gatherly")
                                            .setMessage("Please try again")
                                            .setIcon(android.R.drawable.ic_dialog_alert)
                                            .show();
                        }
                        else
                            new AlertDialog.Builder(ForgottenPasswordActivity.this)
                                    .setTitle("We could not connect to Gatherly")
                                    .setMessage("Please try again")
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();
                        final Button clickButton = (Button) findViewById(R.id.btn_send);
                        clickButton.setEnabled(true);
                        return;
                    }
                    // Retrofit's body() is null when the HTTP status is not successful or there is
                    // no body, and that case leads to the "issue processing your request" alert.
                    Response theResponse = response.body();

                    if (theResponse == null) {
                        dialog.dismiss();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            new AlertDialog.Builder(ForgottenPasswordActivity.this, android.R.style.Theme_Material_Dialog_Alert)
                                            .setTitle("There was an issue processing your request")
                                            .setMessage("Please try again")
                                            .setIcon(android.R.drawable.ic_dialog_alert)
                                            .show();

                        }
                        else
                            new AlertDialog.Builder(ForgottenPasswordActivity.this)
                                    .setTitle("There was an issue processing your request")
                                    .setMessage("Please try again")
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();
                        final Button clickButton = (Button) findViewById(R.id.btn_send);
                        clickButton.setEnabled(true);
                    }
                    else {
                        // Success is compared with the string "true". Any other value shows the
                        // server's message, for example success "false" shows that message under
                        // "We could not verify your account".
                        if (theResponse.getSuccess().equals("true")) {
                            dialog.dismiss();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                new AlertDialog.Builder(ForgottenPasswordActivity.this, android.R.style.Theme_Material_Dialog_Alert)
                                        .setTitle("A unique reset password link has been emailed to you")
                                        .setMessage("Please follow the instructions in the email to reset your password")
                                        .setIcon(android.R.drawable.ic_dialog_email)
                                        .show();

                            }
                            else
                                new AlertDialog.Builder(ForgottenPasswordActivity.this)
                                        .setTitle("A unique reset password link has been emailed to you")
                                        .setMessage("Please follow the instructions in the email to reset your password")
                                        .setIcon(android.R.drawable.ic_dialog_email)
                                        .show();
                            final Button clickButton = (Button) findViewById(R.id.btn_send);
                            clickButton.setEnabled(true);
                        } else {
                            dialog.dismiss();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                new AlertDialog.Builder(ForgottenPasswordActivity.this, android.R.style.Theme_Material_Dialog_Alert)
                                                .setTitle("We could not verify your account")
                                                .setMessage(theResponse.getMessage())
                                                .setIcon(android.R.drawable.ic_dialog_alert)
                                                .show();
                            }
                            else
                                new AlertDialog.Builder(ForgottenPasswordActivity.this)
                                        .setTitle("We could not verify your account")
                                        .setMessage(theResponse.getMessage())
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .show();
                            final Button clickButton = (Button) findViewById(R.id.btn_send);
                            clickButton.setEnabled(true);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    if (isFinishing()) return;
                    dialog.dismiss();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        new AlertDialog.Builder(ForgottenPasswordActivity.this, android.R.style.Theme_Material_Dialog_Alert)
                                .setTitle("There was an issue connecting to Gatherly")
                                .setMessage("Please try again or contact Gatherly")
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                    else
                        new AlertDialog.Builder(ForgottenPasswordActivity.this)
                                .setTitle("There was an issue connecting to Gatherly")
                                .setMessage("Please try again or contact Gatherly")
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    final Button clickButton = (Button) findViewById(R.id.btn_send);
                    clickButton.setEnabled(true);
                }
            });

            // This returned value is not used to report the outcome; the callbacks above do that.
            return false;
        }
    }

}
