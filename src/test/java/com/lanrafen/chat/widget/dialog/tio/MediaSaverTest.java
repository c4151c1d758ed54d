/*
 * Checks MediaSaver.saveToGallery, which downloads a URL and writes it into a MediaStore
 * collection chosen by MIME type. A local JDK HttpServer on a random port serves a fixed body
 * under /media/. Robolectric's ShadowContentResolver records each insert and lets the test supply
 * the output stream for an inserted row. assertSaved ties these together; the failure tests check
 * the false return, the toast and that no row was inserted.
 */
package com.lanrafen.chat.widget.dialog.tio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.provider.MediaStore;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MediaSaverTest {
    private static final byte[] BODY = "not really a jpeg".getBytes(StandardCharsets.UTF_8);

    private HttpServer server;
    private Application app;
    private ShadowContentResolver resolver;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port; url reads the real one back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only paths under /media/ get the body; any other path matches no context, and the JDK
        // server answers it with 404.
        server.createContext("/media/", exchange -> {
            exchange.sendResponseHeaders(200, BODY.length);
            exchange.getResponseBody().write(BODY);
            exchange.close();
        });
        server.start();
        app = RuntimeEnvironment.getApplication();
        resolver = shadowOf(app.getContentResolver());
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Saves through MediaSaver and checks the MediaStore row it inserted as the given insert number. */
    private void assertSaved(String name, String mime, Uri collection, String dir, int n) {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // The inserted row's uri is expected to be the collection uri followed by the insert
        // number, so the stream is registered there before the save; without it the save cannot
        // open the row's file.
        resolver.registerOutputStream(Uri.parse(collection + "/" + n), file);
        assertTrue(MediaSaver.INSTANCE.saveToGallery(app, url("/media/" + name), name, mime));
        // Insert statements count from zero while insert numbers count from one, so insert 2 is
        // found at index 1.
        ShadowContentResolver.InsertStatement row = resolver.getInsertStatements().get(n - 1);
        assertEquals(collection, row.getUri());
        assertEquals(name, row.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals(dir, row.getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertArrayEquals(BODY, file.toByteArray());
    }

    @Test
    public void savesImageUnderDcim() {
        assertSaved("a.jpg", "image/jpeg", MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM", 1);
    }

    @Test
    public void savesVideoUnderMoviesAndOtherFilesUnderDownload() {
        assertSaved("v.mp4", "video/mp4", MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies", 1);
        // Both saves run against one resolver, so the download save is insert number 2.
        assertSaved("d.pdf", "application/pdf", MediaStore.Downloads.EXTERNAL_CONTENT_URI, "Download", 2);
    }

    @Test
    public void failedDownloadReturnsFalseToastsAndStoresNothing() throws Exception {
        // In the first failure the server is up, but /missing.jpg lies outside /media/, so the
        // download gets 404.
        assertFalse(MediaSaver.INSTANCE.saveToGallery(app, url("/missing.jpg"), "m.jpg", "image/jpeg"));
        int closedPort;
        // Binding a socket to port 0 and closing it at once yields a port with no listener, so the
        // second save fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertFalse(MediaSaver.INSTANCE.saveToGallery(app, "http://127.0.0.1:" + closedPort + "/a.jpg", "a.jpg", "image/jpeg"));
        // Neither failure reaches MediaStore, and the last toast gives the download as the reason.
        assertTrue(resolver.getInsertStatements().isEmpty());
        assertEquals("保存失败: 下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedWriteReturnsFalseAndToasts() {
        // no output stream registered: the resolver cannot open the new row's file
        assertFalse(MediaSaver.INSTANCE.saveToGallery(app, url("/media/a.jpg"), "a.jpg", "image/jpeg"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("保存失败: "));
    }
}
