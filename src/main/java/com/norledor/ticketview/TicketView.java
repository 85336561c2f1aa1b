package com.norledor.ticketview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ticket-shaped background of a ticket page (ticket_new), drawn by the ticketview library's
 * view; layouts name it under the app's own package.
 */
public class TicketView extends com.vipulasri.ticketview.TicketView {

    public TicketView(Context context) {
        super(context);
    }

    public TicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TicketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
