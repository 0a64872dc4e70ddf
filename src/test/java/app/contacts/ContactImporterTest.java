/*
 * Robolectric tests for ContactImporter and the database built through it. A fake contacts
 * provider supplies name rows, event rows and one photo, so one test checks loadContacts and
 * loadBirthdays end to end. Another test writes a version 1 file and opens it through getDatabase.
 * The rest pin worked numbers for date parsing, container creation, fade and fit computations,
 * open-helper creation and font accessors. closeDatabase clears the shared instance after each
 * test, so every test starts with no open database.
 */
package app.contacts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.core.provider.FontsContractCompat;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.google.gson.internal.LinkedTreeMap;
import com.renviza.birday.model.EventResult;
import com.renviza.birday.persistence.EventDatabase;

import graphics.ImageConversions;
import material.transition.FadeModeResult;
import material.transition.FitModeResult;
import model.ContactInfo;
import model.EventItem;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives real bitmap compression and decoding, which the thumbnail size checks
 * need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactImporterTest {

    /** The phone's contacts: name rows, event rows and photos, as the contacts provider gives them. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The columns follow the projection the code under test asks for, so each row below
            // must list its values in that order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Photo requests are answered only for contact 1, with a 1200x800 PNG; any other
            // contact gets an empty cursor and so no photo.
            if (uri.getPath().endsWith("/photo")) {
                if (uri.getPathSegments().get(1).equals("1")) {
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
                    cursor.addRow(new Object[]{png.toByteArray()});
                }
            } else if (selection.equals("mimetype = ?")) {
                // contact_id, prefix, given, family, middle, suffix
                cursor.addRow(new Object[]{"1", null, "Ann", "Lee", null, null});
                // A second name row for contact 1; the import keeps one contact for each id, and
                // the test expects Ann Lee.
                cursor.addRow(new Object[]{"1", null, "Annie", "Other", null, null});
                // Contact 2 has a prefix and a suffix, no given name, and a comma inside the
                // family name.
                cursor.addRow(new Object[]{"2", "Dr", null, "Smith, Jones", null, "Jr"});
            } else if (args[0].equals("1")) {
                // Event rows for contact 1: a birthday with a full date and a leap-day anniversary
                // without a year.
                cursor.addRow(new Object[]{"1990-05-20", ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY});
                cursor.addRow(new Object[]{"--02-29", ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY});
            } else {
                // Contact 2 gets a birthday whose date text cannot be parsed and an other-type
                // event without a year.
                cursor.addRow(new Object[]{"not a date", ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY});
                cursor.addRow(new Object[]{"--12-25", ContactsContract.CommonDataKinds.Event.TYPE_OTHER});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; it needs no setup.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // The import never reaches the remaining methods, so they return empty answers.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The Robolectric application, whose database path and content resolver every test uses.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        // Closing and clearing the static instance makes the next test's getDatabase build a new
        // database instead of returning a closed one.
        if (EventDatabase.instance != null) {
            EventDatabase.instance.close();
            EventDatabase.instance = null;
        }
    }

    @Test
    public void importsOneContactPerIdAndOneItemPerEvent() {
        // Registers the fake under the contacts authority, so the resolver's contacts queries
        // reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        List<ContactInfo> contacts = ContactImporter.loadContacts(context.getContentResolver());
        // Three name rows with two distinct ids give two contacts, and the first row for id 1 is
        // the one kept.
        assertEquals(2, contacts.size());
        assertEquals("Ann Lee", contacts.get(0).getFullName());
        // The 1200x800 photo becomes a 450x450 thumbnail.
        Bitmap thumbnail = ImageConversions.toBitmap(contacts.get(0).image);
        assertEquals(450, thumbnail.getWidth());
        assertEquals(450, thumbnail.getHeight());
        assertEquals("Dr ??", contacts.get(1).name);
        // The comma in the family name comes out as a space, so Smith, Jones becomes Smith  Jones
        // with two spaces, followed by the suffix.
        assertEquals("Smith  Jones Jr", contacts.get(1).surname);
        // Contact 2 gets no photo row, so its image stays null.
        assertNull(contacts.get(1).image);

        List<EventItem> items = EventDatabase.Companion.loadBirthdays(context.getContentResolver());
        // Four event rows give three items, because the row with the unparsable date text yields
        // none.
        assertEquals(3, items.size());
        assertEquals("Ann", items.get(0).name);
        assertEquals("Lee", items.get(0).surname);
        assertEquals(LocalDate.of(1990, 5, 20), items.get(0).originalDate);
        assertEquals(Boolean.TRUE, items.get(0).yearMatter);
        assertEquals("BIRTHDAY", items.get(0).type);
        // Each item carries its contact's thumbnail bytes.
        assertArrayEquals(contacts.get(0).image, items.get(0).image);
        // Imported items go through the constructor that sets notes to empty text.
        assertEquals("", items.get(0).notes);
        // A yearless --02-29 gets the year 2000, a leap year, so the day survives, and yearMatter
        // is false.
        assertEquals(LocalDate.of(2000, 2, 29), items.get(1).originalDate);
        assertEquals(Boolean.FALSE, items.get(1).yearMatter);
        assertEquals("ANNIVERSARY", items.get(1).type);
        // The name and surname come back apart even though ContactMapper joined them with a comma,
        // because the surname no longer holds one.
        assertEquals("Dr ??", items.get(2).name);
        assertEquals("Smith  Jones Jr", items.get(2).surname);
        assertEquals("OTHER", items.get(2).type);
    }

    @Test
    public void versionOneDatabaseMigratesWithItsRows() throws Exception {
        // A version 1 file under the name getDatabase opens, with no notes or image columns.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("BirdayDB"), null);
        old.execSQL("CREATE TABLE Event (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, type TEXT, name TEXT NOT NULL, surname TEXT, favorite INTEGER, yearMatter INTEGER, originalDate TEXT)");
        old.execSQL("INSERT INTO Event (type, name, surname, favorite, yearMatter, originalDate) VALUES ('BIRTHDAY', 'Ann', 'Lee', 1, 1, '1990-05-20')");
        // At version 1, Room has to run both migrations when it opens the file.
        old.setVersion(1);
        old.close();

        EventDatabase database = EventDatabase.Companion.getDatabase(context);
        // getDatabase stores its result in the static instance and returns the same object when
        // called again.
        assertSame(database, EventDatabase.instance);
        assertSame(database, EventDatabase.Companion.getDatabase(context));
        assertEquals("BirdayDB", database.getOpenHelper().getDatabaseName());
        // Room refuses queries on the main thread; the widgets query from a worker.
        List<EventResult> events = Executors.newSingleThreadExecutor().submit(() -> database.eventDao().getEvents()).get();
        assertEquals(1, events.size());
        EventResult ann = events.get(0);
        assertEquals("Ann", ann.name);
        assertEquals(Boolean.TRUE, ann.favorite);
        assertEquals(LocalDate.of(1990, 5, 20), ann.originalDate);
        // nextDate keeps the month and day, changes only the year, and never lies before today.
        assertEquals(LocalDate.of(1990, 5, 20).withYear(ann.nextDate.getYear()), ann.nextDate);
        assertFalse(ann.nextDate.isBefore(LocalDate.now()));
        // The migrated columns hold NULL for the old row.
        assertNull(ann.notes);
        assertNull(ann.image);
        // The file now reports version 3, so both migrations ran.
        assertEquals(3, database.getOpenHelper().getReadableDatabase().getVersion());
    }

    @Test
    public void callersWaitingWhileTheDatabaseIsBuiltGetThatDatabase() throws Exception {
        // Three threads, so all three calls can be waiting at the same time.
        ExecutorService threads = Executors.newFixedThreadPool(3);
        Future<EventDatabase> first;
        Future<EventDatabase> second;
        Future<EventDatabase> third;
        // Both callers arrive while another caller holds the importer, before the instance is set.
        synchronized (EventDatabase.Companion) {
            first = threads.submit(() -> EventDatabase.Companion.getDatabase(context));
            second = threads.submit(() -> EventDatabase.Companion.getDatabase(context));
            // A separate ContactImporter must still return the same database, because the instance
            // lives in EventDatabase.instance.
            third = threads.submit(() -> new ContactImporter(0).getDatabase(context));
            // The sleep gives the three threads time to reach the lock before it is released.
            Thread.sleep(200);
        }
        // All three callers, including the ones that waited, receive one and the same database.
        assertSame(first.get(), second.get());
        assertSame(first.get(), third.get());
        assertSame(first.get(), EventDatabase.instance);
        threads.shutdown();
    }

    @Test
    public void parseBirthdayMovesAnUnparsableLeapDayAndElseGivesToday() {
        // 2001 has no February 29, so that date moves to March 1.
        assertEquals(LocalDate.of(2001, 3, 1), ContactImporter.parseBirthday("2001-02-29"));
        assertEquals(LocalDate.of(2000, 2, 29), ContactImporter.parseBirthday("2000-02-29"));
        // Null and an invalid month or day both fall back to today.
        assertEquals(LocalDate.now(), ContactImporter.parseBirthday(null));
        assertEquals(LocalDate.now(), ContactImporter.parseBirthday("2001-13-45"));
        // formatDate writes ISO yyyy-MM-dd text and passes null through.
        assertEquals("2000-02-29", ContactImporter.formatDate(LocalDate.of(2000, 2, 29)));
        assertNull(ContactImporter.formatDate(null));
    }

    @Test
    public void constructGivesAFreshContainerByMode() {
        Class<?>[] types = {TreeSet.class, LinkedHashSet.class, ArrayDeque.class, ArrayList.class,
                ConcurrentSkipListMap.class, ConcurrentHashMap.class, TreeMap.class, LinkedHashMap.class};
        // Modes 14 to 21 map in order onto the types, so mode 17 gives an ArrayList.
        for (int mode = 14; mode <= 21; mode++) {
            assertSame(types[mode - 14], new ContactImporter(mode).construct().getClass());
        }
        ContactImporter other = new ContactImporter(0);
        // Any other mode gives a Gson LinkedTreeMap, a new one on each call.
        assertTrue(other.construct() instanceof LinkedTreeMap);
        assertNotSame(other.construct(), other.construct());
    }

    @Test
    public void colourComputationsFadeOverTheirPartOfTheRange() {
        // Mode 5 at fraction 0.5 of the range 0 to 1: start stays fully opaque at 255, and end is
        // 255 × 0.5 = 127.5, rounded to 128.
        FadeModeResult fadeIn = new ContactImporter(5).computeColors(0.5f, 0f, 1f);
        assertEquals(255, fadeIn.startAlpha);
        assertTrue(fadeIn.endOnTop);
        assertEquals(128, fadeIn.endAlpha);
        // Mode 6 over 0 to 0.5: fraction 0.25 is halfway, so start drops to 128 while end is fully
        // shown at 255.
        FadeModeResult fadeOut = new ContactImporter(6).computeColors(0.25f, 0f, 0.5f);
        assertEquals(128, fadeOut.startAlpha);
        assertEquals(255, fadeOut.endAlpha);
        // A fraction of 2 lies past the end, and the values come out as their final 0 and 255.
        FadeModeResult cross = new ContactImporter(7).computeColors(2f, 0f, 1f);
        assertEquals(0, cross.startAlpha);
        assertEquals(255, cross.endAlpha);
        // The default mode fades out until 35% of the range, then fades in.
        ContactImporter through = new ContactImporter(0);
        FadeModeResult middle = through.computeColors(0.35f, 0f, 1f);
        assertEquals(0, middle.startAlpha);
        assertFalse(middle.endOnTop);
        assertEquals(0, middle.endAlpha);
        // 0.175 is half of the fade-out part, so start is 255 × 0.5, rounded to 128.
        assertEquals(128, through.computeColors(0.175f, 0f, 1f).startAlpha);
        // At the end of the range the fade-in is complete at 255.
        assertEquals(255, through.computeColors(1f, 0f, 1f).endAlpha);
    }

    @Test
    public void boundsComputationsKeepTheAspectRatio() {
        ContactImporter byWidth = new ContactImporter(9);
        // 150 is halfway between the widths 100 and 200, so startScale is 150/100 = 1.5 and
        // endScale is 150/200 = 0.75, which scale the heights to 120 and 90.
        FitModeResult fit = byWidth.computeBounds(0.5f, 0f, 1f, 100f, 80f, 200f, 120f);
        assertEquals(1.5f, fit.startScale, 0f);
        assertEquals(0.75f, fit.endScale, 0f);
        assertEquals(150f, fit.startWidth, 0f);
        assertEquals(120f, fit.startHeight, 0f);
        assertEquals(90f, fit.endHeight, 0f);
        // The scaled heights differ, and that counts as overflow.
        assertTrue(byWidth.hasOverflow(fit));
        RectF bounds = new RectF(0f, 0f, 100f, 100f);
        byWidth.insetRect(bounds, 0.5f, fit);
        // Only the bottom edge moves, to 85.
        assertEquals(new RectF(0f, 0f, 100f, 85f), bounds);

        ContactImporter byHeight = new ContactImporter(0);
        FitModeResult result = new FitModeResult(1f, 1f, 100f, 50f, 60f, 50f);
        bounds = new RectF(0f, 0f, 100f, 100f);
        byHeight.insetRect(bounds, 0.5f, result);
        // Here only the sides move, each 10 inward.
        assertEquals(new RectF(10f, 0f, 90f, 100f), bounds);
        assertTrue(byHeight.hasOverflow(result));
        // Both sides end up 200 wide: the start is scaled by 2, giving 80 × 2 = 160, the end's
        // height, and the end by 1, so nothing overflows.
        FitModeResult tall = byHeight.computeBounds(1f, 0f, 1f, 100f, 80f, 200f, 160f);
        assertEquals(2f, tall.startScale, 0f);
        assertEquals(1f, tall.endScale, 0f);
        assertEquals(200f, tall.startWidth, 0f);
        assertEquals(200f, tall.endWidth, 0f);
        assertFalse(byHeight.hasOverflow(tall));
    }

    @Test
    public void createGivesAWorkingOpenHelper() {
        // A version 1 callback that creates one table, enough to show that the helper opens and
        // writes.
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE t (a INTEGER)");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // The helper comes from the configuration's name and callback.
        SupportSQLiteOpenHelper helper = new ContactImporter(0).create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name("helper.db").callback(callback).build());
        assertEquals("helper.db", helper.getDatabaseName());
        helper.getWritableDatabase().execSQL("INSERT INTO t VALUES (7)");
        // Reading back the 7 that was written shows that both handles reach the same file.
        Cursor cursor = helper.getReadableDatabase().query("SELECT a FROM t");
        assertTrue(cursor.moveToFirst());
        assertEquals(7, cursor.getInt(0));
        cursor.close();
        helper.close();
    }

    @Test
    public void fontAccessorsReadWeightAndItalic() {
        // A FontInfo with weight 700 and italic set to true.
        FontsContractCompat.FontInfo font = new FontsContractCompat.FontInfo(Uri.EMPTY, 0, 700, true, 0);
        ContactImporter importer = new ContactImporter(0);
        // getSortOrder reads the weight, and isPinned reads the italic flag.
        assertEquals(700, importer.getSortOrder(font));
        assertTrue(importer.isPinned(font));
    }
}
