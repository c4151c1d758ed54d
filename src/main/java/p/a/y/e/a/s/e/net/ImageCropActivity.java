/*
 * Crops without showing any screen. onCreate reads the source, the destination and the options
 * that ImageCropper put in the intent, crops and writes the picture, sets the result and finishes
 * at once. Any exception, including an unreadable picture, gives RESULT_CANCELED; success returns
 * the destination URI as data.
 */
package p.a.y.e.a.s.e.net;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * ImageCropper's crop: takes the centred part of the picture at the asked aspect ratio, scales it
 * down to the maximum size and writes it in the asked format, then returns.
 */
public class ImageCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(ImageCropper.EXTRA_OUTPUT);
        try {
            crop(intent, output);
            setResult(RESULT_OK, new Intent().setData(output));
        } catch (Exception e) {
            Logger.log("crop failed: " + e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private InputStream open(Uri uri) throws Exception {
        // file URIs are opened by path, and every other scheme goes through the content resolver.
        return "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri);
    }

    private void crop(Intent intent, Uri output) throws Exception {
        Bitmap src;
        try (InputStream is = open(intent.getParcelableExtra(ImageCropper.EXTRA_SOURCE))) {
            src = BitmapFactory.decodeStream(is);
        }
        // decodeStream returns null for data that is not a picture; throwing here turns that into
        // RESULT_CANCELED.
        if (src == null) {
            throw new IllegalArgumentException("not a picture");
        }
        float aspectX = intent.getFloatExtra(ImageCropper.EXTRA_ASPECT_X, 0);
        float aspectY = intent.getFloatExtra(ImageCropper.EXTRA_ASPECT_Y, 0);
        int width = src.getWidth();
        int height = src.getHeight();
        // The ratio applies only when both parts are positive; otherwise the whole picture is
        // kept. Cross-multiplying compares the picture's shape with the ratio, so a wider picture
        // loses width and a taller one loses height: 4000x3000 at 1:1 becomes 3000x3000.
        if (aspectX > 0 && aspectY > 0) {
            if (width * aspectY > height * aspectX) {
                width = Math.round(height * aspectX / aspectY);
            } else {
                height = Math.round(width * aspectY / aspectX);
            }
        }
        // The offsets centre the crop, so 4000x3000 cut to 3000x3000 starts at x 500, y 0.
        Bitmap cut = Bitmap.createBitmap(src, (src.getWidth() - width) / 2, (src.getHeight() - height) / 2, width, height);
        int maxW = intent.getIntExtra(ImageCropper.EXTRA_MAX_WIDTH, 0);
        int maxH = intent.getIntExtra(ImageCropper.EXTRA_MAX_HEIGHT, 0);
        // The smaller of the two ratios is kept, so both limits hold and the picture is never
        // enlarged: 3000x3000 with a max width of 1000 scales by one third to 1000x1000.
        float scale = 1f;
        if (maxW > 0 && width > maxW) {
            scale = Math.min(scale, (float) maxW / width);
        }
        if (maxH > 0 && height > maxH) {
            scale = Math.min(scale, (float) maxH / height);
        }
        if (scale < 1f) {
            // Math.max keeps each side at least one pixel after rounding.
            cut = Bitmap.createScaledBitmap(cut, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        }
        // Reads back the format name that ImageCropper stored; the quality falls back to 90 when
        // the extra is missing.
        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(intent.getStringExtra(ImageCropper.EXTRA_FORMAT));
        try (OutputStream os = "file".equals(output.getScheme())
                ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
            cut.compress(format, intent.getIntExtra(ImageCropper.EXTRA_QUALITY, 90), os);
        }
    }
}
