/*
 * Binds the dialog_actions_event layout and exposes its delete and edit buttons as fields. Both
 * inflate overloads funnel into bind, which looks up each button under the given root and throws
 * if either is absent.
 */
package com.renviza.birday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renviza.birday.R;

public final class DialogActionsEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button editButton;

  private DialogActionsEventBinding(@NonNull LinearLayout rootView, @NonNull Button deleteButton,
      @NonNull Button editButton) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionsEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionsEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps root as the layout's own root rather than
    // the parent, so bind gets the LinearLayout; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_actions_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionsEventBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Either failed lookup breaks out to one error path, which names the first missing id,
    // checking delete before edit.
    missingId: {
      id = R.id.delete_button;
      Button deleteButton = (Button) rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      Button editButton = (Button) rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new DialogActionsEventBinding((LinearLayout) rootView, deleteButton, editButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
