/*
 * Caches the views of the fragment_settings layout: a text view, a shimmer container and six image
 * views, among them minargit, minarig, minarpp, minarps and minarsite. The inflate overloads
 * create the view tree and pass its root to bind. bind finds each child by ID and either returns
 * the binding or throws an exception naming the first child not found.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renviza.birday.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionMinar;

  /**
   * This field is not looked up by ID: bind casts the root into it, so it is the same LinearLayout
   * as rootView.
   */
  @NonNull
  public final LinearLayout devStuff;

  @NonNull
  public final ImageView imageMinar;

  @NonNull
  public final ImageView minargit;

  @NonNull
  public final ImageView minarig;

  @NonNull
  public final ImageView minarpp;

  @NonNull
  public final ImageView minarps;

  @NonNull
  public final ImageView minarsite;

  @NonNull
  public final ShimmerFrameLayout settingsShimmer;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionMinar, @NonNull LinearLayout devStuff,
      @NonNull ImageView imageMinar, @NonNull ImageView minargit, @NonNull ImageView minarig,
      @NonNull ImageView minarpp, @NonNull ImageView minarps, @NonNull ImageView minarsite,
      @NonNull ShimmerFrameLayout settingsShimmer) {
    this.rootView = rootView;
    this.descriptionMinar = descriptionMinar;
    this.devStuff = devStuff;
    this.imageMinar = imageMinar;
    this.minargit = minargit;
    this.minarig = minarig;
    this.minarpp = minarpp;
    this.minarps = minarps;
    this.minarsite = minarsite;
    this.settingsShimmer = settingsShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent, and bind must
    // receive that root. When a parent is given, it still sets the root's layout params.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // This is reached only with attachToParent true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to the ID just tried. Lookups after it are
    // skipped, so only the first missing view is reported.
    missingId: {
      id = R.id.descriptionMinar;
      TextView descriptionMinar = rootView.findViewById(id);
      if (descriptionMinar == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a LinearLayout. It runs after
      // descriptionMinar was found and before the image lookups.
      LinearLayout devStuff = (LinearLayout) rootView;

      id = R.id.imageMinar;
      ImageView imageMinar = rootView.findViewById(id);
      if (imageMinar == null) {
        break missingId;
      }

      id = R.id.minargit;
      ImageView minargit = rootView.findViewById(id);
      if (minargit == null) {
        break missingId;
      }

      id = R.id.minarig;
      ImageView minarig = rootView.findViewById(id);
      if (minarig == null) {
        break missingId;
      }

      id = R.id.minarpp;
      ImageView minarpp = rootView.findViewById(id);
      if (minarpp == null) {
        break missingId;
      }

      id = R.id.minarps;
      ImageView minarps = rootView.findViewById(id);
      if (minarps == null) {
        break missingId;
      }

      id = R.id.minarsite;
      ImageView minarsite = rootView.findViewById(id);
      if (minarsite == null) {
        break missingId;
      }

      id = R.id.settingsShimmer;
      ShimmerFrameLayout settingsShimmer = rootView.findViewById(id);
      if (settingsShimmer == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and devStuff are one object.
      return new FragmentSettingsBinding((LinearLayout) rootView, descriptionMinar, devStuff,
          imageMinar, minargit, minarig, minarpp, minarps, minarsite, settingsShimmer);
    }
    // The missing view is reported as a NullPointerException whose message holds its full resource
    // name, e.g. "com.renviza.birday:id/settingsShimmer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
