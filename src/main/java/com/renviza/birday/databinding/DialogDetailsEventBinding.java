/*
 * Holds typed references to the dialog_details_event layout: a ConstraintLayout root with a
 * barrier, a divider, three buttons, an image and nine text views. By name, the text views pair up
 * as X and XValue for birth date, next age, zodiac sign and chinese sign, plus a single countdown
 * view. bind finds all fifteen children by ID in a fixed order, stopping at the first that is
 * missing, and casts the root last.
 */
package com.renviza.birday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renviza.birday.R;

public final class DialogDetailsEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view; it is still a View in the tree, so it is found by
   * ID like the others.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView detailsBirthDate;

  @NonNull
  public final TextView detailsBirthDateValue;

  @NonNull
  public final TextView detailsChineseSign;

  @NonNull
  public final TextView detailsChineseSignValue;

  @NonNull
  public final TextView detailsCountdown;

  @NonNull
  public final Button detailsDeleteButton;

  @NonNull
  public final Button detailsEditButton;

  @NonNull
  public final TextView detailsNextAge;

  @NonNull
  public final TextView detailsNextAgeValue;

  @NonNull
  public final Button detailsShareButton;

  @NonNull
  public final ImageView detailsZodiacImage;

  @NonNull
  public final TextView detailsZodiacSign;

  @NonNull
  public final TextView detailsZodiacSignValue;

  /**
   * Declared as plain View, so the view with this ID may be of any class and never fails a type
   * cast.
   */
  @NonNull
  public final View divider;

  /**
   * Arguments are positional and many share the TextView type, so swapping two in the call at the
   * end of bind still compiles yet binds the wrong views.
   */
  private DialogDetailsEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView detailsBirthDate,
      @NonNull TextView detailsBirthDateValue, @NonNull TextView detailsChineseSign,
      @NonNull TextView detailsChineseSignValue, @NonNull TextView detailsCountdown,
      @NonNull Button detailsDeleteButton, @NonNull Button detailsEditButton,
      @NonNull TextView detailsNextAge, @NonNull TextView detailsNextAgeValue,
      @NonNull Button detailsShareButton, @NonNull ImageView detailsZodiacImage,
      @NonNull TextView detailsZodiacSign, @NonNull TextView detailsZodiacSignValue,
      @NonNull View divider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.detailsBirthDate = detailsBirthDate;
    this.detailsBirthDateValue = detailsBirthDateValue;
    this.detailsChineseSign = detailsChineseSign;
    this.detailsChineseSignValue = detailsChineseSignValue;
    this.detailsCountdown = detailsCountdown;
    this.detailsDeleteButton = detailsDeleteButton;
    this.detailsEditButton = detailsEditButton;
    this.detailsNextAge = detailsNextAge;
    this.detailsNextAgeValue = detailsNextAgeValue;
    this.detailsShareButton = detailsShareButton;
    this.detailsZodiacImage = detailsZodiacImage;
    this.detailsZodiacSign = detailsZodiacSign;
    this.detailsZodiacSignValue = detailsZodiacSignValue;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailsEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailsEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the manual addView below attaches the root; the inflater gets false, so a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_details_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailsEventBinding bind(@NonNull View rootView) {
    // id tracks the ID of the current lookup so the error path below can name it.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, barrier first and divider last; only the
      // first missing view is reported.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.detailsBirthDate;
      TextView detailsBirthDate = rootView.findViewById(id);
      if (detailsBirthDate == null) {
        break missingId;
      }

      id = R.id.detailsBirthDateValue;
      TextView detailsBirthDateValue = rootView.findViewById(id);
      if (detailsBirthDateValue == null) {
        break missingId;
      }

      id = R.id.detailsChineseSign;
      TextView detailsChineseSign = rootView.findViewById(id);
      if (detailsChineseSign == null) {
        break missingId;
      }

      id = R.id.detailsChineseSignValue;
      TextView detailsChineseSignValue = rootView.findViewById(id);
      if (detailsChineseSignValue == null) {
        break missingId;
      }

      // The countdown has no paired value view, unlike its neighbours.
      id = R.id.detailsCountdown;
      TextView detailsCountdown = rootView.findViewById(id);
      if (detailsCountdown == null) {
        break missingId;
      }

      id = R.id.detailsDeleteButton;
      Button detailsDeleteButton = rootView.findViewById(id);
      if (detailsDeleteButton == null) {
        break missingId;
      }

      id = R.id.detailsEditButton;
      Button detailsEditButton = rootView.findViewById(id);
      if (detailsEditButton == null) {
        break missingId;
      }

      id = R.id.detailsNextAge;
      TextView detailsNextAge = rootView.findViewById(id);
      if (detailsNextAge == null) {
        break missingId;
      }

      id = R.id.detailsNextAgeValue;
      TextView detailsNextAgeValue = rootView.findViewById(id);
      if (detailsNextAgeValue == null) {
        break missingId;
      }

      id = R.id.detailsShareButton;
      Button detailsShareButton = rootView.findViewById(id);
      if (detailsShareButton == null) {
        break missingId;
      }

      // findViewById casts to ImageView here, so a view with this ID of another class throws
      // ClassCastException rather than reaching the missing-view path.
      id = R.id.detailsZodiacImage;
      ImageView detailsZodiacImage = rootView.findViewById(id);
      if (detailsZodiacImage == null) {
        break missingId;
      }

      id = R.id.detailsZodiacSign;
      TextView detailsZodiacSign = rootView.findViewById(id);
      if (detailsZodiacSign == null) {
        break missingId;
      }

      id = R.id.detailsZodiacSignValue;
      TextView detailsZodiacSignValue = rootView.findViewById(id);
      if (detailsZodiacSignValue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen lookups succeed, so a root that is not a
      // ConstraintLayout is detected last.
      return new DialogDetailsEventBinding((ConstraintLayout) rootView, barrier, detailsBirthDate,
          detailsBirthDateValue, detailsChineseSign, detailsChineseSignValue, detailsCountdown,
          detailsDeleteButton, detailsEditButton, detailsNextAge, detailsNextAgeValue,
          detailsShareButton, detailsZodiacImage, detailsZodiacSign, detailsZodiacSignValue,
          divider);
    }
    // Reached only after a break; getResourceName turns id into a full name such as
    // com.renviza.birday:id/divider when the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
