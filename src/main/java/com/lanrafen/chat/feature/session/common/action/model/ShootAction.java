/*
 * Sends a camera photo as an image message. onClick makes a time-stamped file under cache/shots
 * and hands the camera a FileProvider URI for it, with write permission. onActivityResult then
 * sends that file through the inherited upload and send, once the file holds data.
 */
package com.lanrafen.chat.feature.session.common.action.model;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.lanrafen.chat.R;

import java.io.File;

/**
 * Sends a photo taken with the camera: the camera writes it into a file that this action names,
 * then it goes out as an image.
 */
public class ShootAction extends ImageAction {
    private static final int REQUEST_CAMERA = 4102;
    /**
     * Set by onClick and read by onActivityResult, this is the only record of where the camera was
     * told to write.
     */
    private File photo;

    public ShootAction() {
        super(R.string.tio_action_shoot);
    }

    @Override
    public void onClick() {
        Activity activity = getActivity();
        File dir = new File(activity.getCacheDir(), "shots");
        dir.mkdirs();
        photo = new File(dir, "shot_" + System.currentTimeMillis() + ".jpg");
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity,
                        activity.getPackageName() + ".fileprovider", photo))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(camera, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Success is judged by the file itself. A missing file also has a length of 0, so neither
        // a missing nor an empty photo is sent.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && photo != null && photo.length() > 0) {
            sendImage(photo.getPath());
        }
    }
}
