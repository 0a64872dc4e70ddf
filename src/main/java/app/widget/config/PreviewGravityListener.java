/*
 * Keeps the widget preview's alignment in step with a switch. When the switch is checked, the
 * preview layout and the four preview text views are left-aligned with START; when it is
 * unchecked, they are all centred.
 */
package app.widget.config;

import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renviza.birday.activities.MinimalWidgetConfigurationActivity;
import databinding.WidgetConfigBinding;

public final class PreviewGravityListener implements CompoundButton.OnCheckedChangeListener {
    public final MinimalWidgetConfigurationActivity activity;
    public final TextView previewTitleDark;
    public final TextView previewTitleLight;
    public final TextView previewTextDark;
    public final TextView previewTextLight;

    public PreviewGravityListener(MinimalWidgetConfigurationActivity activity, TextView previewTitleDark, TextView previewTitleLight, TextView previewTextDark, TextView previewTextLight) {
        this.activity = activity;
        this.previewTitleDark = previewTitleDark;
        this.previewTitleLight = previewTitleLight;
        this.previewTextDark = previewTextDark;
        this.previewTextLight = previewTextLight;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The binding is read from the activity on every change, so it must be set before the
        // switch first fires. Otherwise this line throws NullPointerException.
        WidgetConfigBinding binding = activity.binding;
        if (isChecked) {
            binding.previewLayout.setGravity(Gravity.START);
            previewTitleDark.setGravity(Gravity.START);
            previewTitleLight.setGravity(Gravity.START);
            previewTextDark.setGravity(Gravity.START);
            previewTextLight.setGravity(Gravity.START);
        } else {
            binding.previewLayout.setGravity(Gravity.CENTER);
            previewTitleDark.setGravity(Gravity.CENTER);
            previewTitleLight.setGravity(Gravity.CENTER);
            previewTextDark.setGravity(Gravity.CENTER);
            previewTextLight.setGravity(Gravity.CENTER);
        }
    }
}
