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
        Intent in = getIntent();
        Uri output = in.getParcelableExtra(ImageCropper.EXTRA_OUTPUT);
        try {
            crop(in, output);
            setResult(RESULT_OK, new Intent().setData(output));
        } catch (Exception e) {
            Logger.log("crop failed: " + e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private InputStream open(Uri uri) throws Exception {
        return "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri);
    }

    private void crop(Intent in, Uri output) throws Exception {
        Bitmap src;
        try (InputStream is = open(in.getParcelableExtra(ImageCropper.EXTRA_SOURCE))) {
            src = BitmapFactory.decodeStream(is);
        }
        if (src == null) {
            throw new IllegalArgumentException("not a picture");
        }
        float ax = in.getFloatExtra(ImageCropper.EXTRA_ASPECT_X, 0);
        float ay = in.getFloatExtra(ImageCropper.EXTRA_ASPECT_Y, 0);
        int w = src.getWidth();
        int h = src.getHeight();
        if (ax > 0 && ay > 0) {
            if (w * ay > h * ax) {
                w = Math.round(h * ax / ay);
            } else {
                h = Math.round(w * ay / ax);
            }
        }
        Bitmap cut = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        int maxW = in.getIntExtra(ImageCropper.EXTRA_MAX_WIDTH, 0);
        int maxH = in.getIntExtra(ImageCropper.EXTRA_MAX_HEIGHT, 0);
        float scale = 1f;
        if (maxW > 0 && w > maxW) {
            scale = Math.min(scale, (float) maxW / w);
        }
        if (maxH > 0 && h > maxH) {
            scale = Math.min(scale, (float) maxH / h);
        }
        if (scale < 1f) {
            cut = Bitmap.createScaledBitmap(cut, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        }
        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(in.getStringExtra(ImageCropper.EXTRA_FORMAT));
        try (OutputStream os = "file".equals(output.getScheme())
                ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
            cut.compress(format, in.getIntExtra(ImageCropper.EXTRA_QUALITY, 90), os);
        }
    }
}
