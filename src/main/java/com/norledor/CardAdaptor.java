/*
 * Shows each card in a list row by inflating the card_list layout and filling three text fields
 * from the JsonCards object at that position. Rows are read from the same list that was handed to
 * the ArrayAdapter superclass.
 */
package com.norledor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norledor.model.JsonCards;

import java.util.List;

public class CardAdaptor extends ArrayAdapter<JsonCards> {
    private List<JsonCards> cardList;
    private Context context;

    /**
     * The list is kept in a field as well as passed to the superclass, so getView reads the same
     * entries the adapter counts.
     */
    public CardAdaptor(Context context, int resId, List<JsonCards> cards) {
        super(context, resId, cards);
        this.context = context;
        this.cardList = cards;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppDatabase.getDatabase(context.getApplicationContext());

        // Get the card at this position
        JsonCards card = cardList.get(position);



        // Inflate the layout for this position
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row view is inflated on every call with no parent, and convertView is not used.
        View view = layoutInflater.inflate(R.layout.card_list, null);

        // Find the view elements
        TextView cardtype = view.findViewById(R.id.cardtype);
        TextView cardnumber = view.findViewById(R.id.cardnumber);
        TextView carddate = view.findViewById(R.id.carddate);



        // Fill the views with the card's details
        cardtype.setText(card.getType());
        // Only the value from getLast is shown, after a fixed four-dot prefix; for example a value
        // of 4242 displays as "....4242".
        cardnumber.setText("...."+card.getLast());
        carddate.setText(card.getExp());


        return view;
    }
}
