/*
 * Refreshes a list-style widget. It runs a raw Room query for the events whose next occurrence
 * falls on the earliest upcoming date and maps each row to an EventResult. An empty result gets a
 * placeholder. Otherwise the header gets a summary, the first kept event's date and its picture or
 * type icon, the list view is bound to EventWidgetService with a MainActivity click template, and
 * the list data is marked changed. updateAppWidget is called last in both cases.
 */
package app.widget;

import app.contacts.ContactImporter;

import app.birday.util.ViewUtils;

import app.widget.config.CheckPredicate;
import app.widget.config.EventCheck;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.RemoteViews;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.renviza.birday.R;
import com.renviza.birday.activities.MainActivity;
import com.renviza.birday.model.EventResult;
import com.renviza.birday.persistence.EventDatabase;
import com.renviza.birday.widgets.EventWidgetService;

import dao.EventDaoImpl;

import graphics.ImageConversions;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

public final class ListWidgetUpdate implements Runnable {
    public final Context context;
    public final Intent intent;
    public final RemoteViews views;
    public final boolean compactMode;
    public final DateTimeFormatter formatter;
    /**
     * When true, the upcoming icon frame is set to GONE, which also removes its space from the
     * layout.
     */
    public final boolean hideImage;
    public final AppWidgetManager widgetManager;
    public final int widgetId;

    public ListWidgetUpdate(Context context, Intent intent, RemoteViews views, boolean compactMode, DateTimeFormatter formatter, boolean hideImage, AppWidgetManager widgetManager, int widgetId) {
        this.context = context;
        this.intent = intent;
        this.views = views;
        this.compactMode = compactMode;
        this.formatter = formatter;
        this.hideImage = hideImage;
        this.widgetManager = widgetManager;
        this.widgetId = widgetId;
    }

    @Override
    public final void run() {
        // Fetch the events falling on the nearest upcoming date
        EventDaoImpl eventDao = EventDatabase.Companion.getDatabase(context).eventDao();
        // For each row, nextDate is this year's month and day of originalDate, or next year's if
        // that month and day have already passed in local time, so an event falling today keeps
        // today. The WHERE clause keeps only rows whose nextDate equals the earliest one, which
        // the subquery finds by ordering on nextDate then originalDate with limit 1. Ties are all
        // returned: two events on the same upcoming day both come back. The 0 means the query has
        // no bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *, CASE WHEN (strftime('%m', datetime('now', 'localtime')) > strftime('%m', originalDate) OR (strftime('%m', datetime('now', 'localtime')) = strftime('%m', originalDate) AND strftime('%d', datetime('now', 'localtime')) > strftime('%d', originalDate))) THEN date(strftime('%Y', datetime('now', 'localtime')) || '-' || strftime('%m', originalDate) || '-' || strftime('%d', originalDate), '+1 year') ELSE date(strftime('%Y', datetime('now', 'localtime')) || '-' || strftime('%m', originalDate) || '-' || strftime('%d', originalDate)) END AS nextDate FROM Event WHERE nextDate = (SELECT CASE WHEN (strftime('%m', datetime('now', 'localtime')) > strftime('%m', originalDate) OR (strftime('%m', datetime('now', 'localtime')) = strftime('%m', originalDate) AND strftime('%d', datetime('now', 'localtime')) > strftime('%d', originalDate))) THEN date(strftime('%Y', datetime('now', 'localtime')) || '-' || strftime('%m', originalDate) || '-' || strftime('%d', originalDate), '+1 year') ELSE date(strftime('%Y', datetime('now', 'localtime')) || '-' || strftime('%m', originalDate) || '-' || strftime('%d', originalDate)) END AS nextDateFirst FROM Event ORDER BY nextDateFirst, originalDate limit 1) ORDER BY nextDate, originalDate",
                0);
        RoomDatabase database = eventDao.database;
        // Throws if called inside a suspending Room transaction, where a blocking query like this
        // one is not allowed.
        database.assertNotSuspendingTransaction();
        // The cursor is used as returned, with no copy and no cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<EventResult> events;
        try {
            // Each lookup throws IllegalArgumentException if the column is missing, so a schema
            // change fails here before any row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int surnameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "surname");
            int favoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
            int yearMatterColumn = CursorUtil.getColumnIndexOrThrow(cursor, "yearMatter");
            int originalDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "originalDate");
            int notesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            int imageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int nextDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "nextDate");
            // The list is sized to the row count up front.
            events = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idColumn);
                String type = cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn);
                // name is read without a null check, so it is treated as a non-null column.
                String name = cursor.getString(nameColumn);
                String surname = cursor.isNull(surnameColumn) ? null : cursor.getString(surnameColumn);
                Integer favoriteValue = cursor.isNull(favoriteColumn) ? null : cursor.getInt(favoriteColumn);
                // A nullable integer flag becomes null, true for any non-zero value, or false for
                // 0.
                Boolean favorite = favoriteValue == null ? null : Boolean.valueOf(favoriteValue.intValue() != 0);
                Integer yearMatterValue = cursor.isNull(yearMatterColumn) ? null : cursor.getInt(yearMatterColumn);
                Boolean yearMatter = yearMatterValue == null ? null : Boolean.valueOf(yearMatterValue.intValue() != 0);
                String originalDateText = cursor.isNull(originalDateColumn) ? null : cursor.getString(originalDateColumn);
                // Both date columns are stored as text and parsed by
                // ContactImporter.parseBirthday, which is passed null when the column is null.
                LocalDate originalDate = ContactImporter.parseBirthday(originalDateText);
                String notes = cursor.isNull(notesColumn) ? null : cursor.getString(notesColumn);
                byte[] image = cursor.isNull(imageColumn) ? null : cursor.getBlob(imageColumn);
                String nextDateText = cursor.isNull(nextDateColumn) ? null : cursor.getString(nextDateColumn);
                LocalDate nextDate = ContactImporter.parseBirthday(nextDateText);
                events.add(new EventResult(id, type, name, surname, favorite, yearMatter, originalDate, nextDate, notes, image));
            }
        } finally {
            // The cursor is closed, and query.release() runs, even if reading a row throws.
            cursor.close();
            query.release();
        }

        // Make it launch the app when clicked
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Tapping the header text launches the flagged intent; the PendingIntent is immutable and
        // uses request code 0.
        views.setOnClickPendingIntent(R.id.widgetTextView, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));

        // If there are no events, show a placeholder
        // An empty result shows placeholder text and the default icon instead of the list. The
        // remote adapter is not set up in this case.
        if (events.isEmpty()) {
            views.setViewVisibility(R.id.widgetListView, View.GONE);
            views.setTextViewText(R.id.notificationIcon, context.getString(R.string.no_events));
            views.setImageViewResource(R.id.upcomingIcon, R.drawable.ic_event_other);
        } else {
            views.setViewVisibility(R.id.widgetListView, View.VISIBLE);

            // Build widget text with upcoming event
            ArrayList<EventResult> filteredEvents = new ArrayList<>(events);

            // Drops the events the predicate rejects; if none survive, a copy of all fetched
            // events is used instead.
            filteredEvents.removeIf(new CheckPredicate(6, new EventCheck(9)));

            if (filteredEvents.isEmpty()) {
                filteredEvents = new ArrayList<>(events);
            }
            // The last argument tells buildEventSummary whether exactly one event remains.
            StringBuilder summary = new StringBuilder(ViewUtils.buildEventSummary(filteredEvents, this.compactMode, context, filteredEvents.size() == 1));

            if (!filteredEvents.isEmpty()) {
                summary.append("\n").append(ViewUtils.formatEventDate(filteredEvents.get(0), this.formatter, context));
            }
            views.setTextViewText(R.id.notificationIcon, summary.toString());
            views.setTextViewText(R.id.widgetSubtextView, context.getString(R.string.widget_list_subtitle));

            // Hide the upcoming event image if requested
            if (this.hideImage) {
                views.setViewVisibility(R.id.upcomingIconFrame, View.GONE);
            } else {
                views.setViewVisibility(R.id.upcomingIconFrame, View.VISIBLE);
                // If the event has a profile picture, show that; if the event is more general, show its category, otherwise a default icon
                if (filteredEvents.get(0).image != null && filteredEvents.get(0).image.length != 0) {
                    views.setImageViewBitmap(R.id.upcomingIcon, ImageConversions.toBitmap(filteredEvents.get(0).image));
                } else {
                    // A null or unrecognised type keeps the generic event icon, and the switch
                    // matches the type strings exactly, including case.
                    int icon = R.drawable.ic_event_other;
                    String type = filteredEvents.get(0).type;
                    if (type != null) {
                        switch (type) {
                            case "NAME_DAY":
                                icon = R.drawable.ic_event_name_day;
                                break;
                            case "DEATH":
                                icon = R.drawable.ic_event_death;
                                break;
                            case "ANNIVERSARY":
                                icon = R.drawable.ic_event_anniversary;
                                break;
                            case "BIRTHDAY":
                                icon = R.drawable.ic_event_birthday;
                                break;
                            default:
                                break;
                        }
                    }
                    views.setImageViewResource(R.id.upcomingIcon, icon);
                }
            }

            // Set up the intent to set the ListView content and remote adapter
            views.setRemoteAdapter(R.id.widgetListView, new Intent(context, EventWidgetService.class));

            // In order to allow the launch of pending intents to the main activity, we have to create a pending intent to tell the listview to launch the app with this template
            Intent templateIntent = new Intent(context, MainActivity.class);
            // TaskStackBuilder adds MainActivity's declared parent activities to the launch, and
            // request code 3 differs from the 0 used for the header click. FLAG_UPDATE_CURRENT
            // makes an existing matching PendingIntent take this intent's extras.
            PendingIntent pendingIntent = TaskStackBuilder.create(context).addNextIntentWithParentStack(templateIntent).getPendingIntent(3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Attaching the template to the list view makes row clicks go through this
            // PendingIntent rather than each row needing its own.
            views.setPendingIntentTemplate(R.id.widgetListView, pendingIntent);

            // Update the data for the listview containing the events
            this.widgetManager.notifyAppWidgetViewDataChanged(this.widgetId, R.id.widgetListView);
        }
        // Complete with the appwidgetmanager call
        this.widgetManager.updateAppWidget(this.widgetId, views);
    }
}
