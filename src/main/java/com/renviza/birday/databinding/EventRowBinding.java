/*
 * Holds typed references to one event_row layout: a LinearLayout root with a date text view, a
 * person text view and a favorite image view. bind finds them by ID in that order and fails on the
 * first missing one.
 */
package com.renviza.birday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renviza.birday.R;

public final class EventRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventPerson;

  /**
   * Declared as ImageView, not Button, so bind accepts any ImageView with this ID.
   */
  @NonNull
  public final ImageView favoriteButton;

  private EventRowBinding(@NonNull LinearLayout rootView, @NonNull TextView eventDate,
      @NonNull TextView eventPerson, @NonNull ImageView favoriteButton) {
    this.rootView = rootView;
    this.eventDate = eventDate;
    this.eventPerson = eventPerson;
    this.favoriteButton = favoriteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does so only when asked, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.event_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Searched last, so if it and an earlier view are both missing, the earlier ID is the one
      // named.
      id = R.id.favoriteButton;
      ImageView favoriteButton = rootView.findViewById(id);
      if (favoriteButton == null) {
        break missingId;
      }

      return new EventRowBinding((LinearLayout) rootView, eventDate, eventPerson, favoriteButton);
    }
    // getResourceName gives the full resource name, so a missing date view yields a message ending
    // in id/eventDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
