/*
 * Lists the user's stored payment cards and lets the user delete one. GetCards shows the loading
 * animation and asks the API for the cards, using the stored email and token. On success it fills
 * the list through a CardAdaptor and sets a click handler that asks for confirmation, then calls
 * DeleteCard with the chosen card's token. A successful delete reloads the list through GetCards.
 * When loading fails, the loading image and a tappable try-again line are shown, and a tap on that
 * line calls GetCards again.
 */
package com.norledor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.norledor.CardAdaptor;
import com.norledor.NonScrollListView;
import com.norledor.R;
import com.norledor.model.CardResponse;
import com.norledor.model.JsonCards;
import com.norledor.rest.ApiClient;
import com.norledor.rest.ApiInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentActivity extends AppCompatActivity {

    /**
     * Both views are found in onCreate before the first GetCards call, which depends on them.
     */
    ImageView loadingImage;
    TextView notloaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        loadingImage = findViewById(R.id.loadingImage);

        notloaded = findViewById(R.id.notloaded);
        notloaded.setVisibility(View.INVISIBLE);
        // Only the trailing sentence is tappable. The span starts at the full length minus that
        // sentence's length: 32 plus 24 characters gives 56, so the span runs from 32 to 56.
        SpannableStringBuilder spanText =  new SpannableStringBuilder("Your cards could not be loaded. ");
        spanText.append("Click here to try again.");
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                GetCards();
            }
        }, spanText.length() - "Click here to try again.".length(), spanText.length(), 0);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        notloaded.setMovementMethod(LinkMovementMethod.getInstance());
        notloaded.setText(spanText, TextView.BufferType.SPANNABLE);

        Glide.with(getApplicationContext()).load(R.drawable.outsavvyloading).into(loadingImage);

        Button buttonback = (Button)findViewById(R.id.buttonback);
        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentActivity.super.onBackPressed();
            }
        });

        // Loads the cards for the first time; later loads come from the retry line or a successful
        // delete.
        GetCards();
    }

    public void GetCards(){

        // Shown at the start of every load and hidden only when a load succeeds.
        loadingImage.setVisibility(View.VISIBLE);

        // The application context is captured for the adaptor built inside the callback.
        final Context context =  getApplicationContext();

        SharedPreferences prefs = getApplicationContext().getSharedPreferences(
                "com.norledor", Context.MODE_PRIVATE);
        // Declared final so the delete callback can reuse the same email and token that this load
        // used.
        final String userId = prefs.getString("useremail", null);
        final String token = prefs.getString("token", null);

        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<CardResponse> call = apiService.GetCards("OutSavvyToken " + token, userId,"1");
        call.enqueue(new Callback<CardResponse>() {
            @Override
            public void onResponse(Call<CardResponse> call, Response<CardResponse> response) {

                // A non-success HTTP status leaves no body: it takes the failed call's path.
                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                // The card body wraps its own Response, which holds the success flag and message.
                com.norledor.model.Response theResponse = response.body().getResponse();
                if (theResponse.getSuccess().equals("true")) {

                    loadingImage.setVisibility(View.INVISIBLE);
                    notloaded.setVisibility(View.INVISIBLE);

                    List<JsonCards> cards = response.body().getCards();

                    // An empty list still gets an adaptor below, so any rows from an earlier load
                    // are replaced.
                    if (cards.isEmpty()) {
                        final TextView textView = (TextView)findViewById(R.id.nocards);
                        textView.setVisibility(View.VISIBLE);
                    }

                    CardAdaptor cardAdaptor = new CardAdaptor(context, 0, cards);

                    NonScrollListView listView = (NonScrollListView) findViewById(R.id.ticket_list);
                    listView.setAdapter(cardAdaptor);

                    // The listener is set again on each successful load, along with the new
                    // adaptor.
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent, final View view,
                                                int position, long id) {

                            // ListView Clicked item value
                            final JsonCards theCard = (JsonCards) parent.getItemAtPosition(position);

                            new AlertDialog.Builder(PaymentActivity.this)
                                    .setTitle("Are you sure you want to delete this card?")
                                    .setIcon(android.R.drawable.ic_dialog_alert)

                                    // Specifying a listener allows you to take an action before dismissing the dialog.
                                    // The dialog is automatically dismissed when a dialog button is clicked.
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {

                                            ApiInterface apiService =
                                                    ApiClient.getClient().create(ApiInterface.class);
                                            // The card is identified by the token of the tapped
                                            // list item.
                                            Call<com.norledor.model.Response> call = apiService.DeleteCard("OutSavvyToken " + token, userId,theCard.getToken(), "1");
                                            call.enqueue(new Callback<com.norledor.model.Response>() {
                                                @Override
                                                public void onResponse(Call<com.norledor.model.Response> call, Response<com.norledor.model.Response> response) {

                                                    // A missing body is treated like a failed call, so
                                                    // the same alert is shown.
                                                    if (response.body() == null) {
                                                        onFailure(call, null);
                                                        return;
                                                    }
                                                    final com.norledor.model.Response apiresponse = response.body();
                                                    if (apiresponse.getSuccess().equals("true")) {

                                                        // Reloading rebuilds the list from the server
                                                        // instead of removing the row locally.
                                                        GetCards();

                                                    } else {

                                                        AlertDialog.Builder builder;
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                            builder = new AlertDialog.Builder(PaymentActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                                                        } else {
                                                            builder = new AlertDialog.Builder(PaymentActivity.this);
                                                        }
                                                        builder.setTitle("We could not delete your stored cards")
                                                                .setMessage(apiresponse.getMessage())
                                                                .setIcon(android.R.drawable.ic_dialog_alert)
                                                                .show();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<com.norledor.model.Response> call, Throwable t) {

                                                    // A failed delete leaves the list as it is, and the
                                                    // user can tap the card to try again.
                                                    AlertDialog.Builder builder;
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                        builder = new AlertDialog.Builder(PaymentActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                                                    } else {
                                                        builder = new AlertDialog.Builder(PaymentActivity.this);
                                                    }
                                                    builder.setTitle("We could not delete your stored cards")
                                                            .setMessage("Please check your connection and try again")
                                                            .setIcon(android.R.drawable.ic_dialog_alert)
                                                            .show();


                                                }
                                            });
                                        }
                                    })
                                    .setNegativeButton(android.R.string.no, null).show();
                        }
                    });

                } else {

                    // A refusal from the server shows the retry line together with the server's
                    // message.
                    loadingImage.setVisibility(View.VISIBLE);
                    notloaded.setVisibility(View.VISIBLE);

                    AlertDialog.Builder builder;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder = new AlertDialog.Builder(PaymentActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                    } else {
                        builder = new AlertDialog.Builder(PaymentActivity.this);
                    }
                    builder.setTitle("We could not get your stored cards")
                            .setMessage(theResponse.getMessage())
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                }
            }

            @Override
            public void onFailure(Call<CardResponse> call, Throwable t) {

                // Reached on a network error, or with a null Throwable when the response had no
                // body.
                loadingImage.setVisibility(View.VISIBLE);
                notloaded.setVisibility(View.VISIBLE);

                AlertDialog.Builder builder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder = new AlertDialog.Builder(PaymentActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                } else {
                    builder = new AlertDialog.Builder(PaymentActivity.this);
                }
                builder.setTitle("We could not get your stored cards")
                        .setMessage("Please check your connection and try again")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });
    }


}
