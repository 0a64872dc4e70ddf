/*
 * Turns one ContactInfo into its events by querying the contacts provider's data rows that have
 * this contact id and the contact_event mimetype. Each row becomes a ContactEvent with id 0, the
 * contact's name and surname joined by a comma, the provider's raw date text, a type label and the
 * contact's photo bytes. Parsing the date is left to later steps.
 */
package importer;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import app.contacts.ContactImporter;
import model.ContactEvent;
import model.ContactInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The function loadBirthdays applies to each contact: the contact's event rows, one ContactEvent
 * each. Mode 2 is the only one used.
 */
public final class ContactMapper implements Function1<ContactInfo, List<ContactEvent>> {
    public final ContactImporter importer;
    public final int mode;
    public final ContentResolver resolver;

    public ContactMapper(ContactImporter importer, int mode, ContentResolver resolver) {
        this.importer = importer;
        this.mode = mode;
        this.resolver = resolver;
    }

    @Override
    public final List<ContactEvent> invoke(ContactInfo contact) {
        List<ContactEvent> events = new ArrayList<>();
        // data1 is the start date and data2 the event type.
        Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, new String[]{"data1", "data2"}, "contact_id = ? AND mimetype = ?", new String[]{contact.id, "vnd.android.cursor.item/contact_event"}, null);
        // The provider may return no cursor, and the contact then yields no events.
        if (cursor == null) {
            return events;
        }
        while (cursor.moveToNext()) {
            String type;
            // Column 1 is data2, the event type, following the projection order.
            switch (cursor.getInt(1)) {
                case ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY:
                    type = "BIRTHDAY";
                    break;
                case ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY:
                    type = "ANNIVERSARY";
                    break;
                // Custom and any other event types all become OTHER.
                default:
                    type = "OTHER";
                    break;
            }
            // For example, Ann Lee gives the name Ann,Lee.
            events.add(new ContactEvent(0, contact.name + "," + contact.surname, cursor.getString(0), type, contact.image));
        }
        cursor.close();
        return events;
    }
}
