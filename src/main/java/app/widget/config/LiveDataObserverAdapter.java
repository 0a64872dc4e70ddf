package app.widget.config;

import androidx.lifecycle.Observer;

public final class LiveDataObserverAdapter implements Observer {
    // Variant of the merged adapter; every variant forwards to the callback
    public final int id;
    public final y2.l callback;

    public LiveDataObserverAdapter(int id, y2.l callback) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.h(obj);
    }

    /**
     * Equality and hash both depend only on the callback, never on id, so adapters wrapping the
     * same callback count as equal whatever their variant.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof LiveDataObserverAdapter)) {
            return z2.h_2.a(this.callback, ((LiveDataObserverAdapter) obj).getCallback());
        }
        return false;
    }

    public final y2.l getCallback() {
        return this.callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
