/*
 * The Room database for the Event table, at version 3, with ContactImporter as its type converter
 * class. The static instance holds the one open database, which Companion.getDatabase builds and
 * returns. The two migrations run in turn, so a version 1 or version 2 file reaches version 3 with
 * its rows kept.
 */
package com.renviza.birday.persistence;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.contacts.ContactImporter;
import dao.EventDaoImpl;
import model.EventItem;

@Database(entities = EventItem.class, version = 3, exportSchema = false)
@TypeConverters(ContactImporter.class)
public abstract class EventDatabase extends RoomDatabase {
    /**
     * volatile, so a thread that sees it set also sees the fully built database.
     */
    public static volatile EventDatabase instance;

    // The companion object, whose getDatabase builds the shared instance
    public static final ContactImporter Companion = new ContactImporter(0);

    // Version 2 added the notes
    public static final Migration firstMigration = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Neither migration gives a default, so existing rows hold NULL in the new column.
            database.execSQL("ALTER TABLE Event ADD COLUMN notes TEXT");
        }
    };

    // Version 3 added the image
    public static final Migration secondMigration = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Event ADD COLUMN image BLOB");
        }
    };

    public abstract EventDaoImpl eventDao();
}
