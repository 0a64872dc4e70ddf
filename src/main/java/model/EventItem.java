/*
 * The Room entity of the Event table. Room builds rows through the first constructor, because the
 * second is marked @Ignore. The importer's constructor takes type after originalDate, so argument
 * lists cannot be swapped between the two.
 */
package model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.time.LocalDate;

/**
 * A row of the Event table.
 */
@Entity(tableName = "Event")
public class EventItem {
    /**
     * With autoGenerate, an id of 0 lets Room assign the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String type;
    @NonNull
    public String name;
    public String surname;
    public Boolean favorite;
    public Boolean yearMatter;
    /**
     * Stored through the database's type converters.
     */
    public LocalDate originalDate;
    public String notes;
    public byte[] image;

    /**
     * Room's constructor: its parameter names match the columns.
     */
    public EventItem(int id, String type, @NonNull String name, String surname, Boolean favorite, Boolean yearMatter, LocalDate originalDate, String notes, byte[] image) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.surname = surname;
        this.favorite = favorite;
        this.yearMatter = yearMatter;
        this.originalDate = originalDate;
        this.notes = notes;
        this.image = image;
    }

    /**
     * The importer's call; notes, which it doesn't pass, takes its default, an empty text.
     */
    @Ignore
    public EventItem(int id, @NonNull String name, String surname, Boolean favorite, Boolean yearMatter, LocalDate originalDate, String type, byte[] image) {
        this(id, type, name, surname, favorite, yearMatter, originalDate, "", image);
    }
}
