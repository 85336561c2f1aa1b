package com.norledor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one order per row of the tickets list: the event, its date and place, its image and how
 * many tickets and add-ons the order holds.
 */
public class OrderAdaptor extends ArrayAdapter<Order> {

    private List<Order> orderList;
    private Context context;

    public OrderAdaptor(Context context, int resource, ArrayList<Order> objects) {
        super(context, resource, objects);
        this.context = context;
        orderList = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppDatabase db = AppDatabase.getDatabase(context.getApplicationContext());
        Order theOrder = orderList.get(position);

        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View orderView = mInflater.inflate(R.layout.order_list, null);

        TextView name = orderView.findViewById(R.id.name);
        TextView txtDate = orderView.findViewById(R.id.txtDate);
        TextView txtLocation = orderView.findViewById(R.id.txtLocation);
        TextView tickets = orderView.findViewById(R.id.tickets);
        ImageView image = orderView.findViewById(R.id.image);
        ConstraintLayout locationSection = orderView.findViewById(R.id.locationSection);

        name.setText(theOrder.eventName);
        txtDate.setText(theOrder.stringDate);

        // As on the order screen, an online event has no place to show.
        if (theOrder.onlineEvent == 1) {
            locationSection.setVisibility(View.GONE);
        } else {
            txtLocation.setText(theOrder.locationName + ", " + theOrder.town);
        }

        Picasso.get()
                .load(theOrder.eventImage)
                .placeholder(R.drawable.backgroundlogo)
                .error(R.drawable.backgroundlogo)
                .into(image);

        // Only active rows are counted; add-ons (ticket type 7) are counted apart and shown only
        // when the order has some, e.g. "2 tickets, 1 add-on".
        int ticketCount = db.orderTicketDao().getTicketCount(theOrder.orderId);
        int addOnCount = db.orderTicketDao().getAddOnCount(theOrder.orderId);

        String theTicketsText;
        if (ticketCount == 1) {
            theTicketsText = "1 ticket";
        } else {
            theTicketsText = ticketCount + " tickets";
        }
        if (addOnCount == 1) {
            theTicketsText += ", 1 add-on";
        } else if (addOnCount > 1) {
            theTicketsText += ", " + addOnCount + " add-ons";
        }
        tickets.setText(theTicketsText);

        return orderView;
    }
}
