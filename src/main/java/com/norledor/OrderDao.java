package com.norledor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface OrderDao {

    // Replacing an order also deletes its tickets (OrderTicket's foreign key cascades), so the
    // tickets are written after it.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addOrder(Order order);

    @Query("UPDATE 'Order' SET reSellTickets = :resell WHERE orderId = :orderId")
    int updateOrderResell(int orderId, int resell);

    // Live orders, soonest first.
    @Query("select * from `Order` where userId = :userId AND active = 1 and expired = 0 ORDER BY intDate ASC")
    List<Order> getActiveTickets(String userId);

    // Past orders, latest first.
    @Query("select * from `Order` where userId = :userId AND active = 1 and expired = 1 ORDER BY intDate DESC")
    List<Order> getPastTickets(String userId);

    @Query("SELECT * FROM 'Order' WHERE orderId = :orderId AND userId = :userId")
    Order getOrderById(int orderId, String userId);

    @Query("SELECT * FROM 'Order' WHERE orderId = :orderId")
    Order getOrderById(int orderId);
}
