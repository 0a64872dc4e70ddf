/*
 * Holds typed references to the dialog_insert_event layout: a NestedScrollView root with a
 * material switch and three pairs of TextInputEditText and TextInputLayout, named for date, name
 * and surname. bind finds the seven children by ID, switch first and surname layout last, throws a
 * NullPointerException naming the first one missing, and casts the root only after all are found.
 */
package com.renviza.birday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renviza.birday.R;

public final class DialogInsertEventBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A SwitchMaterial from the Material Components library; a plain Switch with this ID would fail
   * the cast in bind.
   */
  @NonNull
  public final SwitchMaterial countYearSwitch;

  /**
   * Each TextInputEditText field has a TextInputLayout field of the same base name, for example
   * dateEvent and dateEventLayout; both are bound separately.
   */
  @NonNull
  public final TextInputEditText dateEvent;

  @NonNull
  public final TextInputLayout dateEventLayout;

  @NonNull
  public final TextInputEditText nameEvent;

  @NonNull
  public final TextInputLayout nameEventLayout;

  @NonNull
  public final TextInputEditText surnameEvent;

  @NonNull
  public final TextInputLayout surnameEventLayout;

  /**
   * Several parameters share a type, such as the three edit texts, so their order in the call at
   * the end of bind decides which field gets which view.
   */
  private DialogInsertEventBinding(@NonNull NestedScrollView rootView,
      @NonNull SwitchMaterial countYearSwitch, @NonNull TextInputEditText dateEvent,
      @NonNull TextInputLayout dateEventLayout, @NonNull TextInputEditText nameEvent,
      @NonNull TextInputLayout nameEventLayout, @NonNull TextInputEditText surnameEvent,
      @NonNull TextInputLayout surnameEventLayout) {
    this.rootView = rootView;
    this.countYearSwitch = countYearSwitch;
    this.dateEvent = dateEvent;
    this.dateEventLayout = dateEventLayout;
    this.nameEvent = nameEvent;
    this.nameEventLayout = nameEventLayout;
    this.surnameEvent = surnameEvent;
    this.surnameEventLayout = surnameEventLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsertEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsertEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured only by the addView below; the inflater is given false, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_insert_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsertEventBinding bind(@NonNull View rootView) {
    // Every lookup writes its ID into id first, so a break carries the ID of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.countYearSwitch;
      SwitchMaterial countYearSwitch = rootView.findViewById(id);
      if (countYearSwitch == null) {
        break missingId;
      }

      id = R.id.dateEvent;
      TextInputEditText dateEvent = rootView.findViewById(id);
      if (dateEvent == null) {
        break missingId;
      }

      // The layout is searched after its edit text, so if both are missing the edit text's ID is
      // the one reported.
      id = R.id.dateEventLayout;
      TextInputLayout dateEventLayout = rootView.findViewById(id);
      if (dateEventLayout == null) {
        break missingId;
      }

      id = R.id.nameEvent;
      TextInputEditText nameEvent = rootView.findViewById(id);
      if (nameEvent == null) {
        break missingId;
      }

      id = R.id.nameEventLayout;
      TextInputLayout nameEventLayout = rootView.findViewById(id);
      if (nameEventLayout == null) {
        break missingId;
      }

      id = R.id.surnameEvent;
      TextInputEditText surnameEvent = rootView.findViewById(id);
      if (surnameEvent == null) {
        break missingId;
      }

      id = R.id.surnameEventLayout;
      TextInputLayout surnameEventLayout = rootView.findViewById(id);
      if (surnameEventLayout == null) {
        break missingId;
      }

      return new DialogInsertEventBinding((NestedScrollView) rootView, countYearSwitch, dateEvent,
          dateEventLayout, nameEvent, nameEventLayout, surnameEvent, surnameEventLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
