/*
 * Lets the user set up one minimal widget. Each switch drives a listener that redraws the preview
 * at once. Confirm writes every switch under a key for this widget id, redraws the widget and
 * reports success to the host; until then the result stays canceled. The preview gets the same two
 * padding dimensions that MinimalWidgetProvider.update uses, so the preview and the widget agree.
 */
package com.renviza.birday.activities;

import static com.renviza.birday.widgets.MinimalWidgetProvider.key;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.widget.config.PreviewGravityListener;
import app.widget.config.PreviewPaddingListener;
import app.widget.config.PreviewTextListener;
import app.widget.config.PreviewVisibilityListener;

import com.renviza.birday.R;
import com.renviza.birday.widgets.MinimalWidgetProvider;

import databinding.WidgetConfigBinding;

/**
 * The minimal widget's configuration: each switch changes the preview, and confirm saves the
 * choices for the widget and updates it.
 */
public class MinimalWidgetConfigurationActivity extends AppCompatActivity {
    public WidgetConfigBinding binding;
    private int widgetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the host passes no id, widgetId is INVALID_APPWIDGET_ID and confirm saves its keys
        // under that value.
        widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // Leaving without confirming cancels the widget.
        setResult(RESULT_CANCELED, result());
        binding = WidgetConfigBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        WidgetConfigBinding b = binding;
        b.darkText.setOnCheckedChangeListener(new PreviewVisibilityListener(b.previewTitleLight, b.previewTextLight, b.compact,
                b.previewTitleDark, b.previewTextDark, b.background, b.previewBackgroundLight, b.previewBackgroundDark));
        b.background.setOnCheckedChangeListener(new PreviewPaddingListener(b.darkText, b.previewBackgroundLight, b.previewBackgroundDark,
                b.previewTitleLight, getResources().getDimensionPixelSize(R.dimen.widget_padding), b.previewTextLight,
                b.previewTitleDark, b.previewTextDark, getResources().getDimensionPixelSize(R.dimen.widget_padding_background)));
        b.compact.setOnCheckedChangeListener(new PreviewTextListener(b.previewTitleLight, b.previewTitleDark, b.darkText));
        b.showFollowing.setOnCheckedChangeListener(new PreviewTextListener(this, b.previewTextLight, b.previewTextDark));
        b.alignStart.setOnCheckedChangeListener(new PreviewGravityListener(this, b.previewTitleDark, b.previewTitleLight,
                b.previewTextDark, b.previewTextLight));
        b.confirmButton.setOnClickListener(view -> confirm());
    }

    private void confirm() {
        // Each option is stored as name_id, for example darkText_7 for widget 7, so several
        // minimal widgets keep separate settings in one file.
        SharedPreferences.Editor editor = getSharedPreferences(MinimalWidgetProvider.CONFIGURATION, MODE_PRIVATE).edit();
        editor.putBoolean(key(MinimalWidgetProvider.DARK_TEXT, widgetId), binding.darkText.isChecked());
        editor.putBoolean(key(MinimalWidgetProvider.BACKGROUND, widgetId), binding.background.isChecked());
        editor.putBoolean(key(MinimalWidgetProvider.COMPACT, widgetId), binding.compact.isChecked());
        editor.putBoolean(key(MinimalWidgetProvider.ALIGN_START, widgetId), binding.alignStart.isChecked());
        editor.putBoolean(key(MinimalWidgetProvider.SHOW_FOLLOWING, widgetId), binding.showFollowing.isChecked());
        // apply writes the file in the background but updates the in-memory preferences at once,
        // so update() on the next line already reads these values.
        editor.apply();
        // Application context, because update queues its work on the shared executor, and that
        // work can run after finish().
        MinimalWidgetProvider.update(getApplicationContext(), AppWidgetManager.getInstance(this), widgetId);
        setResult(RESULT_OK, result());
        finish();
    }

    private Intent result() {
        // Both outcomes must carry the widget id, so the canceled and the OK result are built the
        // same way.
        return new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
    }
}
