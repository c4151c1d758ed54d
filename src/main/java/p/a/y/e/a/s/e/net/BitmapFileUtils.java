package p.a.y.e.a.s.e.net;

import android.graphics.Bitmap;

import com.lanrafen.chat.TioApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves bitmaps as PNG files in the app's cache.
 */
public class BitmapFileUtils {
    /** The saved file's path, or null when the bitmap is absent or cannot be written. */
    public static String save(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(TioApplication.getInstance().getCacheDir(), "images");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "img_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
