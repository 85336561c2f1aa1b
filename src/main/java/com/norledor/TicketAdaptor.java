/*
 * Builds one list row per ticket or add-on from the adapter's list, filling it from that ticket
 * and from the stored order it belongs to, which is found in the local database by orderId. The
 * isTickets flag set at construction switches a row between ticket wording with a date-and-time
 * range and add-on wording with only the start date. A row can show a barcode image fetched from
 * the server using the email and token read from the "com.norledor" preferences. Its pass button
 * asks the server for a pass id and opens the pass save page in a browser.
 */
package com.norledor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norledor.rest.ApiClient;
import com.norledor.rest.ApiInterface;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketAdaptor extends ArrayAdapter<OrderTicket> {

    /**
     * The same list handed to the superclass; getView reads its item from here by position.
     */
    private List<OrderTicket> ticketList;
    private Context context;
    /**
     * True for ticket rows and false for add-on rows; it picks the labels and the date text, and
     * whether the barcode is shown regardless of the ticket's own flag.
     */
    private Boolean isTickets;

    public TicketAdaptor(Context context, int resource,
                             ArrayList<OrderTicket> objects, Boolean tickets) {
        super(context, resource, objects);
        this.context =context;
        ticketList = objects;
        isTickets = tickets;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The order is read synchronously while the row is built, so it must already be stored:
        // its stringDate and stringEndDate are read below.
        AppDatabase db = AppDatabase.getDatabase(this.context.getApplicationContext());
        final OrderTicket theOrderTicket = ticketList.get(position);

        Order orderById = db.orderDaoDao().getOrderById(theOrderTicket.orderId);

        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row view is inflated on every call, so no text, visibility or listener from an
        // earlier row carries over.
        View ticketView = mInflater.inflate(R.layout.ticket_list, null);
        TextView ticketNumberTitle = ticketView.findViewById(R.id.ticketnumbertitle);
        TextView ticketNumber = ticketView.findViewById(R.id.ticketnumber);
        TextView ticketType = ticketView.findViewById(R.id.tickettype);
        TextView ticketTitle = ticketView.findViewById(R.id.tickettitle);
        TextView ticketNumberTitle2 = ticketView.findViewById(R.id.ticketnumbertitle2);
        TextView ticketTypeTitle = ticketView.findViewById(R.id.tickettypetitle);
        TextView nameOnTicketTitle = ticketView.findViewById(R.id.nameontickettitle);
        TextView how = ticketView.findViewById(R.id.how);
        TextView when = ticketView.findViewById(R.id.when);
        LinearLayout infoSectionHow = ticketView.findViewById(R.id.infoSectionHow);
        LinearLayout infoSectionResell = ticketView.findViewById(R.id.infoSectionResell);
        TextView textHow = ticketView.findViewById(R.id.texthow);
        TextView ticketNumberIntro = ticketView.findViewById(R.id.ticketnumberintro);
        final RelativeLayout image_layout = ticketView.findViewById(R.id.imagelayout);

        final ImageButton googlePassButton = ticketView.findViewById(R.id.googlePassButton);
        googlePassButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This dialog is dismissed in both callbacks, so it stays up only while the pass
                // request is pending.
                final AlertDialog downloadDialog = new AlertDialog.Builder(context).create();
                downloadDialog.setTitle("Downloading your Google Pass");
                downloadDialog.setMessage("Please hang on");
                downloadDialog.show();
                SharedPreferences prefs = context.getSharedPreferences(
                        "com.norledor", Context.MODE_PRIVATE);
                String userEmail = prefs.getString("useremail", null);
                String token = prefs.getString("token", null);
                ApiInterface apiService =
                        ApiClient.getClient().create(ApiInterface.class);
                // A missing token or email is read as null; the concatenation then sends the text
                // null after the prefix.
                Call<String> call = apiService.AddGooglePass("OutSavvyToken " + token, userEmail, String.valueOf(theOrderTicket.ticketId));

                call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                        downloadDialog.dismiss();
                        // An empty body is handled like a network failure: the same error dialog
                        // appears and no browser is opened.
                        if(response == null || response.body() == null)
                        {
                            AlertDialog errorDialog = new AlertDialog.Builder(context).create();
                            errorDialog.setTitle("There was an issue creating your pass, please try again");
                            errorDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
                                    new DialogInterface.OnClickListener() {
                                        // The button only closes the dialog; to retry, the user
                                        // taps the pass button again.
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                            errorDialog.show();
                            return;
                        }
                        // The body is taken as the pass id, appended to the save page address and
                        // opened with ACTION_VIEW.
                        String passId = response.body();
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pay.google.com/gp/v/save/" + passId));
                        context.startActivity(browserIntent);
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        downloadDialog.dismiss();
                        AlertDialog errorDialog = new AlertDialog.Builder(context).create();
                        errorDialog.setTitle("There was an issue creating your pass, please try again");
                        errorDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                        errorDialog.show();
                    }
                });

            }
        });
        // Sync stores reSellTickets as 1 or 0, so only a ticket mapped to 0 hides the resale
        // section.
        if(theOrderTicket.reSellTickets == 0)
        {
            infoSectionResell.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty is true for both null and empty text, so either case hides the how-to
        // section.
        if(TextUtils.isEmpty(theOrderTicket.gainEntry))
        {
            infoSectionHow.setVisibility(View.GONE);
        }
        else
        {
            textHow.setText(theOrderTicket.gainEntry);
        }
        final ImageView image = ticketView.findViewById(R.id.qrcode);
        SharedPreferences prefs = context.getSharedPreferences(
                "com.norledor", Context.MODE_PRIVATE);
        final String userEmail = prefs.getString("useremail", null);
        final String token = prefs.getString("token", null);

        // Ticket rows always show the barcode; add-on rows show it only when
        // includeScannableTicket is 1, e.g. an add-on stored with 0 gets image_layout set to GONE.
        Boolean displayTicket = true;

        if(!isTickets){
            if(theOrderTicket.includeScannableTicket != 1)
            {
                displayTicket = false;
            }
        }

        if(!displayTicket)
        {
         image_layout.setVisibility(View.GONE);
        }
        else {

            // Load the image using Picasso.
            final String url = OutSavvyApplication.getMainBaseUrl() + "/Services/TicketBarcodeHandler.ashx?userid=" + Uri.encode(userEmail) + "&token=" + Uri.encode(token) + "&ticketId=" + theOrderTicket.ticketId;
            // Email and token are passed through Uri.encode so characters such as @ or + stay
            // intact as query values; ticketId is appended as a plain number.
            Picasso.get().load(url).into(image, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    // After a first failure the same URL is loaded once more, this time with the
                    // error drawable as a fallback; if that also fails the placeholder stays and
                    // nothing else happens.
                    Picasso.get().load(url)
                            .error(R.drawable.qrcodeerror).into(image, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });

                }
            });
        }
        if(isTickets){
        // Rows are numbered from position plus one, so the first row reads Ticket 1.
        ticketNumberTitle.setText("Ticket " + (position + 1));
        // When start and end date strings match, the text is D @ 19:00, plus to 22:00 if an end
        // time exists; otherwise it is D1 @ 19:00 to D2, plus @ 22:00 if an end time exists.
        if (orderById.stringDate.equals(orderById.stringEndDate)) {
            String ticketDate = orderById.stringDate + " @ " + theOrderTicket.time;
            if (!TextUtils.isEmpty(theOrderTicket.end))
                ticketDate += " to " + theOrderTicket.end;
            when.setText(ticketDate);
        } else {
            String ticketDate = orderById.stringDate + " @ " + theOrderTicket.time + " to " + orderById.stringEndDate;
            if (!TextUtils.isEmpty(theOrderTicket.end))
                ticketDate += " @ " + theOrderTicket.end;
            when.setText(ticketDate);
        }
        // The intro line holds only the add-on warning, so ticket rows hide it.
        ticketNumberIntro.setVisibility(View.GONE);}
        else{
            ticketNumberTitle.setText("Add-On " + (position + 1));
            ticketNumberTitle2.setText("ADD-ON NUMBER");
            ticketTypeTitle.setText("ADD-ON TYPE");
            nameOnTicketTitle.setText("NAME ON ADD-ON");
            how.setText("HOW TO USE YOUR ADD-ON");
            // Add-on rows show the order's start date string alone, without any time.
            when.setText(orderById.stringDate);
            ticketNumberIntro.setText("Add-ons do not give you access to the event without a ticket");
        }
        ticketNumber.setText(String.valueOf(theOrderTicket.ticketId));
        ticketType.setText(theOrderTicket.ticketName);
        // A null first or last name appears as the text null, because string concatenation
        // converts it.
        ticketTitle.setText(theOrderTicket.firstName + " " + theOrderTicket.lastName);

        return ticketView;
    }
}
