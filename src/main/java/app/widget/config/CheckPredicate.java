/*
 * Adapts an EventCheck to java.util.function.Predicate, so that a list's removeIf drops each event
 * the check answers true for.
 */
package app.widget.config;

import com.renviza.birday.model.EventResult;

import java.util.function.Predicate;

/**
 * Hands removeIf's question to the check. Modes 6 and 7, the list and the minimal widget's, ask
 * alike.
 */
public final class CheckPredicate implements Predicate<EventResult> {
    public final int mode;
    public final EventCheck check;

    public CheckPredicate(int mode, EventCheck check) {
        this.mode = mode;
        this.check = check;
    }

    @Override
    public final boolean test(EventResult event) {
        return check.invoke(event);
    }
}
