/*
 * Read-only holder for one row of EventDaoImpl.getEvents: every Event column plus the nextDate
 * that the query computes. The widgets and ViewUtils read its fields directly.
 */
package com.renviza.birday.model;

import java.time.LocalDate;

/**
 * One row of the events queries: an event with the date it next falls on.
 */
public final class EventResult {
    public final int id;
    public final String type;
    public final String name;
    public final String surname;
    /**
     * Boxed, so it can be null; readers compare with Boolean.TRUE.equals.
     */
    public final Boolean favorite;
    public final Boolean yearMatter;
    public final LocalDate originalDate;
    public final LocalDate nextDate;
    /**
     * Null for rows that existed before the notes and image columns were added.
     */
    public final String notes;
    public final byte[] image;

    public EventResult(int id, String type, String name, String surname, Boolean favorite, Boolean yearMatter, LocalDate originalDate, LocalDate nextDate, String notes, byte[] image) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.surname = surname;
        this.favorite = favorite;
        this.yearMatter = yearMatter;
        this.originalDate = originalDate;
        this.nextDate = nextDate;
        this.notes = notes;
        this.image = image;
    }
}
