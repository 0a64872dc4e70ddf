/*
 * Holds typed references to one birday_import_row layout, a LinearLayout root carrying a title and
 * a description text view. birdayImport and getRoot return the same view; bind obtains it by
 * casting the root, then finds the two text views by ID and fails with a NullPointerException
 * naming the first one absent.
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

public final class BirdayImportRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout birdayImport;

  @NonNull
  public final TextView birdayImportDescription;

  @NonNull
  public final TextView birdayImportTitle;

  private BirdayImportRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout birdayImport, @NonNull TextView birdayImportDescription,
      @NonNull TextView birdayImportTitle) {
    this.rootView = rootView;
    this.birdayImport = birdayImport;
    this.birdayImportDescription = birdayImportDescription;
    this.birdayImportTitle = birdayImportTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirdayImportRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirdayImportRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still shapes the
    // layout params; the manual addView below runs only on request and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.birday_import_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirdayImportRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before either text view is
      // searched.
      LinearLayout birdayImport = (LinearLayout) rootView;

      id = R.id.birdayImportDescription;
      // findViewById also checks the root itself and casts the match to TextView, so a view with
      // this ID but another class throws ClassCastException rather than taking the missing-view
      // path.
      TextView birdayImportDescription = rootView.findViewById(id);
      if (birdayImportDescription == null) {
        break missingId;
      }

      id = R.id.birdayImportTitle;
      TextView birdayImportTitle = rootView.findViewById(id);
      if (birdayImportTitle == null) {
        break missingId;
      }

      return new BirdayImportRowBinding((LinearLayout) rootView, birdayImport,
          birdayImportDescription, birdayImportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
