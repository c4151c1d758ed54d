/*
 * Checks GroupSendMessageActivity, which sends one message to each user in the static
 * GroupSendMessageActivity.selectedUsers list over the IM client and then closes with RESULT_OK.
 * setUp signs in a caller with two friends, Ann and Bob, and connects the IM client until its
 * handshake is done. Tests send text or choose an album image, a camera photo, a file or a map
 * place through the action panel. They feed each pick back with receiveResult, then read what the
 * stub IM server stored on each private link. tearDown clears the static list and disconnects,
 * because that state outlives the activity.
 */
package com.lanrafen.chat.yanxun.groupsend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.lanrafen.chat.R;
import com.lanrafen.chat.TestServer;
import com.lanrafen.chat.TioApplication;
import com.lanrafen.chat.yanxun.map.MapPickerActivity;
import com.lanrafen.stubserver.ChatServer;
import com.lanrafen.stubserver.FriendApi;
import com.lanrafen.stubserver.ImServer;
import com.nortanex.imclient.TioIMClient;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import p.a.y.e.a.s.e.net.GroupSendTarget;

/**
 * Native graphics mode lets Bitmap.compress in picture produce real PNG bytes, which the upload
 * tests compare with what the server stores.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupSendMessageActivityTest {
    private ChatServer server;
    private ChatServer.User me;
    private ChatServer.User ann;
    private ChatServer.User bob;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        me = TestServer.signIn(server, "13800000031", "secret1");
        ann = server.addUser("13800000032", "p", "Ann");
        bob = server.addUser("13800000033", "p", "Bob");
        FriendApi.befriend(me, ann);
        FriendApi.befriend(me, bob);
        TioIMClient.getInstance().connect();
        // Sending needs a finished handshake; without this wait the first send could meet a client
        // that is not yet connected.
        TestServer.await(() -> TioIMClient.getInstance().isHandshake());
    }

    @After
    public void tearDown() {
        // selectedUsers is static, so a list left by one test would be seen by the next.
        GroupSendMessageActivity.selectedUsers = null;
        TioIMClient.getInstance().disconnect();
        server.stop();
    }

    private static GroupSendTarget target(ChatServer.User user) {
        return new GroupSendTarget(String.valueOf(user.id), user.nick);
    }

    private GroupSendMessageActivity open(GroupSendTarget... targets) {
        // Null targets leave the list null, while no targets give an empty list; both cases are
        // tested as closing at once.
        GroupSendMessageActivity.selectedUsers = targets == null ? null : new ArrayList<>(Arrays.asList(targets));
        Intent intent = new Intent(TioApplication.getInstance(), GroupSendMessageActivity.class);
        return Robolectric.buildActivity(GroupSendMessageActivity.class, intent).setup().get();
    }

    private static void send(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_input)).setText(text);
        activity.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void sendsToEachTargetAndClosesWithOk() {
        GroupSendMessageActivity activity = open(target(ann), target(bob));
        assertEquals("群发消息", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The count line and the comma-joined nicknames follow the two targets in the order given.
        assertEquals("你将发消息给2位朋友：", ((TextView) activity.findViewById(R.id.txt_select_count)).getText().toString());
        assertEquals("Ann,Bob", ((TextView) activity.findViewById(R.id.txt_select_names)).getText().toString());
        send(activity, "新年好");
        TestServer.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        for (ChatServer.User friend : new ChatServer.User[]{ann, bob}) {
            // p2pLink names the private conversation between two users, and each friend's first
            // message there must be the sent text.
            assertEquals("新年好", server.im.messages(server.im.p2pLink(me.id, friend.id)).get(0).text);
        }
    }

    private static void tap(Activity activity, String action) {
        ViewGroup panel = activity.findViewById(R.id.ll_actions);
        for (int i = 0; i < panel.getChildCount(); i++) {
            // Actions are found by their shown label, so each child of the panel is cast to
            // TextView; an unknown label fails the test.
            if (((TextView) panel.getChildAt(i)).getText().toString().equals(action)) {
                panel.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no action " + action);
    }

    private static File file(Activity activity, String name, byte[] bytes) throws Exception {
        // Files are written in the activity's cache directory, and picker results point at them
        // there.
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    private static byte[] picture() {
        // An 8 by 8 blank bitmap compressed losslessly gives the same bytes on each call, so two
        // calls can be compared.
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static byte[] fetch(String url) throws Exception {
        // Downloads the file behind a sent message's URL so it can be compared with what was
        // picked.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    /** The page sent to each target, closed with RESULT_OK; the content of the one message each got, of that kind. */
    private JsonObject sentToEach(GroupSendMessageActivity activity, InnerMsgType kind) {
        TestServer.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String content = null;
        // Each friend must hold exactly one message of the expected kind, and both must carry the
        // same content, which is then parsed as JSON; an image sent to Ann and Bob, for example,
        // gives one IMAGE message on each link with the same filename and url.
        for (ChatServer.User friend : new ChatServer.User[]{ann, bob}) {
            List<ImServer.Message> got = server.im.messages(server.im.p2pLink(me.id, friend.id));
            assertEquals(1, got.size());
            assertEquals(kind.value, got.get(0).kind);
            // content is null on the first pass, so only the second friend's text is compared,
            // against the first's.
            assertTrue(content == null || content.equals(got.get(0).text));
            content = got.get(0).text;
        }
        return JsonParser.parseString(content).getAsJsonObject();
    }

    @Test
    public void imageFromTheAlbum() throws Exception {
        GroupSendMessageActivity activity = open(target(ann), target(bob));
        tap(activity, "图片");
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EasyPhotosActivity.class.getName(), album.intent.getComponent().getClassName());
        File picked = file(activity, "pick.png", picture());
        ArrayList<Photo> picks = new ArrayList<>();
        // The Photo describes the file just written, with its path, 8 by 8 size and length, as the
        // album would return it, so the activity uploads that file.
        picks.add(new Photo("pick.png", Uri.fromFile(picked), picked.getPath(), 0, 8, 8, picked.length(), "image/png"));
        // Delivering the list under EasyPhotos.RESULT_PHOTOS plays the user choosing a photo.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, picks));
        JsonObject image = sentToEach(activity, InnerMsgType.IMAGE);
        assertEquals("pick.png", image.get("filename").getAsString());
        assertArrayEquals(picture(), fetch(image.get("url").getAsString()));
    }

    @Test
    public void photoFromTheCamera() throws Exception {
        GroupSendMessageActivity activity = open(target(ann), target(bob));
        tap(activity, "拍摄");
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // the camera (a device) writes its photo into the file that the action's uri names
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.lanrafen.chat.fileprovider", out.getAuthority());
        // The photo goes into the cache's shots directory under the uri's last path segment, where
        // this FileProvider uri is expected to point; the null result intent matches a camera that
        // wrote to EXTRA_OUTPUT.
        Files.write(new File(new File(activity.getCacheDir(), "shots"), out.getLastPathSegment()).toPath(), picture());
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertArrayEquals(picture(), fetch(sentToEach(activity, InnerMsgType.IMAGE).get("url").getAsString()));
    }

    @Test
    public void documentFromThePicker() throws Exception {
        GroupSendMessageActivity activity = open(target(ann), target(bob));
        tap(activity, "文件");
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Non-ASCII text checks that size counts UTF-8 bytes: these four characters take 12 bytes,
        // so size must read "12".
        byte[] text = "会议纪要".getBytes(StandardCharsets.UTF_8);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file(activity, "notes.txt", text))));
        JsonObject doc = sentToEach(activity, InnerMsgType.FILE);
        assertEquals("notes.txt", doc.get("filename").getAsString());
        assertEquals(String.valueOf(text.length), doc.get("size").getAsString());
        assertArrayEquals(text, fetch(doc.get("url").getAsString()));
    }

    @Test
    public void placeFromTheMapPicker() throws Exception {
        GroupSendMessageActivity activity = open(target(ann), target(bob));
        tap(activity, "位置");
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue(pick.intent.getBooleanExtra("from_chat_activity", false));
        // setTestLocation fixes the position the location client reports, so the picker finds
        // places near these coordinates and the sent message can be checked against them.
        LocationClient.setTestLocation(39.908720, 116.397500, null);
        MapPickerActivity picker = Robolectric.buildActivity(MapPickerActivity.class, pick.intent).setup().get();
        // The picker is ready once its confirm action is visible and it has nearby places;
        // confirming sets its result code and intent, which are then handed to the group send page
        // as the system would.
        TestServer.await(() -> picker.findViewById(R.id.action_right).getVisibility() == View.VISIBLE && !picker.nearPositions.isEmpty());
        picker.findViewById(R.id.action_right).performClick();
        Intent place = shadowOf(picker).getResultIntent();
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), place);
        JsonObject position = sentToEach(activity, InnerMsgType.POSITION);
        assertEquals(place.getStringExtra("address"), position.get("name").getAsString());
        assertEquals(place.getStringExtra("address"), position.get("address").getAsString());
        assertEquals(39.908720, position.get("latitude").getAsDouble(), 1e-9);
        assertEquals(116.397500, position.get("longitude").getAsDouble(), 1e-9);
        // The snapshot file named in the picker's result must match what the message's mapSnapshot
        // URL serves, and the picked address fills both name and address.
        assertArrayEquals(Files.readAllBytes(new File(place.getStringExtra("snapshot")).toPath()),
                fetch(position.get("mapSnapshot").getAsString()));
    }

    @Test
    public void cancelledPickerSendsNothingAndARefusedUploadShowsWhy() throws Exception {
        GroupSendMessageActivity activity = open(target(ann), target(bob));
        tap(activity, "图片");
        // A cancelled album result must send nothing and leave the page open for another action.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        tap(activity, "文件");
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // An empty file is refused with the select-a-file toast; the page stays open, the server
        // log holds no uploadImg call and Ann's link stays empty.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file(activity, "empty.txt", new byte[0]))));
        TestServer.await(() -> "请选择文件".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(server.log.contains("/mytio/chat/uploadImg.tio_x"));
        assertTrue(server.im.messages(server.im.p2pLink(me.id, ann.id)).isEmpty());
    }

    @Test
    public void emptyOrMissingSelectionClosesAtOnce() {
        // Both an empty list and a null list close the page during setup, before anything is
        // shown.
        assertTrue(open().isFinishing());
        assertTrue(open((GroupSendTarget[]) null).isFinishing());
    }

    @Test
    public void emptyTextNoConnectionAndAStrangerAreRefused() {
        ChatServer.User stranger = server.addUser("13800000034", "p", "Eve");
        GroupSendMessageActivity activity = open(target(ann), target(stranger));
        // Text of only spaces counts as empty and is refused with the enter-content toast.
        send(activity, "  ");
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());

        // Eve is not the caller's friend, so the send fails for her; the toast names her with the
        // server's reason, and the page stays open.
        send(activity, "hi");
        TestServer.await(() -> "群发失败：Eve: 对方不是你的好友".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // With the IM client disconnected, the send is refused with the network error toast, and
        // the page still stays open.
        TioIMClient.getInstance().disconnect();
        send(activity, "hi");
        TestServer.await(() -> "当前网络异常，群发失败，请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
