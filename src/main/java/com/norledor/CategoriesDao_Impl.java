/*
 * Reads and writes Categories rows in a Room-managed SQLite database. The constructor builds one
 * insertion adapter that holds the INSERT statement and the code that binds a Categories object to
 * it; addCategory runs that adapter inside a transaction. Both queries take a pooled
 * RoomSQLiteQuery, copy each cursor column into a Categories object by column name, and close the
 * cursor and release the statement in a finally block, whether or not mapping succeeds.
 */
package com.norledor;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class CategoriesDao_Impl implements CategoriesDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfCategories;

    public CategoriesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Created once per DAO and reused by every addCategory call; bind fills the four
        // placeholders in the column order listed in createQuery.
        this.__insertionAdapterOfCategories = new EntityInsertionAdapter<Categories>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an insert that conflicts with an existing row overwrite that
                // row instead of failing.
                return "INSERT OR REPLACE INTO `Categories`(`eventCategoryId`,`active`,`eventCategoryImage`,`eventCategoryName`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Categories value) {
                stmt.bindLong(1, value.eventCategoryId);
                stmt.bindLong(2, value.active);
                // Null strings are bound with bindNull because bindString does not accept null.
                if (value.eventCategoryImage == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.eventCategoryImage);
                }
                if (value.eventCategoryName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.eventCategoryName);
                }
            }
        };
    }

    @Override
    public void addCategory(final Categories categories) {
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCategories.insert(categories);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Categories> getAllActiveCategories() {
        // Only rows with active equal to 1 are returned, so a row with 0 or any other value is
        // left out; results are sorted by name.
        final String _sql = "select * from Categories where active = 1  ORDER BY eventCategoryName ASC";
        // Zero arguments because the SQL has no placeholders; the statement comes from a shared
        // pool and must be released after use.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Throws IllegalArgumentException if the result has no column with this name.
            final int _cursorIndexOfEventCategoryId = _cursor.getColumnIndexOrThrow("eventCategoryId");
            final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
            final int _cursorIndexOfEventCategoryImage = _cursor.getColumnIndexOrThrow("eventCategoryImage");
            final int _cursorIndexOfEventCategoryName = _cursor.getColumnIndexOrThrow("eventCategoryName");
            // Sized to the row count; with no matching rows an empty list is returned, not null.
            final List<Categories> _result = new ArrayList<Categories>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Categories _item;
                _item = new Categories();
                _item.eventCategoryId = _cursor.getInt(_cursorIndexOfEventCategoryId);
                _item.active = _cursor.getInt(_cursorIndexOfActive);
                _item.eventCategoryImage = _cursor.getString(_cursorIndexOfEventCategoryImage);
                _item.eventCategoryName = _cursor.getString(_cursorIndexOfEventCategoryName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Categories findByCategoryId(final int id) {
        final String _sql = "SELECT * FROM Categories WHERE eventCategoryId = ?";
        // One argument slot for the single placeholder; argument indexes start at 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfEventCategoryId = _cursor.getColumnIndexOrThrow("eventCategoryId");
            final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
            final int _cursorIndexOfEventCategoryImage = _cursor.getColumnIndexOrThrow("eventCategoryImage");
            final int _cursorIndexOfEventCategoryName = _cursor.getColumnIndexOrThrow("eventCategoryName");
            final Categories _result;
            // Only the first matching row is read; when none match the method returns null, so
            // callers must check for it.
            if(_cursor.moveToFirst()) {
                _result = new Categories();
                _result.eventCategoryId = _cursor.getInt(_cursorIndexOfEventCategoryId);
                _result.active = _cursor.getInt(_cursorIndexOfActive);
                _result.eventCategoryImage = _cursor.getString(_cursorIndexOfEventCategoryImage);
                _result.eventCategoryName = _cursor.getString(_cursorIndexOfEventCategoryName);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
