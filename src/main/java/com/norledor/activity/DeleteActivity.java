/*
 * Asks for the account password, checks that it has at least six characters and, when a network is
 * connected, sends it through UserLoginTask. The task pairs it with the stored account email in a
 * DeleteAccount call. The Retrofit callback sorts the outcome into no response, no body, success
 * or refusal. On success it removes the stored account keys from shared preferences and shows a
 * dialog whose Ok button opens GuideActivity. Every other outcome shows an alert and enables the
 * disabled button again.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norledor.R;
import com.norledor.model.Response;
import com.norledor.rest.ApiClient;
import com.norledor.rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * A screen that lets the user delete their account after entering the password.
 */

public class DeleteActivity extends AppCompatActivity {

    /**
     * Keep track of the delete task.
     */
    private UserLoginTask mAuthTask = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete);
        final Button clickButton = (Button) findViewById(R.id.btn_send);
        clickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled at once so repeated taps cannot queue several delete requests. Each
                // branch that does not start the task enables it again.
                clickButton.setEnabled(false);
                TextView passwordTextView = (TextView) findViewById(R.id.et_password_field);
                boolean cancel = false;
                View focusView = null;
                String password = passwordTextView.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    passwordTextView.setError(getString(R.string.error_field_required));
                    focusView = passwordTextView;
                    cancel = true;
                } else if (password.length() < 6) {
                    passwordTextView.setError(getString(R.string.error_invalid_password));
                    focusView = passwordTextView;
                    cancel = true;
                }
                if (cancel) {
                    // On a validation failure, focus moves to the password field and the button is
                    // enabled again, so the user can correct the input and retry.
                    focusView.requestFocus();
                    clickButton.setEnabled(true);

                }
                else {
                    if (isNetworkAvailable()) {
                        // A fresh task is created per attempt, because an AsyncTask instance can
                        // run only once.
                        mAuthTask = new UserLoginTask();
                        mAuthTask.execute((Void) null);
                    } else {
                        AlertDialog.Builder builder;
                        // The material alert theme is used only from Lollipop on, where it exists.
                        // Older versions fall back to the default dialog theme.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            builder = new AlertDialog.Builder(DeleteActivity.this,
                                    android.R.style.Theme_Material_Dialog_Alert);
                        else
                            builder = new AlertDialog.Builder(DeleteActivity.this);
                        builder.setTitle("Please check your connection")
                                .setMessage("We could not connect to OutSavvy")
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                        clickButton.setEnabled(true);
                    }

                }
            }
        });
        Button backButton = (Button)findViewById(R.id.buttonback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass back handling directly, so this button closes the screen
                // like the system back key.
                DeleteActivity.super.onBackPressed();
            }
        });

    }

    /**
     * Returns true only when an active network exists and reports connected. With no active
     * network, the null test makes it false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Sends the delete account request to the API in the background.
     */
    public class UserLoginTask extends AsyncTask<Void, Void, Boolean> {

        private final static int DEFAULT = 0;

        /**
         * Created with the activity as context when the task is built. It is shown in onPreExecute
         * and dismissed in every callback branch before any alert appears.
         */
        private ProgressDialog dialog = new ProgressDialog(DeleteActivity.this);

        @Override
        protected void onPreExecute() {
            dialog.setMessage("Attempting to delete your account");
            dialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // The password is read from the field when the task runs, not passed in from the click
            // handler.
            TextView passwordTextView = (TextView) findViewById(R.id.et_password_field);
            final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            SharedPreferences outsavvySharedPreference = getSharedPreferences("com.norledor", MODE_PRIVATE);
            // The account to delete comes from the stored email, not from a form field. It is null
            // if nothing was stored.
            String username = outsavvySharedPreference.getString("useremail", null);
            // The password is sent after a fixed scheme prefix that ends in a space. For example,
            // "abcdef" becomes the prefix, a space and "abcdef".
            String password = "OutSavvyPassword ".concat(passwordTextView.getText().toString());
            // The language id is always "1".
            String languageId = "1";
            // Arguments go in this order: prefixed password, stored account email, language id.
            Call<Response> call = apiService.DeleteAccount(password, username, languageId);
            Callback<Response> callback = new Callback<Response>() {
                @Override public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {

                    // A missing response object gets the same retry alert as a missing body.
                    if (response == null) {
                        dialog.dismiss();
                        AlertDialog.Builder builder;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            builder = new AlertDialog.Builder(DeleteActivity.this,
                                    android.R.style.Theme_Material_Dialog_Alert);
                        else
                            builder = new AlertDialog.Builder(DeleteActivity.this);
                        builder.setTitle("We could not verify your account")
                                .setMessage("Please try again")
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                        Button clickButton = (Button) findViewById(R.id.btn_send);
                        clickButton.setEnabled(true);
                    }
                    else {
                        // For an error status, Retrofit gives a null body, so such replies take
                        // the next branch rather than the success test.
                        Response theResponse = response.body();
                        if (theResponse == null) {
                            dialog.dismiss();
                            AlertDialog.Builder builder;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                builder = new AlertDialog.Builder(DeleteActivity.this,
                                        android.R.style.Theme_Material_Dialog_Alert);
                            else
                                builder = new AlertDialog.Builder(DeleteActivity.this);
                            builder.setTitle("We could not verify your account")
                                    .setMessage("Please try again")
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();
                            Button clickButton = (Button) findViewById(R.id.btn_send);
                            clickButton.setEnabled(true);
                        } else if (theResponse.getSuccess().equals("true")) {
                            // On success the stored email, token, name, country and sync mark are
                            // removed, so nothing from the deleted account stays signed in. Each
                            // key is removed in its own applied edit.
                            SharedPreferences outsavvySharedPreference = getSharedPreferences("com.norledor", MODE_PRIVATE);
                            outsavvySharedPreference.edit().remove("useremail").apply();
                            outsavvySharedPreference.edit().remove("token").apply();
                            outsavvySharedPreference.edit().remove("name").apply();
                            outsavvySharedPreference.edit().remove("countryId").apply();
                            outsavvySharedPreference.edit().remove("lastUpdated").apply();
                            // The progress dialog is dismissed before the local AlertDialog named
                            // dialog is declared. After that line, the name refers to the
                            // confirmation alert.
                            dialog.dismiss();
                            //pop up dialog which confirms that account deleted
                            AlertDialog dialog = new AlertDialog.Builder(DeleteActivity.this).create();
                            dialog.setTitle("Your account has been deleted");
                            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only tapping Ok leaves the screen. The stored keys are
                                    // already removed at this point, whether or not Ok is tapped.
                                    Intent myIntent = new Intent(DeleteActivity.this, GuideActivity.class);
                                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    DeleteActivity.this.startActivity(myIntent);
                                }
                            });

                            dialog.show();
                        } else {
                            // A reply whose success is not "true" is a refusal. It is shown with
                            // the server's own message, and the button is enabled for another try.
                            dialog.dismiss();
                            AlertDialog.Builder builder;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                builder = new AlertDialog.Builder(DeleteActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                            else
                                builder = new AlertDialog.Builder(DeleteActivity.this);
                            builder.setTitle("We could not verify your account")
                                    .setMessage(theResponse.getMessage())
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();
                            Button clickButton = (Button) findViewById(R.id.btn_send);
                            clickButton.setEnabled(true);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    // Reached when the call itself fails, for example with no connection or a
                    // reply that cannot be read. It shows a generic retry alert.
                    dialog.dismiss();
                    AlertDialog.Builder builder;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        builder = new AlertDialog.Builder(DeleteActivity.this,
                                android.R.style.Theme_Material_Dialog_Alert);
                    else
                        builder = new AlertDialog.Builder(DeleteActivity.this);
                    builder.setTitle("We could not verify your account")
                            .setMessage("Please try again or contact OutSavvy")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                    Button clickButton = (Button) findViewById(R.id.btn_send);
                    clickButton.setEnabled(true);
                }

            };
            // enqueue returns at once. On Android, Retrofit runs the callback later on the main
            // thread, so the dialogs and the button can be changed there.
            call.enqueue(callback);
            // Returns before the request finishes. The result is handled only in the callback
            // above.
            return false;
        }
    }

}
