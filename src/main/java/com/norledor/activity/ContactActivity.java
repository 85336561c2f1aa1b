/*
 * Shows a contact form prefilled with the stored name and checks that the name, email and query
 * are filled and that the email contains an @. When a network is connected, UserContactTask reads
 * the fields again, adds the stored token and account email, and queues a Retrofit call. Its
 * callback shows either a success dialog that leads to MessageActivity or an error alert. The send
 * button is disabled on each tap and enabled again on every path that stops short of a successful
 * send: a validation error, no network, a failed call or a reply without success.
 */
package com.norledor.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norledor.R;
import com.norledor.model.Response;
import com.norledor.rest.ApiClient;
import com.norledor.rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * A screen that lets the user send a contact request.
 */


public class ContactActivity extends AppCompatActivity {


    private Spinner mySpinner;

    /**
     * Keep track of the contact task.
     */
    private UserContactTask mAuthTask = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        Button backButton = (Button)findViewById(R.id.buttonback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass back handling directly, so this button closes the screen
                // the same way the system back key would.
                ContactActivity.super.onBackPressed();
            }
        });
        TextView nameTextView = (TextView) findViewById(R.id.et_user_field_name);
        // If no name was stored, getString returns null and the name field starts blank.
        SharedPreferences outsavvySharedPreference = getSharedPreferences("com.norledor", MODE_PRIVATE);
        nameTextView.setText(outsavvySharedPreference.getString("name", null));

        final Button buttonSend = (Button) findViewById(R.id.btn_send);
        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled first so a second tap cannot start another request while this one is
                // checked or sent. Each branch below that does not start the task enables it
                // again.
                buttonSend.setEnabled(false);
                TextView nameTextView = (TextView) findViewById(R.id.et_user_field_name);
                TextView addressTextView = (TextView) findViewById(R.id.et_email_field);
                TextView querryTextView = (TextView) findViewById(R.id.et_query_field);
                boolean cancel = false;
                View focusView = null;
                String name = nameTextView.getText().toString();
                String address = addressTextView.getText().toString();
                String querry = querryTextView.getText().toString();
                // All three checks run even after one fails, so every bad field gets its own
                // error. focusView ends on the last failing field: with an empty name and an empty
                // query, focus goes to the query box.
                if (TextUtils.isEmpty(name)) {
                    nameTextView.setError(getString(R.string.error_field_required));
                    focusView = nameTextView;
                    cancel = true;
                }
                if (TextUtils.isEmpty(address)) {
                    addressTextView.setError(getString(R.string.error_field_required));
                    focusView = addressTextView;
                    cancel = true;
                } else if (!address.contains("@")) {
                    addressTextView.setError(getString(R.string.error_invalid_email));
                    focusView = addressTextView;
                    cancel = true;
                }
                if (TextUtils.isEmpty(querry)) {
                    querryTextView.setError(getString(R.string.error_field_required));
                    focusView = querryTextView;
                    cancel = true;
                }
                if (cancel) {
                    focusView.requestFocus();
                    buttonSend.setEnabled(true);
                }
                else {
                    // Checked before the task is created, so an offline device gets an alert at
                    // once rather than a queued call.
                    if (isNetworkAvailable()) {
                        mAuthTask = new UserContactTask();
                        // A new task is created for each send, because an AsyncTask instance can
                        // be executed only once.
                        mAuthTask.execute((Void) null);
                    } else {
                        AlertDialog.Builder builder;
                        // The material alert theme is used only from Lollipop on, where it exists.
                        // Older versions get the default dialog theme.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            builder = new AlertDialog.Builder(ContactActivity.this,
                                    android.R.style.Theme_Material_Dialog_Alert);
                        else
                            builder = new AlertDialog.Builder(ContactActivity.this);
                        builder.setTitle("Please check your connection")
                                .setMessage("We could not connect to OutSavvy")
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();

                        buttonSend.setEnabled(true);
                    }

                }
            }
        });

    }

    /**
     * Returns true only when there is an active network and it reports connected. With no active
     * network at all, for example in airplane mode, the first test fails and the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Sends the contact request to the API in the background.
     */
    public class UserContactTask extends AsyncTask<Void, Void, Boolean> {

        private final static int   DEFAULT = 0;

        /**
         * Built with the activity as its context when the task is constructed in the click
         * handler. It is shown in onPreExecute and dismissed by whichever callback branch runs.
         */
        private ProgressDialog dialog = new ProgressDialog(ContactActivity.this);

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the main thread before doInBackground, so the progress dialog
            // is showing before the request is built.
            dialog.setMessage("Attempting to send your contact request");
            dialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // The form is read again here instead of reusing the click handler's strings, so the
            // request carries whatever the fields hold when the task runs.
            TextView NameView = (TextView) findViewById(R.id.et_user_field_name);
            TextView EmailView = (TextView) findViewById(R.id.et_email_field);
            TextView message = (TextView) findViewById(R.id.et_query_field);
            String name = NameView.getText().toString();
            String email = EmailView.getText().toString();
            // Every request from this screen carries this same fixed source label.
            String source = "App Enquiry";
            String querry = message.getText().toString();
            //connect to API
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            SharedPreferences outsavvySharedPreference = getSharedPreferences("com.norledor", MODE_PRIVATE);
            String storetoken = outsavvySharedPreference.getString("token", null);
            String useremail = outsavvySharedPreference.getString("useremail", null);
            // The token is sent after a fixed scheme prefix. If no token is stored, string
            // concatenation turns the null into the text "null" after the prefix.
            storetoken = "OutSavvyToken " + storetoken;
            // Arguments go in this order: prefixed token, stored account email, then the form's
            // name, email, source and query.
            Call<Response> call = apiService.ContactUs(storetoken, useremail, name, email, source, querry);

            // enqueue returns at once. On Android, Retrofit runs the callback later on the main
            // thread, which is why it can show dialogs and change the button.
            call.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response>call, final retrofit2.Response<Response> response) {
                    // When the screen was closed (back) before the answer came, nothing is shown.
                    if (isFinishing()) return;
                    final Response theResponse = response.body();
                    // The server reports success as the string "true", not as a boolean. A null
                    // body (an error status or an empty reply) takes the failure branch.
                    if (theResponse != null && theResponse.getSuccess().equals("true")) {

                        // The progress dialog is dismissed here, before the next line declares a
                        // local AlertDialog also named dialog. From that point the name refers to
                        // the new alert.
                        dialog.dismiss();
                        AlertDialog dialog = new AlertDialog.Builder(ContactActivity.this).create();
                        dialog.setTitle("Your contact request has been sent to OutSavvy");
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The server's message is read only when Ok is tapped and is
                                // passed to MessageActivity under the MESSAGE_ID extra.
                                String message = theResponse.getMessage();
                                Intent myIntent = new Intent(ContactActivity.this, MessageActivity.class);
                                myIntent.putExtra("MESSAGE_ID", message);
                                myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                ContactActivity.this.startActivity(myIntent);
                            }
                        });
                        dialog.show();
                    }
                    else {
                        dialog.dismiss();
                        AlertDialog.Builder builder;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            builder = new AlertDialog.Builder(ContactActivity.this,
                                    android.R.style.Theme_Material_Dialog_Alert);
                        else
                            builder = new AlertDialog.Builder(ContactActivity.this);
                        builder.setTitle("We could not send your contact request")
                                .setMessage(theResponse == null ? null : theResponse.getMessage())
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                        // The button is looked up again by id because this callback sits outside
                        // the click handler that held buttonSend.
                        Button sendButton = (Button) findViewById(R.id.btn_send);
                        sendButton.setEnabled(true);
                    }
                }
                @Override
                public void onFailure(Call<Response>call, Throwable t) {
                    // The same closed-screen guard as in onResponse, so no dialog is shown on a
                    // finishing activity.
                    if (isFinishing()) return;
                    dialog.dismiss();
                    AlertDialog.Builder builder;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        builder = new AlertDialog.Builder(ContactActivity.this,
                                android.R.style.Theme_Material_Dialog_Alert);
                    else
                        builder = new AlertDialog.Builder(ContactActivity.this);
                    builder.setTitle("We could not send your contact request")
                            .setMessage("Please check your connection and try again")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                    Button sendButton = (Button) findViewById(R.id.btn_send);
                    sendButton.setEnabled(true);                    }
            });

            // Returns before the request has finished. The outcome is handled only in the
            // callback, not through this return value.
            return false;
        }

    }


}
