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

import com.renviza.birday.persistence.EventDatabase;
import importer.ContactMapper;
import model.ContactEvent;
import model.ContactInfo;
import model.EventItem;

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

/**
 * Behavior depends on mode, fixed at construction: n() uses 14 to 21, computeColors uses 5 to 7,
 * and the bounds methods use 9. Every other value takes the default branch.
 */
public class ContactImporter implements z0.b_2, Z.j_2, L1.p_2 {

    public final int mode;
    public static volatile ContactImporter instance;

    public ContactImporter(int mode) {
        this.mode = mode;
    }

    // Reads one structured name per contact id, with an optional photo thumbnail
    public static ArrayList loadContacts(ContentResolver resolver) {
        z2.h_2.e(resolver, "resolver");
        ArrayList contacts = new ArrayList();
        // Only the first name row seen for a contact id is kept. Later rows with the same id are
        // skipped.
        Set seenIds = new LinkedHashSet();
        // These are the standard structured-name columns: data4 prefix, data2 given, data5 middle,
        // data3 family and data6 suffix.
        Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, new String[]{"contact_id", "data4", "data2", "data3", "data5", "data6"}, "mimetype = ?", new String[]{"vnd.android.cursor.item/name"}, null);
        // A null or empty cursor returns an empty list.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                int idIndex = cursor.getColumnIndex("contact_id");
                int prefixIndex = cursor.getColumnIndex("data4");
                int givenIndex = cursor.getColumnIndex("data2");
                int middleIndex = cursor.getColumnIndex("data5");
                int familyIndex = cursor.getColumnIndex("data3");
                int suffixIndex = cursor.getColumnIndex("data6");
                // Rows are skipped when the contact_id or given-name column is absent.
                if (idIndex >= 0 && givenIndex >= 0) {
                    String id = cursor.getString(idIndex);
                    if (!seenIds.contains(id)) {
                        String prefix = cursor.isNull(prefixIndex) ? null : cursor.getString(prefixIndex);
                        if (prefix == null) {
                            prefix = "";
                        }
                        String given = cursor.getString(givenIndex);
                        // A contact with no given name shows "??".
                        if (given == null) {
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
                        // The first name is built from prefix, given and middle. loadBirthdays
                        // later splits names on commas, so commas inside these parts are relevant
                        // there.
                        String name = G2.k.x0(G2.k.k0(prefix + " " + given + " " + middle, ',', ' ')).toString();
                        String surname = G2.k.x0(G2.k.k0(family + " " + suffix, ',', ' ')).toString();
                        Uri contactsUri = ContactsContract.Contacts.CONTENT_URI;
                        z2.h_2.b(id);
                        // The id must be numeric, or Long.parseLong throws. A contact without a
                        // photo gets no thumbnail.
                        Bitmap photo = BitmapFactory.decodeStream(ContactsContract.Contacts.openContactPhotoInputStream(resolver, ContentUris.withAppendedId(contactsUri, Long.parseLong(id))));
                        byte[] photoBytes = null;
                        if (photo != null) {
                            int width = photo.getWidth();
                            int height = photo.getHeight();
                            // The thumbnail is a square whose side is the shorter edge, capped at
                            // 450. For example, a 1200x800 photo gives side 800, capped to 450, so
                            // the thumbnail is 450x450.
                            if (width > height) {
                                width = height;
                            }
                            if (width > 450) {
                                width = 450;
                            }
                            // Option 2 is ThumbnailUtils.OPTIONS_RECYCLE_INPUT, so photo is
                            // recycled and must not be used after this call.
                            Bitmap thumbnail = ThumbnailUtils.extractThumbnail(photo, width, width, 2);
                            z2.h_2.b(thumbnail);
                            photoBytes = a.a_2.f(thumbnail);
                        }
                        ContactInfo contact = new ContactInfo(id, name, surname, photoBytes);
                        contacts.add(contact);
                        seenIds.add(id);
                        Log.d("import", "birday name is: " + contact.getFullName() + " for id " + id);
                    }
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return contacts;
    }

    public EventDatabase getDatabase(Context context) {
        z2.h_2.e(context, "context");
        // An existing shared instance is returned without taking the lock.
        EventDatabase cached = EventDatabase.instance;
        if (cached != null) {
            return cached;
        }
        synchronized (this) {
            // The application context is used so the database does not hold on to the caller's
            // context.
            Context applicationContext = context.getApplicationContext();
            z2.h_2.d(applicationContext, "getApplicationContext(...)");
            v0.o_2 builder = I0.y_2.q(applicationContext, EventDatabase.class, "BirdayDB");
            // The migrations are added in order, first then second. The built database is
            // published in EventDatabase.instance for later calls.
            builder.a(EventDatabase.firstMigration);
            builder.a(EventDatabase.secondMigration);
            EventDatabase database = (EventDatabase) builder.b();
            EventDatabase.instance = database;
            return database;
        }
    }

    /**
     * Parses yyyy-MM-dd text, and null gives today. On failure, the month-day is read from the
     * sixth character on. For example, "2001-02-29" becomes 2001-03-01, and any other unparsable
     * text gives today.
     */
    public static LocalDate parseBirthday(String text) {
        LocalDate parsed;
        try {
            parsed = text == null ? LocalDate.now() : LocalDate.parse(text);
        } catch (Exception ignored) {
            z2.h_2.b(text);
            String monthDay = text.substring(5);
            z2.h_2.d(monthDay, "substring(...)");
            // An unparsable February 29 moves to March 1 of the same year
            if (monthDay.equals("02-29")) {
                String yearPart = text.substring(0, 5);
                z2.h_2.d(yearPart, "substring(...)");
                parsed = LocalDate.parse(yearPart.concat("03-01"));
            } else {
                parsed = LocalDate.now();
            }
        }
        return parsed;
    }

    public ArrayList loadBirthdays(ContentResolver resolver) {
        ArrayList contacts = loadContacts(resolver);
        F2.j_2 contactSequence = new F2.j_2(1, contacts);
        ContactMapper mapper = new ContactMapper(this, 2, resolver);
        F2.n_2 sequenceInstance = F2.n_2.l;
        Iterable events = F2.h_2.m0(new F2.d_2(contactSequence, mapper));
        ArrayList birthdays = new ArrayList();
        for (ContactEvent event : (Iterable<ContactEvent>) events) {
            String fullName = event.name;
            String dateText = event.date;
            // Name and surname come from the comma split. The surname is filled only when there
            // are exactly two parts. "Ann, Lee" gives "Ann" and "Lee", while "A, B, C" keeps "A"
            // and an empty surname.
            List nameParts = G2.k.q0(fullName, new String[]{","});
            String type = event.type;
            // An event counts as having a year only when its date text is at least eight
            // characters long.
            boolean hasYear = false;
            String name = G2.k.x0((String) nameParts.get(0)).toString();
            String surname = nameParts.size() == 2 ? G2.k.x0((String) nameParts.get(1)).toString() : "";
            EventItem item = null;
            try {
                // Texts shorter than eight characters are rewritten before parsing
                if (dateText.length() < 8) {
                    dateText = G2.k.m0(dateText);
                } else {
                    hasYear = true;
                }
                LocalDate date = LocalDate.parse(dateText);
                z2.h_2.d(date, "parse(...)");
                item = new EventItem(event.id, name, surname, null, Boolean.valueOf(hasYear), date, type, event.image, 16);
            } catch (Exception ignored) {
            }
            if (item != null) {
                birthdays.add(item);
            }
        }
        return birthdays;
    }

    /**
     * Both accessors require a Q.h_2. Any other type throws ClassCastException.
     */
    public int getSortOrder(Object item) {
        return ((Q.h_2) item).c;
    }

    public boolean isPinned(Object item) {
        return ((Q.h_2) item).d;
    }

    @Override
    public Object n() {
        // Each call returns a fresh, empty instance. Modes 18 and 19 give concurrent maps.
        switch (this.mode) {
            default:
                return new L1.o_2(true);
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

    public H1.b_2 computeColors(float progress, float start, float end) {
        switch (this.mode) {
            case 5:
                return new H1.b_2(255, true, H1.j_2.e(start, end, progress, 0, 255));
            case 6:
                int startAlpha = H1.j_2.e(start, end, progress, 255, 0);
                return new H1.b_2(startAlpha, false, 255);
            case 7:
                return new H1.b_2(H1.j_2.e(start, end, progress, 255, 0), false, H1.j_2.e(start, end, progress, 0, 255));
            default:
                // The default mode splits the range at a point derived with factor 0.35. The first
                // value uses start to midpoint, and the third uses midpoint to end.
                float midpoint = A.a_2.c(end, start, 0.35f, start);
                return new H1.b_2(H1.j_2.e(start, midpoint, progress, 255, 0), false, H1.j_2.e(midpoint, end, progress, 0, 255));
        }
    }

    public H1.c_2 computeBounds(float progress, float rangeStart, float rangeEnd, float startWidth, float startHeight, float endWidth, float endHeight) {
        switch (this.mode) {
            case 9:
                // Both scales are taken from one fitted width, so each height keeps its aspect
                // ratio. For widths 100 and 200 with a fitted width of 150, the scales are 1.5 and
                // 0.75, and a start height of 80 becomes 120. A zero width gives an infinite or
                // NaN scale.
                float fittedWidth = H1.j_2.d(startWidth, endWidth, rangeStart, rangeEnd, progress, true);
                float startScale = fittedWidth / startWidth;
                float endScale = fittedWidth / endWidth;
                return new H1.c_2(startScale, endScale, fittedWidth, startHeight * startScale, fittedWidth, endHeight * endScale);
            default:
                float fittedHeight = H1.j_2.d(startHeight, endHeight, rangeStart, rangeEnd, progress, true);
                float startRatio = fittedHeight / startHeight;
                float endRatio = fittedHeight / endHeight;
                return new H1.c_2(startRatio, endRatio, startWidth * startRatio, fittedHeight, endWidth * endRatio, fittedHeight);
        }
    }

    public void applyOffset(float length, float center, float fraction, y_2 path) {
        path.d(length, 0.0f);
    }

    /**
     * Changes bounds in place. In the default mode, each side moves by half the scaled difference.
     * With c=100, e=60 and fraction 0.5, each side moves 10 and the width shrinks by 20.
     */
    public void insetRect(RectF bounds, float fraction, H1.c_2 result) {
        switch (this.mode) {
            case 9:
                bounds.bottom -= Math.abs(result.f - result.d) * fraction;
                break;
            default:
                float inset = (Math.abs(result.e - result.c) / 2.0f) * fraction;
                bounds.left += inset;
                bounds.right -= inset;
                break;
        }
    }

    public boolean hasOverflow(H1.c_2 result) {
        switch (this.mode) {
            case 9:
                return result.d > result.f;
            default:
                return result.c > result.e;
        }
    }

    @Override
    public z0.c_2 b(z0.a_2 config) {
        return new A0.i_2(config.a, config.b, config.c, config.d, config.e);
    }
}
