/*
 * Draws minimal widgets from the options saved for each one. update reads the five booleans that
 * MinimalWidgetConfigurationActivity stores and sets every visibility, padding and gravity on
 * fresh widget_minimal views. It then queues a CompactWidgetUpdate on EventWidgetProvider's single
 * worker, passing the views and the app-wide settings. onUpdate and the configuration screen both
 * go through update.
 */
package com.renviza.birday.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.RemoteViews;

import app.widget.CompactWidgetUpdate;

import com.renviza.birday.R;
import com.renviza.birday.activities.MainActivity;

/**
 * The minimal widget: one text naming the nearest date's events, styled by the choices its
 * configuration screen saved for it.
 */
public class MinimalWidgetProvider extends AppWidgetProvider {
    public static final String CONFIGURATION = "minimal_widget";
    public static final String DARK_TEXT = "darkText";
    public static final String BACKGROUND = "background";
    public static final String COMPACT = "compact";
    public static final String ALIGN_START = "alignStart";
    public static final String SHOW_FOLLOWING = "showFollowing";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            update(context, appWidgetManager, widgetId);
        }
    }

    /**
     * For example, key(DARK_TEXT, 7) gives darkText_7, the same key the configuration screen saves
     * under.
     */
    public static String key(String option, int widgetId) {
        return option + "_" + widgetId;
    }

    /**
     * Sets every view the configuration changes, as the preview shows it, so that a host that
     * reapplies the views to the old layout shows no earlier choice.
     */
    public static void update(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        SharedPreferences configuration = context.getSharedPreferences(CONFIGURATION, Context.MODE_PRIVATE);
        // A widget with nothing saved gets false for every option.
        boolean darkText = configuration.getBoolean(key(DARK_TEXT, widgetId), false);
        boolean background = configuration.getBoolean(key(BACKGROUND, widgetId), false);
        boolean compact = configuration.getBoolean(key(COMPACT, widgetId), false);
        boolean alignStart = configuration.getBoolean(key(ALIGN_START, widgetId), false);
        boolean showFollowing = configuration.getBoolean(key(SHOW_FOLLOWING, widgetId), false);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_minimal);
        // Compact hides both titles; otherwise darkText picks which title shows. For example, with
        // darkText off and compact off, minimalTitleLight and minimalTextLight are visible and
        // their dark twins are gone.
        views.setViewVisibility(R.id.minimalTitleLight, darkText || compact ? View.GONE : View.VISIBLE);
        views.setViewVisibility(R.id.minimalTitleDark, darkText && !compact ? View.VISIBLE : View.GONE);
        views.setViewVisibility(R.id.minimalTextLight, darkText ? View.GONE : View.VISIBLE);
        views.setViewVisibility(R.id.minimalTextDark, darkText ? View.VISIBLE : View.GONE);
        // The light background goes behind dark text and the dark background behind light text;
        // neither shows without a background.
        views.setViewVisibility(R.id.minimalBackgroundLight, background && darkText ? View.VISIBLE : View.GONE);
        views.setViewVisibility(R.id.minimalBackgroundDark, background && !darkText ? View.VISIBLE : View.GONE);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.widget_padding);
        // side is the horizontal padding: widget_padding_background with a background,
        // widget_padding without one.
        int side = background ? context.getResources().getDimensionPixelSize(R.dimen.widget_padding_background) : padding;
        for (int title : new int[]{R.id.minimalTitleLight, R.id.minimalTitleDark}) {
            // Titles get top padding only with a background and always get bottom padding; with
            // the background off a title gets (padding, 0, padding, padding).
            views.setViewPadding(title, side, background ? padding : 0, side, padding);
        }
        for (int text : new int[]{R.id.minimalTextLight, R.id.minimalTextDark}) {
            // Texts get bottom padding only with a background, so without one the text sits
            // directly under the title.
            views.setViewPadding(text, side, 0, side, background ? padding : 0);
        }
        int gravity = alignStart ? Gravity.START : Gravity.CENTER;
        for (int view : new int[]{R.id.minimalLayout, R.id.minimalTitleLight, R.id.minimalTitleDark, R.id.minimalTextLight, R.id.minimalTextDark}) {
            // setGravity is called by name, so each listed view must offer setGravity(int) to
            // RemoteViews.
            views.setInt(view, "setGravity", gravity);
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The text id passed is the one left visible above, so the queued task writes into the
        // text view that is shown.
        EventWidgetProvider.updates.execute(new CompactWidgetUpdate(context, new Intent(context, MainActivity.class), views,
                preferences.getBoolean("useSorting", false), compact, EventWidgetProvider.formatter, showFollowing,
                darkText ? R.id.minimalTextDark : R.id.minimalTextLight, preferences.getBoolean("showNotification", true),
                preferences, appWidgetManager, widgetId));
    }
}
