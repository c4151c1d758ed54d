package p.a.y.e.a.s.e.net;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture from a url into an image view (Glide); an empty url shows the default avatar.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(com.lanrafen.chat.R.drawable.ic_default_avatar);
            return;
        }
        Glide.with(view).load(url).into(view);
    }
}
