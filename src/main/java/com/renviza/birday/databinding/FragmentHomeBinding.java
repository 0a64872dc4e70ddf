/*
 * Caches the views of the fragment_home layout: a list, a card with guideline and shimmer, a
 * search edit field and its input layout, an empty-list text, and the upcoming text and image
 * views. The inflate overloads build the view tree and pass its root to bind. bind resolves every
 * child by ID before constructing the binding, so a binding never exists with a field left null.
 * getRoot returns the LinearLayout root.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renviza.birday.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView eventRecycler;

  @NonNull
  public final MaterialCardView homeCard;

  @NonNull
  public final Guideline homeCardGuideline;

  @NonNull
  public final ShimmerFrameLayout homeCardShimmer;

  /**
   * Filled by casting the root in bind rather than by a lookup, so it is the same object that
   * rootView and getRoot() hold.
   */
  @NonNull
  public final LinearLayout homeMain;

  /**
   * This is the edit field; homeSearchLayout is looked up separately as its own required view.
   */
  @NonNull
  public final TextInputEditText homeSearch;

  @NonNull
  public final TextInputLayout homeSearchLayout;

  @NonNull
  public final TextView noEvents;

  @NonNull
  public final TextView upcomingDescription;

  @NonNull
  public final ImageView upcomingImage;

  @NonNull
  public final TextView upcomingSubtitle;

  @NonNull
  public final TextView upcomingTitle;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView eventRecycler,
      @NonNull MaterialCardView homeCard, @NonNull Guideline homeCardGuideline,
      @NonNull ShimmerFrameLayout homeCardShimmer, @NonNull LinearLayout homeMain,
      @NonNull TextInputEditText homeSearch, @NonNull TextInputLayout homeSearchLayout,
      @NonNull TextView noEvents, @NonNull TextView upcomingDescription,
      @NonNull ImageView upcomingImage, @NonNull TextView upcomingSubtitle,
      @NonNull TextView upcomingTitle) {
    this.rootView = rootView;
    this.eventRecycler = eventRecycler;
    this.homeCard = homeCard;
    this.homeCardGuideline = homeCardGuideline;
    this.homeCardShimmer = homeCardShimmer;
    this.homeMain = homeMain;
    this.homeSearch = homeSearch;
    this.homeSearchLayout = homeSearchLayout;
    this.noEvents = noEvents;
    this.upcomingDescription = upcomingDescription;
    this.upcomingImage = upcomingImage;
    this.upcomingSubtitle = upcomingSubtitle;
    this.upcomingTitle = upcomingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than parent, letting
    // bind start from it. Attaching, if wanted, is done by the next step.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so that, after a break, it identifies the view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if both homeSearch and
      // noEvents are absent, only homeSearch is reported, because its break comes first.
      id = R.id.eventRecycler;
      RecyclerView eventRecycler = rootView.findViewById(id);
      if (eventRecycler == null) {
        break missingId;
      }

      id = R.id.homeCard;
      MaterialCardView homeCard = rootView.findViewById(id);
      if (homeCard == null) {
        break missingId;
      }

      id = R.id.homeCardGuideline;
      Guideline homeCardGuideline = rootView.findViewById(id);
      if (homeCardGuideline == null) {
        break missingId;
      }

      id = R.id.homeCardShimmer;
      ShimmerFrameLayout homeCardShimmer = rootView.findViewById(id);
      if (homeCardShimmer == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException,
      // even when every child lookup would succeed.
      LinearLayout homeMain = (LinearLayout) rootView;

      id = R.id.homeSearch;
      TextInputEditText homeSearch = rootView.findViewById(id);
      if (homeSearch == null) {
        break missingId;
      }

      id = R.id.homeSearchLayout;
      TextInputLayout homeSearchLayout = rootView.findViewById(id);
      if (homeSearchLayout == null) {
        break missingId;
      }

      id = R.id.noEvents;
      TextView noEvents = rootView.findViewById(id);
      if (noEvents == null) {
        break missingId;
      }

      id = R.id.upcomingDescription;
      TextView upcomingDescription = rootView.findViewById(id);
      if (upcomingDescription == null) {
        break missingId;
      }

      id = R.id.upcomingImage;
      ImageView upcomingImage = rootView.findViewById(id);
      if (upcomingImage == null) {
        break missingId;
      }

      id = R.id.upcomingSubtitle;
      TextView upcomingSubtitle = rootView.findViewById(id);
      if (upcomingSubtitle == null) {
        break missingId;
      }

      id = R.id.upcomingTitle;
      TextView upcomingTitle = rootView.findViewById(id);
      if (upcomingTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and homeMain hold one and the same
      // LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, eventRecycler, homeCard,
          homeCardGuideline, homeCardShimmer, homeMain, homeSearch, homeSearchLayout, noEvents,
          upcomingDescription, upcomingImage, upcomingSubtitle, upcomingTitle);
    }
    // Reached only through a break. The exception text carries the resource name of the first
    // missing view, e.g. "com.renviza.birday:id/noEvents".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
