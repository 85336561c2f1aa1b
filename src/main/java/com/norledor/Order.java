package com.norledor;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * One order of the signed-in user, as the ticket sync stores it. Server booleans are kept as 1 or
 * 0; the dates are stored as epoch milliseconds through Convertors.
 */
@Entity
public class Order {

    @PrimaryKey
    public int orderId;

    public int organiserId;

    public int active;

    public String address1;

    public String address2;

    public String address3;

    public String age;

    public int barCode;

    public int canCancel;

    public Date eventDate;

    public int eventDateId;

    public Date eventEndDate;

    public int eventId;

    public String eventImage;

    public String eventImage2;

    public String eventName;

    public int expired;

    public String firstName;

    public String lastName;

    // Sort key of the ticket lists.
    public int intDate;

    public int isDonation;

    public Float latitude;

    public Float longitude;

    public String locationName;

    public int notificationSent;

    public String organiserName;

    public String other;

    public String postCode;

    public Date purchaseDate;

    public String qrCode;

    public String stringDate;

    public String stringEndDate;

    public String terms;

    public String town;

    public String url;

    public String userId;

    public String message;

    public int waitingListActive;

    public int reSellTickets;

    public String liveStreamURL;

    public String liveStreamInstructions;

    public int onlineEvent;
}
