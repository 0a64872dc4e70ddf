/*
 * Caches the views of the fragment_favorites layout: a Guideline, a MaterialCardView, a
 * ShimmerFrameLayout, a RecyclerView, and several text and image views under a LinearLayout root.
 * The inflate overloads create the view tree and pass its root to bind. bind looks up each child
 * by ID in field order, then either builds the binding or throws a NullPointerException naming the
 * first child it could not find. Callers reach the root through getRoot.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.renviza.birday.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  /**
   * This field is private and getRoot exposes it as the ViewBinding root; favoritesMain refers to
   * the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline favoriteCardGuideline;

  @NonNull
  public final MaterialCardView favoritesCard;

  @NonNull
  public final ShimmerFrameLayout favoritesCardShimmer;

  /**
   * This field is not looked up by ID: bind fills it by casting the root, so it is always
   * identical to rootView.
   */
  @NonNull
  public final LinearLayout favoritesMain;

  @NonNull
  public final RecyclerView favoritesRecycler;

  @NonNull
  public final TextView noFavorites;

  @NonNull
  public final TextView statsDescription;

  @NonNull
  public final ImageView statsImage;

  @NonNull
  public final TextView statsSubtitle;

  @NonNull
  public final TextView statsTitle;

  private FragmentFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline favoriteCardGuideline, @NonNull MaterialCardView favoritesCard,
      @NonNull ShimmerFrameLayout favoritesCardShimmer, @NonNull LinearLayout favoritesMain,
      @NonNull RecyclerView favoritesRecycler, @NonNull TextView noFavorites,
      @NonNull TextView statsDescription, @NonNull ImageView statsImage,
      @NonNull TextView statsSubtitle, @NonNull TextView statsTitle) {
    this.rootView = rootView;
    this.favoriteCardGuideline = favoriteCardGuideline;
    this.favoritesCard = favoritesCard;
    this.favoritesCardShimmer = favoritesCardShimmer;
    this.favoritesMain = favoritesMain;
    this.favoritesRecycler = favoritesRecycler;
    this.noFavorites = noFavorites;
    this.statsDescription = statsDescription;
    this.statsImage = statsImage;
    this.statsSubtitle = statsSubtitle;
    this.statsTitle = statsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind needs. A
    // non-null parent still provides layout params, and the root is added to it in the next step
    // only when attachToParent asks for that.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      // This needs a non-null parent: with attachToParent true and parent null, the call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup breaks out with id set to the ID just tried. The
    // first missing view in field order is the one reported, and the later lookups never run.
    missingId: {
      id = R.id.favoriteCardGuideline;
      Guideline favoriteCardGuideline = rootView.findViewById(id);
      if (favoriteCardGuideline == null) {
        break missingId;
      }

      id = R.id.favoritesCard;
      MaterialCardView favoritesCard = rootView.findViewById(id);
      if (favoritesCard == null) {
        break missingId;
      }

      id = R.id.favoritesCardShimmer;
      ShimmerFrameLayout favoritesCardShimmer = rootView.findViewById(id);
      if (favoritesCardShimmer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, before the remaining
      // lookups run.
      LinearLayout favoritesMain = (LinearLayout) rootView;

      id = R.id.favoritesRecycler;
      RecyclerView favoritesRecycler = rootView.findViewById(id);
      if (favoritesRecycler == null) {
        break missingId;
      }

      id = R.id.noFavorites;
      TextView noFavorites = rootView.findViewById(id);
      if (noFavorites == null) {
        break missingId;
      }

      id = R.id.statsDescription;
      TextView statsDescription = rootView.findViewById(id);
      if (statsDescription == null) {
        break missingId;
      }

      id = R.id.statsImage;
      ImageView statsImage = rootView.findViewById(id);
      if (statsImage == null) {
        break missingId;
      }

      id = R.id.statsSubtitle;
      TextView statsSubtitle = rootView.findViewById(id);
      if (statsSubtitle == null) {
        break missingId;
      }

      id = R.id.statsTitle;
      TextView statsTitle = rootView.findViewById(id);
      if (statsTitle == null) {
        break missingId;
      }

      return new FragmentFavoritesBinding((LinearLayout) rootView, favoriteCardGuideline,
          favoritesCard, favoritesCardShimmer, favoritesMain, favoritesRecycler, noFavorites,
          statsDescription, statsImage, statsSubtitle, statsTitle);
    }
    // The message uses the full resource name, e.g. "com.renviza.birday:id/statsImage" when only
    // statsImage is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
