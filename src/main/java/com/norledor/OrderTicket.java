/*
 * Room row for one ticket line, tied to its Order through orderId; the DAO's queries filter and
 * sort on active, ticketType and ticketId.
 */
package com.norledor;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * One ticket or add-on (ticketType 7) of an order. Deleting or replacing the order deletes its
 * tickets.
 */
@Entity(foreignKeys = @ForeignKey(entity = Order.class,
        parentColumns = "orderId",
        childColumns = "orderId",
        onDelete = ForeignKey.CASCADE))
public class OrderTicket {

    @PrimaryKey
    public int ticketId;

    /**
     * Must equal a stored Order's orderId, or the foreign key refuses the row.
     */
    public int orderId;

    /**
     * The counts and lists read only rows with active = 1.
     */
    public int active;

    public Date dateCheckedIn;

    public int eventDealId;

    public String firstName;

    public String gainEntry;

    public String lastName;

    public int reserved;

    public String ticketName;

    public String time;

    public String end;

    public String uniqueTicketId;

    public String userId;

    public int reSellTickets;

    /**
     * Add-ons (7) are counted and listed apart from tickets.
     */
    public int ticketType;

    public int includeScannableTicket;
}
