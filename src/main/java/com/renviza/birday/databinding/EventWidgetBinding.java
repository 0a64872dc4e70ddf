/*
 * Caches the views of the event_widget layout for direct access. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required child by ID and returns a
 * binding, or throws an exception naming the first child it could not find.
 */
package com.renviza.birday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renviza.birday.R;

public final class EventWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind gets it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final LinearLayout eventWidgetMain;

  @NonNull
  public final TextView eventWidgetText;

  @NonNull
  public final TextView eventWidgetTitle;

  private EventWidgetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout eventWidgetMain,
      @NonNull TextView eventWidgetText, @NonNull TextView eventWidgetTitle) {
    this.rootView = rootView;
    this.eventWidgetMain = eventWidgetMain;
    this.eventWidgetText = eventWidgetText;
    this.eventWidgetTitle = eventWidgetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which is
    // the view bind needs; parent only supplies layout params here. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.event_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the missing view for the
    // message built after the block. The root must be a LinearLayout, or the cast throws
    // ClassCastException.
    missingId: {
      LinearLayout eventWidgetMain = (LinearLayout) rootView;

      id = R.id.event_widget_text;
      TextView eventWidgetText = rootView.findViewById(id);
      if (eventWidgetText == null) {
        break missingId;
      }

      id = R.id.event_widget_title;
      TextView eventWidgetTitle = rootView.findViewById(id);
      if (eventWidgetTitle == null) {
        break missingId;
      }

      return new EventWidgetBinding((LinearLayout) rootView, eventWidgetMain, eventWidgetText,
          eventWidgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
