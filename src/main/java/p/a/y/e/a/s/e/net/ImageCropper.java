package p.a.y.e.a.s.e.net;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Crops a picture to an aspect ratio and a maximum size and writes it to a destination file. The
 * crop runs in ImageCropActivity, whose result comes back under the request code passed to start:
 * RESULT_OK with the destination as data, or RESULT_CANCELED when the picture can't be read.
 */
public class ImageCropper {
    static final String EXTRA_SOURCE = "crop.source";
    static final String EXTRA_OUTPUT = "crop.output";
    static final String EXTRA_ASPECT_X = "crop.aspectX";
    static final String EXTRA_ASPECT_Y = "crop.aspectY";
    static final String EXTRA_MAX_WIDTH = "crop.maxWidth";
    static final String EXTRA_MAX_HEIGHT = "crop.maxHeight";
    static final String EXTRA_FORMAT = "crop.format";
    static final String EXTRA_QUALITY = "crop.quality";

    private final Uri source;
    private final Uri output;
    private float aspectX;
    private float aspectY;
    private int maxWidth;
    private int maxHeight;
    private CropOptions options = new CropOptions();

    private ImageCropper(Uri source, Uri output) {
        this.source = source;
        this.output = output;
    }

    public static ImageCropper create(Uri source, Uri output) {
        return new ImageCropper(source, output);
    }

    public void setAspectRatio(float x, float y) {
        aspectX = x;
        aspectY = y;
    }

    public void setMaxSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
    }

    public void setCropOptions(CropOptions options) {
        this.options = options;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImageCropActivity.class)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_OUTPUT, output)
                .putExtra(EXTRA_ASPECT_X, aspectX)
                .putExtra(EXTRA_ASPECT_Y, aspectY)
                .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
                .putExtra(EXTRA_FORMAT, options.outputFormat.name())
                .putExtra(EXTRA_QUALITY, options.quality);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Look and output of the crop. The crop screen has no toolbar or handles of its own, so the
     * colours and free-style switch are kept but have nothing to style.
     */
    public static class CropOptions {
        int toolbarColor;
        int statusBarColor;
        int toolbarWidgetColor;
        boolean freeStyleCrop;
        Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
        int quality = 90;

        public void setToolbarColor(int color) {
            toolbarColor = color;
        }

        public void setStatusBarColor(int color) {
            statusBarColor = color;
        }

        public void setToolbarWidgetColor(int color) {
            toolbarWidgetColor = color;
        }

        public void setFreeStyleCrop(boolean freeStyle) {
            freeStyleCrop = freeStyle;
        }

        public void setOutputFormat(Bitmap.CompressFormat format) {
            outputFormat = format;
        }

        public void setCompressionQuality(int quality) {
            this.quality = quality;
        }
    }
}
