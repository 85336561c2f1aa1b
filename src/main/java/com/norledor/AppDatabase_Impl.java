/*
 * Implements the Room database for three tables, Categories, Order and OrderTicket, where each
 * OrderTicket row references an Order row by orderId. createOpenHelper hands Room's RoomOpenHelper
 * a delegate that creates, drops and checks the schema at version 8, and opening the database
 * turns on foreign keys and starts the invalidation tracker. clearAllTables empties all three
 * tables in one transaction and then compacts the file. The three DAO getters each build their DAO
 * once, on first call, and share it from then on; every DAO receives this database instance.
 */
package com.norledor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete AppDatabase that ties the schema below to the DAO implementations; all state lives in
 * the three lazily filled DAO fields and in what the Room base class holds.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so that a DAO assigned inside the synchronized block of its getter is seen fully
   * built by threads that read it without taking the lock.
   */
  private volatile OrderTicketDao _orderTicketDao;

  private volatile OrderDao _orderDao;

  private volatile CategoriesDao _categoriesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 8 is the schema version Room compares against the file; the two hash strings passed
    // at the end identify this schema, and the first must equal the value written into
    // room_master_table below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run against a file that already holds some of the tables without
        // failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Categories` (`eventCategoryId` INTEGER NOT NULL, `active` INTEGER NOT NULL, `eventCategoryImage` TEXT, `eventCategoryName` TEXT, PRIMARY KEY(`eventCategoryId`))");
        // The table name is quoted because ORDER is an SQL keyword; unquoted, Order would not
        // parse.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Order` (`orderId` INTEGER NOT NULL, `organiserId` INTEGER NOT NULL, `active` INTEGER NOT NULL, `address1` TEXT, `address2` TEXT, `address3` TEXT, `age` TEXT, `barCode` INTEGER NOT NULL, `canCancel` INTEGER NOT NULL, `eventDate` INTEGER, `eventDateId` INTEGER NOT NULL, `eventEndDate` INTEGER, `eventId` INTEGER NOT NULL, `eventImage` TEXT, `eventImage2` TEXT, `eventName` TEXT, `expired` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `intDate` INTEGER NOT NULL, `isDonation` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `locationName` TEXT, `notificationSent` INTEGER NOT NULL, `organiserName` TEXT, `other` TEXT, `postCode` TEXT, `purchaseDate` INTEGER, `qrCode` TEXT, `stringDate` TEXT, `stringEndDate` TEXT, `terms` TEXT, `town` TEXT, `url` TEXT, `userId` TEXT, `message` TEXT, `waitingListActive` INTEGER NOT NULL, `reSellTickets` INTEGER NOT NULL, `liveStreamURL` TEXT, `liveStreamInstructions` TEXT, `onlineEvent` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
        // OrderTicket is created after Order because its foreign key names Order; ON DELETE
        // CASCADE removes a ticket when its order row is deleted, but only while foreign keys are
        // enabled, which onOpen does.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderTicket` (`ticketId` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `active` INTEGER NOT NULL, `dateCheckedIn` INTEGER, `eventDealId` INTEGER NOT NULL, `firstName` TEXT, `gainEntry` TEXT, `lastName` TEXT, `reserved` INTEGER NOT NULL, `ticketName` TEXT, `time` TEXT, `end` TEXT, `uniqueTicketId` TEXT, `userId` TEXT, `reSellTickets` INTEGER NOT NULL, `ticketType` INTEGER NOT NULL, `includeScannableTicket` INTEGER NOT NULL, PRIMARY KEY(`ticketId`), FOREIGN KEY(`orderId`) REFERENCES `Order`(`orderId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Room keeps the schema identity in this table, not in any entity table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so re-running creation
        // overwrites the hash instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9ad461fd821f69d1bc67d4e79e3c08f1\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped; room_master_table is left for createAllTables
        // to overwrite when it rebuilds the schema.
        _db.execSQL("DROP TABLE IF EXISTS `Categories`");
        _db.execSQL("DROP TABLE IF EXISTS `Order`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderTicket`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks are optional, so a database built without any skips notification rather than
        // failing on null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection is stored before anything else so the base class has a database to
        // work with during the steps below.
        mDatabase = _db;
        // SQLite leaves foreign key enforcement off per connection, so it is switched on at every
        // open; without it the OrderTicket cascade and reference checks would not apply.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection for the tables named in
        // createInvalidationTracker, before user callbacks run and may start querying.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // After a migration, each table's expected shape is rebuilt here and compared with what
        // TableInfo.read finds in the file; any difference throws with both shapes in the message.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, declared type, not-null flag and position in the primary key,
        // where 0 means not part of it; eventCategoryId with true and 1 matches INTEGER NOT NULL
        // and PRIMARY KEY(eventCategoryId).
        _columnsCategories.put("eventCategoryId", new TableInfo.Column("eventCategoryId", "INTEGER", true, 1));
        _columnsCategories.put("active", new TableInfo.Column("active", "INTEGER", true, 0));
        _columnsCategories.put("eventCategoryImage", new TableInfo.Column("eventCategoryImage", "TEXT", false, 0));
        _columnsCategories.put("eventCategoryName", new TableInfo.Column("eventCategoryName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("Categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(_db, "Categories");
        if (!_infoCategories.equals(_existingCategories)) {
          throw new IllegalStateException("Migration didn't properly handle Categories(com.norledor.Categories).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // The map size 42 matches the number of Order columns put below, one per column in its
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsOrder = new HashMap<String, TableInfo.Column>(42);
        _columnsOrder.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 1));
        _columnsOrder.put("organiserId", new TableInfo.Column("organiserId", "INTEGER", true, 0));
        _columnsOrder.put("active", new TableInfo.Column("active", "INTEGER", true, 0));
        _columnsOrder.put("address1", new TableInfo.Column("address1", "TEXT", false, 0));
        _columnsOrder.put("address2", new TableInfo.Column("address2", "TEXT", false, 0));
        _columnsOrder.put("address3", new TableInfo.Column("address3", "TEXT", false, 0));
        _columnsOrder.put("age", new TableInfo.Column("age", "TEXT", false, 0));
        _columnsOrder.put("barCode", new TableInfo.Column("barCode", "INTEGER", true, 0));
        _columnsOrder.put("canCancel", new TableInfo.Column("canCancel", "INTEGER", true, 0));
        // Nullable INTEGER with false, for example eventDate, must stay nullable in the file or
        // the comparison fails even though the type matches.
        _columnsOrder.put("eventDate", new TableInfo.Column("eventDate", "INTEGER", false, 0));
        _columnsOrder.put("eventDateId", new TableInfo.Column("eventDateId", "INTEGER", true, 0));
        _columnsOrder.put("eventEndDate", new TableInfo.Column("eventEndDate", "INTEGER", false, 0));
        _columnsOrder.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0));
        _columnsOrder.put("eventImage", new TableInfo.Column("eventImage", "TEXT", false, 0));
        _columnsOrder.put("eventImage2", new TableInfo.Column("eventImage2", "TEXT", false, 0));
        _columnsOrder.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0));
        _columnsOrder.put("expired", new TableInfo.Column("expired", "INTEGER", true, 0));
        _columnsOrder.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        _columnsOrder.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsOrder.put("intDate", new TableInfo.Column("intDate", "INTEGER", true, 0));
        _columnsOrder.put("isDonation", new TableInfo.Column("isDonation", "INTEGER", true, 0));
        _columnsOrder.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
        _columnsOrder.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
        _columnsOrder.put("locationName", new TableInfo.Column("locationName", "TEXT", false, 0));
        _columnsOrder.put("notificationSent", new TableInfo.Column("notificationSent", "INTEGER", true, 0));
        _columnsOrder.put("organiserName", new TableInfo.Column("organiserName", "TEXT", false, 0));
        _columnsOrder.put("other", new TableInfo.Column("other", "TEXT", false, 0));
        _columnsOrder.put("postCode", new TableInfo.Column("postCode", "TEXT", false, 0));
        _columnsOrder.put("purchaseDate", new TableInfo.Column("purchaseDate", "INTEGER", false, 0));
        _columnsOrder.put("qrCode", new TableInfo.Column("qrCode", "TEXT", false, 0));
        _columnsOrder.put("stringDate", new TableInfo.Column("stringDate", "TEXT", false, 0));
        _columnsOrder.put("stringEndDate", new TableInfo.Column("stringEndDate", "TEXT", false, 0));
        _columnsOrder.put("terms", new TableInfo.Column("terms", "TEXT", false, 0));
        _columnsOrder.put("town", new TableInfo.Column("town", "TEXT", false, 0));
        _columnsOrder.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsOrder.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsOrder.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsOrder.put("waitingListActive", new TableInfo.Column("waitingListActive", "INTEGER", true, 0));
        _columnsOrder.put("reSellTickets", new TableInfo.Column("reSellTickets", "INTEGER", true, 0));
        _columnsOrder.put("liveStreamURL", new TableInfo.Column("liveStreamURL", "TEXT", false, 0));
        _columnsOrder.put("liveStreamInstructions", new TableInfo.Column("liveStreamInstructions", "TEXT", false, 0));
        _columnsOrder.put("onlineEvent", new TableInfo.Column("onlineEvent", "INTEGER", true, 0));
        // Order declares no foreign keys or indices, so empty sets are expected and any extra key
        // or index in the file would cause a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrder = new TableInfo("Order", _columnsOrder, _foreignKeysOrder, _indicesOrder);
        final TableInfo _existingOrder = TableInfo.read(_db, "Order");
        if (!_infoOrder.equals(_existingOrder)) {
          throw new IllegalStateException("Migration didn't properly handle Order(com.norledor.Order).\n"
                  + " Expected:\n" + _infoOrder + "\n"
                  + " Found:\n" + _existingOrder);
        }
        final HashMap<String, TableInfo.Column> _columnsOrderTicket = new HashMap<String, TableInfo.Column>(17);
        _columnsOrderTicket.put("ticketId", new TableInfo.Column("ticketId", "INTEGER", true, 1));
        _columnsOrderTicket.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0));
        _columnsOrderTicket.put("active", new TableInfo.Column("active", "INTEGER", true, 0));
        _columnsOrderTicket.put("dateCheckedIn", new TableInfo.Column("dateCheckedIn", "INTEGER", false, 0));
        _columnsOrderTicket.put("eventDealId", new TableInfo.Column("eventDealId", "INTEGER", true, 0));
        _columnsOrderTicket.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        _columnsOrderTicket.put("gainEntry", new TableInfo.Column("gainEntry", "TEXT", false, 0));
        _columnsOrderTicket.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsOrderTicket.put("reserved", new TableInfo.Column("reserved", "INTEGER", true, 0));
        _columnsOrderTicket.put("ticketName", new TableInfo.Column("ticketName", "TEXT", false, 0));
        _columnsOrderTicket.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsOrderTicket.put("end", new TableInfo.Column("end", "TEXT", false, 0));
        _columnsOrderTicket.put("uniqueTicketId", new TableInfo.Column("uniqueTicketId", "TEXT", false, 0));
        _columnsOrderTicket.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsOrderTicket.put("reSellTickets", new TableInfo.Column("reSellTickets", "INTEGER", true, 0));
        _columnsOrderTicket.put("ticketType", new TableInfo.Column("ticketType", "INTEGER", true, 0));
        _columnsOrderTicket.put("includeScannableTicket", new TableInfo.Column("includeScannableTicket", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderTicket = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns, matching the clause in the OrderTicket CREATE
        // statement.
        _foreignKeysOrderTicket.add(new TableInfo.ForeignKey("Order", "CASCADE", "NO ACTION",Arrays.asList("orderId"), Arrays.asList("orderId")));
        final HashSet<TableInfo.Index> _indicesOrderTicket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderTicket = new TableInfo("OrderTicket", _columnsOrderTicket, _foreignKeysOrderTicket, _indicesOrderTicket);
        final TableInfo _existingOrderTicket = TableInfo.read(_db, "OrderTicket");
        if (!_infoOrderTicket.equals(_existingOrderTicket)) {
          throw new IllegalStateException("Migration didn't properly handle OrderTicket(com.norledor.OrderTicket).\n"
                  + " Expected:\n" + _infoOrderTicket + "\n"
                  + " Found:\n" + _existingOrderTicket);
        }
      }
    }, "9ad461fd821f69d1bc67d4e79e3c08f1", "8dfbdedb9245ffb7f3023f132b595d5b");
    // The helper is named after the configured database name and uses the callback built above, so
    // every open goes through the version and hash checks.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation can be swapped
    // without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names are the tables whose changes reach observers; a table left out here would change
    // without notifying anyone.
    return new InvalidationTracker(this, "Categories","Order","OrderTicket");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so calling this from the main thread is refused.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deferring foreign key checks is available from Lollipop on; older devices fall back to
    // turning enforcement off altogether.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        // SQLite ignores a change to foreign_keys inside a transaction, so on older devices this
        // must run before beginTransaction.
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Inside the transaction, checks wait until commit, so the order of the deletes below
        // cannot fail on a reference that a later delete would have removed.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `Categories`");
      _db.execSQL("DELETE FROM `Order`");
      _db.execSQL("DELETE FROM `OrderTicket`");
      // Without this mark, endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement after the transaction ends on older devices, even when a delete
        // threw, since this sits in finally.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds one
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CategoriesDao categoriesDao() {
    // Fast path without locking once the DAO exists; the check is repeated inside the lock because
    // two threads can both see null here.
    if (_categoriesDao != null) {
      return _categoriesDao;
    } else {
      synchronized(this) {
        if(_categoriesDao == null) {
          _categoriesDao = new CategoriesDao_Impl(this);
        }
        return _categoriesDao;
      }
    }
  }

  @Override
  public OrderDao orderDaoDao() {
    // Same double-checked creation as categoriesDao, building one OrderDao_Impl per database
    // instance.
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  @Override
  public OrderTicketDao orderTicketDao() {
    // Same double-checked creation as the other getters, so every caller shares one
    // OrderTicketDao_Impl.
    if (_orderTicketDao != null) {
      return _orderTicketDao;
    } else {
      synchronized(this) {
        if(_orderTicketDao == null) {
          _orderTicketDao = new OrderTicketDao_Impl(this);
        }
        return _orderTicketDao;
      }
    }
  }
}
