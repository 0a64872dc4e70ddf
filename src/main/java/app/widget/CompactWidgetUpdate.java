/*
 * Refreshes a compact widget. It loads all events, sets the click target, and writes a summary of
 * the filtered events plus the first one's date, optionally followed by the next group of events.
 * It then shows or hides the notification image depending on how many days away the first event
 * is, and pushes the views with updateAppWidget last, after every view change is applied.
 */
package app.widget;

import app.birday.util.ViewUtils;

import app.widget.config.CheckPredicate;
import app.widget.config.EventCheck;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RemoteViews;

import com.renviza.birday.R;
import com.renviza.birday.model.EventResult;
import com.renviza.birday.persistence.EventDatabase;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class CompactWidgetUpdate implements Runnable {
    public final Context context;
    public final Intent intent;
    public final RemoteViews views;
    public final boolean useSorting;
    public final boolean includeUpcoming;
    public final DateTimeFormatter formatter;
    public final boolean showNextDate;
    public final int textViewId;
    public final boolean showNotification;
    public final SharedPreferences preferences;
    public final AppWidgetManager widgetManager;
    public final int widgetId;

    public CompactWidgetUpdate(Context context, Intent intent, RemoteViews views, boolean useSorting, boolean includeUpcoming, DateTimeFormatter formatter, boolean showNextDate, int textViewId, boolean showNotification, SharedPreferences preferences, AppWidgetManager widgetManager, int widgetId) {
        this.context = context;
        this.intent = intent;
        this.views = views;
        this.useSorting = useSorting;
        this.includeUpcoming = includeUpcoming;
        this.formatter = formatter;
        this.showNextDate = showNextDate;
        this.textViewId = textViewId;
        this.showNotification = showNotification;
        this.preferences = preferences;
        this.widgetManager = widgetManager;
        this.widgetId = widgetId;
    }

    @Override
    public final void run() {
        // Fetch the events
        List<EventResult> events = EventDatabase.Companion.getDatabase(context).eventDao().getEvents();

        // Make it launch the app when clicked
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The flags are added to the passed-in intent object itself, so any other use of that
        // intent carries them too.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_IMMUTABLE stops the receiver from filling in the intent; with request code 0, calls
        // made with an equal intent share one PendingIntent.
        views.setOnClickPendingIntent(R.id.notificationImage, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));

        // Build widget text with possible upcoming events
        boolean visible = true;
        ArrayList<EventResult> filteredEvents = new ArrayList<>(ViewUtils.filterEvents(events, true, this.useSorting));

        // Removes the events the predicate rejects; if that removes every event, the list is
        // rebuilt from the same filterEvents call so the summary still has content.
        filteredEvents.removeIf(new CheckPredicate(7, new EventCheck(10)));

        if (filteredEvents.isEmpty()) {
            filteredEvents = new ArrayList<>(ViewUtils.filterEvents(events, true, this.useSorting));
        }
        // The last argument tells buildEventSummary whether the list holds exactly one event.
        StringBuilder summary = new StringBuilder(ViewUtils.buildEventSummary(filteredEvents, this.includeUpcoming, context, filteredEvents.size() == 1));

        if (!filteredEvents.isEmpty()) {
            summary.append("\n").append(ViewUtils.formatEventDate(filteredEvents.get(0), this.formatter, context));
        }
        if (this.showNextDate) {
            // Filters all events with the flag false, then filters that result with the flag true,
            // and appends the summary of what remains after the next-date label and an arrow.
            List<EventResult> upcomingEvents = ViewUtils.filterEvents(ViewUtils.filterEvents(events, false, this.useSorting), true, this.useSorting);
            summary.append(" \n").append(context.getString(R.string.widget_next_label)).append(" → ").append(ViewUtils.buildEventSummary(upcomingEvents, this.includeUpcoming, context, upcomingEvents.size() == 1));
        }
        views.setTextViewText(this.textViewId, summary.toString());

        // Show the notification image only when the first event is within the largest configured number of days
        if (this.showNotification) {
            // Day counts are stored as strings; a missing set becomes empty and leaves maxDays at
            // 0. A non-numeric entry makes Integer.parseInt throw NumberFormatException.
            Set<String> dayCounts = this.preferences.getStringSet("multi_additional_notification", Collections.emptySet());
            int maxDays = 0;
            if (dayCounts != null) {
                for (String dayCount : dayCounts) {
                    int days = Integer.parseInt(dayCount);
                    if (days > maxDays) {
                        maxDays = days;
                    }
                }
            }
            // Example: entries "1" and "7" give a maxDays of 7, so a first event 8 days ahead
            // hides the image and one 7 days ahead shows it. An empty list also hides it, and
            // INVISIBLE keeps the image's space in the layout.
            if (filteredEvents.isEmpty() || ChronoUnit.DAYS.between(LocalDate.now(), filteredEvents.get(0).nextDate) > maxDays) {
                visible = false;
            }
            views.setViewVisibility(R.id.notificationImage, visible ? View.VISIBLE : View.INVISIBLE);
        } else {
            // With notifications off, the image is always shown.
            views.setViewVisibility(R.id.notificationImage, View.VISIBLE);
        }

        // Complete with the appwidgetmanager call
        this.widgetManager.updateAppWidget(this.widgetId, views);
    }
}
