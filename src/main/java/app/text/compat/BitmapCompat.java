package app.text.compat;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

/**
 * Helper class for creating bitmaps with a color space.
 */
public abstract class BitmapCompat {

    /**
     * Returns a mutable bitmap with the specified width, height, and color space. Like
     * {@link Bitmap#createBitmap(int, int, Bitmap.Config)} but allows specifying the color space for
     * use with the returned bitmap's canvas.
     */
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha,
            ColorSpace colorSpace) {
        // Passes null DisplayMetrics. This overload taking a ColorSpace requires API 26 or higher.
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }
}
