/*
 * Shows the app's main layout through view binding and offers its fragments two services: a haptic
 * tick and a long snackbar with an optional action.
 */
package com.renviza.birday.activities;

import android.os.Bundle;
import android.view.HapticFeedbackConstants;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.renviza.birday.databinding.ActivityMainBinding;

/**
 * The main screen: the bottom bar, the fab, the navigation and the home screen, which the layout's
 * fragment tag brings up.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Set in onCreate; showMessage anchors its snackbar to this root, so it must not be called
     * before onCreate.
     */
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public final void giveFeedback() {
        // The decor view performs the feedback, so it works from any fragment without a view of
        // its own.
        getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    /**
     * The action button is added only when both its text and its action are given.
     */
    public final void showMessage(String message, String actionText, Runnable action) {
        Snackbar snackbar = Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG);
        if (actionText != null && action != null) {
            snackbar.setAction(actionText, view -> action.run());
        }
        snackbar.show();
    }
}
