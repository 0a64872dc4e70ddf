/*
 * Holds typed references to one birday_export_row layout: a LinearLayout root with a title and a
 * description text view. The root is exposed twice, through getRoot and as birdayExport, because
 * bind takes that field from the root itself rather than by ID lookup.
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

public final class BirdayExportRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout birdayExport;

  @NonNull
  public final TextView birdayExportDescription;

  @NonNull
  public final TextView birdayExportTitle;

  private BirdayExportRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout birdayExport, @NonNull TextView birdayExportDescription,
      @NonNull TextView birdayExportTitle) {
    this.rootView = rootView;
    this.birdayExport = birdayExport;
    this.birdayExportDescription = birdayExportDescription;
    this.birdayExportTitle = birdayExportTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirdayExportRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirdayExportRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; attachToParent only drives the addView below, and a
    // true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.birday_export_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirdayExportRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // even when both text views exist.
      LinearLayout birdayExport = (LinearLayout) rootView;

      id = R.id.birdayExportDescription;
      TextView birdayExportDescription = rootView.findViewById(id);
      if (birdayExportDescription == null) {
        break missingId;
      }

      // Searched after the description, so when both are missing only the description's ID is
      // reported.
      id = R.id.birdayExportTitle;
      TextView birdayExportTitle = rootView.findViewById(id);
      if (birdayExportTitle == null) {
        break missingId;
      }

      return new BirdayExportRowBinding((LinearLayout) rootView, birdayExport,
          birdayExportDescription, birdayExportTitle);
    }
    // Reached only through a break; for a missing title the message ends with a name like
    // com.renviza.birday:id/birdayExportTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
