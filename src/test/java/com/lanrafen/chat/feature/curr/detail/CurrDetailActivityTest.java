/*
 * Tests the current user's profile screen against a local stub server, with native graphics so
 * that real bitmaps are encoded, decoded and drawn. setUp signs in, adds an email and a region to
 * the server's record, builds the screen and waits until the user id is shown, so each test starts
 * from loaded data. Text rows are edited through a dialog with an input field and a positive
 * button, and the sex and avatar rows through item lists. The avatar path runs from the album
 * picker through the crop screen to an upload, whose stored URL the server then serves.
 */
package com.lanrafen.chat.feature.curr.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.chat.feature.account.pwd.ModifyPwdActivity;
import com.lanrafen.stubserver.ChatServer;
import com.nortanex.qrcode.feature.qrcode_my.MyQRCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import p.a.y.e.a.s.e.net.ImageCropActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CurrDetailActivityTest {
    private ChatServer server;
    private ChatServer.User user;
    private CurrDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        user = TestServer.signIn(server, "13800000005", "secret5");
        user.email = "ann@example.com";
        user.extra.put("province", "广东");
        user.extra.put("city", "深圳");
        activity = Robolectric.buildActivity(CurrDetailActivity.class).setup().get();
        // The id text matching the server's user id marks that the loaded data has been applied to
        // the screen.
        TestServer.await(() -> text(R.id.idText).equals(String.valueOf(user.id)));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the row's edit dialog, types the value and confirms with the positive button.
     */
    private void typeAndSave(int row, String value) {
        activity.findViewById(row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.h5_input_text)).setText(value);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void showsSignedInUserAndSavesNickSignSex() {
        // The first values come from the server record; the region shows province and city joined
        // by a space.
        assertEquals("用户0005", text(R.id.nickText));
        assertEquals("13800000005", text(R.id.phoneText));
        assertEquals("13800000005", text(R.id.loginnameText));
        assertEquals("ann@example.com", text(R.id.emailText));
        assertEquals("广东 深圳", text(R.id.regionText));
        // With no vip setting saved, the badge is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.vipBadge).getVisibility());

        typeAndSave(R.id.nickRow, "Ann");
        TestServer.await(() -> text(R.id.nickText).equals("Ann"));
        // The server record changes as well as the label.
        assertEquals("Ann", user.nick);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        typeAndSave(R.id.signRow, "hello there");
        TestServer.await(() -> text(R.id.signText).equals("hello there"));

        activity.findViewById(R.id.sexRow).performClick();
        // Item 1 of the sex list is saved as sex 2 on the server and shown as female.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        TestServer.await(() -> text(R.id.sexText).equals("女"));
        assertEquals(2, user.sex);
    }

    @Test
    public void emptyOrTooLongTextIsRefused() {
        // Whitespace alone counts as empty: the toast appears and the dialog stays open.
        typeAndSave(R.id.nickRow, "  ");
        TestServer.await(() -> "内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        EditText input = ShadowAlertDialog.getLatestDialog().findViewById(R.id.h5_input_text);
        // Thirty digits are cut to 20 by the input's length limit, and the server's nick stays
        // unchanged.
        input.setText("123456789012345678901234567890");
        assertEquals(20, input.length());
        assertEquals("用户0005", user.nick);
    }

    /**
     * Writes a red bitmap of the given size to the cache dir, as PNG when the name ends with .png
     * and as JPEG otherwise, and wraps it as a picker Photo whose MIME type is image/jpeg in both
     * cases.
     */
    private Photo photo(String name, int w, int h) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.RED);
        try (FileOutputStream os = new FileOutputStream(file)) {
            bmp.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, os);
        }
        return new Photo(name, Uri.fromFile(file), file.getPath(), 0, w, h, file.length(), "image/jpeg");
    }

    /**
     * Builds the result intent the album picker would return, with the photo list under
     * keyOfEasyPhotosResult.
     */
    private Intent picked(Photo photo) {
        ArrayList<Photo> list = new ArrayList<>();
        list.add(photo);
        return new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", list);
    }

    @Test
    public void albumPickIsCroppedSquareAndUploaded() throws Exception {
        // Item 0 of the avatar dialog opens the album picker for a result with request code 1333.
        activity.findViewById(R.id.avatarRow).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult albumStart = shadowOf(activity).getNextStartedActivityForResult();
        Intent album = albumStart.intent;
        assertEquals(1333, albumStart.requestCode);
        assertEquals(EasyPhotosActivity.class.getName(), album.getComponent().getClassName());

        // A 1000 by 600 pick must lead on to the crop screen with request code 69.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, picked(photo("pick.png", 1000, 600)));
        ShadowActivity.IntentForResult cropStart = shadowOf(activity).getNextStartedActivityForResult();
        Intent crop = cropStart.intent;
        assertEquals(69, cropStart.requestCode);
        // Building the crop screen from its intent runs the crop straight away; it ends with
        // RESULT_OK and writes cropImage.jpeg to the cache dir.
        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, crop).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Bitmap out;
        try (java.io.InputStream in = new java.io.FileInputStream(new File(activity.getCacheDir(), "cropImage.jpeg"))) {
            out = BitmapFactory.decodeStream(in);
        }
        // The 1000 by 600 picture comes out as a 512 by 512 square.
        assertEquals(512, out.getWidth());
        assertEquals(512, out.getHeight());

        // Handing the crop result back starts the upload, after which the server stores an avatar
        // URL under its avatar path.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        TestServer.await(() -> !user.avatar.isEmpty());
        assertTrue(user.avatar.startsWith(server.baseUrl() + "/avatar/"));
        okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(user.avatar).build()).execute();
        // The bytes served at that URL match the cropped file's length, which ties the upload to
        // the cropped file.
        assertEquals(new File(activity.getCacheDir(), "cropImage.jpeg").length(), response.body().bytes().length);
        // Layout gives the avatar view a size before its picture is checked to be red.
        TestServer.layout(activity);
        TestServer.awaitPicture(activity.findViewById(R.id.avatarView), Color.RED);
    }

    @Test
    public void cancelledCropOrEmptyPickUploadsNothing() throws Exception {
        // A result with no data and a result with an empty intent both start nothing.
        activity.onActivityResult(1333, Activity.RESULT_OK, null);
        activity.onActivityResult(1333, Activity.RESULT_OK, new Intent());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // A gif pick also starts no crop.
        activity.onActivityResult(1333, Activity.RESULT_OK, picked(photo("anim.gif", 10, 10)));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // A cancelled crop must upload nothing; the pause and the final wait give any stray upload
        // time to land before the avatar is checked to be still empty.
        activity.onActivityResult(69, Activity.RESULT_CANCELED, null);
        Thread.sleep(300);
        TestServer.await(() -> true);
        assertEquals("", user.avatar);
    }

    @Test
    public void pwdAndQrRowsOpenTheirPagesAndSettingsDecideBadgeAndQr() {
        activity.findViewById(R.id.modifyPwdRow).performClick();
        assertEquals(ModifyPwdActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.qrRow).performClick();
        assertEquals(MyQRCodeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // These settings are seen by a newly built screen: vip true shows the badge and qr_enabled
        // false hides the QR row.
        activity.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
                .putBoolean("vip", true).putBoolean("qr_enabled", false).commit();
        CurrDetailActivity again = Robolectric.buildActivity(CurrDetailActivity.class).setup().get();
        TestServer.await(() -> again.findViewById(R.id.vipBadge).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.qrRow).getVisibility());
    }

    @Test
    public void signedOutLoadShowsServerRefusal() {
        // Closing the user's server sessions makes the next load be refused, and that refusal
        // shows as the sign-in toast.
        server.closeSessions(user);
        Robolectric.buildActivity(CurrDetailActivity.class).setup();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
