/*
 * Starts MainActivity under Robolectric and checks four things. It checks what shows at launch and
 * that every generated view binding can bind its layout. It also checks the home screen's notice
 * action, which gives haptic feedback before a Snackbar appears, and the adapter that passes
 * LiveData changes to a Kotlin function. Each test builds a fresh activity through start(), so
 * tests share no state.
 */
package com.renviza.birday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.animation.RunnableAction;
import app.widget.config.LiveDataObserverAdapter;

import com.renviza.birday.activities.MainActivity;
import com.renviza.birday.databinding.*;
import com.renviza.birday.fragments.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() takes the activity through create, start, resume and becoming visible, so its layout
     * is attached and measured before a test looks at views.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void appStartsOnTheHomeScreen() {
        MainActivity activity = start();
        // isShown is true only if the view and every ancestor are visible and attached to a
        // window, so this also proves no parent hides these views.
        for (int id : new int[]{R.id.bottomBar, R.id.fab, R.id.navigation, R.id.homeFragment, R.id.eventRecycler}) {
            View view = activity.findViewById(id);
            assertTrue(view.isShown());
        }
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.homeFragment) instanceof HomeFragment);
    }

    @Test
    public void everyBindingFindsItsViews() {
        MainActivity activity = start();
        LayoutInflater inflater = activity.getLayoutInflater();
        // Each inflate or bind call looks up its layout's views by id and throws if one is
        // missing. Reaching the count at the end therefore means all fifteen layouts match their
        // bindings; the count itself only confirms every call returned.
        List<Object> roots = new ArrayList<>();
        // The activity has inflated its own layout, whose fragment tag can be inflated only once.
        roots.add(ActivityMainBinding.bind(activity.findViewById(R.id.container)).getRoot());
        roots.add(ActivitySplashBinding.inflate(inflater).getRoot());
        roots.add(BirdayExportRowBinding.inflate(inflater).getRoot());
        roots.add(BirdayImportRowBinding.inflate(inflater).getRoot());
        roots.add(ContactsImportRowBinding.inflate(inflater).getRoot());
        roots.add(DialogActionsEventBinding.inflate(inflater).getRoot());
        roots.add(DialogAppsEventBinding.inflate(inflater).getRoot());
        roots.add(DialogDetailsEventBinding.inflate(inflater).getRoot());
        roots.add(DialogInsertEventBinding.inflate(inflater).getRoot());
        roots.add(EventRowBinding.inflate(inflater).getRoot());
        roots.add(EventWidgetBinding.inflate(inflater).getRoot());
        roots.add(FavoriteRowBinding.inflate(inflater).getRoot());
        roots.add(FragmentFavoritesBinding.inflate(inflater).getRoot());
        roots.add(FragmentHomeBinding.inflate(inflater).getRoot());
        roots.add(FragmentSettingsBinding.inflate(inflater).getRoot());
        assertEquals(15, roots.size());
    }

    @Test
    public void homeNoticeGivesFeedbackThenShowsTheMessage() {
        MainActivity activity = start();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.homeFragment);
        // The haptic feedback is checked before the looper has run any task, so it must happen
        // inside invoke itself.
        assertEquals(Unit.INSTANCE, new RunnableAction(3, home).invoke());
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(activity.getWindow().getDecorView()).lastHapticFeedbackPerformed());
        // Only the posted show runs: a full idle would also let the Snackbar time out.
        View snackbarText = null;
        // At most ten tasks are run. If the Snackbar never appears, snackbarText stays null and
        // the assertion below fails on it instead of the loop never ending.
        for (int step = 0; step < 10 && snackbarText == null; step++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            snackbarText = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        }
        assertEquals(activity.getString(R.string.home_notice), ((android.widget.TextView) snackbarText).getText().toString());
    }

    @Test
    public void observerAdapterForwardsAndComparesByCallback() {
        List<Object> seen = new ArrayList<>();
        Function1<Object, Unit> callback = value -> {
            seen.add(value);
            return Unit.INSTANCE;
        };
        Observer<Object> adapter = new LiveDataObserverAdapter(1, callback);
        adapter.onChanged("a");
        assertEquals(List.of("a"), seen);
        // Equality and hashCode ignore the first argument (1 here, 2 there) and go by the callback
        // alone, so the same function gives equal adapters.
        assertEquals(adapter, new LiveDataObserverAdapter(2, callback));
        assertEquals(adapter.hashCode(), new LiveDataObserverAdapter(2, callback).hashCode());
        // A separate lambda is a different object, so an adapter holding it is unequal even though
        // its int matches.
        assertNotEquals(adapter, new LiveDataObserverAdapter(1, value -> Unit.INSTANCE));
    }
}
