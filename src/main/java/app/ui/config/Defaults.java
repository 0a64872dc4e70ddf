/*
 * Holds one shared ContactImporter, created once with the argument 24.
 */
package app.ui.config;

import app.contacts.ContactImporter;

public abstract class Defaults {
    public static final ContactImporter defaultSize = new ContactImporter(24);
}
