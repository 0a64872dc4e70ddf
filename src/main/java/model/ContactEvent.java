/*
 * Carries one raw contact event from ContactMapper to the import, before its date is parsed.
 */
package model;

/**
 * One event row of a contact. name is "name,surname", and date is the text as the contact stores
 * it: yyyy-MM-dd, or --MM-dd without a year.
 */
public final class ContactEvent {
    /**
     * ContactMapper always sets 0.
     */
    public final int id;
    public final String name;
    public final String date;
    /**
     * One of BIRTHDAY, ANNIVERSARY or OTHER.
     */
    public final String type;
    public final byte[] image;

    public ContactEvent(int id, String name, String date, String type, byte[] image) {
        this.id = id;
        this.name = name;
        this.date = date;
        this.type = type;
        this.image = image;
    }
}
