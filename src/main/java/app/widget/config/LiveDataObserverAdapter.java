/*
 * Adapts a Function1 to a LiveData Observer that hands every changed value straight to the
 * callback.
 */
package app.widget.config;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserverAdapter implements Observer {
    // Variant of the merged adapter; every variant forwards to the callback
    public final int id;
    public final Function1 callback;

    public LiveDataObserverAdapter(int id, Function1 callback) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    /**
     * Equality and hash use only the callback and ignore id, so two adapters wrapping the same
     * callback count as equal even when their ids differ. This keeps equals consistent with
     * hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof LiveDataObserverAdapter)) {
            return Intrinsics.areEqual(this.callback, ((LiveDataObserverAdapter) obj).getCallback());
        }
        return false;
    }

    public final Function1 getCallback() {
        return this.callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
