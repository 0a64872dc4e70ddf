package app.widget.config;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Updates the widget preview when a switch is toggled. Checking it shows exactly one background
 * image, picked by the dark-text switch, and widens the horizontal padding. Unchecking it hides
 * both backgrounds and goes back to the narrower padding.
 */
public final class PreviewPaddingListener implements CompoundButton.OnCheckedChangeListener {
    public final MaterialSwitch darkText;
    public final ImageView previewBackgroundDark;
    public final ImageView previewBackgroundLight;
    // Horizontal padding used while the switch is checked
    public final int paddingChecked;
    public final int padding;
    public final TextView previewTextDark;
    public final TextView previewTextLight;
    public final TextView previewTitleDark;
    public final TextView previewTitleLight;

    /**
     * The argument order differs from the field order: padding is the fifth argument and
     * paddingChecked is the last.
     */
    public PreviewPaddingListener(MaterialSwitch darkText, ImageView previewBackgroundLight, ImageView previewBackgroundDark, TextView previewTitleLight, int padding, TextView previewTextLight, TextView previewTitleDark, TextView previewTextDark, int paddingChecked) {
        this.darkText = darkText;
        this.previewBackgroundLight = previewBackgroundLight;
        this.previewBackgroundDark = previewBackgroundDark;
        this.previewTitleLight = previewTitleLight;
        this.padding = padding;
        this.previewTextLight = previewTextLight;
        this.previewTitleDark = previewTitleDark;
        this.previewTextDark = previewTextDark;
        this.paddingChecked = paddingChecked;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // The choice is inverted. With dark text off, the dark background shows, and with dark
            // text on, the light background shows.
            if (!darkText.isChecked()) {
                previewBackgroundLight.setVisibility(View.GONE);
                previewBackgroundDark.setVisibility(View.VISIBLE);
            } else {
                previewBackgroundLight.setVisibility(View.VISIBLE);
                previewBackgroundDark.setVisibility(View.GONE);
            }
        } else {
            previewBackgroundDark.setVisibility(View.GONE);
            previewBackgroundLight.setVisibility(View.GONE);
        }
        // For example, with padding 8 and paddingChecked 16, unchecked titles get (8,0,8,8) and
        // texts get (8,0,8,0). Checked titles get (16,8,16,8) and texts get (16,0,16,8). The top
        // and bottom spacing moves into the padding while the background is visible.
        if (!isChecked) {
            previewTitleLight.setPadding(padding, 0, padding, padding);
            previewTextLight.setPadding(padding, 0, padding, 0);
            previewTitleDark.setPadding(padding, 0, padding, padding);
            previewTextDark.setPadding(padding, 0, padding, 0);
        } else {
            previewTitleLight.setPadding(paddingChecked, padding, paddingChecked, padding);
            previewTextLight.setPadding(paddingChecked, 0, paddingChecked, padding);
            previewTitleDark.setPadding(paddingChecked, padding, paddingChecked, padding);
            previewTextDark.setPadding(paddingChecked, 0, paddingChecked, padding);
        }
    }
}
