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
 * Lets the user toggle a set of tag buttons and sends the selected values as one comma-separated
 * list. It then moves on to GuideActivity, or to EventActivity when an event date id was passed
 * in.
 */
public class RegisterCompleteActivity extends AppCompatActivity {

    ArrayList<String> seriesOfNumbers;
    private ProgressDialog dialog;
    Integer eventDateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_complete);


        // The list keeps tap order, not button order. Selecting the third button and then the
        // first joins below to "233,366". An empty list means nothing is chosen.
        seriesOfNumbers = new ArrayList<>();
        // 0 is the default when the extra is absent, and every branch below treats it as "no
        // event". 0 leads to GuideActivity, and any other value leads to EventActivity carrying
        // this id.
        eventDateId= getIntent().getIntExtra("EVENT_DATE_ID", 0);


        final Button buttonSend = (Button) findViewById(R.id.btn_sign_up);
        buttonSend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Selection state lives only in the button's background. Drawables loaded from the
                // same resource share one ConstantState, so comparing against a fresh bg_auth_btn
                // shows whether this button is selected. Any other background, including whatever
                // the layout starts with, counts as unselected, so the first tap selects.
                if(Objects.equals(buttonSend.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    buttonSend.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    buttonSend.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    // Add and remove are paired by the background toggle, so the list holds each
                    // button's value at most once and remove() finds that single copy. Changing a
                    // background elsewhere without updating the list would break the pairing.
                    seriesOfNumbers.remove("366");
                }else{
                    buttonSend.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    buttonSend.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    // The string added here must be the same one removed in the branch above, or
                    // deselecting would leave it in the list. The same applies to every button
                    // below.
                    seriesOfNumbers.add("366");
                }
            }
        });

        final Button buttonSend2 = (Button) findViewById(R.id.btn_sign_up2);
        buttonSend2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(buttonSend2.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    buttonSend2.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    buttonSend2.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("170");
                }else{
                    buttonSend2.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    buttonSend2.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("170");
                }
            }
        });

        final Button buttonSend3 = (Button) findViewById(R.id.btn_sign_up3);
        buttonSend3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(buttonSend3.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    buttonSend3.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    buttonSend3.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("233");
                }else{
                    buttonSend3.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    buttonSend3.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("233");
                }
            }
        });

        final Button buttonSend4 = (Button) findViewById(R.id.btn_sign_up4);
        buttonSend4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(buttonSend4.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    buttonSend4.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    buttonSend4.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("316");
                }else{
                    buttonSend4.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    buttonSend4.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("316");
                }
            }
        });

        final Button buttonSend5 = (Button) findViewById(R.id.btn_sign_up5);
        buttonSend5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(buttonSend5.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    buttonSend5.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    buttonSend5.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("505");
                }else{
                    buttonSend5.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    buttonSend5.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("505");
                }
            }
        });


        final Button buttonSend6 = (Button) findViewById(R.id.btn_sign_up6);
        buttonSend6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(buttonSend6.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    buttonSend6.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    buttonSend6.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("29");
                }else{
                    buttonSend6.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    buttonSend6.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("29");
                }
            }
        });


        final Button buttonSend7 = (Button) findViewById(R.id.btn_sign_up7);
        buttonSend7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(buttonSend7.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    buttonSend7.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    buttonSend7.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("337");
                }else{
                    buttonSend7.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    buttonSend7.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("337");
                }
            }
        });


        final Button buttonSend8 = (Button) findViewById(R.id.btn_sign_up8);
        buttonSend8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(buttonSend8.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    buttonSend8.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    buttonSend8.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("27");
                }else{
                    buttonSend8.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    buttonSend8.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("27");
                }
            }
        });

        final Button buttonSend9 = (Button) findViewById(R.id.btn_sign_up9);
        buttonSend9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(buttonSend9.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    buttonSend9.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    buttonSend9.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("231");
                }else{
                    buttonSend9.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    buttonSend9.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("231");
                }
            }
        });

        final Button buttonSend10 = (Button) findViewById(R.id.btn_sign_up10);
        buttonSend10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(buttonSend10.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    buttonSend10.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    buttonSend10.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("167");
                }else{
                    buttonSend10.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    buttonSend10.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("167");
                }
            }
        });


        final Button buttonSend11 = (Button) findViewById(R.id.btn_sign_up11);
        buttonSend11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(buttonSend11.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    buttonSend11.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    buttonSend11.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("42");
                }else{
                    buttonSend11.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    buttonSend11.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("42");
                }
            }
        });

        final Button buttonSend12 = (Button) findViewById(R.id.btn_sign_up12);
        buttonSend12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(buttonSend12.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    buttonSend12.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    buttonSend12.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("766");
                }else{
                    buttonSend12.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    buttonSend12.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("766");
                }
            }
        });

        final Button buttonSend13 = (Button) findViewById(R.id.btn_sign_up13);
        buttonSend13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(buttonSend13.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    buttonSend13.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    buttonSend13.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("168");
                }else{
                    buttonSend13.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    buttonSend13.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("168");
                }
            }
        });

        final Button buttonSend14 = (Button) findViewById(R.id.btn_sign_up14);
        buttonSend14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(buttonSend14.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    buttonSend14.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    buttonSend14.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("1478");
                }else{
                    buttonSend14.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    buttonSend14.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("1478");
                }
            }
        });

        final Button buttonSend15 = (Button) findViewById(R.id.btn_sign_up15);
        buttonSend15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(buttonSend15.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    buttonSend15.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    buttonSend15.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("236");
                }else{
                    buttonSend15.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    buttonSend15.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("236");
                }
            }
        });

        final Button buttonSend16 = (Button) findViewById(R.id.btn_sign_up16);
        buttonSend16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(buttonSend16.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    buttonSend16.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    buttonSend16.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("317");
                }else{
                    buttonSend16.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    buttonSend16.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("317");
                }
            }
        });

        final Button buttonSend17 = (Button) findViewById(R.id.btn_sign_up17);
        buttonSend17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(buttonSend17.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    buttonSend17.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    buttonSend17.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("206");
                }else{
                    buttonSend17.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    buttonSend17.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("206");
                }
            }
        });

        final Button buttonSend18 = (Button) findViewById(R.id.btn_sign_up18);
        buttonSend18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(buttonSend18.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    buttonSend18.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    buttonSend18.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("292");
                }else{
                    buttonSend18.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    buttonSend18.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("292");
                }
            }
        });

        final Button buttonSend19 = (Button) findViewById(R.id.btn_sign_up19);
        buttonSend19.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(Objects.equals(buttonSend19.getBackground().getConstantState(),getResources().getDrawable(R.drawable.bg_auth_btn).getConstantState())){
                    buttonSend19.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn_unselected));
                    buttonSend19.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    seriesOfNumbers.remove("25");
                }else{
                    buttonSend19.setBackground(getResources().getDrawable(R.drawable.bg_auth_btn));
                    buttonSend19.setTextColor(getResources().getColor(R.color.colorTextORIcon));
                    seriesOfNumbers.add("25");
                }
            }
        });

        // Read at tap time rather than here, so a token or email stored after onCreate is still
        // picked up.
        final SharedPreferences prefs = getApplicationContext().getSharedPreferences("com.norledor", MODE_PRIVATE);


        final Button clickButton = (Button) findViewById(R.id.btn_send);
        clickButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before any work so a second tap cannot start another request while one
                // is pending. Every dialog path re-enables it. The success path leaves it disabled
                // because the screen is being left.
                clickButton.setEnabled(false);

                // With nothing selected, the user is sent on to the next screen using the same
                // event id rule as a successful send.
                if(seriesOfNumbers.isEmpty()){

                    if(eventDateId.equals(0)) {
                        Intent i = new Intent(RegisterCompleteActivity.this, GuideActivity.class);
                        // NO_ANIMATION makes the switch to the next screen immediate, without the
                        // usual transition.
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                    }else {

                        // RETURN is set to true on every route from this screen to EventActivity,
                        // always alongside the incoming event id.
                        Intent i = new Intent(RegisterCompleteActivity.this, EventActivity.class);
                        i.putExtra("EVENT_DATE_ID", eventDateId);
                        i.putExtra("RETURN", true);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                    }
                    return;
                }

                // This only checks that the device reports a connected network. A connected
                // network can still fail the request, which onFailure handles.
                if (!isNetworkAvailable()) {

                    AlertDialog dialogNetwork = new AlertDialog.Builder(RegisterCompleteActivity.this).create();
                    dialogNetwork.setTitle("It's just not happening");
                    dialogNetwork.setMessage("Please check your connection and try again");
                    // Retry has no action of its own. The dialog just closes, and the re-enabled
                    // send button is how the user tries again.
                    dialogNetwork.setButton(AlertDialog.BUTTON_NEUTRAL, "Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    // Skip leaves this screen without sending and follows the same route as a
                    // successful send.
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
                    clickButton.setEnabled(true);
                } else {
                    // Kept in a field so the callbacks can dismiss it. Only one request is in
                    // flight at a time because the send button stays disabled until a result
                    // arrives.
                    dialog = new ProgressDialog(RegisterCompleteActivity.this);
                    dialog.setMessage("Sending your tags");
                    dialog.show();

                    String useremail = prefs.getString("useremail",null);
                    String token = prefs.getString("token",null);
                    String guideId = "1";
                    // Joined with commas in tap order, e.g. ["366","27"] becomes "366,27".
                    String tagList = TextUtils.join(",", seriesOfNumbers);

                    ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                    // The stored token goes in the header after the "OutSavvyToken " prefix, with
                    // the space as separator. guideId is always "1" from this screen.
                    Call<Response> call = apiService.AppRegister2("OutSavvyToken " + token, useremail, tagList, guideId);
                    call.enqueue(new Callback<Response>() {
                        @Override
                        public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {

                            // Retrofit also gives a null body for non-2xx replies, so server
                            // errors land here and show the same connection message as a lost
                            // network.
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
                                clickButton.setEnabled(true);
                            } else {
                                Response fullResponse = response.body();
                                // The success flag is compared as the string "true". Any other
                                // value shows the server's own text from getMessage() instead of
                                // the generic message.
                                if(fullResponse.getSuccess().equals("true")){
                                    dialog.dismiss();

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
                                    dialog.dismiss();

                                    AlertDialog dialogNetwork = new AlertDialog.Builder(RegisterCompleteActivity.this).create();
                                    dialogNetwork.setTitle("It's just not happening");
                                    dialogNetwork.setMessage(fullResponse.getMessage());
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
                                    clickButton.setEnabled(true);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Response> call, Throwable t) {
                            // Reached on transport errors such as a timeout or no route, and when
                            // the response cannot be converted. All of these show the connection
                            // message.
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
                            clickButton.setEnabled(true);
                        }
                    });
                }
            }
        });
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo() returns null when there is no default network, hence the null
        // check before isConnected(). A network that is still connecting counts as unavailable.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
