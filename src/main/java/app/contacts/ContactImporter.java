/*
 * Reads each contact's structured name and photo from the Android contacts provider into
 * ContactInfo objects, keeping one entry per contact id. loadBirthdays passes those contacts
 * through a ContactMapper into ContactEvent values and parses their dates into EventItem objects,
 * dropping events whose dates fail to parse. getDatabase lazily builds one shared Room
 * EventDatabase under a class lock, and create supplies the framework SQLite open helper. The two
 * static type converters turn LocalDate values into ISO text and back. The remaining methods
 * branch on the mode field to pick a collection type, alpha ramps or a fit axis.
 */
package app.contacts;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import androidx.core.provider.FontsContractCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverter;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.google.android.material.shape.ShapePath;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;
import com.renviza.birday.persistence.EventDatabase;
import graphics.ImageConversions;
import importer.ContactMapper;
import material.transition.FadeModeResult;
import material.transition.FitModeResult;
import material.transition.TransitionUtils;
import model.ContactEvent;
import model.ContactInfo;
import model.EventItem;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

/**
 * Behavior depends on mode, fixed at construction: construct() uses 14 to 21, computeColors uses 5 to 7,
 * and the bounds methods use 9. Every other value takes the default branch.
 */
public class ContactImporter implements SupportSQLiteOpenHelper.Factory, ObjectConstructor {

    public final int mode;
    public static volatile ContactImporter instance;

    public ContactImporter(int mode) {
        this.mode = mode;
    }

    // Reads one structured name per contact id, with an optional photo thumbnail
    public static ArrayList loadContacts(ContentResolver resolver) {
        // seenIds records ids already turned into a ContactInfo, so only the first name row seen
        // for a contact is kept.
        ArrayList contacts = new ArrayList();
        Set seenIds = new LinkedHashSet();
        // The selection keeps only structured-name rows; data4, data2, data5, data3 and data6 hold
        // the prefix, given, middle, family name and suffix.
        Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, new String[]{"contact_id", "data4", "data2", "data3", "data5", "data6"}, "mimetype = ?", new String[]{"vnd.android.cursor.item/name"}, null);
        // A null cursor or one with no rows yields an empty list.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                int idIndex = cursor.getColumnIndex("contact_id");
                int prefixIndex = cursor.getColumnIndex("data4");
                int givenIndex = cursor.getColumnIndex("data2");
                int middleIndex = cursor.getColumnIndex("data5");
                int familyIndex = cursor.getColumnIndex("data3");
                int suffixIndex = cursor.getColumnIndex("data6");
                // Rows are skipped when the cursor lacks the contact id or given-name column.
                if (idIndex >= 0 && givenIndex >= 0) {
                    String id = cursor.getString(idIndex);
                    if (!seenIds.contains(id)) {
                        String prefix = cursor.isNull(prefixIndex) ? null : cursor.getString(prefixIndex);
                        if (prefix == null) {
                            prefix = "";
                        }
                        String given = cursor.getString(givenIndex);
                        if (given == null) {
                            // A missing given name becomes "??" so that the name is never empty.
                            given = "??";
                        }
                        String middle = cursor.isNull(middleIndex) ? null : cursor.getString(middleIndex);
                        if (middle == null) {
                            middle = "";
                        }
                        String family = cursor.isNull(familyIndex) ? null : cursor.getString(familyIndex);
                        if (family == null) {
                            family = "";
                        }
                        String suffix = cursor.isNull(suffixIndex) ? null : cursor.getString(suffixIndex);
                        if (suffix == null) {
                            suffix = "";
                        }
                        // Commas become spaces before trimming; for example prefix "", given "Ann"
                        // and middle "Lee" give " Ann Lee", trimmed to "Ann Lee".
                        String name = StringsKt.trim((prefix + " " + given + " " + middle).replace(',', ' ')).toString();
                        String surname = StringsKt.trim((family + " " + suffix).replace(',', ' ')).toString();
                        Uri contactsUri = ContactsContract.Contacts.CONTENT_URI;
                        // A null id throws NullPointerException here, and a non-numeric id would
                        // throw NumberFormatException in Long.parseLong below; neither is caught.
                        Intrinsics.checkNotNull(id);
                        Bitmap photo = null;
                        // The stream is closed by try-with-resources, and an IOException leaves
                        // the contact without a photo.
                        try (InputStream photoStream = ContactsContract.Contacts.openContactPhotoInputStream(resolver, ContentUris.withAppendedId(contactsUri, Long.parseLong(id)))) {
                            photo = BitmapFactory.decodeStream(photoStream);
                        } catch (IOException ignored) {
                        }
                        byte[] photoBytes = null;
                        if (photo != null) {
                            int width = photo.getWidth();
                            int height = photo.getHeight();
                            // The square side is the shorter edge capped at 450; a 1200x800 photo
                            // gives 450, and a 300x400 photo gives 300.
                            if (width > height) {
                                width = height;
                            }
                            if (width > 450) {
                                width = 450;
                            }
                            // The photo is recycled and must not be used after this call.
                            Bitmap thumbnail = ThumbnailUtils.extractThumbnail(photo, width, width, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                            photoBytes = ImageConversions.toByteArray(thumbnail);
                        }
                        // photoBytes stays null for contacts without a decoded photo.
                        ContactInfo contact = new ContactInfo(id, name, surname, photoBytes);
                        contacts.add(contact);
                        seenIds.add(id);
                        Log.d("import", "birday name is: " + contact.getFullName() + " for id " + id);
                    }
                }
            }
        }
        // The cursor is closed only after the loop finishes.
        if (cursor != null) {
            cursor.close();
        }
        return contacts;
    }

    public EventDatabase getDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Fast path without locking once the database exists.
        EventDatabase cached = EventDatabase.instance;
        if (cached != null) {
            return cached;
        }
        synchronized (EventDatabase.class) {
            // A caller that waited on the lock returns the instance built meanwhile.
            if (EventDatabase.instance != null) {
                return EventDatabase.instance;
            }
            // Using the application context keeps the shared database from holding on to the
            // caller's Activity or other short-lived context.
            Context applicationContext = context.getApplicationContext();
            RoomDatabase.Builder<EventDatabase> builder = Room.databaseBuilder(applicationContext, EventDatabase.class, "BirdayDB");
            // Both migrations are registered before build() so Room can upgrade an existing
            // database file.
            builder.addMigrations(EventDatabase.firstMigration);
            builder.addMigrations(EventDatabase.secondMigration);
            EventDatabase database = builder.build();
            // Storing the instance inside the lock makes later callers take the fast path.
            EventDatabase.instance = database;
            return database;
        }
    }

    /**
     * A null text yields today's date, and text that fails to parse also yields today unless it is
     * a 29 February.
     */
    @TypeConverter
    public static LocalDate parseBirthday(String text) {
        LocalDate parsed;
        try {
            parsed = text == null ? LocalDate.now() : LocalDate.parse(text);
        } catch (Exception ignored) {
            // Math.min keeps substring in range for texts shorter than five characters; these give
            // "" and fall through to today.
            String monthDay = text.substring(Math.min(5, text.length()));
            // An unparsable February 29 moves to March 1 of the same year
            if (monthDay.equals("02-29")) {
                // "2001-02-29" fails because 2001 is not a leap year, so yearPart "2001-" becomes
                // "2001-03-01"; reaching here means the text has at least ten characters.
                String yearPart = text.substring(0, 5);
                parsed = LocalDate.parse(yearPart.concat("03-01"));
            } else {
                parsed = LocalDate.now();
            }
        }
        return parsed;
    }

    @TypeConverter
    public static String formatDate(LocalDate date) {
        // Writes ISO yyyy-MM-dd text, the format parseBirthday reads back; null maps to null.
        return date == null ? null : date.toString();
    }

    public ArrayList loadBirthdays(ContentResolver resolver) {
        ArrayList contacts = loadContacts(resolver);
        Sequence contactSequence = CollectionsKt.asSequence(contacts);
        ContactMapper mapper = new ContactMapper(this, 2, resolver);
        // toList forces the lazy sequence, so all mapper work for every contact happens before the
        // loop.
        Iterable events = SequencesKt.toList(SequencesKt.flatMapIterable(contactSequence, mapper));
        ArrayList birthdays = new ArrayList();
        // Each element is cast to ContactEvent, and any other type throws ClassCastException.
        for (ContactEvent event : (Iterable<ContactEvent>) events) {
            String fullName = event.name;
            String dateText = event.date;
            // "Ann, Lee" gives name "Ann" and surname "Lee"; a name without a comma, or with more
            // than one, gets an empty surname.
            List nameParts = StringsKt.split(fullName, new String[]{","}, false, 0);
            String type = event.type;
            boolean hasYear = false;
            String name = StringsKt.trim((String) nameParts.get(0)).toString();
            String surname = nameParts.size() == 2 ? StringsKt.trim((String) nameParts.get(1)).toString() : "";
            EventItem item = null;
            try {
                // Texts shorter than eight characters are rewritten before parsing
                if (dateText.length() < 8) {
                    // --MM-dd gets the leap year 2000 as its placeholder, so that --02-29 parses too
                    dateText = "2000" + dateText.substring(1);
                } else {
                    hasYear = true;
                }
                // For example "--05-17" becomes "2000-05-17" with hasYear false, while
                // "1990-05-17" parses as is with hasYear true; a null or empty date throws here
                // and is caught.
                LocalDate date = LocalDate.parse(dateText);
                item = new EventItem(event.id, name, surname, null, hasYear, date, type, event.image);
            } catch (Exception ignored) {
            }
            // Events whose date fails to parse are left out instead of ending the import.
            if (item != null) {
                birthdays.add(item);
            }
        }
        return birthdays;
    }

    /**
     * Both accessors require a FontInfo. Any other type throws ClassCastException.
     */
    public int getSortOrder(Object item) {
        return ((FontsContractCompat.FontInfo) item).getWeight();
    }

    public boolean isPinned(Object item) {
        return ((FontsContractCompat.FontInfo) item).isItalic();
    }

    @Override
    public Object construct() {
        switch (this.mode) {
            default:
                return new LinkedTreeMap(true);
            case 14:
                return new TreeSet();
            case 15:
                return new LinkedHashSet();
            case 16:
                return new ArrayDeque();
            case 17:
                return new ArrayList();
            case 18:
                return new ConcurrentSkipListMap();
            case 19:
                return new ConcurrentHashMap();
            case 20:
                return new TreeMap();
            case 21:
                return new LinkedHashMap();
        }
    }

    /**
     * In mode 5 the first value is 255 and the last ramps from 0 to 255. In mode 6 the first ramps
     * from 255 to 0 and the last stays 255. Mode 7 runs both ramps over the same range.
     */
    public FadeModeResult computeColors(float progress, float start, float end) {
        switch (this.mode) {
            case 5:
                return new FadeModeResult(255, true, TransitionUtils.lerp(start, end, progress, 0, 255));
            case 6:
                int startAlpha = TransitionUtils.lerp(start, end, progress, 255, 0);
                return new FadeModeResult(startAlpha, false, 255);
            case 7:
                return new FadeModeResult(TransitionUtils.lerp(start, end, progress, 255, 0), false, TransitionUtils.lerp(start, end, progress, 0, 255));
            default:
                // The default mode splits the range at 35%: with start 0.2 and end 0.6 the
                // midpoint is 0.34, the first ramp runs from 0.2 to 0.34 and the second from 0.34
                // to 0.6.
                float midpoint = (end - start) * 0.35f + start;
                return new FadeModeResult(TransitionUtils.lerp(start, midpoint, progress, 255, 0), false, TransitionUtils.lerp(midpoint, end, progress, 0, 255));
        }
    }

    public FitModeResult computeBounds(float progress, float rangeStart, float rangeEnd, float startWidth, float startHeight, float endWidth, float endHeight) {
        switch (this.mode) {
            case 9:
                // Mode 9 interpolates width and scales each height by its own ratio; widths 100
                // and 200 fitted to 150 give scales 1.5 and 0.75, so heights 80 and 300 become 120
                // and 225.
                float fittedWidth = TransitionUtils.lerp(startWidth, endWidth, rangeStart, rangeEnd, progress, true);
                float startScale = fittedWidth / startWidth;
                float endScale = fittedWidth / endWidth;
                return new FitModeResult(startScale, endScale, fittedWidth, startHeight * startScale, fittedWidth, endHeight * endScale);
            default:
                float fittedHeight = TransitionUtils.lerp(startHeight, endHeight, rangeStart, rangeEnd, progress, true);
                // A zero start or end height gives an infinite or NaN ratio here, because float
                // division does not throw.
                float startRatio = fittedHeight / startHeight;
                float endRatio = fittedHeight / endHeight;
                return new FitModeResult(startRatio, endRatio, startWidth * startRatio, fittedHeight, endWidth * endRatio, fittedHeight);
        }
    }

    public void applyOffset(float length, float center, float fraction, ShapePath path) {
        // Only length is used; center and fraction do not affect the path.
        path.lineTo(length, 0.0f);
    }

    public void insetRect(RectF bounds, float fraction, FitModeResult result) {
        switch (this.mode) {
            case 9:
                // Mode 9 lifts the bottom edge by the height difference times fraction.
                bounds.bottom -= Math.abs(result.endHeight - result.startHeight) * fraction;
                break;
            default:
                // The width difference is split evenly so the rect stays centered; widths 100 and
                // 160 with fraction 0.5 move each side in by 15.
                float inset = (Math.abs(result.endWidth - result.startWidth) / 2.0f) * fraction;
                bounds.left += inset;
                bounds.right -= inset;
                break;
        }
    }

    public boolean hasOverflow(FitModeResult result) {
        switch (this.mode) {
            case 9:
                // The axis compared here is the one insetRect trims for the same mode.
                return result.startHeight > result.endHeight;
            default:
                return result.startWidth > result.endWidth;
        }
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
        // Each call builds a new helper from the configuration's context, name, callback and two
        // flags.
        return new FrameworkSQLiteOpenHelper(config.context, config.name, config.callback, config.useNoBackupDirectory, config.allowDataLossOnRecovery);
    }
}
