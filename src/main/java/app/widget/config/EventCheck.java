/*
 * A Kotlin Function1 that CheckPredicate hands to removeIf, answering true for events whose
 * favorite is false or null.
 */
package app.widget.config;

import com.renviza.birday.model.EventResult;

import kotlin.jvm.functions.Function1;

/**
 * True for an event that is not a favorite, so that a widget names the favorites of its date
 * when there are any. Modes 9 and 10, the list and the minimal widget's, check alike.
 */
public final class EventCheck implements Function1<EventResult, Boolean> {
    public final int mode;

    public EventCheck(int mode) {
        this.mode = mode;
    }

    @Override
    public final Boolean invoke(EventResult event) {
        // Boolean.TRUE.equals counts a null favorite as not a favorite and never unboxes null.
        return !Boolean.TRUE.equals(event.favorite);
    }
}
