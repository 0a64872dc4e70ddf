/*
 * Holds typed references to the activity_splash layout's image and text views under a
 * CoordinatorLayout root. Both inflate overloads hand the tree to bind, which must find both
 * children by ID before it casts and wraps the root.
 */
package com.renviza.birday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.renviza.birday.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final TextView splashText;

  private ActivitySplashBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView splashImage, @NonNull TextView splashText) {
    this.rootView = rootView;
    this.splashImage = splashImage;
    this.splashText = splashText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Lookups run image first, then text; the first null breaks out with its ID still in id, and
    // the text view is not searched if the image is missing.
    int id;
    missingId: {
      id = R.id.splashImage;
      ImageView splashImage = rootView.findViewById(id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.splashText;
      TextView splashText = rootView.findViewById(id);
      if (splashText == null) {
        break missingId;
      }

      // The root cast happens only once both children are found, so a root of another type throws
      // ClassCastException only after the lookups succeed.
      return new ActivitySplashBinding((CoordinatorLayout) rootView, splashImage, splashText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
