/*
 * Gives typed fields for the views of the minimal widget's configuration screen. inflate builds
 * the layout and hands the root to bind. bind looks up each view by id and either returns a
 * binding holding all of them or throws, naming the first id it could not find.
 * MinimalWidgetConfigurationActivity reads the switches and passes the preview views to its
 * listeners.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.renviza.birday.R;

/**
 * Holds the views of R.layout.widget_config: the minimal widget's preview and its switches.
 */
public final class WidgetConfigBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot returns it for setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five switches, one for each option MinimalWidgetProvider stores.
   */
  @NonNull
  public final MaterialSwitch alignStart;

  @NonNull
  public final MaterialSwitch background;

  @NonNull
  public final MaterialSwitch compact;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final MaterialSwitch darkText;

  /**
   * The two preview backgrounds and the four preview texts come in light and dark pairs, matching
   * the widget's own views.
   */
  @NonNull
  public final ImageView previewBackgroundDark;

  @NonNull
  public final ImageView previewBackgroundLight;

  /**
   * bind looks it up and requires it like every other view.
   */
  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final TextView previewTextDark;

  @NonNull
  public final TextView previewTextLight;

  @NonNull
  public final TextView previewTitleDark;

  @NonNull
  public final TextView previewTitleLight;

  @NonNull
  public final MaterialSwitch showFollowing;

  /**
   * Private, so instances come only from bind, after every view was found.
   */
  private WidgetConfigBinding(@NonNull LinearLayout rootView, @NonNull MaterialSwitch alignStart,
      @NonNull MaterialSwitch background, @NonNull MaterialSwitch compact,
      @NonNull Button confirmButton, @NonNull MaterialSwitch darkText,
      @NonNull ImageView previewBackgroundDark, @NonNull ImageView previewBackgroundLight,
      @NonNull LinearLayout previewLayout, @NonNull TextView previewTextDark,
      @NonNull TextView previewTextLight, @NonNull TextView previewTitleDark,
      @NonNull TextView previewTitleLight, @NonNull MaterialSwitch showFollowing) {
    this.rootView = rootView;
    this.alignStart = alignStart;
    this.background = background;
    this.compact = compact;
    this.confirmButton = confirmButton;
    this.darkText = darkText;
    this.previewBackgroundDark = previewBackgroundDark;
    this.previewBackgroundLight = previewBackgroundLight;
    this.previewLayout = previewLayout;
    this.previewTextDark = previewTextDark;
    this.previewTextLight = previewTextLight;
    this.previewTitleDark = previewTitleDark;
    this.previewTitleLight = previewTitleLight;
    this.showFollowing = showFollowing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, as setContentView expects.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the root afterwards gives the same result as attaching,
    // while the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.widget_config, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetConfigBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // A labeled block: any failed lookup breaks out to the throw below, and reaching the return
    // means all thirteen views were found.
    missingId: {
      // Lookups run in field order, and the first missing view stops the search, so only one id is
      // ever reported.
      id = R.id.alignStart;
      MaterialSwitch alignStart = rootView.findViewById(id);
      if (alignStart == null) {
        break missingId;
      }

      id = R.id.background;
      MaterialSwitch background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.compact;
      MaterialSwitch compact = rootView.findViewById(id);
      if (compact == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.darkText;
      MaterialSwitch darkText = rootView.findViewById(id);
      if (darkText == null) {
        break missingId;
      }

      id = R.id.previewBackgroundDark;
      ImageView previewBackgroundDark = rootView.findViewById(id);
      if (previewBackgroundDark == null) {
        break missingId;
      }

      id = R.id.previewBackgroundLight;
      ImageView previewBackgroundLight = rootView.findViewById(id);
      if (previewBackgroundLight == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      LinearLayout previewLayout = rootView.findViewById(id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.previewTextDark;
      TextView previewTextDark = rootView.findViewById(id);
      if (previewTextDark == null) {
        break missingId;
      }

      id = R.id.previewTextLight;
      TextView previewTextLight = rootView.findViewById(id);
      if (previewTextLight == null) {
        break missingId;
      }

      id = R.id.previewTitleDark;
      TextView previewTitleDark = rootView.findViewById(id);
      if (previewTitleDark == null) {
        break missingId;
      }

      id = R.id.previewTitleLight;
      TextView previewTitleLight = rootView.findViewById(id);
      if (previewTitleLight == null) {
        break missingId;
      }

      id = R.id.showFollowing;
      MaterialSwitch showFollowing = rootView.findViewById(id);
      if (showFollowing == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose top view is not a LinearLayout fails here with
      // ClassCastException.
      return new WidgetConfigBinding((LinearLayout) rootView, alignStart, background, compact,
          confirmButton, darkText, previewBackgroundDark, previewBackgroundLight, previewLayout,
          previewTextDark, previewTextLight, previewTitleDark, previewTitleLight, showFollowing);
    }
    // getResourceName gives the missing id in its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
