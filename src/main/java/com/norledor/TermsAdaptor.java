package com.norledor;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one part of an order's terms per row. The order screen splits the terms on the HTML
 * comment "<!- split terms -->", so each part is HTML and is rendered as such.
 */
public class TermsAdaptor extends ArrayAdapter<String> {

    private List<String> termsList;
    private Context context;

    public TermsAdaptor(Context context, int resource, ArrayList<String> objects) {
        super(context, resource, objects);
        this.context = context;
        termsList = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View termsView = mInflater.inflate(R.layout.terms_list, null);

        TextView textViewTerm = termsView.findViewById(R.id.textviewterm);
        textViewTerm.setText(Html.fromHtml(termsList.get(position)));

        return termsView;
    }
}
