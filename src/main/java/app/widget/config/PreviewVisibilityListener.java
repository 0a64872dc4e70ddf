/*
 * Switches the widget preview between its light-text and dark-text views when the dark-text switch
 * toggles. The set that is shown shows its text, and its title shows unless the compact switch is
 * checked; the other set is hidden. When the background switch is checked, the background image
 * flips along with them.
 */
package app.widget.config;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.materialswitch.MaterialSwitch;

public final class PreviewVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final ImageView previewBackgroundDark;
    public final ImageView previewBackgroundLight;
    public final TextView previewTextLight;
    public final TextView previewTitleLight;
    public final MaterialSwitch compact;
    public final TextView previewTitleDark;
    public final TextView previewTextDark;
    public final MaterialSwitch background;

    public PreviewVisibilityListener(TextView previewTitleLight, TextView previewTextLight, MaterialSwitch compact, TextView previewTitleDark, TextView previewTextDark, MaterialSwitch background, ImageView previewBackgroundLight, ImageView previewBackgroundDark) {
        this.previewTitleLight = previewTitleLight;
        this.previewTextLight = previewTextLight;
        this.compact = compact;
        this.previewTitleDark = previewTitleDark;
        this.previewTextDark = previewTextDark;
        this.background = background;
        this.previewBackgroundLight = previewBackgroundLight;
        this.previewBackgroundDark = previewBackgroundDark;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked means dark text, so the light views are hidden and the dark ones are shown.
        if (isChecked) {
            previewTitleLight.setVisibility(View.GONE);
            previewTextLight.setVisibility(View.GONE);
            if (compact.isChecked()) {
                previewTitleDark.setVisibility(View.GONE);
            } else {
                previewTitleDark.setVisibility(View.VISIBLE);
            }
            previewTextDark.setVisibility(View.VISIBLE);
            // The light background goes with dark text, and the dark background goes with light
            // text. Both backgrounds are left unchanged when the background switch is off, so
            // their visibility then comes from the other listeners.
            if (background.isChecked()) {
                previewBackgroundLight.setVisibility(View.VISIBLE);
                previewBackgroundDark.setVisibility(View.GONE);
            }
        } else {
            // Mirrors the checked branch: the compact switch decides the light title, and the
            // light text always shows.
            if (compact.isChecked()) {
                previewTitleLight.setVisibility(View.GONE);
            } else {
                previewTitleLight.setVisibility(View.VISIBLE);
            }
            previewTextLight.setVisibility(View.VISIBLE);
            previewTitleDark.setVisibility(View.GONE);
            previewTextDark.setVisibility(View.GONE);
            if (background.isChecked()) {
                previewBackgroundLight.setVisibility(View.GONE);
                previewBackgroundDark.setVisibility(View.VISIBLE);
            }
        }
    }
}
