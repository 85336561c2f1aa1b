/*
 * Lets the user pick interest tags from nineteen toggle buttons and then either sends the picks to
 * the server or moves straight on. Each button's click handler flips that button's look between
 * selected and unselected, and adds or removes its own code string in a shared list. The send
 * button reads that list. If the list is empty, it opens the next screen at once. Otherwise it
 * checks connectivity, posts the codes as one comma-joined string through Retrofit, and opens the
 * next screen when the server reports success, or shows a dialog offering to skip. The next screen
 * is GuideActivity when no nonzero event date id came in the Intent, and EventActivity otherwise.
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
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.norledor.R;
import com.norledor.model.Response;
import com.norledor.rest.ApiClient;
import com.norledor.rest.ApiInterface;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * All state lives in three fields that onCreate sets up and the click handlers read and change
 * later. This means the handlers depend on onCreate having run first, which the Activity lifecycle
 * guarantees.
 */
public class RegisterCompleteActivity extends AppCompatActivity {

    /**
     * Holds the codes of the currently selected tags, in the order they were selected. Each tag
     * button adds its code when it turns selected and removes it when it turns unselected. The
     * send handler joins the list with commas for the request.
     */
    ArrayList<String> seriesOfNumbers;
    /**
     * Kept as a field rather than a local so that the asynchronous Retrofit callbacks can dismiss
     * the same progress dialog the click handler showed. A new instance replaces it on every send
     * that reaches the network.
     */
    private ProgressDialog dialog;
    /**
     * Boxed Integer that is compared with equals(0) throughout. A value of 0 means there is no
     * event to return to, and every exit path then goes to GuideActivity instead of EventActivity.
     */
    Integer eventDateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or those lookups would
        // return null and the setOnClickListener calls would throw.
        setContentView(R.layout.activity_register_complete);


        // Starts every creation of the activity with an empty selection, matching the buttons,
        // which are assumed to begin in their unselected drawable state.
        seriesOfNumbers = new ArrayList<>();
        // getIntExtra returns the default 0 when the caller put no EVENT_DATE_ID extra. That value
        // is autoboxed into the Integer field and sends the user to GuideActivity later.
        eventDateId= getIntent().getIntExtra("EVENT_DATE_ID", 0);


        // The first of nineteen tag buttons. Every one repeats the same toggle pattern, and only
        // the view id and the code string differ.
        final Button tagButton = (Button) findViewById(R.id.btn_sign_up);
        tagButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Selection state is not stored in a boolean. It is read back from the view by
                // comparing the ConstantState of the current background with that of a freshly
                // loaded bg_auth_btn drawable. A match means the button is currently selected, so
                // this click deselects it.
                if(Objects.equals(tagButton.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    tagButton.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    tagButton.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    // ArrayList.remove(Object) removes the first equal string and does nothing if
                    // the string is absent. Because each button owns a distinct code, removing one
                    // never touches another button's entry.
                    seriesOfNumbers.remove("366");
                }else{
                    tagButton.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    tagButton.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    // Appending keeps the list in click order. Selecting this tag and then the
                    // sixth one yields the list ["366", "29"], which is sent later as "366,29".
                    seriesOfNumbers.add("366");
                }
            }
        });

        // Same toggle as the first button, using code "170". Swapping the background is what
        // records the state, so setBackground and the list change must stay together.
        final Button tagButton2 = (Button) findViewById(R.id.btn_sign_up2);
        tagButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(tagButton2.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    tagButton2.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    tagButton2.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("170");
                }else{
                    tagButton2.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    tagButton2.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("170");
                }
            }
        });

        // Same toggle pattern, using code "233".
        final Button tagButton3 = (Button) findViewById(R.id.btn_sign_up3);
        tagButton3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(tagButton3.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    tagButton3.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    tagButton3.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("233");
                }else{
                    tagButton3.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    tagButton3.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("233");
                }
            }
        });

        // Same toggle pattern, using code "316".
        final Button tagButton4 = (Button) findViewById(R.id.btn_sign_up4);
        tagButton4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(tagButton4.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    tagButton4.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    tagButton4.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("316");
                }else{
                    tagButton4.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    tagButton4.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("316");
                }
            }
        });

        // Same toggle pattern, using code "505".
        final Button tagButton5 = (Button) findViewById(R.id.btn_sign_up5);
        tagButton5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(tagButton5.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    tagButton5.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    tagButton5.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("505");
                }else{
                    tagButton5.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    tagButton5.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("505");
                }
            }
        });


        // Same toggle pattern, using code "29".
        final Button tagButton6 = (Button) findViewById(R.id.btn_sign_up6);
        tagButton6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(tagButton6.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    tagButton6.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    tagButton6.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("29");
                }else{
                    tagButton6.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    tagButton6.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("29");
                }
            }
        });


        // Same toggle pattern, using code "337".
        final Button tagButton7 = (Button) findViewById(R.id.btn_sign_up7);
        tagButton7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(tagButton7.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    tagButton7.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    tagButton7.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("337");
                }else{
                    tagButton7.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    tagButton7.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("337");
                }
            }
        });


        // Same toggle pattern, using code "27".
        final Button tagButton8 = (Button) findViewById(R.id.btn_sign_up8);
        tagButton8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(tagButton8.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    tagButton8.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    tagButton8.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("27");
                }else{
                    tagButton8.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    tagButton8.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("27");
                }
            }
        });

        // Same toggle pattern, using code "231".
        final Button tagButton9 = (Button) findViewById(R.id.btn_sign_up9);
        tagButton9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(tagButton9.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    tagButton9.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    tagButton9.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("231");
                }else{
                    tagButton9.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    tagButton9.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("231");
                }
            }
        });

        // Same toggle pattern, using code "167".
        final Button tagButton10 = (Button) findViewById(R.id.btn_sign_up10);
        tagButton10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(tagButton10.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    tagButton10.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    tagButton10.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("167");
                }else{
                    tagButton10.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    tagButton10.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("167");
                }
            }
        });


        // Same toggle pattern, using code "42".
        final Button tagButton11 = (Button) findViewById(R.id.btn_sign_up11);
        tagButton11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(tagButton11.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    tagButton11.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    tagButton11.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("42");
                }else{
                    tagButton11.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    tagButton11.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("42");
                }
            }
        });

        // Same toggle pattern, using code "766".
        final Button tagButton12 = (Button) findViewById(R.id.btn_sign_up12);
        tagButton12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(tagButton12.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    tagButton12.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    tagButton12.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("766");
                }else{
                    tagButton12.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    tagButton12.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("766");
                }
            }
        });

        // Same toggle pattern, using code "168".
        final Button tagButton13 = (Button) findViewById(R.id.btn_sign_up13);
        tagButton13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(tagButton13.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    tagButton13.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    tagButton13.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("168");
                }else{
                    tagButton13.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    tagButton13.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("168");
                }
            }
        });

        // Same toggle pattern, using code "1478". This is the only four-digit code, and it is
        // joined like the others.
        final Button tagButton14 = (Button) findViewById(R.id.btn_sign_up14);
        tagButton14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(tagButton14.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    tagButton14.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    tagButton14.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("1478");
                }else{
                    tagButton14.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    tagButton14.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("1478");
                }
            }
        });

        // Same toggle pattern, using code "236".
        final Button tagButton15 = (Button) findViewById(R.id.btn_sign_up15);
        tagButton15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(tagButton15.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    tagButton15.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    tagButton15.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("236");
                }else{
                    tagButton15.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    tagButton15.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("236");
                }
            }
        });

        // Same toggle pattern, using code "317".
        final Button tagButton16 = (Button) findViewById(R.id.btn_sign_up16);
        tagButton16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(tagButton16.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    tagButton16.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    tagButton16.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("317");
                }else{
                    tagButton16.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    tagButton16.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("317");
                }
            }
        });

        // Same toggle pattern, using code "206".
        final Button tagButton17 = (Button) findViewById(R.id.btn_sign_up17);
        tagButton17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(tagButton17.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    tagButton17.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    tagButton17.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("206");
                }else{
                    tagButton17.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    tagButton17.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("206");
                }
            }
        });

        // Same toggle pattern, using code "292".
        final Button tagButton18 = (Button) findViewById(R.id.btn_sign_up18);
        tagButton18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(tagButton18.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    tagButton18.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    tagButton18.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("292");
                }else{
                    tagButton18.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    tagButton18.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("292");
                }
            }
        });

        // Same toggle pattern, using code "25". This is the last of the nineteen buttons, and all
        // nineteen codes are distinct.
        final Button tagButton19 = (Button) findViewById(R.id.btn_sign_up19);
        tagButton19.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(tagButton19.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    tagButton19.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    tagButton19.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("25");
                }else{
                    tagButton19.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    tagButton19.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("25");
                }
            }
        });

        // Fetched once here and captured by the send handler. The stored email and token are read
        // only at click time, so values saved between screen creation and the click are still
        // picked up.
        final SharedPreferences prefs = getApplicationContext().getSharedPreferences("com.norledor", MODE_PRIVATE);


        // The send button drives the three outcomes: navigate immediately, show a connectivity
        // dialog, or submit the tags and react to the server's answer.
        final Button clickButton = (Button) findViewById(R.id.btn_send);
        clickButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so repeated taps cannot start overlapping requests. Each error
                // path turns it back on. The empty-list path and the success path leave it off
                // because they navigate away.
                clickButton.setEnabled(false);

                // An empty selection is allowed. No request is made, and the user goes on to the
                // next screen as if the submission had succeeded.
                if(seriesOfNumbers.isEmpty()){

                    // Integer.equals autoboxes the literal 0 to an Integer, so this is true
                    // exactly when the stored id is zero, including when the extra was missing.
                    if(eventDateId.equals(0)) {
                        Intent i = new Intent(RegisterCompleteActivity.this, GuideActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                    }else {

                        // EventActivity receives the same event date id plus a RETURN flag set to
                        // true. The no-animation flag makes the change of screen instant.
                        Intent i = new Intent(RegisterCompleteActivity.this, EventActivity.class);
                        i.putExtra("EVENT_DATE_ID", eventDateId);
                        i.putExtra("RETURN", true);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                    }
                    // Returning here keeps the empty selection from falling through to the
                    // connectivity check and the network call.
                    return;
                }

                // Checked before the progress dialog is shown, so an offline device gets an
                // immediate prompt instead of waiting for Retrofit to fail.
                if (!isNetworkAvailable()) {

                    // The same two-button dialog recurs on each error path. Skip routes exactly
                    // like a successful send. Retry has an empty listener, so pressing it just
                    // closes the dialog and leaves the user free to tap send again.
                    AlertDialog dialogNetwork = new AlertDialog.Builder(RegisterCompleteActivity.this).create();
                    dialogNetwork.setTitle("It's just not happening");
                    dialogNetwork.setMessage("Please check your connection and try again");
                    dialogNetwork.setButton(AlertDialog.BUTTON_NEUTRAL, "Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialogNetwork.setButton(AlertDialog.BUTTON_NEGATIVE, "Skip", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // Skip applies the same eventDateId rule as the success path, so
                            // skipping and succeeding lead to the same screen.
                            if(eventDateId.equals(0)) {
                                Intent i = new Intent(RegisterCompleteActivity.this, GuideActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(i);
                            }else {

                                Intent i = new Intent(RegisterCompleteActivity.this, EventActivity.class);
                                i.putExtra("EVENT_DATE_ID", eventDateId);
                                i.putExtra("RETURN", true);
                                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(i);
                            }
                        }
                    });
                    dialogNetwork.show();
                    // Re-enabled because no request was made and the user may retry once
                    // connectivity returns.
                    clickButton.setEnabled(true);
                } else {
                    // Shown before enqueue, and every callback branch dismisses it before showing
                    // a dialog or navigating.
                    dialog = new ProgressDialog(RegisterCompleteActivity.this);
                    dialog.setMessage("Sending your tags");
                    dialog.show();

                    // getString falls back to null when the key was never stored. A null email or
                    // token is passed to the call as is, and the server's response then decides
                    // which branch runs.
                    String useremail = prefs.getString("useremail",null);
                    String token = prefs.getString("token",null);
                    // The guide id is fixed at "1" for every request from this screen.
                    String guideId = "1";
                    // TextUtils.join puts commas only between entries, so a single selected tag
                    // such as ["42"] is sent as "42" with no trailing comma.
                    String tagList = TextUtils.join(",", seriesOfNumbers);

                    // A Retrofit implementation of ApiInterface is built from the shared client
                    // each time send reaches this point.
                    ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                    // The token goes into the first argument after a fixed scheme word and a
                    // single space. The email, the joined tag codes and the guide id follow as the
                    // remaining arguments.
                    Call<Response> call = apiService.AppRegister2("OutSavvyToken " + token, useremail, tagList, guideId);
                    // enqueue runs the request off the main thread. On Android, Retrofit delivers
                    // onResponse and onFailure back on the main thread, which is why the callbacks
                    // can touch dialogs and start activities directly.
                    call.enqueue(new Callback<Response>() {
                        @Override
                        public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {

                            // Retrofit gives a null body for non-2xx HTTP responses or when the
                            // body converts to null. Both cases are treated like a connectivity
                            // problem, with the generic message.
                            if (response == null || response.body() == null) {
                                dialog.dismiss();

                                AlertDialog dialogNetwork = new AlertDialog.Builder(RegisterCompleteActivity.this).create();
                                dialogNetwork.setTitle("It's just not happening");
                                dialogNetwork.setMessage("Please check your connection and try again");
                                dialogNetwork.setButton(AlertDialog.BUTTON_NEUTRAL, "Retry", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                dialogNetwork.setButton(AlertDialog.BUTTON_NEGATIVE, "Skip", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if(eventDateId.equals(0)) {
                                            Intent i = new Intent(RegisterCompleteActivity.this, GuideActivity.class);
                                            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                            startActivity(i);
                                        }else {

                                            Intent i = new Intent(RegisterCompleteActivity.this, EventActivity.class);
                                            i.putExtra("EVENT_DATE_ID", eventDateId);
                                            i.putExtra("RETURN", true);
                                            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                            startActivity(i);
                                        }
                                    }
                                });
                                dialogNetwork.show();
                                // Re-enabled so the user can send the same selection again after
                                // dismissing the dialog.
                                clickButton.setEnabled(true);
                            } else {
                                // At this point the HTTP call succeeded and a body was parsed.
                                // Whether the registration worked depends on the body's success
                                // field, not on the HTTP status.
                                Response fullResponse = response.body();
                                // The success flag is a string compared against the literal
                                // "true". Any other value, such as "false", goes to the error
                                // dialog.
                                if(fullResponse.getSuccess().equals("true")){
                                    // Dismissed before starting the next activity so the progress
                                    // dialog is not left attached to this window when the screen
                                    // changes.
                                    dialog.dismiss();

                                    // The same routing rule as the empty-selection path: a zero id
                                    // goes to GuideActivity, and a nonzero id returns to
                                    // EventActivity with that id.
                                    if(eventDateId.equals(0)) {
                                        Intent i = new Intent(RegisterCompleteActivity.this, GuideActivity.class);
                                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                        startActivity(i);
                                    }else{

                                        Intent i = new Intent(RegisterCompleteActivity.this, EventActivity.class);
                                        i.putExtra("EVENT_DATE_ID", eventDateId);
                                        i.putExtra("RETURN", true);
                                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                        startActivity(i);
                                    }

                                }else{
                                    // On a server-side refusal, the dialog shows the message from
                                    // the response body instead of the generic connectivity text.
                                    dialog.dismiss();

                                    AlertDialog dialogNetwork = new AlertDialog.Builder(RegisterCompleteActivity.this).create();
                                    dialogNetwork.setTitle("It's just not happening");
                                    dialogNetwork.setMessage(fullResponse.getMessage());
                                    dialogNetwork.setButton(AlertDialog.BUTTON_NEUTRAL, "Retry", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                                    // Skip navigates as if the server had accepted the tags, so
                                    // the user is never stuck on this screen after a refusal.
                                    dialogNetwork.setButton(AlertDialog.BUTTON_NEGATIVE, "Skip", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            if(eventDateId.equals(0)) {
                                                Intent i = new Intent(RegisterCompleteActivity.this, GuideActivity.class);
                                                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                                startActivity(i);
                                            }else {

                                                Intent i = new Intent(RegisterCompleteActivity.this, EventActivity.class);
                                                i.putExtra("EVENT_DATE_ID", eventDateId);
                                                i.putExtra("RETURN", true);
                                                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                                startActivity(i);
                                            }
                                        }
                                    });
                                    dialogNetwork.show();
                                    // Re-enabled so the selection can be changed and submitted
                                    // again.
                                    clickButton.setEnabled(true);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Response> call, Throwable t) {
                            // onFailure covers transport errors such as a timeout or lost
                            // connection, and failures while building or reading the call. The
                            // user sees the same generic connectivity dialog as in the empty-body
                            // case.
                            dialog.dismiss();

                            AlertDialog dialogNetwork = new AlertDialog.Builder(RegisterCompleteActivity.this).create();
                            dialogNetwork.setTitle("It's just not happening");
                            dialogNetwork.setMessage("Please check your connection and try again");
                            dialogNetwork.setButton(AlertDialog.BUTTON_NEUTRAL, "Retry", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            // Skip here shares the routing used by every other exit, keyed only on
                            // eventDateId.
                            dialogNetwork.setButton(AlertDialog.BUTTON_NEGATIVE, "Skip", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if(eventDateId.equals(0)) {
                                        Intent i = new Intent(RegisterCompleteActivity.this, GuideActivity.class);
                                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                        startActivity(i);
                                    }else {

                                        Intent i = new Intent(RegisterCompleteActivity.this, EventActivity.class);
                                        i.putExtra("EVENT_DATE_ID", eventDateId);
                                        i.putExtra("RETURN", true);
                                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                        startActivity(i);
                                    }
                                }
                            });
                            dialogNetwork.show();
                            // Re-enabled last, after the dialog is shown, so the send button is
                            // usable again once the dialog is dismissed.
                            clickButton.setEnabled(true);
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns true only when the system reports an active network that is connected. This reflects
     * the device's link state, not whether the server can actually be reached, so a send can still
     * end in onFailure.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, such as in airplane
        // mode. The null check on the next line handles that by returning false.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
