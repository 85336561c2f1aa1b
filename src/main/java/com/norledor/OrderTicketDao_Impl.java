/*
 * Stores and reads OrderTicket rows through a Room database. One insert adapter writes a whole
 * ticket, and one reusable update statement changes the resell value on every row of an order.
 * Five queries count or list an order's rows that have active = 1. Each write runs between
 * beginTransaction and endTransaction, so an exception rolls it back. Each read binds the order id
 * into a pooled RoomSQLiteQuery, walks the cursor, then releases both in finally. The date column
 * goes through Convertors in both directions, so dateToTimestamp and fromTimestamp must stay
 * inverse for a stored ticket to read back equal.
 */
package com.norledor;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderTicketDao_Impl implements OrderTicketDao {
  // Database handle used by every statement and transaction in this class.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by each addOrderTicket call; it owns the INSERT text
  // and the mapping from fields to placeholders.
  private final EntityInsertionAdapter __insertionAdapterOfOrderTicket;

  // Compiled resell update shared across calls; every acquire must be followed by release so later
  // calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderTicketsResell;

  public OrderTicketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderTicket = new EntityInsertionAdapter<OrderTicket>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that conflicts on a key or unique constraint
        // and writes the new one, so adding a ticket again overwrites it instead of failing. The
        // 17 column names, the 17 question marks and the bind indexes below must change together.
        return "INSERT OR REPLACE INTO `OrderTicket`(`ticketId`,`orderId`,`active`,`dateCheckedIn`,`eventDealId`,`firstName`,`gainEntry`,`lastName`,`reserved`,`ticketName`,`time`,`end`,`uniqueTicketId`,`userId`,`reSellTickets`,`ticketType`,`includeScannableTicket`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderTicket value) {
        // Placeholders are 1-based. Primitive int fields are bound directly, while each object
        // field is checked for null first, so a missing value is stored as SQL NULL instead of
        // reaching bindString or bindLong.
        stmt.bindLong(1, value.ticketId);
        stmt.bindLong(2, value.orderId);
        stmt.bindLong(3, value.active);
        final Long _tmp;
        // The date is first turned into a Long timestamp; a null result is written as NULL rather
        // than unboxed, which would throw a NullPointerException.
        _tmp = Convertors.dateToTimestamp(value.dateCheckedIn);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        stmt.bindLong(5, value.eventDealId);
        if (value.firstName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.firstName);
        }
        if (value.gainEntry == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.gainEntry);
        }
        if (value.lastName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.lastName);
        }
        stmt.bindLong(9, value.reserved);
        if (value.ticketName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.ticketName);
        }
        if (value.time == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.time);
        }
        if (value.end == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.end);
        }
        if (value.uniqueTicketId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.uniqueTicketId);
        }
        if (value.userId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.userId);
        }
        stmt.bindLong(15, value.reSellTickets);
        stmt.bindLong(16, value.ticketType);
        stmt.bindLong(17, value.includeScannableTicket);
      }
    };
    this.__preparedStmtOfUpdateOrderTicketsResell = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both values are bound on each call: the first question mark takes the new resell value
        // and the second takes the order id.
        final String _query = "UPDATE OrderTicket SET reSellTickets = ? WHERE orderId = ?";
        return _query;
      }
    };
  }

  @Override
  public void addOrderTicket(OrderTicket orderTicket) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderTicket.insert(orderTicket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrderTicketsResell(int orderId, int resell) {
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is handed back even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderTicketsResell.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Bind order follows the SQL, not the parameter list: resell goes to index 1 and orderId to
      // index 2. Swapping them would write the order id as the resell value and match rows of a
      // different order.
      _stmt.bindLong(_argIndex, resell);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, orderId);
      // Returns the number of rows changed: an order with four ticket rows gives 4, and an unknown
      // order id gives 0. The WHERE clause ignores active and ticketType, so inactive rows and
      // type-7 rows are changed too.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrderTicketsResell.release(_stmt);
    }
  }

  @Override
  public int getTicketCount(int orderId) {
    // Counts active rows of the order whose ticketType is not 7; together with getAddOnCount it
    // splits the active rows, e.g. three active rows of type 1 and two of type 7 give 3 here and 2
    // there.
    final String _sql = "select COUNT(ticketId) from OrderTicket where orderId = ? AND active = 1 AND ticketType != 7";
    // Taken from a shared pool with one argument slot; release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT yields one row even when nothing matches, so an order with no rows reads 0 from
      // column 0. The else branch only covers an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getAddOnCount(int orderId) {
    // Same steps as getTicketCount but keeps only ticketType 7, so for one order the two results
    // add up to the number of active rows.
    final String _sql = "select COUNT(ticketId) from OrderTicket where orderId = ? AND active = 1 AND ticketType = 7";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderTicket> getActiveTicketsByOrder(Integer orderId) {
    // Excludes ticketType 7; the rows listed are exactly those that getTicketCount counts, in
    // ascending ticketId order.
    final String _sql = "select * from OrderTicket where orderId = ? AND active = 1 AND ticketType != 7 ORDER BY ticketId ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderId is bound as SQL NULL; orderId = NULL is never true in SQL, so the list comes
    // back empty.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orderId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks one of the columns.
      final int _cursorIndexOfTicketId = _cursor.getColumnIndexOrThrow("ticketId");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfDateCheckedIn = _cursor.getColumnIndexOrThrow("dateCheckedIn");
      final int _cursorIndexOfEventDealId = _cursor.getColumnIndexOrThrow("eventDealId");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
      final int _cursorIndexOfGainEntry = _cursor.getColumnIndexOrThrow("gainEntry");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
      final int _cursorIndexOfReserved = _cursor.getColumnIndexOrThrow("reserved");
      final int _cursorIndexOfTicketName = _cursor.getColumnIndexOrThrow("ticketName");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfEnd = _cursor.getColumnIndexOrThrow("end");
      final int _cursorIndexOfUniqueTicketId = _cursor.getColumnIndexOrThrow("uniqueTicketId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfReSellTickets = _cursor.getColumnIndexOrThrow("reSellTickets");
      final int _cursorIndexOfTicketType = _cursor.getColumnIndexOrThrow("ticketType");
      final int _cursorIndexOfIncludeScannableTicket = _cursor.getColumnIndexOrThrow("includeScannableTicket");
      // Sized to the cursor's row count; an order with no matching rows gives an empty list, never
      // null.
      final List<OrderTicket> _result = new ArrayList<OrderTicket>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderTicket _item;
        _item = new OrderTicket();
        // SQLite reads a NULL integer column as 0 through getInt, while getString returns null, so
        // string fields keep their nulls and int fields do not.
        _item.ticketId = _cursor.getInt(_cursorIndexOfTicketId);
        _item.orderId = _cursor.getInt(_cursorIndexOfOrderId);
        _item.active = _cursor.getInt(_cursorIndexOfActive);
        final Long _tmp;
        // isNull is checked before getLong because getLong would read NULL as 0, which would
        // become a real timestamp instead of a null date.
        if (_cursor.isNull(_cursorIndexOfDateCheckedIn)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateCheckedIn);
        }
        // fromTimestamp receives null for a NULL column, so how a missing date is represented is
        // decided in Convertors.
        _item.dateCheckedIn = Convertors.fromTimestamp(_tmp);
        _item.eventDealId = _cursor.getInt(_cursorIndexOfEventDealId);
        _item.firstName = _cursor.getString(_cursorIndexOfFirstName);
        _item.gainEntry = _cursor.getString(_cursorIndexOfGainEntry);
        _item.lastName = _cursor.getString(_cursorIndexOfLastName);
        _item.reserved = _cursor.getInt(_cursorIndexOfReserved);
        _item.ticketName = _cursor.getString(_cursorIndexOfTicketName);
        _item.time = _cursor.getString(_cursorIndexOfTime);
        _item.end = _cursor.getString(_cursorIndexOfEnd);
        _item.uniqueTicketId = _cursor.getString(_cursorIndexOfUniqueTicketId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.reSellTickets = _cursor.getInt(_cursorIndexOfReSellTickets);
        _item.ticketType = _cursor.getInt(_cursorIndexOfTicketType);
        _item.includeScannableTicket = _cursor.getInt(_cursorIndexOfIncludeScannableTicket);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderTicket> getAllActiveTicketsByOrder(Integer orderId) {
    // No ticketType filter: this returns the rows of both getActiveTicketsByOrder and
    // getActiveAddOnsByOrder together.
    final String _sql = "select * from OrderTicket where orderId = ? AND active = 1 ORDER BY ticketId ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getActiveTicketsByOrder, a null id matches no rows and yields an empty list.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orderId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTicketId = _cursor.getColumnIndexOrThrow("ticketId");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfDateCheckedIn = _cursor.getColumnIndexOrThrow("dateCheckedIn");
      final int _cursorIndexOfEventDealId = _cursor.getColumnIndexOrThrow("eventDealId");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
      final int _cursorIndexOfGainEntry = _cursor.getColumnIndexOrThrow("gainEntry");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
      final int _cursorIndexOfReserved = _cursor.getColumnIndexOrThrow("reserved");
      final int _cursorIndexOfTicketName = _cursor.getColumnIndexOrThrow("ticketName");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfEnd = _cursor.getColumnIndexOrThrow("end");
      final int _cursorIndexOfUniqueTicketId = _cursor.getColumnIndexOrThrow("uniqueTicketId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfReSellTickets = _cursor.getColumnIndexOrThrow("reSellTickets");
      final int _cursorIndexOfTicketType = _cursor.getColumnIndexOrThrow("ticketType");
      final int _cursorIndexOfIncludeScannableTicket = _cursor.getColumnIndexOrThrow("includeScannableTicket");
      // Rows come ordered by ticketId ascending, so type-7 rows are mixed in among the other
      // tickets by id rather than grouped at the end.
      final List<OrderTicket> _result = new ArrayList<OrderTicket>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderTicket _item;
        _item = new OrderTicket();
        _item.ticketId = _cursor.getInt(_cursorIndexOfTicketId);
        _item.orderId = _cursor.getInt(_cursorIndexOfOrderId);
        _item.active = _cursor.getInt(_cursorIndexOfActive);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDateCheckedIn)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateCheckedIn);
        }
        _item.dateCheckedIn = Convertors.fromTimestamp(_tmp);
        _item.eventDealId = _cursor.getInt(_cursorIndexOfEventDealId);
        _item.firstName = _cursor.getString(_cursorIndexOfFirstName);
        _item.gainEntry = _cursor.getString(_cursorIndexOfGainEntry);
        _item.lastName = _cursor.getString(_cursorIndexOfLastName);
        _item.reserved = _cursor.getInt(_cursorIndexOfReserved);
        _item.ticketName = _cursor.getString(_cursorIndexOfTicketName);
        _item.time = _cursor.getString(_cursorIndexOfTime);
        _item.end = _cursor.getString(_cursorIndexOfEnd);
        _item.uniqueTicketId = _cursor.getString(_cursorIndexOfUniqueTicketId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.reSellTickets = _cursor.getInt(_cursorIndexOfReSellTickets);
        _item.ticketType = _cursor.getInt(_cursorIndexOfTicketType);
        _item.includeScannableTicket = _cursor.getInt(_cursorIndexOfIncludeScannableTicket);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderTicket> getActiveAddOnsByOrder(Integer orderId) {
    // Keeps only ticketType 7, the same rows that getAddOnCount counts.
    final String _sql = "select * from OrderTicket where orderId = ? AND active = 1 AND ticketType = 7 ORDER BY ticketId ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orderId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTicketId = _cursor.getColumnIndexOrThrow("ticketId");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfDateCheckedIn = _cursor.getColumnIndexOrThrow("dateCheckedIn");
      final int _cursorIndexOfEventDealId = _cursor.getColumnIndexOrThrow("eventDealId");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
      final int _cursorIndexOfGainEntry = _cursor.getColumnIndexOrThrow("gainEntry");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
      final int _cursorIndexOfReserved = _cursor.getColumnIndexOrThrow("reserved");
      final int _cursorIndexOfTicketName = _cursor.getColumnIndexOrThrow("ticketName");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfEnd = _cursor.getColumnIndexOrThrow("end");
      final int _cursorIndexOfUniqueTicketId = _cursor.getColumnIndexOrThrow("uniqueTicketId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfReSellTickets = _cursor.getColumnIndexOrThrow("reSellTickets");
      final int _cursorIndexOfTicketType = _cursor.getColumnIndexOrThrow("ticketType");
      final int _cursorIndexOfIncludeScannableTicket = _cursor.getColumnIndexOrThrow("includeScannableTicket");
      final List<OrderTicket> _result = new ArrayList<OrderTicket>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderTicket _item;
        _item = new OrderTicket();
        _item.ticketId = _cursor.getInt(_cursorIndexOfTicketId);
        _item.orderId = _cursor.getInt(_cursorIndexOfOrderId);
        _item.active = _cursor.getInt(_cursorIndexOfActive);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDateCheckedIn)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateCheckedIn);
        }
        _item.dateCheckedIn = Convertors.fromTimestamp(_tmp);
        _item.eventDealId = _cursor.getInt(_cursorIndexOfEventDealId);
        _item.firstName = _cursor.getString(_cursorIndexOfFirstName);
        _item.gainEntry = _cursor.getString(_cursorIndexOfGainEntry);
        _item.lastName = _cursor.getString(_cursorIndexOfLastName);
        _item.reserved = _cursor.getInt(_cursorIndexOfReserved);
        _item.ticketName = _cursor.getString(_cursorIndexOfTicketName);
        _item.time = _cursor.getString(_cursorIndexOfTime);
        _item.end = _cursor.getString(_cursorIndexOfEnd);
        _item.uniqueTicketId = _cursor.getString(_cursorIndexOfUniqueTicketId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.reSellTickets = _cursor.getInt(_cursorIndexOfReSellTickets);
        _item.ticketType = _cursor.getInt(_cursorIndexOfTicketType);
        _item.includeScannableTicket = _cursor.getInt(_cursorIndexOfIncludeScannableTicket);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released here even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
