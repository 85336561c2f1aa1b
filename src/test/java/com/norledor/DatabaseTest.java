/*
 * Checks that the app database stores orders and their tickets, and that the DAO queries return
 * the rows the screens read. The one test builds rows with the order and ticket helpers and writes
 * them through orderDaoDao and orderTicketDao. It then reads them back and compares only the ids,
 * using ids and ticketIds. It also checks that getDatabase hands back one shared instance, so the
 * writes and reads reach the same tables. The last step relies on addOrder replacing an existing
 * row, and on the ticket foreign key removing that order's tickets.
 */
package com.norledor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.norledor.host.HostRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Rule
    public HostRule host = new HostRule();

    /**
     * Owner of every order except 9003, so the queries that filter by user must leave the other
     * address's row out.
     */
    private static final String USER = "db-test@example.com";

    @Test
    public void ordersAndTicketsReadBackAsTheScreensQueryThem() {
        Context context = RuntimeEnvironment.getApplication();
        AppDatabase db = AppDatabase.getDatabase(context);
        // Both calls must return the very same object, so later steps that call getDatabase again
        // see these rows.
        assertSame(db, AppDatabase.getDatabase(context));

        // As TicketManager writes a sync: each order, then its tickets (7 = add-on).
        Order live = order(9001, USER, 0, 20300101);
        // A fixed instant, so the date read back at the assertion below must equal it exactly
        // after passing through storage.
        live.eventDate = new Date(1900000000000L);
        db.orderDaoDao().addOrder(live);
        db.orderTicketDao().addOrderTicket(ticket(90011, 9001, 1, 1));
        db.orderTicketDao().addOrderTicket(ticket(90012, 9001, 7, 1));
        // Ticket 90013 has active 0, so none of the active-ticket queries below may return it.
        db.orderTicketDao().addOrderTicket(ticket(90013, 9001, 1, 0));
        // Order 9002 has expired 1, so it must appear only among past orders, never among active
        // ones.
        db.orderDaoDao().addOrder(order(9002, USER, 1, 20200101));
        // Order 9003 matches 9001 in every field except the user, so it tests only the user
        // filter.
        db.orderDaoDao().addOrder(order(9003, "someone-else@example.com", 0, 20300101));

        // Order 9001 is the one match: 9002 is expired and 9003 belongs to someone else.
        assertEquals(List.of(9001), ids(db.orderDaoDao().getActiveTickets(USER)));
        assertEquals(List.of(9002), ids(db.orderDaoDao().getPastTickets(USER)));
        Order read = db.orderDaoDao().getOrderById(9001, USER);
        assertEquals(live.eventDate, read.eventDate);
        // A delta of 0 asks for the exact float 51.5 that the order helper set, with no rounding
        // in storage.
        assertEquals(51.5f, read.latitude, 0f);
        // The order helper never sets purchaseDate, so a null must read back as null.
        assertNull(read.purchaseDate);
        // The two-argument lookup is scoped to the user, so another user's order comes back as
        // null.
        assertNull(db.orderDaoDao().getOrderById(9003, USER));
        // The one-argument overload finds the row by id alone and returns its stored userId.
        assertEquals(USER, db.orderDaoDao().getOrderById(9002).userId);

        // Type 1 counts as a ticket and type 7 as an add-on, and inactive 90013 is in neither
        // list.
        assertEquals(List.of(90011), ticketIds(db.orderTicketDao().getActiveTicketsByOrder(9001)));
        assertEquals(List.of(90012), ticketIds(db.orderTicketDao().getActiveAddOnsByOrder(9001)));
        // The combined query returns both active rows, in the order compared here, and still
        // leaves 90013 out.
        assertEquals(List.of(90011, 90012), ticketIds(db.orderTicketDao().getAllActiveTicketsByOrder(9001)));

        // Writing the order again replaces the row, and the foreign key deletes its old tickets.
        db.orderDaoDao().addOrder(order(9001, USER, 0, 20300101));
        // The replaced order has no tickets written again, so the combined active list comes back
        // empty.
        assertTrue(db.orderTicketDao().getAllActiveTicketsByOrder(9001).isEmpty());
    }

    /**
     * Every order built here is active 1 with latitude 51.5; the caller picks the id, user,
     * expired flag and intDate.
     */
    private static Order order(int id, String user, int expired, int intDate) {
        Order order = new Order();
        order.orderId = id;
        order.userId = user;
        order.active = 1;
        order.expired = expired;
        order.intDate = intDate;
        order.latitude = 51.5f;
        return order;
    }

    private static OrderTicket ticket(int id, int orderId, int type, int active) {
        OrderTicket ticket = new OrderTicket();
        ticket.ticketId = id;
        ticket.orderId = orderId;
        ticket.ticketType = type;
        ticket.active = active;
        return ticket;
    }

    /**
     * Keeps the query's order, so comparing with List.of also checks how the rows are ordered.
     */
    private static List<Integer> ids(List<Order> orders) {
        List<Integer> ids = new ArrayList<>();
        for (Order o : orders) {
            ids.add(o.orderId);
        }
        return ids;
    }

    private static List<Integer> ticketIds(List<OrderTicket> tickets) {
        List<Integer> ids = new ArrayList<>();
        for (OrderTicket t : tickets) {
            ids.add(t.ticketId);
        }
        return ids;
    }
}
