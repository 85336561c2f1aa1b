/*
 * Shows one ticket of an order. newInstance packs the amount text plus the ticket and the order as
 * Gson JSON into the fragment arguments, onCreate parses them back into fields, and onCreateView
 * fills the ticket_new layout from those fields. The view shows the event name, a date line, the
 * ticket number, type and holder name. It hides the resale and how-to-enter sections when the
 * ticket has no data for them, and loads a scannable code image from the server when the ticket
 * includes one. A button asks the API for a pass id using the stored email and token, then opens
 * the pass-save page, with dialogs for the wait and for failures.
 */
package com.norledor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norledor.Order;
import com.norledor.OrderTicket;
import com.norledor.OutSavvyApplication;
import com.norledor.R;
import com.norledor.Utils;
import com.norledor.rest.ApiClient;
import com.norledor.rest.ApiInterface;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketFragment extends Fragment {

    /**
     * Argument keys: newInstance writes under them and onCreate reads back under the same keys, so
     * the two must stay in step.
     */
    private static final String MY_TICKET = "ticket";
    private static final String MY_AMOUNT = "amount";
    private static final String MY_ORDER = "order";
    /**
     * Both are parsed in onCreate and read later by onCreateView and by the pass button's click
     * handler, so onCreate must run first.
     */
    private OrderTicket ticket;
    private Order theOrder;

    private String ticketAmount;

    /**
     * The objects go in as JSON strings, so the Bundle holds only strings and the models need no
     * Parcelable or Serializable support. The fragment also gets its data back from these
     * arguments when the system re-creates it.
     */
    static TicketFragment newInstance(String ticketAmount, OrderTicket ticket, Order order) {

        TicketFragment f = new TicketFragment();
        Bundle args = new Bundle();
        args.putString(MY_TICKET, Utils.getGsonParser().toJson(ticket));
        args.putString(MY_ORDER, Utils.getGsonParser().toJson(order));
        args.putString(MY_AMOUNT, ticketAmount);

        f.setArguments(args);

        return f;
    }

    /**
     * Restores the ticket amount, ticket and order from the arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An empty string is used when no arguments were set, so the amount label then shows
        // blank.
        ticketAmount = getArguments() != null ? getArguments().getString(MY_AMOUNT) : "";

        String ticketJson = getArguments().getString(MY_TICKET);
        // Gson builds new objects from the JSON rather than handing back the instances given to
        // newInstance, so a change to one copy is not seen in the other.
        ticket = Utils.getGsonParser().fromJson(ticketJson, OrderTicket.class);

        String orderJson = getArguments().getString(MY_ORDER);
        theOrder = Utils.getGsonParser().fromJson(orderJson, Order.class);
    }

    /**
     * Builds the ticket view with its details, QR code and Google Pass button.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.ticket_new, container, false);

        TextView theTicketAmount = (TextView) v.findViewById(R.id.ticketAmount);
        theTicketAmount.setText(ticketAmount);

        ImageButton googlePassButton = (ImageButton) v.findViewById(R.id.googlePassButton);
        googlePassButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wait dialog is created before the request starts and is dismissed in both
                // callbacks below, once the activity is still present.
                final AlertDialog downloadDialog = new AlertDialog.Builder(getActivity()).create();
                downloadDialog.setTitle("Downloading your Google Pass");
                downloadDialog.setMessage("Please hang on");
                downloadDialog.show();

                // Email and token come from the same "com.norledor" preferences file the list
                // screens read, and either may be null if nothing was stored.
                SharedPreferences prefs = getActivity().getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
                final String userEmail = prefs.getString("useremail", null);
                String token = prefs.getString("token", null);

                ApiInterface apiService =
                        ApiClient.getClient().create(ApiInterface.class);

                // The token goes in with an "OutSavvyToken " prefix as the first argument, and the
                // ticket id is turned into a string for the call.
                Call<String> call = apiService.AddGooglePass("OutSavvyToken " + token, userEmail, String.valueOf(ticket.ticketId));

                // enqueue runs the request off the main thread, and Retrofit on Android delivers
                // these callbacks on the main thread, which is why they can work with dialogs
                // directly.
                call.enqueue(new Callback<String>() {

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                        // The page may have gone (left or rotated) while the pass was requested.
                        if (getActivity() == null) {
                            return;
                        }
                        downloadDialog.dismiss();

                        // Retrofit gives a null body for a non-2xx reply, so HTTP errors and empty
                        // answers both end in the same retry message as onFailure.
                        if (response == null || response.body() == null) {

                            AlertDialog errorDialog = new AlertDialog.Builder(getActivity()).create();
                            errorDialog.setTitle("There was an issue creating your pass, please try again");
                            errorDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            errorDialog.show();

                        } else {
                            // The body is taken as the pass id and appended to the save-page
                            // address. ACTION_VIEW lets the system choose the app that opens the
                            // link.
                            String id = response.body();

                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pay.google.com/gp/v/save/" + id));
                            getActivity().startActivity(browserIntent);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // This is the same guard as in onResponse: without an activity there is no
                        // context for the dialog builder, so nothing is shown.
                        if (getActivity() == null) {
                            return;
                        }
                        downloadDialog.dismiss();

                        AlertDialog errorDialog = new AlertDialog.Builder(getActivity()).create();
                        errorDialog.setTitle("There was an issue creating your pass, please try again");
                        errorDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        errorDialog.show();
                    }
                });
            }
        });

        LinearLayout infoSectionHow = (LinearLayout) v.findViewById(R.id.infoSectionHow);
        LinearLayout infoSectionResell = (LinearLayout) v.findViewById(R.id.infoSectionResell);
        TextView howText = (TextView) v.findViewById(R.id.texthow);
        TextView when = (TextView) v.findViewById(R.id.when);
        TextView ticketnumberintro = (TextView) v.findViewById(R.id.ticketnumberintro);

        TextView ticketnumbertitle2 = (TextView) v.findViewById(R.id.ticketnumbertitle2);
        TextView tickettypetitle = (TextView) v.findViewById(R.id.tickettypetitle);
        TextView nameontickettitle = (TextView) v.findViewById(R.id.nameontickettitle);
        TextView how = (TextView) v.findViewById(R.id.how);

        TextView ticketnumber = (TextView) v.findViewById(R.id.ticketnumber);
        TextView tickettype = (TextView) v.findViewById(R.id.tickettype);
        TextView tickettitle = (TextView) v.findViewById(R.id.tickettitle);
        TextView theEventName = (TextView) v.findViewById(R.id.eventName);

        // reSellTickets acts as a flag here: 0 hides the resale section, and any other value
        // leaves it as laid out.
        if (ticket.reSellTickets == 0) {
            infoSectionResell.setVisibility(View.GONE);
        }

        // The how-to-enter section shows only when gainEntry has text. TextUtils.isEmpty treats
        // null and "" alike, so both hide it.
        if (TextUtils.isEmpty(ticket.gainEntry)) {
            infoSectionHow.setVisibility(View.GONE);
        } else {
            howText.setText(ticket.gainEntry);
        }

        ImageView qrcode = (ImageView) v.findViewById(R.id.qrcode);

        // The image request carries the user and token in its query string, each escaped with
        // Uri.encode, with the ticket id appended after them.
        final SharedPreferences prefs = getActivity().getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
        final String userEmail = prefs.getString("useremail", null);
        final String token = prefs.getString("token", null);
        // Only a value of 1 loads the code image. For any other value the qrcode view keeps
        // whatever the layout gives it.
        Boolean includeSC = ticket.includeScannableTicket == 1;
        if (includeSC) {
            final String barcodeUrl = OutSavvyApplication.getMainBaseUrl() + "/Services/TicketBarcodeHandler.ashx?userid=" + Uri.encode(userEmail) + "&token=" + Uri.encode(token) + "&ticketId=" + ticket.ticketId;

            Picasso.get().load(barcodeUrl).into(qrcode, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception ex) {
                    // On the first failure the same URL is tried once more, this time with the
                    // error drawable, so a second failure shows that image instead of an empty
                    // view. The inner callbacks do nothing further.
                    Picasso.get().load(barcodeUrl).error(R.drawable.qrcodeerror).into(qrcode, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception ex) {

                        }
                    });
                }
            });
        }

        // This is the branch the code marks as add-ons. Titles are renamed, the date line is the
        // order date alone, and the intro says an add-on gives no entry without a ticket.
        if (ticket.ticketType == 7) {
            //Addon types
            tickettypetitle.setText("ADD-ON TYPE");
            nameontickettitle.setText("ADD-ON HOLDER");
            how.setText("HOW TO USE YOUR ADD-ON");
            when.setText(theOrder.stringDate);
            ticketnumberintro.setText("Add-ons do not give you access to the event without a ticket");
        } else {
            String eventDate = "";

            // For a single-day event with date D, time 19:00 and end 23:00, the line reads "D @
            // 19:00 to 23:00". Without an end it stops after "@ 19:00".
            if (theOrder.stringDate.equals(theOrder.stringEndDate)) {
                eventDate = theOrder.stringDate + " @ " + ticket.time;
                if (!TextUtils.isEmpty(ticket.end)) {
                    eventDate += " to " + ticket.end;
                }
            } else {
                // For a multi-day event with start date D1 at 19:00, end date D2 and end 02:00,
                // the line reads "D1 @ 19:00 to D2 @ 02:00". Without an end it stops after "to
                // D2".
                eventDate = theOrder.stringDate + " @ " + ticket.time + " to " + theOrder.stringEndDate;
                if (!TextUtils.isEmpty(ticket.end)) {
                    eventDate += " @ " + ticket.end;
                }
            }

            when.setText(eventDate);

            // The intro line only carries the add-on warning, so regular tickets hide it.
            ticketnumberintro.setVisibility(View.GONE);
        }

        // Number, type name and holder name are set the same way for both branches. The number
        // gets a "#" prefix, so id 42 shows as "#42".
        ticketnumber.setText("#" + ticket.ticketId);
        tickettype.setText(ticket.ticketName);
        tickettitle.setText(ticket.firstName + " " + ticket.lastName);

        theEventName.setText(theOrder.eventName);

        return v;
    }
}
