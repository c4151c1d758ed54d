// Stand-in for EasyPhotos (album SDK, not served): the album start call. The real album shows its
// own picture grid (with an image engine for the thumbnails); this one lets the system's picker
// choose and returns the picks in the library's result form.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;

public class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";
    public static final String RESULT_SELECTED_ORIGINAL = "keyOfEasyPhotosResultSelectedOriginal";

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera) {
        return new AlbumBuilder(activity);
    }
}
