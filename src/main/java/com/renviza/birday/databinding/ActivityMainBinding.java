/*
 * Holds typed references to the views of the activity_main layout: a CoordinatorLayout root with a
 * bottom app bar, a floating action button and a bottom navigation view. Both inflate overloads
 * end in bind, which looks each child up by ID and throws a NullPointerException naming the first
 * ID it cannot find.
 */
package com.renviza.birday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renviza.birday.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomBar;

  /**
   * The same object as the root view, since bind casts the root instead of searching for it.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final BottomNavigationView navigation;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull BottomAppBar bottomBar,
      @NonNull CoordinatorLayout container, @NonNull FloatingActionButton fab,
      @NonNull BottomNavigationView navigation) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.container = container;
    this.fab = fab;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params here and
    // attaching happens by hand below; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves the ID that was not found in id for the
    // message below.
    missingId: {
      id = R.id.bottomBar;
      BottomAppBar bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      // This cast follows the bottomBar check, so a missing bottomBar is reported before a root
      // that is not a CoordinatorLayout can throw ClassCastException.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      return new ActivityMainBinding((CoordinatorLayout) rootView, bottomBar, container, fab,
          navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
