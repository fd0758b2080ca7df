package com.talrevio.tech.autotapper2.data.local.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.talrevio.tech.autotapper2.di.App;

/** The app's Room database of saved scripts; Room builds AppDatabase_Impl for it. */
@Database(entities = {Record.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {
    public static final AppDatabase INSTANCE = Room.databaseBuilder(App.instance, AppDatabase.class, "autotapper.db").build();

    public abstract RecordDao recordDao();
}
