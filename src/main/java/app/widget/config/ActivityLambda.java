/*
 * Supplies one of several activity-derived values from a single invoke(), with the id fixed at
 * construction choosing the branch. Ids 0 to 2 read the activity's view-model factory, store and
 * creation extras. Id 3 builds a SavedStateViewModelFactory from the application, the activity and
 * its intent extras. Id 4 calls reportFullyDrawn, and id 5 pairs the activity's
 * reportFullyDrawnExecutor with a new id-4 instance. Any other id builds an F_2 dispatcher. Ids 5
 * and above cast the activity to FragmentActivity, so they throw ClassCastException for any other
 * activity type.
 */
package app.widget.config;

import D.y_2;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateViewModelFactory;

import d.F_2;
import d.v_2;

public final class ActivityLambda extends z2.i_2 implements y2.a_2 {
    // Selects which value this lambda produces
    public final int id;
    public final d.n_2 activity;

    public ActivityLambda(d.n_2 activity, int id) {
        super(0);
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3: {
                d.n_2 activity = this.activity;
                Application application = activity.getApplication();
                Intent intent = activity.getIntent();
                // A null intent passes null extras instead of failing.
                return new SavedStateViewModelFactory(application, activity, intent != null ? intent.getExtras() : null);
            }
            case 4:
                this.activity.reportFullyDrawn();
                return k2.r_2.a;
            case 5: {
                d.n_2 activity = this.activity;
                // The inner instance uses id 4, so invoking it calls reportFullyDrawn on this same
                // activity.
                return new v_2(activity.reportFullyDrawnExecutor, new ActivityLambda((FragmentActivity) activity, 4));
            }
            default: {
                d.n_2 activity = this.activity;
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                d.d_2 fallback = new d.d_2(fragmentActivity, 1);
                F_2 dispatcher = new F_2(fallback);
                // Below API 33 the dispatcher is returned without any back-invoker registration.
                if (Build.VERSION.SDK_INT >= 33) {
                    Looper myLooper = Looper.myLooper();
                    Looper mainLooper = Looper.getMainLooper();
                    if (!z2.h_2.a(myLooper, mainLooper)) {
                        // Register the back invoker from the main thread
                        new Handler(mainLooper).post(new y_2(fragmentActivity, 14, dispatcher));
                    } else {
                        d.n_2._access$addObserverForBackInvoker(activity, dispatcher);
                    }
                }
                return dispatcher;
            }
        }
    }
}
