/*
 * Holds typed references to the dialog_apps_event layout, a LinearLayout root with four buttons.
 * bind looks the buttons up by ID in dialer, messages, telegram, whatsapp order and only then
 * casts the root, so any missing button is reported before the root's type is checked.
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

public final class DialogAppsEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialerButton;

  @NonNull
  public final Button messagesButton;

  @NonNull
  public final Button telegramButton;

  @NonNull
  public final Button whatsappButton;

  private DialogAppsEventBinding(@NonNull LinearLayout rootView, @NonNull Button dialerButton,
      @NonNull Button messagesButton, @NonNull Button telegramButton,
      @NonNull Button whatsappButton) {
    this.rootView = rootView;
    this.dialerButton = dialerButton;
    this.messagesButton = messagesButton;
    this.telegramButton = telegramButton;
    this.whatsappButton = whatsappButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppsEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppsEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching happens only through the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_apps_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppsEventBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so after a break id names the button that was not found; later
    // buttons are not searched.
    int id;
    missingId: {
      id = R.id.dialerButton;
      // findViewById casts its match to Button, so a view with this ID of another class throws
      // ClassCastException here.
      Button dialerButton = rootView.findViewById(id);
      if (dialerButton == null) {
        break missingId;
      }

      id = R.id.messagesButton;
      Button messagesButton = rootView.findViewById(id);
      if (messagesButton == null) {
        break missingId;
      }

      id = R.id.telegramButton;
      Button telegramButton = rootView.findViewById(id);
      if (telegramButton == null) {
        break missingId;
      }

      id = R.id.whatsappButton;
      Button whatsappButton = rootView.findViewById(id);
      if (whatsappButton == null) {
        break missingId;
      }

      return new DialogAppsEventBinding((LinearLayout) rootView, dialerButton, messagesButton,
          telegramButton, whatsappButton);
    }
    // getResourceName turns the int ID into its full name, so a missing dialer button yields a
    // message ending in id/dialerButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
