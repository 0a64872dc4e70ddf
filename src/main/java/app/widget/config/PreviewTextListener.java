/*
 * Serves two preview switches through one listener, with the id set by whichever constructor is
 * used. Id 0 hides both preview views when its switch is checked. When it is unchecked, it shows
 * the preview that matches the dark-text switch. Id 1 swaps the preview text between a single
 * no-events string and a two-line version that adds a next-event label.
 */
package app.widget.config;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.renviza.birday.R;
import com.renviza.birday.activities.MinimalWidgetConfigurationActivity;

/**
 * The constructor fixes id and what target holds: the dark-text switch for id 0, the activity for
 * id 1. The casts below depend on that pairing.
 */
public final class PreviewTextListener implements CompoundButton.OnCheckedChangeListener {
    public final TextView darkPreview;
    public final KeyEvent.Callback target;
    public final TextView lightPreview;
    // 0: toggles title visibility, 1: toggles preview text
    public final int id;

    public PreviewTextListener(TextView lightPreview, TextView darkPreview, MaterialSwitch darkText) {
        this.id = 0;
        this.lightPreview = lightPreview;
        this.darkPreview = darkPreview;
        this.target = darkText;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.id) {
            case 0: {
                MaterialSwitch darkText = (MaterialSwitch) this.target;
                // On unchecking, only the preview matching the dark-text state is made visible,
                // and the other keeps whatever visibility it had.
                if (isChecked) {
                    this.lightPreview.setVisibility(View.GONE);
                    this.darkPreview.setVisibility(View.GONE);
                } else if (!darkText.isChecked()) {
                    this.lightPreview.setVisibility(View.VISIBLE);
                } else {
                    this.darkPreview.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Any id other than 0 lands here, but the constructors only ever set 0 or 1.
            default: {
                Context context = (MinimalWidgetConfigurationActivity) this.target;
                // Built as "<no_events> \n<widget_next_label> → <no_events>". The space before the
                // newline ends the first line, and the arrow leads into the second no-events
                // string.
                String text = context.getString(R.string.no_events) + " \n" + context.getString(R.string.widget_next_label) + " \u2192 "
                        + context.getString(R.string.no_events);
                if (isChecked) {
                    this.lightPreview.setText(text);
                    this.darkPreview.setText(text);
                } else {
                    this.lightPreview.setText(context.getString(R.string.no_events));
                    this.darkPreview.setText(context.getString(R.string.no_events));
                }
                return;
            }
        }
    }

    public PreviewTextListener(MinimalWidgetConfigurationActivity activity, TextView lightPreview, TextView darkPreview) {
        this.id = 1;
        this.target = activity;
        this.lightPreview = lightPreview;
        this.darkPreview = darkPreview;
    }
}
