/*
 * Stores and reads ticket orders in a Room-managed SQLite table named Order, mapping each of the
 * 42 columns to a field of Order. The constructor prepares two reusable statements on the shared
 * RoomDatabase: an insert-or-replace adapter used by addOrder and an UPDATE used by
 * updateOrderResell. Both run inside a transaction. The four read methods each bind their
 * arguments to a pooled query, look up every column index by name, and copy rows into new Order
 * objects through the same per-column rules. The three date columns go through Convertors, and
 * nullable columns are checked before reading.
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

/**
 * Implements OrderDao on top of a single RoomDatabase, which is given to the constructor and kept
 * for every call. The two prepared statement holders are built once there and reused, so each
 * write method only binds values and runs them.
 */
@SuppressWarnings("unchecked")
public final class OrderDao_Impl implements OrderDao {
  /**
   * Database every statement is prepared against and every query runs on; the transaction calls in
   * the write methods are made on it too.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert helper whose SQL and binding rules are defined in the constructor; addOrder
   * passes each Order through it.
   */
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  /**
   * Pooled UPDATE statement that updateOrderResell acquires, binds and releases on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderResell;

  /**
   * Builds both statement holders against the given database before any DAO method can run, so
   * every method depends on this constructor having finished.
   */
  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that conflicts on a uniqueness
        // constraint and then insert the new one, so re-adding an order overwrites it instead of
        // failing. The 42 placeholders follow the column list order, and bind below fills them by
        // that same position.
        return "INSERT OR REPLACE INTO `Order`(`orderId`,`organiserId`,`active`,`address1`,`address2`,`address3`,`age`,`barCode`,`canCancel`,`eventDate`,`eventDateId`,`eventEndDate`,`eventId`,`eventImage`,`eventImage2`,`eventName`,`expired`,`firstName`,`lastName`,`intDate`,`isDonation`,`latitude`,`longitude`,`locationName`,`notificationSent`,`organiserName`,`other`,`postCode`,`purchaseDate`,`qrCode`,`stringDate`,`stringEndDate`,`terms`,`town`,`url`,`userId`,`message`,`waitingListActive`,`reSellTickets`,`liveStreamURL`,`liveStreamInstructions`,`onlineEvent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 42 placeholders from one Order, using 1-based indexes that must stay aligned
      // with the column list in createQuery. Adding, removing or reordering a column means
      // shifting every later index here and in the INSERT text.
      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // Fields bound directly with bindLong are never null-checked, so they always store a
        // number. Fields wrapped in a null check below are object types and store SQL NULL when
        // unset.
        stmt.bindLong(1, value.orderId);
        stmt.bindLong(2, value.organiserId);
        stmt.bindLong(3, value.active);
        // Each nullable String is tested first, because SQL NULL needs bindNull rather than
        // bindString.
        if (value.address1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.address1);
        }
        if (value.address2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.address2);
        }
        if (value.address3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.address3);
        }
        if (value.age == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.age);
        }
        stmt.bindLong(8, value.barCode);
        stmt.bindLong(9, value.canCancel);
        // The event date is turned into a Long by Convertors.dateToTimestamp. Only a null result
        // from that call stores NULL; any other value is stored as an integer column value.
        final Long _tmp;
        _tmp = Convertors.dateToTimestamp(value.eventDate);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        // eventDateId sits between the two date columns because the column list puts it there,
        // which is why the indexes are 10, 11 and 12.
        stmt.bindLong(11, value.eventDateId);
        final Long _tmp_1;
        _tmp_1 = Convertors.dateToTimestamp(value.eventEndDate);
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        stmt.bindLong(13, value.eventId);
        if (value.eventImage == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.eventImage);
        }
        if (value.eventImage2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.eventImage2);
        }
        if (value.eventName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.eventName);
        }
        stmt.bindLong(17, value.expired);
        if (value.firstName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.firstName);
        }
        if (value.lastName == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.lastName);
        }
        stmt.bindLong(20, value.intDate);
        stmt.bindLong(21, value.isDonation);
        // Latitude and longitude are bound as doubles when present, and left NULL when absent.
        if (value.latitude == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.longitude);
        }
        if (value.locationName == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.locationName);
        }
        stmt.bindLong(25, value.notificationSent);
        if (value.organiserName == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.organiserName);
        }
        if (value.other == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.other);
        }
        if (value.postCode == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.postCode);
        }
        final Long _tmp_2;
        // Purchase date goes through the same converter as the event dates and fills placeholder
        // 29.
        _tmp_2 = Convertors.dateToTimestamp(value.purchaseDate);
        if (_tmp_2 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_2);
        }
        if (value.qrCode == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.qrCode);
        }
        if (value.stringDate == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.stringDate);
        }
        if (value.stringEndDate == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.stringEndDate);
        }
        if (value.terms == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.terms);
        }
        if (value.town == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.town);
        }
        if (value.url == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.url);
        }
        if (value.userId == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.userId);
        }
        if (value.message == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.message);
        }
        // Two more plain integer fields at 38 and 39. Column 39, reSellTickets, is the value that
        // updateOrderResell later rewrites in place.
        stmt.bindLong(38, value.waitingListActive);
        stmt.bindLong(39, value.reSellTickets);
        if (value.liveStreamURL == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.liveStreamURL);
        }
        if (value.liveStreamInstructions == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.liveStreamInstructions);
        }
        // Index 42 is the last placeholder, so the number of binds here equals the number of
        // question marks in the INSERT.
        stmt.bindLong(42, value.onlineEvent);
      }
    };
    // Shared statement for changing one column of an existing row. Room hands out one compiled
    // statement at a time from this holder, so callers must release what they acquire.
    this.__preparedStmtOfUpdateOrderResell = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new reSellTickets value and the second is the orderId to
        // match. The bind order in updateOrderResell follows this text, not the method's parameter
        // order.
        final String _query = "UPDATE 'Order' SET reSellTickets = ? WHERE orderId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one order inside its own transaction. If the insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the change back before the
   * exception reaches the caller.
   */
  @Override
  public void addOrder(final Order order) {
    // The transaction must begin before the insert, so that endTransaction in the finally block
    // always has a matching begin.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrder.insert(order);
      // Marking success only after the insert has returned is what lets endTransaction commit.
      // Without this call the insert would be rolled back even when it worked.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets reSellTickets on the row whose orderId matches, and returns how many rows changed. For
   * example, an existing order 42 gives 1, while an id with no row gives 0 and leaves the table
   * untouched.
   */
  @Override
  public int updateOrderResell(final int orderId, final int resell) {
    // The statement is acquired before the transaction starts, and released in the finally block
    // even when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderResell.acquire();
    __db.beginTransaction();
    try {
      // Placeholder 1 takes resell and placeholder 2 takes orderId, matching the SET-then-WHERE
      // order of the UPDATE text.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, resell);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, orderId);
      // executeUpdateDelete reports the number of affected rows, and that count is what the caller
      // receives.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction is ended before the statement goes back to the holder. A failure before
      // setTransactionSuccessful rolls the update back here.
      __db.endTransaction();
      __preparedStmtOfUpdateOrderResell.release(_stmt);
    }
  }

  /**
   * Returns the user's current tickets: rows for this userId with active = 1 and expired = 0,
   * earliest intDate first. For example, intDate values 9, 3 and 5 come back in the order 3, 5, 9.
   * With no matching rows the result is an empty list, never null.
   */
  @Override
  public List<Order> getActiveTickets(final String userId) {
    final String _sql = "select * from `Order` where userId = ? AND active = 1 and expired = 0 ORDER BY intDate ASC";
    // Takes a pooled query object sized for one bound argument. It must be released in the finally
    // block so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds SQL NULL, and `userId = NULL` is never true, so the list comes back
    // empty.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The query runs outside any explicit transaction, and its cursor must be closed in the
    // finally block whether or not mapping succeeds.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once by name, before the row loop. getColumnIndexOrThrow
      // throws if the table lacks a column, which stops the read rather than filling a field from
      // the wrong column.
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfOrganiserId = _cursor.getColumnIndexOrThrow("organiserId");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfAddress1 = _cursor.getColumnIndexOrThrow("address1");
      final int _cursorIndexOfAddress2 = _cursor.getColumnIndexOrThrow("address2");
      final int _cursorIndexOfAddress3 = _cursor.getColumnIndexOrThrow("address3");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("barCode");
      final int _cursorIndexOfCanCancel = _cursor.getColumnIndexOrThrow("canCancel");
      final int _cursorIndexOfEventDate = _cursor.getColumnIndexOrThrow("eventDate");
      final int _cursorIndexOfEventDateId = _cursor.getColumnIndexOrThrow("eventDateId");
      final int _cursorIndexOfEventEndDate = _cursor.getColumnIndexOrThrow("eventEndDate");
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
      final int _cursorIndexOfEventImage = _cursor.getColumnIndexOrThrow("eventImage");
      final int _cursorIndexOfEventImage2 = _cursor.getColumnIndexOrThrow("eventImage2");
      final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("eventName");
      final int _cursorIndexOfExpired = _cursor.getColumnIndexOrThrow("expired");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
      final int _cursorIndexOfIntDate = _cursor.getColumnIndexOrThrow("intDate");
      final int _cursorIndexOfIsDonation = _cursor.getColumnIndexOrThrow("isDonation");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("locationName");
      final int _cursorIndexOfNotificationSent = _cursor.getColumnIndexOrThrow("notificationSent");
      final int _cursorIndexOfOrganiserName = _cursor.getColumnIndexOrThrow("organiserName");
      final int _cursorIndexOfOther = _cursor.getColumnIndexOrThrow("other");
      final int _cursorIndexOfPostCode = _cursor.getColumnIndexOrThrow("postCode");
      final int _cursorIndexOfPurchaseDate = _cursor.getColumnIndexOrThrow("purchaseDate");
      final int _cursorIndexOfQrCode = _cursor.getColumnIndexOrThrow("qrCode");
      final int _cursorIndexOfStringDate = _cursor.getColumnIndexOrThrow("stringDate");
      final int _cursorIndexOfStringEndDate = _cursor.getColumnIndexOrThrow("stringEndDate");
      final int _cursorIndexOfTerms = _cursor.getColumnIndexOrThrow("terms");
      final int _cursorIndexOfTown = _cursor.getColumnIndexOrThrow("town");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfWaitingListActive = _cursor.getColumnIndexOrThrow("waitingListActive");
      final int _cursorIndexOfReSellTickets = _cursor.getColumnIndexOrThrow("reSellTickets");
      final int _cursorIndexOfLiveStreamURL = _cursor.getColumnIndexOrThrow("liveStreamURL");
      final int _cursorIndexOfLiveStreamInstructions = _cursor.getColumnIndexOrThrow("liveStreamInstructions");
      final int _cursorIndexOfOnlineEvent = _cursor.getColumnIndexOrThrow("onlineEvent");
      // The row count is only used to size the list up front. Rows are still added one at a time
      // as the cursor advances.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty cursor skips the loop body entirely.
      while(_cursor.moveToNext()) {
        final Order _item;
        // A fresh Order is created per row, so the returned objects share no state with each
        // other.
        _item = new Order();
        _item.orderId = _cursor.getInt(_cursorIndexOfOrderId);
        _item.organiserId = _cursor.getInt(_cursorIndexOfOrganiserId);
        _item.active = _cursor.getInt(_cursorIndexOfActive);
        _item.address1 = _cursor.getString(_cursorIndexOfAddress1);
        _item.address2 = _cursor.getString(_cursorIndexOfAddress2);
        _item.address3 = _cursor.getString(_cursorIndexOfAddress3);
        _item.age = _cursor.getString(_cursorIndexOfAge);
        _item.barCode = _cursor.getInt(_cursorIndexOfBarCode);
        _item.canCancel = _cursor.getInt(_cursorIndexOfCanCancel);
        // The null check comes first because reading a NULL column as a long would not give null.
        // Only a non-null value is boxed and handed to Convertors.fromTimestamp, and a null is
        // passed through as null.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfEventDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfEventDate);
        }
        _item.eventDate = Convertors.fromTimestamp(_tmp);
        _item.eventDateId = _cursor.getInt(_cursorIndexOfEventDateId);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEventEndDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfEventEndDate);
        }
        _item.eventEndDate = Convertors.fromTimestamp(_tmp_1);
        _item.eventId = _cursor.getInt(_cursorIndexOfEventId);
        _item.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventImage2 = _cursor.getString(_cursorIndexOfEventImage2);
        _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        _item.expired = _cursor.getInt(_cursorIndexOfExpired);
        _item.firstName = _cursor.getString(_cursorIndexOfFirstName);
        _item.lastName = _cursor.getString(_cursorIndexOfLastName);
        _item.intDate = _cursor.getInt(_cursorIndexOfIntDate);
        _item.isDonation = _cursor.getInt(_cursorIndexOfIsDonation);
        // Coordinates are read back with getFloat, after a null check so that a NULL column leaves
        // the field null.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        _item.locationName = _cursor.getString(_cursorIndexOfLocationName);
        _item.notificationSent = _cursor.getInt(_cursorIndexOfNotificationSent);
        _item.organiserName = _cursor.getString(_cursorIndexOfOrganiserName);
        _item.other = _cursor.getString(_cursorIndexOfOther);
        _item.postCode = _cursor.getString(_cursorIndexOfPostCode);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPurchaseDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPurchaseDate);
        }
        // The purchase date uses the same null-then-convert steps as the two event dates.
        _item.purchaseDate = Convertors.fromTimestamp(_tmp_2);
        _item.qrCode = _cursor.getString(_cursorIndexOfQrCode);
        _item.stringDate = _cursor.getString(_cursorIndexOfStringDate);
        _item.stringEndDate = _cursor.getString(_cursorIndexOfStringEndDate);
        _item.terms = _cursor.getString(_cursorIndexOfTerms);
        _item.town = _cursor.getString(_cursorIndexOfTown);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.message = _cursor.getString(_cursorIndexOfMessage);
        _item.waitingListActive = _cursor.getInt(_cursorIndexOfWaitingListActive);
        _item.reSellTickets = _cursor.getInt(_cursorIndexOfReSellTickets);
        _item.liveStreamURL = _cursor.getString(_cursorIndexOfLiveStreamURL);
        _item.liveStreamInstructions = _cursor.getString(_cursorIndexOfLiveStreamInstructions);
        _item.onlineEvent = _cursor.getInt(_cursorIndexOfOnlineEvent);
        _result.add(_item);
      }
      // The list is fully built before return, and the finally block then closes the cursor and
      // releases the statement.
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, so the statement is no
      // longer in use when it goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the user's past tickets: rows with active = 1 and expired = 1, latest intDate first.
   * For example, intDate values 9, 3 and 5 come back as 9, 5, 3. The row mapping is the same as in
   * getActiveTickets.
   */
  @Override
  public List<Order> getPastTickets(final String userId) {
    // This differs from the active-ticket query only in expired = 1 and the DESC sort, so a row
    // with expired = 0 or active other than 1 is in neither list.
    final String _sql = "select * from `Order` where userId = ? AND active = 1 and expired = 1 ORDER BY intDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with active tickets, a null userId matches nothing and yields an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The cursor holds only matching rows, already sorted by SQLite, so the loop keeps that order
    // as it appends.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfOrganiserId = _cursor.getColumnIndexOrThrow("organiserId");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfAddress1 = _cursor.getColumnIndexOrThrow("address1");
      final int _cursorIndexOfAddress2 = _cursor.getColumnIndexOrThrow("address2");
      final int _cursorIndexOfAddress3 = _cursor.getColumnIndexOrThrow("address3");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("barCode");
      final int _cursorIndexOfCanCancel = _cursor.getColumnIndexOrThrow("canCancel");
      final int _cursorIndexOfEventDate = _cursor.getColumnIndexOrThrow("eventDate");
      final int _cursorIndexOfEventDateId = _cursor.getColumnIndexOrThrow("eventDateId");
      final int _cursorIndexOfEventEndDate = _cursor.getColumnIndexOrThrow("eventEndDate");
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
      final int _cursorIndexOfEventImage = _cursor.getColumnIndexOrThrow("eventImage");
      final int _cursorIndexOfEventImage2 = _cursor.getColumnIndexOrThrow("eventImage2");
      final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("eventName");
      final int _cursorIndexOfExpired = _cursor.getColumnIndexOrThrow("expired");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
      final int _cursorIndexOfIntDate = _cursor.getColumnIndexOrThrow("intDate");
      final int _cursorIndexOfIsDonation = _cursor.getColumnIndexOrThrow("isDonation");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("locationName");
      final int _cursorIndexOfNotificationSent = _cursor.getColumnIndexOrThrow("notificationSent");
      final int _cursorIndexOfOrganiserName = _cursor.getColumnIndexOrThrow("organiserName");
      final int _cursorIndexOfOther = _cursor.getColumnIndexOrThrow("other");
      final int _cursorIndexOfPostCode = _cursor.getColumnIndexOrThrow("postCode");
      final int _cursorIndexOfPurchaseDate = _cursor.getColumnIndexOrThrow("purchaseDate");
      final int _cursorIndexOfQrCode = _cursor.getColumnIndexOrThrow("qrCode");
      final int _cursorIndexOfStringDate = _cursor.getColumnIndexOrThrow("stringDate");
      final int _cursorIndexOfStringEndDate = _cursor.getColumnIndexOrThrow("stringEndDate");
      final int _cursorIndexOfTerms = _cursor.getColumnIndexOrThrow("terms");
      final int _cursorIndexOfTown = _cursor.getColumnIndexOrThrow("town");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfWaitingListActive = _cursor.getColumnIndexOrThrow("waitingListActive");
      final int _cursorIndexOfReSellTickets = _cursor.getColumnIndexOrThrow("reSellTickets");
      final int _cursorIndexOfLiveStreamURL = _cursor.getColumnIndexOrThrow("liveStreamURL");
      final int _cursorIndexOfLiveStreamInstructions = _cursor.getColumnIndexOrThrow("liveStreamInstructions");
      final int _cursorIndexOfOnlineEvent = _cursor.getColumnIndexOrThrow("onlineEvent");
      // The list starts empty and sized to the row count. No matches give an empty list, not null.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        _item.orderId = _cursor.getInt(_cursorIndexOfOrderId);
        _item.organiserId = _cursor.getInt(_cursorIndexOfOrganiserId);
        _item.active = _cursor.getInt(_cursorIndexOfActive);
        _item.address1 = _cursor.getString(_cursorIndexOfAddress1);
        _item.address2 = _cursor.getString(_cursorIndexOfAddress2);
        _item.address3 = _cursor.getString(_cursorIndexOfAddress3);
        _item.age = _cursor.getString(_cursorIndexOfAge);
        _item.barCode = _cursor.getInt(_cursorIndexOfBarCode);
        _item.canCancel = _cursor.getInt(_cursorIndexOfCanCancel);
        final Long _tmp;
        // Each date column is checked for NULL before getLong, so an unset date reaches
        // Convertors.fromTimestamp as null.
        if (_cursor.isNull(_cursorIndexOfEventDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfEventDate);
        }
        _item.eventDate = Convertors.fromTimestamp(_tmp);
        _item.eventDateId = _cursor.getInt(_cursorIndexOfEventDateId);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEventEndDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfEventEndDate);
        }
        _item.eventEndDate = Convertors.fromTimestamp(_tmp_1);
        _item.eventId = _cursor.getInt(_cursorIndexOfEventId);
        _item.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _item.eventImage2 = _cursor.getString(_cursorIndexOfEventImage2);
        _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        _item.expired = _cursor.getInt(_cursorIndexOfExpired);
        _item.firstName = _cursor.getString(_cursorIndexOfFirstName);
        _item.lastName = _cursor.getString(_cursorIndexOfLastName);
        _item.intDate = _cursor.getInt(_cursorIndexOfIntDate);
        _item.isDonation = _cursor.getInt(_cursorIndexOfIsDonation);
        // Latitude and longitude stay null when their columns are NULL, and are otherwise read as
        // floats.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        _item.locationName = _cursor.getString(_cursorIndexOfLocationName);
        _item.notificationSent = _cursor.getInt(_cursorIndexOfNotificationSent);
        _item.organiserName = _cursor.getString(_cursorIndexOfOrganiserName);
        _item.other = _cursor.getString(_cursorIndexOfOther);
        _item.postCode = _cursor.getString(_cursorIndexOfPostCode);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPurchaseDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPurchaseDate);
        }
        _item.purchaseDate = Convertors.fromTimestamp(_tmp_2);
        _item.qrCode = _cursor.getString(_cursorIndexOfQrCode);
        _item.stringDate = _cursor.getString(_cursorIndexOfStringDate);
        _item.stringEndDate = _cursor.getString(_cursorIndexOfStringEndDate);
        _item.terms = _cursor.getString(_cursorIndexOfTerms);
        _item.town = _cursor.getString(_cursorIndexOfTown);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.message = _cursor.getString(_cursorIndexOfMessage);
        _item.waitingListActive = _cursor.getInt(_cursorIndexOfWaitingListActive);
        _item.reSellTickets = _cursor.getInt(_cursorIndexOfReSellTickets);
        _item.liveStreamURL = _cursor.getString(_cursorIndexOfLiveStreamURL);
        _item.liveStreamInstructions = _cursor.getString(_cursorIndexOfLiveStreamInstructions);
        _item.onlineEvent = _cursor.getInt(_cursorIndexOfOnlineEvent);
        _result.add(_item);
      }
      // Returns the list in cursor order, which is descending intDate here.
      return _result;
    } finally {
      // Cleanup runs even if a column lookup throws partway through, so neither the cursor nor the
      // pooled statement is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one order by id, restricted to rows whose userId equals the given one. It returns
   * null when no row matches, and returns the first row if several match.
   */
  @Override
  public Order getOrderById(final int orderId, final String userId) {
    final String _sql = "SELECT * FROM 'Order' WHERE orderId = ? AND userId = ?";
    // Sized for two arguments: orderId at position 1 and userId at position 2, matching the WHERE
    // clause order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    _argIndex = 2;
    // A null userId binds NULL, which never matches, so this returns null even when an order
    // with this id exists.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The cursor holds every matching row, but only its first row is read below.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfOrganiserId = _cursor.getColumnIndexOrThrow("organiserId");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfAddress1 = _cursor.getColumnIndexOrThrow("address1");
      final int _cursorIndexOfAddress2 = _cursor.getColumnIndexOrThrow("address2");
      final int _cursorIndexOfAddress3 = _cursor.getColumnIndexOrThrow("address3");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("barCode");
      final int _cursorIndexOfCanCancel = _cursor.getColumnIndexOrThrow("canCancel");
      final int _cursorIndexOfEventDate = _cursor.getColumnIndexOrThrow("eventDate");
      final int _cursorIndexOfEventDateId = _cursor.getColumnIndexOrThrow("eventDateId");
      final int _cursorIndexOfEventEndDate = _cursor.getColumnIndexOrThrow("eventEndDate");
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
      final int _cursorIndexOfEventImage = _cursor.getColumnIndexOrThrow("eventImage");
      final int _cursorIndexOfEventImage2 = _cursor.getColumnIndexOrThrow("eventImage2");
      final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("eventName");
      final int _cursorIndexOfExpired = _cursor.getColumnIndexOrThrow("expired");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
      final int _cursorIndexOfIntDate = _cursor.getColumnIndexOrThrow("intDate");
      final int _cursorIndexOfIsDonation = _cursor.getColumnIndexOrThrow("isDonation");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("locationName");
      final int _cursorIndexOfNotificationSent = _cursor.getColumnIndexOrThrow("notificationSent");
      final int _cursorIndexOfOrganiserName = _cursor.getColumnIndexOrThrow("organiserName");
      final int _cursorIndexOfOther = _cursor.getColumnIndexOrThrow("other");
      final int _cursorIndexOfPostCode = _cursor.getColumnIndexOrThrow("postCode");
      final int _cursorIndexOfPurchaseDate = _cursor.getColumnIndexOrThrow("purchaseDate");
      final int _cursorIndexOfQrCode = _cursor.getColumnIndexOrThrow("qrCode");
      final int _cursorIndexOfStringDate = _cursor.getColumnIndexOrThrow("stringDate");
      final int _cursorIndexOfStringEndDate = _cursor.getColumnIndexOrThrow("stringEndDate");
      final int _cursorIndexOfTerms = _cursor.getColumnIndexOrThrow("terms");
      final int _cursorIndexOfTown = _cursor.getColumnIndexOrThrow("town");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfWaitingListActive = _cursor.getColumnIndexOrThrow("waitingListActive");
      final int _cursorIndexOfReSellTickets = _cursor.getColumnIndexOrThrow("reSellTickets");
      final int _cursorIndexOfLiveStreamURL = _cursor.getColumnIndexOrThrow("liveStreamURL");
      final int _cursorIndexOfLiveStreamInstructions = _cursor.getColumnIndexOrThrow("liveStreamInstructions");
      final int _cursorIndexOfOnlineEvent = _cursor.getColumnIndexOrThrow("onlineEvent");
      final Order _result;
      // moveToFirst is false on an empty cursor, which leads to the null result instead of an
      // Order.
      if(_cursor.moveToFirst()) {
        _result = new Order();
        _result.orderId = _cursor.getInt(_cursorIndexOfOrderId);
        _result.organiserId = _cursor.getInt(_cursorIndexOfOrganiserId);
        _result.active = _cursor.getInt(_cursorIndexOfActive);
        _result.address1 = _cursor.getString(_cursorIndexOfAddress1);
        _result.address2 = _cursor.getString(_cursorIndexOfAddress2);
        _result.address3 = _cursor.getString(_cursorIndexOfAddress3);
        _result.age = _cursor.getString(_cursorIndexOfAge);
        _result.barCode = _cursor.getInt(_cursorIndexOfBarCode);
        _result.canCancel = _cursor.getInt(_cursorIndexOfCanCancel);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfEventDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfEventDate);
        }
        // This single-row path applies the same null-then-convert rule for eventDate as the list
        // queries.
        _result.eventDate = Convertors.fromTimestamp(_tmp);
        _result.eventDateId = _cursor.getInt(_cursorIndexOfEventDateId);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEventEndDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfEventEndDate);
        }
        _result.eventEndDate = Convertors.fromTimestamp(_tmp_1);
        _result.eventId = _cursor.getInt(_cursorIndexOfEventId);
        _result.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _result.eventImage2 = _cursor.getString(_cursorIndexOfEventImage2);
        _result.eventName = _cursor.getString(_cursorIndexOfEventName);
        _result.expired = _cursor.getInt(_cursorIndexOfExpired);
        _result.firstName = _cursor.getString(_cursorIndexOfFirstName);
        _result.lastName = _cursor.getString(_cursorIndexOfLastName);
        _result.intDate = _cursor.getInt(_cursorIndexOfIntDate);
        _result.isDonation = _cursor.getInt(_cursorIndexOfIsDonation);
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _result.latitude = null;
        } else {
          _result.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _result.longitude = null;
        } else {
          _result.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        _result.locationName = _cursor.getString(_cursorIndexOfLocationName);
        _result.notificationSent = _cursor.getInt(_cursorIndexOfNotificationSent);
        _result.organiserName = _cursor.getString(_cursorIndexOfOrganiserName);
        _result.other = _cursor.getString(_cursorIndexOfOther);
        _result.postCode = _cursor.getString(_cursorIndexOfPostCode);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPurchaseDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPurchaseDate);
        }
        _result.purchaseDate = Convertors.fromTimestamp(_tmp_2);
        _result.qrCode = _cursor.getString(_cursorIndexOfQrCode);
        _result.stringDate = _cursor.getString(_cursorIndexOfStringDate);
        _result.stringEndDate = _cursor.getString(_cursorIndexOfStringEndDate);
        _result.terms = _cursor.getString(_cursorIndexOfTerms);
        _result.town = _cursor.getString(_cursorIndexOfTown);
        _result.url = _cursor.getString(_cursorIndexOfUrl);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.message = _cursor.getString(_cursorIndexOfMessage);
        _result.waitingListActive = _cursor.getInt(_cursorIndexOfWaitingListActive);
        _result.reSellTickets = _cursor.getInt(_cursorIndexOfReSellTickets);
        _result.liveStreamURL = _cursor.getString(_cursorIndexOfLiveStreamURL);
        _result.liveStreamInstructions = _cursor.getString(_cursorIndexOfLiveStreamInstructions);
        _result.onlineEvent = _cursor.getInt(_cursorIndexOfOnlineEvent);
      } else {
        // No matching row gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are freed whether a row was found, none was found, or
      // a column lookup threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one order by id alone, with no user filter, so it can return a row belonging to any
   * userId. It returns null when the id is absent.
   */
  @Override
  public Order getOrderById(final int orderId) {
    // One argument only, the orderId bound as a long at position 1.
    final String _sql = "SELECT * FROM 'Order' WHERE orderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    // The query runs directly on the database with no transaction, like the other reads.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfOrganiserId = _cursor.getColumnIndexOrThrow("organiserId");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfAddress1 = _cursor.getColumnIndexOrThrow("address1");
      final int _cursorIndexOfAddress2 = _cursor.getColumnIndexOrThrow("address2");
      final int _cursorIndexOfAddress3 = _cursor.getColumnIndexOrThrow("address3");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfBarCode = _cursor.getColumnIndexOrThrow("barCode");
      final int _cursorIndexOfCanCancel = _cursor.getColumnIndexOrThrow("canCancel");
      final int _cursorIndexOfEventDate = _cursor.getColumnIndexOrThrow("eventDate");
      final int _cursorIndexOfEventDateId = _cursor.getColumnIndexOrThrow("eventDateId");
      final int _cursorIndexOfEventEndDate = _cursor.getColumnIndexOrThrow("eventEndDate");
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
      final int _cursorIndexOfEventImage = _cursor.getColumnIndexOrThrow("eventImage");
      final int _cursorIndexOfEventImage2 = _cursor.getColumnIndexOrThrow("eventImage2");
      final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("eventName");
      final int _cursorIndexOfExpired = _cursor.getColumnIndexOrThrow("expired");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
      final int _cursorIndexOfIntDate = _cursor.getColumnIndexOrThrow("intDate");
      final int _cursorIndexOfIsDonation = _cursor.getColumnIndexOrThrow("isDonation");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("locationName");
      final int _cursorIndexOfNotificationSent = _cursor.getColumnIndexOrThrow("notificationSent");
      final int _cursorIndexOfOrganiserName = _cursor.getColumnIndexOrThrow("organiserName");
      final int _cursorIndexOfOther = _cursor.getColumnIndexOrThrow("other");
      final int _cursorIndexOfPostCode = _cursor.getColumnIndexOrThrow("postCode");
      final int _cursorIndexOfPurchaseDate = _cursor.getColumnIndexOrThrow("purchaseDate");
      final int _cursorIndexOfQrCode = _cursor.getColumnIndexOrThrow("qrCode");
      final int _cursorIndexOfStringDate = _cursor.getColumnIndexOrThrow("stringDate");
      final int _cursorIndexOfStringEndDate = _cursor.getColumnIndexOrThrow("stringEndDate");
      final int _cursorIndexOfTerms = _cursor.getColumnIndexOrThrow("terms");
      final int _cursorIndexOfTown = _cursor.getColumnIndexOrThrow("town");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfWaitingListActive = _cursor.getColumnIndexOrThrow("waitingListActive");
      final int _cursorIndexOfReSellTickets = _cursor.getColumnIndexOrThrow("reSellTickets");
      final int _cursorIndexOfLiveStreamURL = _cursor.getColumnIndexOrThrow("liveStreamURL");
      final int _cursorIndexOfLiveStreamInstructions = _cursor.getColumnIndexOrThrow("liveStreamInstructions");
      final int _cursorIndexOfOnlineEvent = _cursor.getColumnIndexOrThrow("onlineEvent");
      final Order _result;
      // Only the first matching row is mapped, and any further rows in the cursor are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Order();
        _result.orderId = _cursor.getInt(_cursorIndexOfOrderId);
        _result.organiserId = _cursor.getInt(_cursorIndexOfOrganiserId);
        _result.active = _cursor.getInt(_cursorIndexOfActive);
        _result.address1 = _cursor.getString(_cursorIndexOfAddress1);
        _result.address2 = _cursor.getString(_cursorIndexOfAddress2);
        _result.address3 = _cursor.getString(_cursorIndexOfAddress3);
        _result.age = _cursor.getString(_cursorIndexOfAge);
        _result.barCode = _cursor.getInt(_cursorIndexOfBarCode);
        _result.canCancel = _cursor.getInt(_cursorIndexOfCanCancel);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfEventDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfEventDate);
        }
        // Event date conversion follows the same rule as the other reads: a NULL column is passed
        // to Convertors.fromTimestamp as null.
        _result.eventDate = Convertors.fromTimestamp(_tmp);
        _result.eventDateId = _cursor.getInt(_cursorIndexOfEventDateId);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEventEndDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfEventEndDate);
        }
        _result.eventEndDate = Convertors.fromTimestamp(_tmp_1);
        _result.eventId = _cursor.getInt(_cursorIndexOfEventId);
        _result.eventImage = _cursor.getString(_cursorIndexOfEventImage);
        _result.eventImage2 = _cursor.getString(_cursorIndexOfEventImage2);
        _result.eventName = _cursor.getString(_cursorIndexOfEventName);
        _result.expired = _cursor.getInt(_cursorIndexOfExpired);
        _result.firstName = _cursor.getString(_cursorIndexOfFirstName);
        _result.lastName = _cursor.getString(_cursorIndexOfLastName);
        _result.intDate = _cursor.getInt(_cursorIndexOfIntDate);
        _result.isDonation = _cursor.getInt(_cursorIndexOfIsDonation);
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _result.latitude = null;
        } else {
          _result.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _result.longitude = null;
        } else {
          _result.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        _result.locationName = _cursor.getString(_cursorIndexOfLocationName);
        _result.notificationSent = _cursor.getInt(_cursorIndexOfNotificationSent);
        _result.organiserName = _cursor.getString(_cursorIndexOfOrganiserName);
        _result.other = _cursor.getString(_cursorIndexOfOther);
        _result.postCode = _cursor.getString(_cursorIndexOfPostCode);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPurchaseDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPurchaseDate);
        }
        _result.purchaseDate = Convertors.fromTimestamp(_tmp_2);
        _result.qrCode = _cursor.getString(_cursorIndexOfQrCode);
        _result.stringDate = _cursor.getString(_cursorIndexOfStringDate);
        _result.stringEndDate = _cursor.getString(_cursorIndexOfStringEndDate);
        _result.terms = _cursor.getString(_cursorIndexOfTerms);
        _result.town = _cursor.getString(_cursorIndexOfTown);
        _result.url = _cursor.getString(_cursorIndexOfUrl);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.message = _cursor.getString(_cursorIndexOfMessage);
        _result.waitingListActive = _cursor.getInt(_cursorIndexOfWaitingListActive);
        _result.reSellTickets = _cursor.getInt(_cursorIndexOfReSellTickets);
        _result.liveStreamURL = _cursor.getString(_cursorIndexOfLiveStreamURL);
        _result.liveStreamInstructions = _cursor.getString(_cursorIndexOfLiveStreamInstructions);
        _result.onlineEvent = _cursor.getInt(_cursorIndexOfOnlineEvent);
      } else {
        // Null signals a missing order, and this is the only empty-result path in this method.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to its pool on every exit path, including
      // exceptions thrown while mapping.
      _cursor.close();
      _statement.release();
    }
  }
}
