package com.norledor;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

/**
 * The app's local store of the user's orders and tickets. AppDatabase_Impl holds the schema
 * (version 8).
 */
@Database(entities = {Categories.class, Order.class, OrderTicket.class}, version = 8)
@TypeConverters({Convertors.class})
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase INSTANCE;

    public abstract CategoriesDao categoriesDao();

    public abstract OrderDao orderDaoDao();

    public abstract OrderTicketDao orderTicketDao();

    /**
     * One instance for the whole app. The screens and the sync query it on the UI thread, so
     * main-thread queries are allowed.
     */
    public static AppDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context, AppDatabase.class, "norledor_database")
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }
}
