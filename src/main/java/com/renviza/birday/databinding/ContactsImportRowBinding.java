/*
 * Holds typed references to one contacts_import_row layout, whose ShimmerFrameLayout root holds a
 * LinearLayout with a title and a description text view. bind casts the root to fill both rootView
 * and importContacts, then finds the three children by ID in description, linear, title order,
 * throwing a NullPointerException naming the first one not found.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renviza.birday.R;

public final class ContactsImportRowBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Same instance as rootView; both are set from the one cast root.
   */
  @NonNull
  public final ShimmerFrameLayout importContacts;

  @NonNull
  public final TextView importContactsDescription;

  @NonNull
  public final LinearLayout importContactsLinear;

  @NonNull
  public final TextView importContactsTitle;

  private ContactsImportRowBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout importContacts,
      @NonNull TextView importContactsDescription, @NonNull LinearLayout importContactsLinear,
      @NonNull TextView importContactsTitle) {
    this.rootView = rootView;
    this.importContacts = importContacts;
    this.importContactsDescription = importContactsDescription;
    this.importContactsLinear = importContactsLinear;
    this.importContactsTitle = importContactsTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsImportRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsImportRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater, so parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.contacts_import_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsImportRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ShimmerFrameLayout fails here with ClassCastException before any
      // child is searched.
      ShimmerFrameLayout importContacts = (ShimmerFrameLayout) rootView;

      id = R.id.importContactsDescription;
      TextView importContactsDescription = rootView.findViewById(id);
      if (importContactsDescription == null) {
        break missingId;
      }

      id = R.id.importContactsLinear;
      // Typed as LinearLayout, so a view with this ID of another class throws ClassCastException
      // on assignment instead of taking the missing-view path.
      LinearLayout importContactsLinear = rootView.findViewById(id);
      if (importContactsLinear == null) {
        break missingId;
      }

      id = R.id.importContactsTitle;
      TextView importContactsTitle = rootView.findViewById(id);
      if (importContactsTitle == null) {
        break missingId;
      }

      return new ContactsImportRowBinding((ShimmerFrameLayout) rootView, importContacts,
          importContactsDescription, importContactsLinear, importContactsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
