/*
 * Caches the four text views of the favorite_row layout, whose root is a ConstraintLayout. The
 * inflate overloads create the view tree and pass its root to bind. bind finds each child by ID in
 * the order countdown, date, person, years, and throws on the first one that is absent.
 */
package com.renviza.birday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renviza.birday.R;

public final class FavoriteRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventCountdown;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventPerson;

  @NonNull
  public final TextView eventYears;

  private FavoriteRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView eventCountdown,
      @NonNull TextView eventDate, @NonNull TextView eventPerson, @NonNull TextView eventYears) {
    this.rootView = rootView;
    this.eventCountdown = eventCountdown;
    this.eventDate = eventDate;
    this.eventPerson = eventPerson;
    this.eventYears = eventYears;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row's root, not parent. When
    // attachToParent is true the row is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.favorite_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteRowBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up. A break therefore carries the first missing view's
    // ID to the code below the block, and the later lookups are skipped.
    missingId: {
      id = R.id.eventCountdown;
      TextView eventCountdown = rootView.findViewById(id);
      if (eventCountdown == null) {
        break missingId;
      }

      id = R.id.eventDate;
      TextView eventDate = rootView.findViewById(id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.eventPerson;
      TextView eventPerson = rootView.findViewById(id);
      if (eventPerson == null) {
        break missingId;
      }

      id = R.id.eventYears;
      TextView eventYears = rootView.findViewById(id);
      if (eventYears == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new FavoriteRowBinding((ConstraintLayout) rootView, eventCountdown, eventDate,
          eventPerson, eventYears);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.renviza.birday:id/eventDate" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
