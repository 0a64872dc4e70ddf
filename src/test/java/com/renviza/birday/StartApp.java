/*
 * Renders MainActivity once under Robolectric's native graphics, so the decor view draws real
 * pixels. It walks the visible view tree to print it, then writes the drawn frame as a PNG.
 * Nothing is asserted; the run passes as long as setup, drawing and the file write succeed.
 */
package com.renviza.birday;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renviza.birday.activities.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here: mvn test -Dtest=StartApp. Prints what the
 * main screen shows and draws it into target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        print(screen, "");
        // The bitmap takes the decor view's laid-out size, which setup() has already measured.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped with its whole subtree, since isShown is false for every
        // descendant of a hidden group anyway.
        if (!view.isShown()) {
            return;
        }
        // A view without an id has NO_ID, which is negative, and getResourceEntryName would throw
        // on it, hence the check.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two spaces, so the printout nests like the tree.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
