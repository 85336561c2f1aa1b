/*
 * Lists the user's orders from the local database, either live or past tickets, with two buttons
 * to switch between them. A pull-to-refresh asks TicketManager to sync with the server. Results
 * come back as local broadcasts, OrdersSyncComplete or OrdersSyncFailed, to a receiver registered
 * only between onResume and onPause. On completion it reloads the live list, on failure it shows
 * an alert, and in both cases it hides the loading image and stops the pull indicator. Because a
 * broadcast sent while paused reaches no one, the loading image's visibility also records a
 * pending sync for onResume to settle. A bottom navigation bar starts the other top-level screens.
 */
package com.norledor.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norledor.AppDatabase;
import com.norledor.Order;
import com.norledor.OrderAdaptor;
import com.norledor.R;
import com.norledor.TicketManager;

import java.util.ArrayList;
import java.util.List;

public class TicketsActivity extends AppCompatActivity {

    /**
     * Obtained once in onCreate and queried on every call to RefreshTicketsList.
     */
    private AppDatabase database;
    private BroadcastReceiver receiver;

    /**
     * Shown while a sync runs. Its visibility is read in onResume to tell whether a sync ended
     * while this screen was paused.
     */
    ImageView loadingImage;

    @Override
    public void onBackPressed() {
        //Nothing to go back to
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tickets);

        database = AppDatabase.getDatabase(getApplicationContext());


        loadingImage = (ImageView) findViewById(R.id.loadingImage);

        Glide.with(this.getApplicationContext()).load(R.drawable.outsavvyloading).into(loadingImage);

        // Hidden by default; the check further down shows it again when TicketManager reports a
        // sync already running.
        loadingImage.setVisibility(View.INVISIBLE);

        // The live list is what the screen opens with, the same list the live button and a
        // completed sync load.
        RefreshTicketsList(true);

        final SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Completion or failure arrives through the receiver below, which hides the
                // spinner and stops the refresh animation (onResume does so for a sync that ended
                // while paused). Until then, the pull indicator keeps spinning.
                TicketManager.getInstance().startSync("true", getApplicationContext());

                loadingImage.setVisibility(View.VISIBLE);
            }
        });

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.outsavvy.activity.TicketsActivity");

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A completed sync always reloads the live list, even if the past list was showing
                // before.
                if (intent.getAction().equals("OrdersSyncComplete")) {

                    loadingImage.setVisibility(View.INVISIBLE);

                    RefreshTicketsList(true);

                    pullToRefresh.setRefreshing(false);
                } else if (intent.getAction().equals("OrdersSyncFailed")) {
                    loadingImage.setVisibility(View.INVISIBLE);

                    AlertDialog.Builder builder;
                    // From Lollipop on, the alert uses the platform Material alert theme. Older
                    // releases get the default dialog style.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder = new AlertDialog.Builder(TicketsActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                    } else {
                        builder = new AlertDialog.Builder(TicketsActivity.this);
                    }
                    builder.setTitle("Your tickets could not be refreshed")
                            .setMessage("Please check your connection and try again")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                    pullToRefresh.setRefreshing(false);
                }
            }
        };

        // Picks up a sync started before this activity was created. Its end is seen when the
        // broadcast comes while the receiver is registered, or else at the next onResume.
        if (TicketManager.getInstance().syncInProgress) {
            loadingImage.setVisibility(View.VISIBLE);
        }

        // The live and recent buttons only change which query RefreshTicketsList runs. Neither of
        // them starts a sync.
        final Button btnlive = (Button) findViewById(R.id.buttonlive);
        btnlive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefreshTicketsList(true);
            }
        });

        final Button btnrecent = (Button) findViewById(R.id.buttonrecent);
        btnrecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefreshTicketsList(false);
            }
        });

        // br is registered with the app-wide registerReceiver on the filter built above and is
        // released in onDestroy, so it spans the whole activity, unlike receiver, which spans only
        // resume to pause.
        registerReceiver(br, filter);

        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // This selection goes through the listener set on the line above. Its tickets case returns
        // true without starting anything, so the screen does not relaunch itself.
        navigation.setSelectedItemId(R.id.navigation_tickets);
        navigation.setLabelVisibilityMode(BottomNavigationView.LABEL_VISIBILITY_LABELED);

    }

    BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The same receiver is registered once per action, and the single unregisterReceiver call
        // in onPause removes both registrations.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(receiver, new IntentFilter("OrdersSyncComplete"));
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(receiver, new IntentFilter("OrdersSyncFailed"));

        // A sync that ended while this screen was paused sent its broadcast to no one: the
        // receiver takes its end here.
        if (loadingImage.getVisibility() == View.VISIBLE && !TicketManager.getInstance().syncInProgress) {
            // A made-up completion intent is handed to the receiver, so the same code hides the
            // spinner, reloads the live list and stops the pull indicator.
            receiver.onReceive(this, new Intent("OrdersSyncComplete"));
        }
    }

    @Override
    protected void onPause() {
        // Unregistering here rather than in onDestroy means broadcasts arrive only while the
        // screen is in the foreground. The check in onResume makes up for any that were missed.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(receiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(br);
        super.onDestroy();
    }

    /**
     * Each other item starts its screen with FLAG_ACTIVITY_NO_ANIMATION, so tab switches have no
     * transition. Returning true marks the item as selected; false, for an unknown id, leaves the
     * selection as it was.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            Intent intent;

            switch (item.getItemId()) {
                case R.id.navigation_sell:
                    intent = new Intent(TicketsActivity.this, SellActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    return true;

                case R.id.navigation_events:
                    intent = new Intent(TicketsActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    return true;

                case R.id.navigation_profile:
                    intent = new Intent(TicketsActivity.this, ProfileActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    return true;

                case R.id.navigation_guide:
                    intent = new Intent(TicketsActivity.this, GuideActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    return true;

                case R.id.navigation_tickets:
                    return true;

            }
            return false;
        }

    };

    /**
     * Reads the user's orders synchronously from the database (true for active, false for past),
     * puts a new OrderAdaptor over a copy of them on the list, and toggles the empty-state views.
     * It is called from onCreate, from both buttons and from the sync-complete path.
     */
    public void RefreshTicketsList(Boolean live) {

        TextView noEventsText;
        ImageView noeventslogo;
        List<Order> orders;

        noEventsText = (TextView) findViewById(R.id.textViewNoEvents);
        noeventslogo = (ImageView) findViewById(R.id.noeventslogo);

        SharedPreferences prefs = getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
        // The stored email selects whose orders are read, and it is passed to the query as it is,
        // null included.
        final String userEmail = prefs.getString("useremail", null);

        if (live) {
            orders = database.orderDaoDao().getActiveTickets(userEmail);
        } else {
            orders = database.orderDaoDao().getPastTickets(userEmail);
        }

        ArrayList<Order> orderList = new ArrayList<Order>(orders);

        OrderAdaptor itemsAdpater = new OrderAdaptor(this, 0, orderList);
        final ListView eventList = (ListView) findViewById(R.id.event_list);
        eventList.setAdapter(itemsAdpater);

        // The listener is set again on each refresh, replacing the previous one. A tap opens
        // TicketActivity with the tapped order's orderId under ORDER_ID.
        eventList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Get the value of the item that was clicked
                Order o = (Order)parent.getItemAtPosition(position);

                Intent intent = new Intent(TicketsActivity.this, TicketActivity.class);
                intent.putExtra("ORDER_ID", o.orderId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });

        // INVISIBLE rather than GONE, so the empty-state views keep their space in the layout when
        // hidden.
        if (orderList.size() > 0) {
            noEventsText.setVisibility(View.INVISIBLE);
            noeventslogo.setVisibility(View.INVISIBLE);
        } else {
            noEventsText.setVisibility(View.VISIBLE);
            noeventslogo.setVisibility(View.VISIBLE);
        }
    }

}
