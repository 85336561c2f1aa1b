/*
 * Runs one background download of the user's orders and their tickets, stores them in the local
 * database and reports the outcome to the app through local broadcasts. startSync starts a
 * 20-second timer that reports slowness, marks a sync as running and runs downloadOrders off the
 * calling thread. The request callback either saves the data and calls completeSyncOperations or
 * broadcasts OrdersSyncFailed, and each of those paths cancels the timer and clears syncInProgress
 * so a later startSync can run. The server's refresh value is kept in preferences and sent on the
 * next sync, so only orders changed since then come back.
 */
package com.norledor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norledor.model.JsonOrder;
import com.norledor.model.JsonOrderTicket;
import com.norledor.model.TicketResponse;
import com.norledor.rest.ApiClient;
import com.norledor.rest.ApiInterface;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketManager {

    private TicketManager() {
    }

    /**
     * Single shared instance, created on the first getInstance call; its fields hold the sync
     * state for the whole process.
     */
    private static TicketManager INSTANCE = null;

    /**
     * Timer for the current sync; each startSync replaces it, and it is cancelled when the request
     * finishes.
     */
    Timer mTimer;
    /**
     * Whether the 20-second tick may send OrdersSyncWaiting; set from the startSync argument.
     */
    boolean mBroadcast;
    /**
     * Timer ticks seen so far in this sync; startSync resets it to 0.
     */
    int mCount;

    private AppDatabase db;

    /**
     * Blocks overlapping syncs; set before the download is queued and cleared when the request
     * callback ends.
     */
    public boolean syncInProgress;

    public static TicketManager getInstance() {

        if (INSTANCE == null) {

            INSTANCE = new TicketManager();

        }

        return INSTANCE;

    }

    /**
     * Calls made while a sync is running are ignored. broadcastWaiting must be non-null, and only
     * the exact string "true" enables the "waiting" broadcast.
     */
    public void startSync(String broadcastWaiting, final Context context) {

        // State is reset only when no sync is running, so a second call cannot restart the timer
        // or counter of one in progress.
        if (!syncInProgress) {
            if (broadcastWaiting.equals("true")) {
                mBroadcast = true;
            } else {
                mBroadcast = false;
            }
            mCount = 0;

            // timer that reports a slow or failed sync
            mTimer = new Timer();
            // With delay 0 and period 20000 ms, ticks fall at 0 s, 20 s, 40 s and so on;
            // TimerMethod runs on the timer's own thread.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {

                    TimerMethod(context);

                }

            }, 0, 20000);
            syncInProgress = true;
            // db is kept on the instance because the response callback writes orders and tickets
            // through it.
            db = AppDatabase.getDatabase(context.getApplicationContext());
            // AsyncTask.execute runs this on a background executor; downloadOrders only queues the
            // request and returns.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    downloadOrders(context);
                }
            });
        }
    }

    private void downloadOrders(final Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "com.norledor", Context.MODE_PRIVATE);
        String userEmail = prefs.getString("useremail", null);
        String token = prefs.getString("token", null);
        String lastUpdated = prefs.getString("lastUpdated", null);

        // With no stored value, a fixed early timestamp is sent, so the first sync asks for every
        // order changed since then.
        if (lastUpdated == null) {
            lastUpdated = "2014-01-01 00:00:00";
        }

        // get orders changed since the last sync
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        // enqueue returns at once, and the result arrives in one of the callbacks below.
        Call<TicketResponse> call = apiService.GetTickets("OutSavvyToken " + token, userEmail, lastUpdated, "1");
        call.enqueue(new Callback<TicketResponse>() {

            @Override
            public void onResponse(Call<TicketResponse> call, Response<TicketResponse> response) {
                // A null response, a null body and a success value other than true all end the
                // same way: the timer is cancelled, the flag is cleared and OrdersSyncFailed is
                // sent.
                if (response == null) {
                    mTimer.cancel();
                    syncInProgress = false;

                    // Call back to activity through broadcast.
                    Intent intent = new Intent("OrdersSyncFailed");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    return;
                }
                if(response.body() == null)
                {
                    mTimer.cancel();
                    syncInProgress = false;

                    // Call back to activity through broadcast.
                    Intent intent = new Intent("OrdersSyncFailed");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    return;
                }
                com.norledor.model.Response jsonResponse = response.body().getResponse();

                // Success is compared as text, so only the exact string true saves any data.
                if(jsonResponse.getSuccess().equals("true"))
                {
                    // Each order is written before its tickets, and each ticket takes its orderId
                    // from the parent order rather than from the ticket JSON.
                    for (JsonOrder o : response.body().getOrders())
                    {
                        Order order = new Order();
                        order.orderId = o.getId();
                        // Boolean JSON flags are stored as 1 or 0; TicketAdaptor compares
                        // reSellTickets with 0 and includeScannableTicket with 1.
                        order.active = (o.getA()) ? 1 : 0;
                        order.address1 = o.getAdd1();
                        order.address2  = o.getAdd2();
                        order.address3  = o.getAdd3();
                        order.age  = o.getAge();
                        order.barCode  = (o.getB()) ? 1 : 0;
                        order.canCancel = (o.getC()) ? 1 : 0;
                        order.eventDate  = o.getDate();
                        order.eventDateId  = o.getDid();
                        order.eventEndDate  = o.getEndDate();
                        order.eventId  = o.getEid();
                        order.eventImage  = o.getImg();
                        order.eventImage2  = o.getImg2();
                        order.eventName  = o.getN();
                        order.expired  = o.getExp() ? 1 : 0;
                        order.firstName  = o.getF();
                        order.lastName = o.getL();
                        order.intDate  = o.getIda();
                        order.isDonation  = o.getD() ? 1 : 0;
                        order.latitude = o.getLat();
                        order.longitude = o.getLon();
                        order.locationName = o.getLoc();
                        // notificationSent is set to 0 for every downloaded order, including
                        // orders already stored.
                        order.notificationSent  = 0;
                        order.organiserId = o.getOI();
                        order.organiserName  = o.getON();
                        order.other  = o.getOther();
                        order.postCode = o.getPost();
                        order.purchaseDate  = o.getPDA();
                        order.qrCode = o.getQ();
                        order.stringDate  = o.getSda();
                        order.stringEndDate  = o.getSeda();
                        order.terms = o.getTerms();
                        order.town = o.getTown();
                        order.url = o.getUrl();
                        order.userId = o.getU();
                        order.message = o.getM();
                        order.waitingListActive = o.getW() ? 1 : 0;
                        order.reSellTickets = o.getR() ? 1 : 0;
                        order.liveStreamURL = o.getSU();
                        order.liveStreamInstructions = o.getSI();
                        order.onlineEvent = o.getOE() ? 1 : 0;
                        db.orderDaoDao().addOrder(order);

                        for(JsonOrderTicket t : o.getTickets())
                        {
                            OrderTicket ticket = new OrderTicket();
                            ticket.ticketId = t.getId();
                            ticket.dateCheckedIn = t.getD();
                            ticket.gainEntry = t.getEnt();
                            ticket.reserved = (t.getA()) ? 1 : 0;
                            ticket.active = (t.getAc()) ? 1 : 0;
                            ticket.orderId = o.getId();
                            ticket.eventDealId = t.getEDId();
                            ticket.firstName = t.getF();
                            ticket.lastName = t.getL();
                            ticket.ticketName = t.getDN();
                            ticket.time = t.getTime();
                            ticket.end = t.getEndTime();
                            ticket.uniqueTicketId = t.getUid();
                            ticket.reSellTickets = (t.getR()) ? 1 : 0;
                            ticket.ticketType = t.getTT();
                            ticket.includeScannableTicket = t.getST() ?  1 : 0;
                            db.orderTicketDao().addOrderTicket(ticket);
                        }
                    }
                    SharedPreferences prefs = context.getSharedPreferences(
                            "com.norledor", Context.MODE_PRIVATE);
                    // The server's refresh value becomes the since-value for the next sync; apply
                    // writes it in the background.
                    prefs.edit().putString("lastUpdated", jsonResponse.getRefresh()).apply();
                    // Called only after every order and ticket has been written, so receivers of
                    // OrdersSyncComplete can read them from the database.
                    completeSyncOperations(context);
                }
                else {
                    mTimer.cancel();
                    syncInProgress = false;

                    // Call back to activity through broadcast.
                    Intent intent = new Intent("OrdersSyncFailed");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            }

            @Override
            public void onFailure(Call<TicketResponse> call, Throwable t) {
                mTimer.cancel();
                syncInProgress = false;

                // Call back to activity through broadcast.
                Intent intent = new Intent("OrdersSyncFailed");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });
    }

    /**
     * Stops the timer and clears the flag before broadcasting, so a receiver reacting to
     * OrdersSyncComplete can start a new sync at once.
     */
    private void completeSyncOperations(final Context context) {

        mTimer.cancel();
        syncInProgress = false;

        // The completion broadcast is sent from a background executor rather than from the
        // callback's thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                // Call back to activity through broadcast.
                Intent intent = new Intent("OrdersSyncComplete");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });
    }

    /**
     * The tick at 0 s does nothing, the one at 20 s sends OrdersSyncWaiting only when mBroadcast
     * is set, and the one at 40 s always sends OrdersSyncFailed; later ticks only count. The 40 s
     * broadcast does not cancel the request, clear syncInProgress or stop the timer, so a late
     * response can still store data and send OrdersSyncComplete.
     */
    private void TimerMethod(Context context) {
        if (mCount == 1) {
            if (mBroadcast) {
                // let the user know things are a little slow
                Intent intent = new Intent("OrdersSyncWaiting");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        } else if (mCount == 2) {
            Intent intent = new Intent("OrdersSyncFailed");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
        // The count is raised after the check, so the first tick sees 0.
        mCount++;
    }
}
