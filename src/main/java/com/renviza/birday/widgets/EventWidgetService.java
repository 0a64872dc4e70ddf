/*
 * Supplies the list widget's rows. The host gets an EventRows factory and calls onDataSetChanged
 * to load every event from the database. It then asks for the count and for each row, whose title
 * and date text come from ViewUtils.
 */
package com.renviza.birday.widgets;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import app.birday.util.ViewUtils;

import com.renviza.birday.R;
import com.renviza.birday.model.EventResult;
import com.renviza.birday.persistence.EventDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The rows of the list widget: every event, each opening the app through the list's template.
 */
public class EventWidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new EventRows(getApplicationContext());
    }

    static final class EventRows implements RemoteViewsFactory {
        private final Context context;
        /**
         * Starts empty, so the list shows no rows until the first load.
         */
        private List<EventResult> events = new ArrayList<>();

        EventRows(Context context) {
            this.context = context;
        }

        @Override
        public void onCreate() {
        }

        // The host calls this off the main thread.
        @Override
        public void onDataSetChanged() {
            // Replaces the whole list, ordered by nextDate and then originalDate.
            events = EventDatabase.Companion.getDatabase(context).eventDao().getEvents();
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public int getCount() {
            return events.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            EventResult event = events.get(position);
            RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.event_widget);
            // compact and single together give the full name without an age.
            row.setTextViewText(R.id.event_widget_title, ViewUtils.buildEventSummary(Collections.singletonList(event), true, context, true));
            row.setTextViewText(R.id.event_widget_text, ViewUtils.formatEventDate(event, EventWidgetProvider.formatter, context));
            // An empty fill-in intent adds nothing, so every row fires the list's template
            // unchanged.
            row.setOnClickFillInIntent(R.id.eventWidgetMain, new Intent());
            return row;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Null lets the host use its default loading view.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // Row ids are the events' primary keys, which keeps them unique, as hasStableIds
            // promises.
            return events.get(position).id;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }
    }
}
