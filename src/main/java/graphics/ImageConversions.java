/*
 * Converts between a Bitmap and the byte arrays held in the image fields.
 */
package graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Event images are stored as PNG bytes.
 */
public final class ImageConversions {

    public static byte[] toByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static Bitmap toBitmap(byte[] bytes) {
        // Returns null when the bytes do not decode.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
