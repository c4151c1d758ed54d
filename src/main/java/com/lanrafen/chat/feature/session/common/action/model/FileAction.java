/*
 * Sends a document from the system picker as a file message. onClick opens ACTION_GET_CONTENT for
 * any openable type. onActivityResult copies the chosen content into the app cache and uploads
 * that copy. On success it sends a FilejsonBean with the copy's name, its byte size and the
 * returned url. A failed copy shows a toast and stops, while a failed upload is shown by the Step
 * base. The result arrives here because the hosting session page forwards each onActivityResult to
 * all of its actions.
 */
package com.lanrafen.chat.feature.session.common.action.model;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.blankj.utilcode.util.FileIOUtils;
import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;
import com.nortanex.httpclient.model.request.UploadCommonFileReq;
import com.nortanex.httpclient.model.response.SysMsgListResp;
import com.nortanex.httpclient.model.response.UploadCommonFileResp;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgType;

import java.io.File;
import java.io.FileNotFoundException;

import p.a.y.e.a.s.e.net.ToastUtil;

/**
 * Sends a document that the system's picker gives: it is uploaded and goes out as a file message
 * (name, size, url).
 */
public class FileAction extends BaseAction {
    /**
     * Each action gets every forwarded result, so this request code is how this action picks out
     * its own.
     */
    private static final int REQUEST_DOCUMENT = 4103;

    public FileAction() {
        super(R.string.tio_action_file);
    }

    @Override
    public void onClick() {
        getActivity().startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE), REQUEST_DOCUMENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code, a cancelled picker, or a result without a URI are
        // ignored.
        if (requestCode != REQUEST_DOCUMENT || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File file;
        try {
            file = copy(data.getData());
        } catch (FileNotFoundException e) {
            ToastUtil.show(e.getMessage());
            return;
        }
        UploadCommonFileReq req = new UploadCommonFileReq();
        req.filePath = file.getPath();
        req.upload(new Step<UploadCommonFileResp>() {
            @Override
            public void onSuccess(UploadCommonFileResp resp) {
                SysMsgListResp.FilejsonBean message = new SysMsgListResp.FilejsonBean();
                message.filename = file.getName();
                // The size is the copy's length in bytes, sent as a string. For example, a
                // 2048-byte file gives "2048".
                message.size = String.valueOf(file.length());
                message.url = resp.url;
                sendMessage(InnerMsgType.FILE, message);
            }
        });
    }

    /** The picked document, copied under its own name into the cache, for the upload. */
    private File copy(Uri uri) throws FileNotFoundException {
        ContentResolver resolver = getActivity().getContentResolver();
        // This is the fallback name, used when the provider returns no display name.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        }
        // new File(name).getName() keeps only the last path part, so a name such as a/b.pdf
        // becomes b.pdf inside cache/files. A later pick with the same name writes to the same
        // file.
        File file = new File(new File(getActivity().getCacheDir(), "files"), new File(name).getName());
        // openInputStream throws FileNotFoundException itself when the URI cannot be opened. A
        // failed write is turned into the same exception, so the caller handles both failures with
        // one toast.
        if (!FileIOUtils.writeFileFromIS(file, resolver.openInputStream(uri))) {
            throw new FileNotFoundException(file.getPath());
        }
        return file;
    }
}
