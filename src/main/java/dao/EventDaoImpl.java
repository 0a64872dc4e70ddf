/*
 * Room data access for events. getEvents returns every row with a nextDate: this year's month and
 * day of originalDate, moved one year on once that day has passed in local time. An event falling
 * today therefore keeps today. Month and day come as two-digit texts, so comparing them as text
 * matches numeric order.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import com.renviza.birday.model.EventResult;

import java.util.List;

@Dao
public abstract class EventDaoImpl {
    public final RoomDatabase database;

    public EventDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    // Every event with the date it next falls on, computed as in ListWidgetUpdate's query.
    @Query("SELECT *, CASE WHEN (strftime('%m', datetime('now', 'localtime')) > strftime('%m', originalDate) OR (strftime('%m', datetime('now', 'localtime')) = strftime('%m', originalDate) AND strftime('%d', datetime('now', 'localtime')) > strftime('%d', originalDate))) THEN date(strftime('%Y', datetime('now', 'localtime')) || '-' || strftime('%m', originalDate) || '-' || strftime('%d', originalDate), '+1 year') ELSE date(strftime('%Y', datetime('now', 'localtime')) || '-' || strftime('%m', originalDate) || '-' || strftime('%d', originalDate)) END AS nextDate FROM Event ORDER BY nextDate, originalDate")
    public abstract List<EventResult> getEvents();
}
