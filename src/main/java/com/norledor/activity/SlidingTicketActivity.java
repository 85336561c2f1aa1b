/*
 * Shows an order's active tickets as swipeable full-screen pages. onCreate reads the order id from
 * the launching intent, loads the order and its active tickets from the database, and sizes the
 * pager from the ticket list. The inner adapter turns each list position into a TicketFragment,
 * and the inner transformer shrinks and fades pages while they move.
 */
package com.norledor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.norledor.AppDatabase;
import com.norledor.Order;
import com.norledor.OrderTicket;
import com.norledor.R;

import java.util.List;

public class SlidingTicketActivity extends AppCompatActivity {

    /**
     * Page count read by the adapter; onCreate replaces the starting 5 with the real ticket count
     * before the adapter exists, so the 5 is never shown.
     */
    private int NUM_PAGES = 5;

    private ViewPager2 viewPager;
    private FragmentStateAdapter pagerAdapter;

    Integer orderId;
    private List<OrderTicket> theTickets;
    private Order theOrder;

    private AppDatabase database;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sliding_ticket);

        Intent i = getIntent();
        // A missing extra yields order id 0, which is then looked up like any other id.
        orderId = i.getIntExtra("ORDER_ID", 0);

        database = AppDatabase.getDatabase(getApplicationContext());
        SharedPreferences preferences = this.getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
        String userId = preferences.getString("useremail", null);

        theOrder = database.orderDaoDao().getOrderById(orderId, userId);

        theTickets = database.orderTicketDao().getAllActiveTicketsByOrder(orderId);

        // Must run before the adapter is set, because getItemCount returns this value; an empty
        // ticket list gives a pager with no pages.
        NUM_PAGES = theTickets.size();

        viewPager = findViewById(R.id.pager);
        viewPager.setPageTransformer(new ZoomOutPageTransformer());
        pagerAdapter = new ScreenSlidePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabs = findViewById(R.id.into_tab_layout);
        // Each tab gets empty text, so the tab strip only marks which page is current and how many
        // there are.
        new TabLayoutMediator(tabs, viewPager, (tab, position) -> tab.setText("")).attach();

        Button btnBack = (Button) findViewById(R.id.buttonBack);
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Opens the order detail screen again with the same order id so it reloads that
                // order, instead of finishing this activity.
                Intent mainIntent = new Intent(SlidingTicketActivity.this, TicketActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                mainIntent.putExtra("ORDER_ID", orderId);

                startActivity(mainIntent);

            }
        });

    }


    /**
     * Zoom-out effect applied to each visible page as it scrolls; position 0 is the centred page
     * and plus or minus 1 is one page-width away.
     */
    public class ZoomOutPageTransformer implements ViewPager2.PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MIN_ALPHA = 0.85f;

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0f);

            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                // Worked example on a 1080 by 1920 page with scaleFactor 0.9: vertMargin 96,
                // horzMargin 54, so the page is shifted by 54 - 48 = 6 px toward the centre,
                // positive on the left side and negative on the right.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                // Scale the page down (between MIN_SCALE and 1)
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

                // Fade the page relative to its size.
                view.setAlpha(MIN_ALPHA +
                        (scaleFactor - MIN_SCALE) /
                                (1 - MIN_SCALE) * (1 - MIN_ALPHA));

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0f);
            }
        }
    }

    private class ScreenSlidePagerAdapter extends FragmentStateAdapter {
        public ScreenSlidePagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public Fragment createFragment(int position) {
            String header;

            // Header wording depends on ticketType, where 7 selects "Add-On"; with 3 tickets,
            // position 0 of a normal ticket gives "Ticket: 1 of 3".
            if (theTickets.get(position).ticketType == 7) {
                header = "Add-On: " + (position + 1) + " of " + NUM_PAGES;
            } else {
                header = "Ticket: " + (position + 1) + " of " + NUM_PAGES;
            }
            return TicketFragment.newInstance(header, theTickets.get(position), theOrder);
        }

        @Override
        public int getItemCount() {
            return NUM_PAGES;
        }
    }
}
