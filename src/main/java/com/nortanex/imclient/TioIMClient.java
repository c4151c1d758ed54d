/*
 * Fetches the IM address over HTTP, then starts a daemon thread that opens the socket, writes the
 * handshake and reads length-prefixed frames until a read fails or the socket is closed. socket,
 * out, handshake and connecting are shared by that reader thread, the single writer thread and
 * callers. connect and disconnect are synchronized, and open stores a new socket under the same
 * lock. Each arriving packet goes to ImMessageStore first, then to the listeners.
 */
package com.nortanex.imclient;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanrafen.chat.TioApplication;
import com.nortanex.androidutils.tools.TioLogger;
import com.nortanex.httpclient.HttpPrefs;
import com.nortanex.httpclient.model.request.ImServerReq;
import com.nortanex.httpclient.model.response.ImServerResp;
import com.nortanex.imclient.packet.TioPacket;
import com.nortanex.imclient.packet.TioPacketBuilder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import p.a.y.e.a.s.e.net.ApiCallback;

/**
 * The app's IM connection. connect() asks the chat server (the app's server setting) for its IM
 * socket's address, connects and shakes hands with the session that the login opened; packets
 * are then sent in order on a writer thread, and the packets that arrive are handed to the
 * listeners on the main thread.
 */
public class TioIMClient {
    /** Receives the packets that arrive, on the main thread. */
    public interface PacketListener {
        void onPacket(TioPacket packet);
    }

    /**
     * One client for the whole app; every caller shares its socket, writer queue and listeners.
     */
    private static final TioIMClient INSTANCE = new TioIMClient();

    private final Gson gson = new Gson();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so queued packets leave in the order sendPacket was called.
     */
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    /**
     * Copy-on-write so listeners can be added or removed while the main thread iterates over them.
     */
    private final List<PacketListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Read and written from caller, reader and writer threads; volatile makes each change visible
     * to the others.
     */
    private volatile Socket socket;
    private volatile DataOutputStream out;
    /**
     * Set from the server's handshake_resp on the reader thread, before that packet reaches the
     * listeners; disconnect clears it.
     */
    private volatile boolean handshake;
    /**
     * True from the address request until open stores the socket or a step fails, so a second
     * connect() in that window does nothing.
     */
    private volatile boolean connecting;

    public static TioIMClient getInstance() {
        return INSTANCE;
    }

    public boolean isHandshake() {
        return handshake;
    }

    public void addListener(PacketListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PacketListener listener) {
        listeners.remove(listener);
    }

    /** Connects unless connected or connecting already. */
    public synchronized void connect() {
        if (socket != null || connecting) {
            return;
        }
        connecting = true;
        new ImServerReq().get(new ApiCallback<ImServerResp>() {
            @Override
            public void onSuccess(ImServerResp resp) {
                // Socket connect and the read loop block, so they get their own thread; as a
                // daemon it does not keep the process alive.
                Thread thread = new Thread(() -> open(resp.ip, resp.port), "tio-im");
                thread.setDaemon(true);
                thread.start();
            }

            @Override
            public void onFailure(String msg) {
                // Cleared so a later connect() can try again.
                connecting = false;
                TioLogger.e("im address: " + msg);
            }
        });
    }

    /** Closes the connection; a later connect() opens a new one. */
    public synchronized void disconnect() {
        handshake = false;
        connecting = false;
        // Fields are cleared before closing, so the reader thread, whose blocked read fails on the
        // close, sees another socket and does not disconnect again.
        Socket closing = socket;
        socket = null;
        out = null;
        if (closing != null) {
            try {
                closing.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Sends the packet after those before it; without a connection it is dropped. */
    public void sendPacket(TioPacket packet) {
        // Runs on the caller's thread before queuing, even for a packet that is later dropped.
        ImMessageStore.onSend(packet);
        writer.execute(() -> {
            // Read when the task runs, not when it was queued, so a packet queued while the socket
            // opens goes out if out is set by then.
            DataOutputStream stream = out;
            if (stream == null) {
                TioLogger.e("im not connected, dropped " + packet.getCmd());
                return;
            }
            try {
                write(stream, packet);
            } catch (IOException e) {
                TioLogger.e("im send: " + e.getMessage());
                // Once the connection is closed, packets still queued find out null and are
                // dropped.
                disconnect();
            }
        });
    }

    private void open(String ip, int port) {
        Socket opened;
        try {
            opened = new Socket(ip, port);
            synchronized (this) {
                socket = opened;
                // Stored under the lock that connect and disconnect hold, so they see socket,
                // stream and connecting change together.
                out = new DataOutputStream(opened.getOutputStream());
                connecting = false;
            }
            write(out, TioPacketBuilder.getHandshakeReq(sessionToken()));
        } catch (IOException e) {
            TioLogger.e("im connect: " + e.getMessage());
            connecting = false;
            disconnect();
            return;
        }
        try {
            DataInputStream in = new DataInputStream(opened.getInputStream());
            while (true) {
                // A frame is a 4-byte length then that many bytes, e.g. length 20 reads exactly 20
                // bytes; a negative length throws NegativeArraySizeException, caught below like a
                // read failure.
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                JsonObject json = gson.fromJson(new String(bytes, StandardCharsets.UTF_8), JsonObject.class);
                // A frame without cmd throws here and ends the loop; a missing body becomes an
                // empty object in TioPacket.
                TioPacket packet = new TioPacket(json.get("cmd").getAsString(),
                        json.has("body") ? json.getAsJsonObject("body") : null);
                if (TioPacketBuilder.CMD_HANDSHAKE_RESP.equals(packet.getCmd())) {
                    handshake = packet.getBody().has("ok") && packet.getBody().get("ok").getAsBoolean();
                }
                main.post(() -> {
                    ImMessageStore.onPacket(packet);
                    for (PacketListener listener : listeners) {
                        listener.onPacket(packet);
                    }
                });
            }
        } catch (IOException | RuntimeException e) {
            // Tears down only the connection this thread opened; one that disconnect or a new
            // connect already replaced is left alone.
            if (socket == opened) {
                disconnect();
            }
        }
    }

    /**
     * The value after the first '=' of the saved cookie, e.g. "sid=abc" gives "abc"; the whole
     * cookie if it has no '='; "" if none is saved.
     */
    private static String sessionToken() {
        String cookie = HttpPrefs.getCookie(TioApplication.getInstance());
        if (cookie == null) {
            return "";
        }
        int eq = cookie.indexOf('=');
        return eq < 0 ? cookie : cookie.substring(eq + 1);
    }

    private void write(DataOutputStream stream, TioPacket packet) throws IOException {
        byte[] bytes = gson.toJson(packet.toJson()).getBytes(StandardCharsets.UTF_8);
        // The reader thread writes the handshake while the writer thread may also write; locking
        // the stream keeps each length with its bytes.
        synchronized (stream) {
            stream.writeInt(bytes.length);
            stream.write(bytes);
            stream.flush();
        }
    }
}
