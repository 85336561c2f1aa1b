/*
 * Shows the details of one order and lets the user act on it. onCreate loads the order for the
 * intent's order id and the stored user email, fills the text and image views, and hides each
 * section whose field is empty or whose flag is 0. Buttons lead to the ticket pager, the order
 * list, organiser contact, resale, sharing and a calendar entry. Cancelling asks for confirmation,
 * shows a progress dialog, sends an asynchronous request and reports the outcome. The map is only
 * requested for events that are not online, and onMapReady then places the venue marker.
 */
package com.norledor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.norledor.AppDatabase;
import com.norledor.NonScrollListView;
import com.norledor.Order;
import com.norledor.OrderTicket;
import com.norledor.OutSavvyApplication;
import com.norledor.R;
import com.norledor.TermsAdaptor;
import com.norledor.TicketManager;
import com.norledor.model.Response;
import com.norledor.rest.ApiClient;
import com.norledor.rest.ApiInterface;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class TicketActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Order id from the ORDER_ID extra, defaulting to 0; it is passed to the ticket pager and sent
     * as a string in the cancel request.
     */
    Integer orderId;

    /**
     * Assigned only in onMapReady, which runs only when the event is not online; it stays null for
     * online events.
     */
    private GoogleMap mMap;

    /**
     * Loaded once in onCreate; every click handler and onMapReady read it later.
     */
    private Order theOrder;
    private AppDatabase database;

    /**
     * Kept as a field so the asynchronous cancel callbacks can dismiss the progress dialog; each
     * press of Yes replaces it with a new dialog.
     */
    AlertDialog alertUpdate;


    /**
     * Back goes to the order list with no transition animation, the same as the on-screen Back
     * button.
     */
    @Override
    public void onBackPressed() {

        Intent mainIntent = new Intent(TicketActivity.this, TicketsActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(mainIntent);

    }

    /**
     * Reads the URL from the displayed text rather than from the order, so it opens exactly the
     * live-stream string set in onCreate; toString drops the underline span. If no installed app
     * handles the URI, startActivity throws ActivityNotFoundException.
     */
    public void urlClick(View v) {

        TextView textView = (TextView) findViewById(R.id.liveStreamURL);
        String url = textView.getText().toString();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ticket);

        Intent i = getIntent();
        orderId = i.getIntExtra("ORDER_ID", 0);

        database = AppDatabase.getDatabase(getApplicationContext());
        SharedPreferences preferences = this.getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
        // Null when no email has been stored; the order lookup is scoped to this user as well as
        // to the order id.
        String userId = preferences.getString("useremail", null);

        // Everything below dereferences theOrder straight away, so the lookup must find a row.
        theOrder = database.orderDaoDao().getOrderById(orderId, userId);


        TextView txtOrderId = (TextView) findViewById(R.id.orderId);
        TextView txtTitle = (TextView) findViewById(R.id.name);
        ImageView imageView = (ImageView) findViewById(R.id.image);

        TextView txtLocation = (TextView) findViewById(R.id.txtLocation);
        TextView txtDate = (TextView) findViewById(R.id.date);
        TextView txtOrganiserName = (TextView) findViewById(R.id.ticketnumber);
        TextView txtWho = (TextView) findViewById(R.id.whoname);
        TextView txtWhoAdd = (TextView) findViewById(R.id.whoaddname);
        TextView txtAge = (TextView) findViewById(R.id.ageInfo);
        TextView txtOtherInformation = (TextView) findViewById(R.id.otherInformation);
        TextView txtMessage = (TextView) findViewById(R.id.message);
        TextView txtLiveStreamURL = (TextView) findViewById(R.id.liveStreamURL);
        TextView txtLiveStreamInstructions = (TextView) findViewById(R.id.liveStreamInstructions);

        ConstraintLayout constraintMap = (ConstraintLayout) findViewById(R.id.wheresection);
        ConstraintLayout constraintAge = (ConstraintLayout) findViewById(R.id.agesection);
        ConstraintLayout constraintOtherInformation = (ConstraintLayout) findViewById(R.id.othersection);
        ConstraintLayout constraintMessage = (ConstraintLayout) findViewById(R.id.messagesection);
        ConstraintLayout constraintTerms = (ConstraintLayout) findViewById(R.id.termssection);
        ConstraintLayout constraintLiveStreamUrl = (ConstraintLayout) findViewById(R.id.liveStreamURLSection);
        ConstraintLayout constraintLiveStreamInstructions = (ConstraintLayout) findViewById(R.id.liveStreamInstructionsSection);

        LinearLayout infoSectionResell = (LinearLayout) findViewById(R.id.infoSectionResell);

        // Only a value of exactly 0 hides the resale information; any other value leaves it
        // visible.
        if (theOrder.reSellTickets == 0) {
            infoSectionResell.setVisibility(View.GONE);
        }


        // The tickets and add-ons lists only drive the counts in the summary lines, while the
        // combined list feeds the per-ticket loop below.
        List<OrderTicket> tickets = database.orderTicketDao().getActiveTicketsByOrder(orderId);
        List<OrderTicket> addOns = database.orderTicketDao().getActiveAddOnsByOrder(orderId);
        List<OrderTicket> allTickets = database.orderTicketDao().getAllActiveTicketsByOrder(orderId);


        SharedPreferences sharedPreferences = getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
        String email = sharedPreferences.getString("useremail", null);
        String token = sharedPreferences.getString("token", null);

        for (OrderTicket t : allTickets) {

            String fullURL = OutSavvyApplication.getMainBaseUrl() + "/Services/TicketBarcodeHandler.ashx?userid=" + Uri.encode(email)
                    + "&token=" + Uri.encode(token)
                    + "&ticketId=" + t.ticketId;

            Picasso.get()
                    .load(fullURL);

        }

        txtOrganiserName.setText(theOrder.organiserName);

        // The second image is preferred when it is non-empty. Both are resized to the full device
        // screen width in pixels, with a height of 584 for the first image and 1080 for the
        // second, and centerInside keeps the aspect ratio inside that box. The logo drawable is
        // shown while loading and on error.
        if (TextUtils.isEmpty(theOrder.eventImage2)) {
            Picasso.get()
                    .load(theOrder.eventImage)
                    .placeholder(R.drawable.backgroundlogo)
                    .error(R.drawable.backgroundlogo)
                    .resize(Resources.getSystem().getDisplayMetrics().widthPixels, 584)
                    .centerInside()
                    .into(imageView);
        } else {
            Picasso.get()
                    .load(theOrder.eventImage2)
                    .placeholder(R.drawable.backgroundlogo)
                    .error(R.drawable.backgroundlogo)
                    .resize(Resources.getSystem().getDisplayMetrics().widthPixels,
                            1080)
                    .centerInside()
                    .into(imageView);

        }
        txtOrderId.setText("#" + theOrder.orderId);
        String theTicketsText = "";
        // Singular only for exactly one: 1 gives "1 ticket for ", 3 gives "3 tickets for ". The 0
        // case yields "0 tickets for ", but that line is hidden just below.
        if (tickets.size() == 1) {
            theTicketsText = "1 ticket for ";
        } else {
            theTicketsText = tickets.size() + " tickets for ";
        }

        txtTitle.setText(theOrder.eventName);

        txtWho.setText(theTicketsText + theOrder.firstName + " " + theOrder.lastName);

        if (tickets.size() == 0) {
            txtWho.setVisibility(View.GONE);
        }

        // The add-on line follows the same singular and plural rule and is shown only when the
        // order has at least one add-on.
        if (addOns.size() > 0) {
            String theText = "";
            if (addOns.size() == 1) {
                theText = "1 add-on for ";
            } else {
                theText = addOns.size() + " add-ons for ";
            }
            txtWhoAdd.setText(theText + theOrder.firstName + " " + theOrder.lastName);
        } else {
            txtWhoAdd.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty is true for both null and "", so either hides the age section.
        if (TextUtils.isEmpty(theOrder.age)) {

            constraintAge.setVisibility(View.GONE);

        } else {
            txtAge.setText(theOrder.age);
        }

        if (TextUtils.isEmpty(theOrder.other)) {
            constraintOtherInformation.setVisibility(View.GONE);
        } else {
            txtOtherInformation.setText(theOrder.other);
        }


        if (TextUtils.isEmpty(theOrder.message)) {
            constraintMessage.setVisibility(View.GONE);
        } else {
            txtMessage.setText(theOrder.message);
        }


        if (TextUtils.isEmpty(theOrder.liveStreamURL)) {

            constraintLiveStreamUrl.setVisibility(View.GONE);

        } else {

            // The underline spans the whole URL string, so the text reads as a link for urlClick.
            SpannableString content = new SpannableString(theOrder.liveStreamURL);
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            txtLiveStreamURL.setText(content);

        }

        if (TextUtils.isEmpty(theOrder.liveStreamInstructions)) {

            constraintLiveStreamInstructions.setVisibility(View.GONE);

        } else {

            txtLiveStreamInstructions.setText(theOrder.liveStreamInstructions);
        }


        if (TextUtils.isEmpty(theOrder.terms)) {
            constraintTerms.setVisibility(View.GONE);
        } else {

            // Terms are split on a marker string into one list row per piece; text without the
            // marker stays as a single row, and "A<marker>B" becomes rows A and B.
            String[] parts = theOrder.terms.split("<!- split terms -->");
            ArrayList<String> termsParts = new ArrayList<String>(Arrays.asList(parts));
            TermsAdaptor adapter = new TermsAdaptor(this, 0, termsParts);
            NonScrollListView listview = (NonScrollListView) TicketActivity.this.findViewById(R.id.terms_list);
            listview.setAdapter(adapter);

        }

        // Online events show only the date and hide both the map section and the map fragment's
        // view. Otherwise the venue reads "locationName, town" and the map is requested.
        if (theOrder.onlineEvent == 1) {

            txtDate.setText(theOrder.stringDate);
            constraintMap.setVisibility(View.GONE);
            View v = findViewById(R.id.map);
            v.setVisibility(View.GONE);

        } else {

            txtLocation.setText(theOrder.locationName + ", " + theOrder.town);
            txtDate.setText(theOrder.stringDate);

            SupportMapFragment mapFragment =
                    (SupportMapFragment) getSupportFragmentManager()
                            .findFragmentById(R.id.map);
            // Google Maps calls onMapReady later on the main thread, by which time theOrder is
            // already set.
            mapFragment.getMapAsync(this);

        }

        // Both view-tickets buttons do the same thing: open the swipeable pager for this order id.
        Button btnViewTickets = (Button) findViewById(R.id.buttonViewTickets1);
        btnViewTickets.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent mainIntent = new Intent(TicketActivity.this, SlidingTicketActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                mainIntent.putExtra("ORDER_ID", orderId);
                startActivity(mainIntent);

            }
        });


        Button btnViewTickets2 = (Button) findViewById(R.id.buttonViewTickets2);
        btnViewTickets2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent mainIntent = new Intent(TicketActivity.this, SlidingTicketActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                mainIntent.putExtra("ORDER_ID", orderId);
                startActivity(mainIntent);

            }
        });


        Button btnBack = (Button) findViewById(R.id.buttonBack);
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent mainIntent = new Intent(TicketActivity.this, TicketsActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                startActivity(mainIntent);

            }
        });


        Button btnContact = (Button) findViewById(R.id.buttonContact);
        btnContact.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent mainIntent = new Intent(TicketActivity.this, OrganiserContactActivity.class);

                // Organiser and event ids are sent as strings, not ints, so the receiving screen
                // must read them with getStringExtra.
                mainIntent.putExtra("ORGANISER_ID", String.valueOf(theOrder.organiserId));
                mainIntent.putExtra("EVENT_ID", String.valueOf(theOrder.eventId));
                mainIntent.putExtra("PARTNER_NAME", theOrder.organiserName);

                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                startActivity(mainIntent);

            }
        });


        Button btnShare = (Button) findViewById(R.id.buttonShare);
        btnShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Shares the order's url field as plain text through the system chooser.
                sendIntent.putExtra(Intent.EXTRA_TEXT, theOrder.url);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share link using"));

            }
        });


        Button btnCancel = (Button) findViewById(R.id.buttonCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The cancel flow has two steps: this confirmation dialog, then on Yes a progress
                // dialog plus the network request. No does nothing.
                AlertDialog alertDialog = new AlertDialog.Builder(TicketActivity.this).create();
                alertDialog.setTitle("Are you sure you want to cancel this order?");
                alertDialog.setMessage("Your order will be cancelled and the ticket returned");


                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        alertUpdate = new AlertDialog.Builder(TicketActivity.this).create();
                        alertUpdate.setTitle("We are attempting to cancel your order");
                        alertUpdate.setMessage("We won't be long");

                        alertUpdate.show();


                        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                        // Reuses the preferences read in onCreate; the stored token is prefixed
                        // with a scheme word to build the authorization value.
                        String token = "OutSavvyToken " + sharedPreferences.getString("token", null);
                        String email = sharedPreferences.getString("useremail", null);


                        // orderId is an Integer autoboxed from getIntExtra, so toString always has
                        // a value, 0 when the extra was absent.
                        Call<Response> call = apiInterface.CancelOrder(token, email, "1", orderId.toString());
                        // The request runs asynchronously, and Retrofit on Android delivers
                        // onResponse and onFailure on the main thread, where the dialogs can be
                        // shown.
                        call.enqueue(new retrofit2.Callback<Response>() {

                            @Override
                            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                                alertUpdate.dismiss();


                                // Success needs a non-null body whose success field is the exact
                                // string "true". An error HTTP status leaves body null and falls
                                // to the failure dialog, and "true".equals also copes with a null
                                // field.
                                if (response.body() != null && "true".equals(response.body().getSuccess())) {

                                    // A sync starts before the confirmation dialog; only pressing
                                    // Ok returns to the order list.
                                    TicketManager.getInstance().startSync("true", getApplicationContext());

                                    AlertDialog alertDialog = new AlertDialog.Builder(TicketActivity.this).create();
                                    alertDialog.setTitle("Order cancelled");
                                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {

                                            Intent mainIntent = new Intent(TicketActivity.this, TicketsActivity.class);
                                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                                            startActivity(mainIntent);

                                        }
                                    });
                                    alertDialog.show();

                                } else {
                                    alertUpdate.dismiss();

                                    AlertDialog alertDialog = new AlertDialog.Builder(TicketActivity.this).create();
                                    alertDialog.setTitle("It's just not happening");
                                    alertDialog.setMessage("Please check your connection and try again");


                                    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Ok", new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });

                                    alertDialog.show();
                                }
                            }


                            @Override
                            public void onFailure(Call<Response> call, Throwable t) {
                                // A transport failure shows the same message as a reply that was
                                // not successful.
                                alertUpdate.dismiss();

                                AlertDialog alertDialog = new AlertDialog.Builder(TicketActivity.this).create();
                                alertDialog.setTitle("It's just not happening");
                                alertDialog.setMessage("Please check your connection and try again");


                                alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Ok", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });

                                alertDialog.show();
                            }
                        });
                    }
                });


                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {


                    }
                });

                alertDialog.show();


            }
        });


        // Only the visibility depends on canCancel; the listener is attached either way.
        if (theOrder.canCancel == 0) {

            btnCancel.setVisibility(View.GONE);
        }


        Button btnResell = (Button) findViewById(R.id.buttonResell);
        btnResell.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent mainIntent = new Intent(TicketActivity.this, ResellActivity.class);

                mainIntent.putExtra("ORDER_ID", theOrder.orderId);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                startActivity(mainIntent);

            }
        });

        // Resale visibility follows waitingListActive, not the reSellTickets flag that controls
        // the resale info section.
        if (theOrder.waitingListActive == 0) {

            btnResell.setVisibility(View.GONE);

        }


        Button btnCalendar = (Button) findViewById(R.id.buttonCalendar);
        btnCalendar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Calendar cal = Calendar.getInstance();

                cal.setTime(theOrder.eventDate);

                String location = theOrder.locationName;

                // Each address part is added only when it is non-null, non-empty and not the
                // literal text "null". For example, "Hall" with address1 "1 Road", address2
                // "null", town "Leeds" and an empty postCode gives "Hall, 1 Road, Leeds".
                if (theOrder.address1 != null && !theOrder.address1.isEmpty() && !theOrder.address1.equals("null")) {
                    location = location + ", " + theOrder.address1;

                }

                if (theOrder.address2 != null && !theOrder.address2.isEmpty() && !theOrder.address2.equals("null")) {
                    location = location + ", " + theOrder.address2;

                }

                if (theOrder.address3 != null && !theOrder.address3.isEmpty() && !theOrder.address3.equals("null")) {
                    location = location + ", " + theOrder.address3;

                }

                if (theOrder.town != null && !theOrder.town.isEmpty() && !theOrder.town.equals("null")) {
                    location = location + ", " + theOrder.town;

                }

                if (theOrder.postCode != null && !theOrder.postCode.isEmpty() && !theOrder.postCode.equals("null")) {
                    location = location + ", " + theOrder.postCode;

                }

                // ACTION_EDIT with the calendar event MIME type opens a calendar app's new-event
                // screen, filled from these extras; times are epoch milliseconds.
                Intent intent = new Intent(Intent.ACTION_EDIT);
                intent.setType("vnd.android.cursor.item/event");
                intent.putExtra("beginTime", cal.getTimeInMillis());
                intent.putExtra("allDay", false);
                intent.putExtra("eventLocation", location);
                // The begin time has already been copied into the intent, so reusing the Calendar
                // for the end date does not change it.
                cal.setTime(theOrder.eventEndDate);
                intent.putExtra("endTime", cal.getTimeInMillis());
                intent.putExtra("title", theOrder.eventName);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                startActivity(intent);

            }
        });


        // Expired orders cannot be added to the calendar.
        if (theOrder.expired == 1) {

            btnCalendar.setVisibility(View.GONE);

        }

        final ScrollView mScrollView;
        mScrollView = (ScrollView) findViewById(R.id.scrollView2);

        // Posting defers the scroll until after layout, so the page opens at the top even when
        // filled sections make it taller.
        mScrollView.post(new Runnable() {
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        mScrollView.post(new Runnable() {
            public void run() {
                mScrollView.fullScroll(View.FOCUS_UP);
            }
        });

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // A minimum zoom of 15 keeps the view close to the venue, so the user cannot zoom out past
        // that level.
        googleMap.setMinZoomPreference(15);


        // The coordinates pass through floatValue, which keeps about 7 significant digits, before
        // LatLng widens them back to double.
        LatLng eventLocation = new LatLng(theOrder.latitude.floatValue(), theOrder.longitude.floatValue());
        mMap.addMarker(new MarkerOptions().position(eventLocation).title(theOrder.locationName));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(eventLocation));

    }
}
