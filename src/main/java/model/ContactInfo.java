/*
 * Holds one contact as loadContacts returns it, keyed by the provider's contact id text.
 */
package model;

/**
 * One contact read from the structured-name rows, with its photo thumbnail as PNG bytes or null.
 */
public final class ContactInfo {
    public final String id;
    public final String name;
    public final String surname;
    public final byte[] image;

    public ContactInfo(String id, String name, String surname, byte[] image) {
        this.id = id;
        this.name = name;
        this.surname = surname;
        this.image = image;
    }

    public final String getFullName() {
        // trim drops the space when a part is empty: name Ann with an empty surname gives Ann.
        return (name + " " + surname).trim();
    }
}
