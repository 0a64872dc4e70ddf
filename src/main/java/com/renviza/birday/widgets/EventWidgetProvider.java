/*
 * Refreshes list widgets. For each id the host asks about, it builds fresh views from widget_list
 * and queues a ListWidgetUpdate with the app's compactMode and hideImage settings, both false when
 * unset. The executor is shared with MinimalWidgetProvider, and its one thread runs every widget
 * task in the order queued.
 */
package com.renviza.birday.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import app.widget.ListWidgetUpdate;

import com.renviza.birday.R;
import com.renviza.birday.activities.MainActivity;

import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The list widget: the nearest date's events above the list of all events.
 */
public class EventWidgetProvider extends AppWidgetProvider {
    // The widget updates query the database, which Room refuses on the main thread.
    static final ExecutorService updates = Executors.newSingleThreadExecutor();
    /**
     * A MEDIUM localized date, shared by the list rows and the minimal widget.
     */
    static final DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        for (int widgetId : appWidgetIds) {
            // A new RemoteViews for each widget, since each queued task fills and sends its own.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_list);
            updates.execute(new ListWidgetUpdate(context, new Intent(context, MainActivity.class), views,
                    preferences.getBoolean("compactMode", false), formatter,
                    preferences.getBoolean("hideImage", false), appWidgetManager, widgetId));
        }
    }
}
