/*
 * Drives the app's home-screen widgets end to end under Robolectric. Tests write events straight
 * into EventDatabase with SQL, then let the AppWidgetManager shadow create a widget or call its
 * provider's onUpdate. They then read the text, visibility and icons of the views built from the
 * widget's RemoteViews. Updates run on EventWidgetProvider's updates executor, so every step that
 * triggers one is followed by waitForUpdates before any assertion. Settings go into the default
 * shared preferences, and the database singleton is closed after each test. The ViewUtils
 * filtering and summary helpers and the configuration activity's live preview are tested directly.
 */
package com.renviza.birday.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.birday.util.ViewUtils;

import com.renviza.birday.R;
import com.renviza.birday.activities.MinimalWidgetConfigurationActivity;
import com.renviza.birday.model.EventResult;
import com.renviza.birday.persistence.EventDatabase;

import databinding.WidgetConfigBinding;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The shadow acts as the widget host: it creates providers and keeps, for each widget, a view
     * tree built from its latest RemoteViews, returned by getViewFor.
     */
    private final ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(context));
    /**
     * Captured once per test instance, so inserted dates and expected strings such as "Today" come
     * from the same day.
     */
    private final LocalDate today = LocalDate.now();

    @After
    public void closeDatabase() {
        // getDatabase keeps its database in this static field. Closing and clearing it makes the
        // next test's first getDatabase call open a new database rather than reuse one tied to
        // this test's application.
        if (EventDatabase.instance != null) {
            EventDatabase.instance.close();
            EventDatabase.instance = null;
        }
    }

    private void insert(String type, String name, String surname, boolean favorite, boolean yearMatter, LocalDate originalDate) {
        SupportSQLiteDatabase database = EventDatabase.Companion.getDatabase(context).getOpenHelper().getWritableDatabase();
        // Columns not named take their table defaults; originalDate is stored as LocalDate's ISO
        // year-month-day text.
        database.execSQL("INSERT INTO Event (type, name, surname, favorite, yearMatter, originalDate) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{type, name, surname, favorite, yearMatter, originalDate.toString()});
    }

    // Ann and Bob today, Bob the favorite; Cid in three days.
    private void insertThree() {
        insert("BIRTHDAY", "Ann", "Lee", false, true, today.minusYears(30));
        insert("ANNIVERSARY", "Bob", "Ray", true, true, today.minusYears(40));
        // Cid's year does not matter, which is why no age is expected for him in later summaries.
        insert("OTHER", "Cid", "Fox", false, false, today.plusDays(3).minusYears(20));
    }

    private static void waitForUpdates() throws Exception {
        // The empty task finishes only after every update submitted before it has run, provided
        // updates runs tasks in submission order.
        EventWidgetProvider.updates.submit(() -> { }).get();
    }

    // The app's default preferences, which the widgets read
    private SharedPreferences.Editor preferences() {
        // This is the file name Android's default shared preferences use, and commit writes
        // synchronously, so an update triggered right after sees the new values.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit();
    }

    // What the host does when the widget's update period comes
    private void update(int widgetId) throws Exception {
        // Calls the provider instance the shadow created for this widget with the real manager, so
        // whatever the provider pushes lands back in the shadow.
        host.getAppWidgetProviderFor(widgetId).onUpdate(context, AppWidgetManager.getInstance(context), new int[]{widgetId});
        waitForUpdates();
    }

    private String text(int widgetId, int viewId) {
        // Both helpers look in the latest view tree the shadow built, so they must be called again
        // after each update rather than cached.
        return ((TextView) host.getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    private int visibility(int widgetId, int viewId) {
        return host.getViewFor(widgetId).findViewById(viewId).getVisibility();
    }

    @Test
    public void minimalWidgetNamesTheNearestFavoritesAndFollowsItsConfiguration() throws Exception {
        insertThree();
        // Creating the widget already runs the provider's first update, hence the wait before
        // reading any text.
        int widgetId = host.createWidget(MinimalWidgetProvider.class, R.layout.widget_minimal);
        waitForUpdates();
        // Bob is shown rather than Ann, who shares the day, because he is the favorite; his year
        // matters, giving the age suffix (40).
        assertEquals("Bob Ray (40)\nToday", text(widgetId, R.id.minimalTextLight));
        assertEquals(View.VISIBLE, visibility(widgetId, R.id.minimalTitleLight));
        assertEquals(View.VISIBLE, visibility(widgetId, R.id.notificationImage));

        ActivityController<MinimalWidgetConfigurationActivity> configuration = Robolectric.buildActivity(MinimalWidgetConfigurationActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup();
        WidgetConfigBinding binding = configuration.get().binding;
        binding.darkText.setChecked(true);
        binding.compact.setChecked(true);
        binding.showFollowing.setChecked(true);
        // The click both updates the widget, which the wait covers, and finishes the activity with
        // RESULT_OK.
        binding.confirmButton.performClick();
        waitForUpdates();
        assertTrue(configuration.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(configuration.get()).getResultCode());
        // The result intent must carry the widget id back, as the host expects from a
        // configuration activity.
        assertEquals(widgetId, shadowOf(configuration.get()).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));

        // Dark text hides the light text and compact hides the dark title. The message therefore
        // sits in minimalTextDark: compact drops the age, and showFollowing adds the next event,
        // Cid, on a "Then →" line.
        assertEquals(View.GONE, visibility(widgetId, R.id.minimalTextLight));
        assertEquals(View.GONE, visibility(widgetId, R.id.minimalTitleDark));
        assertEquals("Bob Ray\nToday \nThen → Cid Fox", text(widgetId, R.id.minimalTextDark));
    }

    @Test
    public void minimalWidgetImageFollowsTheNoticeDays() throws Exception {
        int widgetId = host.createWidget(MinimalWidgetProvider.class, R.layout.widget_minimal);
        waitForUpdates();
        assertEquals("No events", text(widgetId, R.id.minimalTextLight));
        // INVISIBLE, not GONE, so the image still takes its space.
        assertEquals(View.INVISIBLE, visibility(widgetId, R.id.notificationImage));

        insert("BIRTHDAY", "Cid", "Fox", false, true, today.plusDays(3).minusYears(20));
        // Cid is three days away: with only 2 among the notice days the image stays hidden, and
        // once the set holds 3 it shows.
        preferences().putStringSet("multi_additional_notification", Set.of("2")).commit();
        update(widgetId);
        // Uses the provider's own formatter so the expected date matches whatever pattern it
        // applies.
        assertEquals("Cid Fox (20)\n" + today.plusDays(3).format(EventWidgetProvider.formatter), text(widgetId, R.id.minimalTextLight));
        assertEquals(View.INVISIBLE, visibility(widgetId, R.id.notificationImage));

        preferences().putStringSet("multi_additional_notification", Set.of("1", "3")).commit();
        update(widgetId);
        assertEquals(View.VISIBLE, visibility(widgetId, R.id.notificationImage));
    }

    @Test
    public void listWidgetShowsTheNearestEventsAndTheirIcon() throws Exception {
        int widgetId = host.createWidget(EventWidgetProvider.class, R.layout.widget_list);
        waitForUpdates();
        // The list widget puts its summary in notificationIcon; with no events the list is GONE
        // and the upcoming icon is the OTHER type's drawable.
        assertEquals("No events", text(widgetId, R.id.notificationIcon));
        assertEquals(View.GONE, visibility(widgetId, R.id.widgetListView));
        ImageView icon = host.getViewFor(widgetId).findViewById(R.id.upcomingIcon);
        assertEquals(R.drawable.ic_event_other, shadowOf(icon.getDrawable()).getCreatedFromResId());

        insertThree();
        update(widgetId);
        assertEquals("Bob Ray (40)\nToday", text(widgetId, R.id.notificationIcon));
        assertEquals(context.getString(R.string.widget_list_subtitle), text(widgetId, R.id.widgetSubtextView));
        assertEquals(View.VISIBLE, visibility(widgetId, R.id.widgetListView));
        icon = host.getViewFor(widgetId).findViewById(R.id.upcomingIcon);
        // The icon follows the shown event's type, so Bob's ANNIVERSARY gives the anniversary
        // drawable.
        assertEquals(R.drawable.ic_event_anniversary, shadowOf(icon.getDrawable()).getCreatedFromResId());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // instance is non-null here because insertThree opened the database; once Bob has image
        // bytes, the icon becomes a BitmapDrawable instead of the resource drawable.
        EventDatabase.instance.getOpenHelper().getWritableDatabase().execSQL("UPDATE Event SET image = ? WHERE name = ?", new Object[]{png.toByteArray(), "Bob"});
        update(widgetId);
        icon = host.getViewFor(widgetId).findViewById(R.id.upcomingIcon);
        assertTrue(icon.getDrawable() instanceof BitmapDrawable);

        // hideImage removes the whole icon frame and compactMode drops the age from the summary.
        preferences().putBoolean("hideImage", true).putBoolean("compactMode", true).commit();
        update(widgetId);
        assertEquals(View.GONE, visibility(widgetId, R.id.upcomingIconFrame));
        assertEquals("Bob Ray\nToday", text(widgetId, R.id.notificationIcon));
    }

    @Test
    public void listServiceGivesARowPerEvent() throws Exception {
        insertThree();
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(EventWidgetService.class).onGetViewFactory(new Intent());
        // Only after onDataSetChanged, run on the updates executor and awaited, do getCount and
        // getViewAt reflect the three rows.
        EventWidgetProvider.updates.submit(rows::onDataSetChanged).get();
        assertEquals(3, rows.getCount());
        // apply builds real views from the row's RemoteViews with no parent, so their text can be
        // read.
        View first = rows.getViewAt(0).apply(context, null);
        assertEquals("Bob Ray", ((TextView) first.findViewById(R.id.event_widget_title)).getText().toString());
        assertEquals("Today", ((TextView) first.findViewById(R.id.event_widget_text)).getText().toString());
        View last = rows.getViewAt(2).apply(context, null);
        assertEquals("Cid Fox", ((TextView) last.findViewById(R.id.event_widget_title)).getText().toString());
        // A future event shows its date in the provider's format instead of "Today".
        assertEquals(today.plusDays(3).format(EventWidgetProvider.formatter), ((TextView) last.findViewById(R.id.event_widget_text)).getText().toString());
    }

    @Test
    public void eventsAreFilteredByDateSortedAndNamed() {
        EventResult bob = new EventResult(1, "BIRTHDAY", "Bob", "Ray", false, true, today.minusYears(40), today, "", null);
        EventResult ann = new EventResult(2, "BIRTHDAY", "Ann", "Lee", false, true, today.minusYears(30), today, "", null);
        EventResult cid = new EventResult(3, "OTHER", "Cid", null, false, false, today.minusYears(20), today.plusDays(3), "", null);
        List<EventResult> events = List.of(bob, ann, cid);
        // With the first flag true only the events whose second date is today remain (Bob, Ann),
        // and with it false only Cid. The second flag true sorts by name, putting Ann before Bob,
        // while false keeps list order.
        assertEquals(List.of(bob, ann), ViewUtils.filterEvents(events, true, false));
        assertEquals(List.of(ann, bob), ViewUtils.filterEvents(events, true, true));
        assertEquals(List.of(cid), ViewUtils.filterEvents(events, false, true));
        // Names are joined with ", ". The second argument drops the ages, an event whose year does
        // not matter never gets one, and an empty list gives "No events".
        assertEquals("Bob (40), Ann (30)", ViewUtils.buildEventSummary(List.of(bob, ann), false, context, false));
        assertEquals("Bob, Ann", ViewUtils.buildEventSummary(List.of(bob, ann), true, context, false));
        assertEquals("Cid", ViewUtils.buildEventSummary(List.of(cid), false, context, true));
        assertEquals("No events", ViewUtils.buildEventSummary(List.of(), false, context, true));
    }

    @Test
    public void configurationSwitchesChangeThePreview() {
        // Built without a widget id, the activity still sets up its preview, which each switch
        // updates at once.
        WidgetConfigBinding b = Robolectric.buildActivity(MinimalWidgetConfigurationActivity.class).setup().get().binding;
        b.darkText.setChecked(true);
        assertEquals(View.GONE, b.previewTitleLight.getVisibility());
        assertEquals(View.GONE, b.previewTextLight.getVisibility());
        assertEquals(View.VISIBLE, b.previewTitleDark.getVisibility());
        assertEquals(View.VISIBLE, b.previewTextDark.getVisibility());

        // With a background, the light background shows and the dark one hides. The title then
        // gets widget_padding_background on its left and widget_padding above, and the text
        // widget_padding below.
        b.background.setChecked(true);
        assertEquals(View.VISIBLE, b.previewBackgroundLight.getVisibility());
        assertEquals(View.GONE, b.previewBackgroundDark.getVisibility());
        int padding = b.getRoot().getResources().getDimensionPixelSize(R.dimen.widget_padding);
        int side = b.getRoot().getResources().getDimensionPixelSize(R.dimen.widget_padding_background);
        assertEquals(side, b.previewTitleDark.getPaddingLeft());
        assertEquals(padding, b.previewTitleDark.getPaddingTop());
        assertEquals(padding, b.previewTextDark.getPaddingBottom());

        b.compact.setChecked(true);
        assertEquals(View.GONE, b.previewTitleDark.getVisibility());
        b.compact.setChecked(false);
        assertEquals(View.VISIBLE, b.previewTitleDark.getVisibility());

        b.showFollowing.setChecked(true);
        // The database is empty here, so both the current line and the following one read "No
        // events".
        assertEquals("No events \nThen → No events", b.previewTextDark.getText().toString());

        b.alignStart.setChecked(true);
        // Masking with RELATIVE_HORIZONTAL_GRAVITY_MASK drops the vertical bits but keeps the
        // relative-direction flag, so START passes where LEFT would not.
        assertEquals(Gravity.START, b.previewTextDark.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertEquals(Gravity.START, b.previewLayout.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
    }
}
