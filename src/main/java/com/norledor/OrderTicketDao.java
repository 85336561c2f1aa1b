/*
 * Counts and lists an order's ticket rows; every read query keeps only rows with active = 1, and
 * most split tickets from add-ons on ticketType 7.
 */
package com.norledor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * ticketType 7 is an add-on; the other types are tickets.
 */
@Dao
public interface OrderTicketDao {

    /**
     * Saving a ticket whose ticketId is already stored replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addOrderTicket(OrderTicket orderTicket);

    /**
     * Sets the flag on all of the order's tickets, whatever their active value, and returns how
     * many rows changed.
     */
    @Query("UPDATE OrderTicket SET reSellTickets = :resell WHERE orderId = :orderId")
    int updateOrderTicketsResell(int orderId, int resell);

    @Query("select COUNT(ticketId) from OrderTicket where orderId = :orderId AND active = 1 AND ticketType != 7")
    int getTicketCount(int orderId);

    @Query("select COUNT(ticketId) from OrderTicket where orderId = :orderId AND active = 1 AND ticketType = 7")
    int getAddOnCount(int orderId);

    @Query("select * from OrderTicket where orderId = :orderId AND active = 1 AND ticketType != 7 ORDER BY ticketId ASC")
    List<OrderTicket> getActiveTicketsByOrder(Integer orderId);

    /**
     * Tickets and add-ons together, unlike the two lists around it.
     */
    @Query("select * from OrderTicket where orderId = :orderId AND active = 1 ORDER BY ticketId ASC")
    List<OrderTicket> getAllActiveTicketsByOrder(Integer orderId);

    @Query("select * from OrderTicket where orderId = :orderId AND active = 1 AND ticketType = 7 ORDER BY ticketId ASC")
    List<OrderTicket> getActiveAddOnsByOrder(Integer orderId);
}
