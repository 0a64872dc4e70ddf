/*
 * An Executor that hands each Runnable to a Handler's post method, so the Runnable runs later on
 * that handler's thread rather than the caller's. The no-argument constructor posts to the main
 * looper, and the other constructor posts to the handler stored in the HandlerHolder.
 */
package app.ui.threading;

import R0.HandlerHolder;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    // 0: target is a HandlerHolder, otherwise target is a Handler on the main looper
    public final int mode;
    public final Object target;

    public MainThreadExecutor(HandlerHolder target) {
        this.mode = 0;
        this.target = target;
    }

    public MainThreadExecutor() {
        this.mode = 1;
        this.target = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            // The holder's handler field is cast on each call, so it must contain a Handler.
            case 0:
                ((Handler) ((HandlerHolder) target).handler).post(command);
                break;
            default:
                ((Handler) target).post(command);
        }
    }
}
