/*
 * Collects a contact message for an event organiser and sends it to the server. The starting
 * intent supplies the event id, the organiser id and the organiser name. The send button checks
 * the name, email, message and enquiry type and confirms that a network is connected, then runs
 * UserContactTask. That task reads the form again along with the stored email and token, and
 * queues the API's AddContactPartner call. The Retrofit callback closes the progress dialog and
 * shows the outcome; on success, the dialog's Ok button opens MessageActivity with the server's
 * message. The send button stays disabled from the tap until a failure enables it again.
 */
package com.norledor.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.ArrayAdapter;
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

public class OrganiserContactActivity extends AppCompatActivity {

    /**
     * These three values come from string extras, so each is null when the intent lacks it. The
     * ids are passed on unchanged in the contact call.
     */
    private String eventId;

    private String partnerId;
    private String partnerName;

    /**
     * Holds the most recent task; each send that passes the checks creates a new one.
     */
    private UserContactTask mAuthTask = null;

    private Spinner mySpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organiser_contact);

        Intent intent = getIntent();

        eventId = intent.getStringExtra("EVENT_ID");
        partnerId = intent.getStringExtra("ORGANISER_ID");
        partnerName = intent.getStringExtra("PARTNER_NAME");

        TextView tv_auth_title = (TextView) findViewById(R.id.tv_auth_title);
        tv_auth_title.setText("Contact " + partnerName);

        // The first entry is a placeholder. The send handler refuses to send while it is selected,
        // matching its exact text, so the two strings must change together.
        String[] items = new String[]{"Enquiry Type", "Question about an event", "Issue with a ticket", "Refund request", "General enquiry"};

        Spinner mySpinner = (Spinner) findViewById(R.id.spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mySpinner.setAdapter(adapter);

        Button buttonback = (Button) findViewById(R.id.buttonback);
        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrganiserContactActivity.super.onBackPressed();

            }
        });

        final Button buttonSend = (Button) findViewById(R.id.btn_send);
        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Disabled at once so repeated taps cannot start a second send. The error path and
                // the no-network path both enable it again before returning.
                buttonSend.setEnabled(false);

                // Read the values entered at the time of sending.
                TextView et_user_field_name = (TextView) findViewById(R.id.et_user_field_name);
                TextView et_email_field = (TextView) findViewById(R.id.et_email_field);
                TextView et_query_field = (TextView) findViewById(R.id.et_query_field);
                final Spinner spinner = (Spinner)findViewById(R.id.spinner);

                String name = et_user_field_name.getText().toString();
                String email = et_email_field.getText().toString();
                String query = et_query_field.getText().toString();
                String query_type = spinner.getSelectedItem().toString();

                // cancel gathers every failed check so that all errors are marked in one pass;
                // focusView ends on the last failing field in the order name, email, query,
                // spinner.
                boolean cancel = false;
                View focusView = null;
                if (TextUtils.isEmpty(name)) {
                    et_user_field_name.setError(getString(R.string.error_field_required));
                    focusView = et_user_field_name;
                    cancel = true;
                }

                // Check for a valid email address.
                if (TextUtils.isEmpty(email)) {
                    et_email_field.setError(getString(R.string.error_field_required));
                    focusView = et_email_field;
                    cancel = true;
                } else if (!email.contains("@")) {
                    et_email_field.setError(getString(R.string.error_invalid_email));
                    focusView = et_email_field;
                    cancel = true;
                }

                if (TextUtils.isEmpty(query)) {
                    et_query_field.setError(getString(R.string.error_field_required));
                    focusView = et_query_field;
                    cancel = true;
                }

                // The spinner gets no error text; it only takes focus.
                if (TextUtils.equals(query_type, "Enquiry Type")) {
                    focusView = spinner;
                    cancel = true;
                }

                if (cancel) {
                    // If there is an error focus on input.
                    focusView.requestFocus();
                    buttonSend.setEnabled(true);
                }  else {

                    //make sure there is internet before attempting to send
                    if (isNetworkAvailable()) {

                        mAuthTask = new UserContactTask();
                        mAuthTask.execute((Void) null);

                    } else {

                        AlertDialog.Builder builder;
                        // Uses the Material alert theme on Lollipop and later, and the default
                        // dialog theme on older versions.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            builder = new AlertDialog.Builder(OrganiserContactActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                        } else {
                            builder = new AlertDialog.Builder(OrganiserContactActivity.this);
                        }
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
     * Shows a progress dialog, then queues the contact call with Retrofit. doInBackground returns
     * as soon as the call is queued, so the dialog is closed by the callback and not by the task.
     */
    public class UserContactTask extends AsyncTask<Void,Void,Boolean> {

        private final static int DEFAULT = 0;
        /**
         * Built with the activity as its context when the task object is created, that is, once
         * per send.
         */
        private ProgressDialog dialog = new ProgressDialog(OrganiserContactActivity.this);

        protected void onPreExecute(){
            dialog.setMessage("Attempting to send your contact request");
            dialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            // Read the values entered at the time of sending.
            TextView et_user_field_name = (TextView) findViewById(R.id.et_user_field_name);
            TextView et_email_field = (TextView) findViewById(R.id.et_email_field);
            TextView et_query_field = (TextView) findViewById(R.id.et_query_field);
            final Spinner spinner = (Spinner)findViewById(R.id.spinner);

            String name = et_user_field_name.getText().toString();
            String email = et_email_field.getText().toString();
            String query = et_query_field.getText().toString();
            String query_type = spinner.getSelectedItem().toString();

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            // The email and token are read fresh on each send; either is null when nothing is
            // stored, and is passed on as it is.
            SharedPreferences prefs = getSharedPreferences(
                    "com.norledor", Context.MODE_PRIVATE);
            String userId = prefs.getString("useremail", null);
            String token = prefs.getString("token", null);

            // The authorisation value is a fixed prefix followed by the token. The arguments are
            // the stored email, then the form's name, email, enquiry type and message, then the
            // organiser id and event id.
            Call<Response> call = apiService.AddContactPartner("OutSavvyToken " + token, userId, name, email,query_type,query,partnerId,eventId);
            // On Android, Retrofit runs these callbacks on the main thread, which lets them show
            // dialogs and change the button.
            call.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    // When the screen was closed (back) before the answer came, nothing is shown.
                    if (isFinishing()) return;

                    // body() is null when the HTTP status is not a success, and that case is
                    // reported like a connection problem.
                    final Response theResponse = response.body();

                    if (theResponse == null) {

                        dialog.dismiss();

                        AlertDialog.Builder builder;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            builder = new AlertDialog.Builder(OrganiserContactActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                        } else {
                            builder = new AlertDialog.Builder(OrganiserContactActivity.this);
                        }
                        builder.setTitle("We could not send your contact request, please check your connection and try again")
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();

                        // The button is looked up again by id because the one from onCreate is
                        // local there; enabling it allows another try.
                        Button buttonsend = (Button) findViewById(R.id.btn_send);
                        buttonsend.setEnabled(true);

                    } else if (theResponse.getSuccess().equals("true")) {

                            // Success is the exact string "true"; any other value leads to the
                            // branch that shows the server's message.
                            dialog.dismiss();
                            AlertDialog alertDialog = new AlertDialog.Builder(OrganiserContactActivity.this).create();
                            alertDialog.setTitle("Your contact request has been sent");
                            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            // The server's message goes to MessageActivity under
                                            // MESSAGE_ID only when Ok is pressed. The send button
                                            // is not enabled again on this path.
                                            String message = theResponse.getMessage();

                                            Intent intent = new Intent(OrganiserContactActivity.this, MessageActivity.class);
                                            intent.putExtra("MESSAGE_ID", message);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                            startActivity(intent);
                                        }

                                    });
                            alertDialog.show();




                    } else {
                        dialog.dismiss();

                        AlertDialog.Builder builder;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            builder = new AlertDialog.Builder(OrganiserContactActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                        } else {
                            builder = new AlertDialog.Builder(OrganiserContactActivity.this);
                        }
                        builder.setTitle("We could not send your contact request")
                                .setMessage(theResponse.getMessage())
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();

                        Button buttonsend = (Button) findViewById(R.id.btn_send);
                        buttonsend.setEnabled(true);
                    }
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    // As with a response, nothing is shown once the screen is closing.
                    if (isFinishing()) return;

                    dialog.dismiss();

                    AlertDialog.Builder builder;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder = new AlertDialog.Builder(OrganiserContactActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                    } else {
                        builder = new AlertDialog.Builder(OrganiserContactActivity.this);
                    }
                    builder.setTitle("We could not send your contact request")
                            .setMessage("Please check your connection and try again")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                    Button buttonsend = (Button) findViewById(R.id.btn_send);
                    buttonsend.setEnabled(true);

                }
            });
            // The returned value is not used; the outcome is reported only through the callback.
            return false;
        }

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, so both the null test and
        // isConnected are needed.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return ((activeNetworkInfo != null) && activeNetworkInfo.isConnected());
    }
}
