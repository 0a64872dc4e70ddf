/*
 * Turns nextDate-ordered EventResult lists into the text the widgets show. filterEvents splits a
 * list into the events on its first date or all the others. buildEventSummary joins the names into
 * one line, and formatEventDate gives the date text. All three only read the events, and the last
 * two use the Context for string resources.
 */
package app.birday.util;

import android.content.Context;

import com.renviza.birday.R;
import com.renviza.birday.model.EventResult;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class ViewUtils {

    /**
     * The events come ordered by nextDate. nearest keeps those on the first event's date, otherwise
     * all the others; sorted orders the kept events by name and surname.
     */
    public static List<EventResult> filterEvents(List<EventResult> events, boolean nearest, boolean sorted) {
        List<EventResult> filtered = new ArrayList<>();
        for (EventResult event : events) {
            // Every event is compared with the first one, so an empty list returns empty without
            // reaching get(0); with dates A, A, B and nearest false, only the B event is kept.
            if (event.nextDate.equals(events.get(0).nextDate) == nearest) {
                filtered.add(event);
            }
        }
        if (sorted) {
            // A null surname sorts as empty text, so Ann with no surname comes before Ann Lee.
            filtered.sort(Comparator.comparing((EventResult event) -> event.name)
                    .thenComparing(event -> event.surname == null ? "" : event.surname));
        }
        return filtered;
    }

    /**
     * One line naming the events: full names when single, else first names, each followed by the
     * age reached on nextDate unless compact or the year doesn't matter.
     */
    public static String buildEventSummary(List<EventResult> events, boolean compact, Context context, boolean single) {
        if (events.isEmpty()) {
            return context.getString(R.string.no_events);
        }
        List<String> names = new ArrayList<>();
        for (EventResult event : events) {
            String name = event.name;
            if (single && event.surname != null && !event.surname.isEmpty()) {
                name += " " + event.surname;
            }
            if (!compact && Boolean.TRUE.equals(event.yearMatter)) {
                // The age is only the difference in years: an originalDate 35 years before
                // nextDate adds " (35)".
                name += " (" + (event.nextDate.getYear() - event.originalDate.getYear()) + ")";
            }
            names.add(name);
        }
        return String.join(", ", names);
    }

    public static String formatEventDate(EventResult event, DateTimeFormatter formatter, Context context) {
        // LocalDate.now() uses the system default zone.
        if (event.nextDate.equals(LocalDate.now())) {
            return context.getString(R.string.today);
        }
        return event.nextDate.format(formatter);
    }
}
