/*
 * check posts the running version name to the version endpoint. The answer reaches onSuccess only
 * while the activity is not finishing, and a failure's message is toasted. onSuccess shows nothing
 * for updateFlag 2; otherwise it shows a dialog titled with the new version. SysVersionReq holds
 * the request's path, its parameters and the generic response type used to parse the answer.
 */
package p.a.y.e.a.s.e.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.SysVersionResp;

import java.lang.reflect.Type;

/**
 * Asks the server whether a newer version than this app's exists. When one does (updateFlag 1, or
 * 3 when it is required), onSuccess offers it in a dialog whose confirm opens the download
 * address; updateFlag 2 means this version is the newest.
 */
public class VersionCheckTask {
    private final Activity activity;

    public VersionCheckTask(Activity activity) {
        this.activity = activity;
    }

    public void check() {
        HttpApi.post(new SysVersionReq(AppUtil.getVersionName(activity)), new ApiCallback<SysVersionResp>() {
            @Override
            public void onSuccess(SysVersionResp resp) {
                // Avoids showing a dialog on an activity that is closing.
                if (!activity.isFinishing()) {
                    VersionCheckTask.this.onSuccess(resp);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.show(activity, msg);
            }
        });
    }

    public void onSuccess(SysVersionResp resp) {
        // Only flag 2 is skipped, so any other value, not just 1 or 3, shows the dialog.
        if (resp.getUpdateFlag() == 2) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(com.lanrafen.chat.R.string.new_version_found, resp.getVersion()))
                .setMessage(resp.getContent())
                .setPositiveButton(com.lanrafen.chat.R.string.update_now, (dialog, which) -> {
                    // An empty download address makes confirm just close the dialog.
                    if (!TextUtils.isEmpty(resp.getUrl())) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(resp.getUrl())));
                    }
                });
        // A required update (flag 3) gets no "later" button and cannot be cancelled by back or an
        // outside touch.
        boolean required = resp.getUpdateFlag() == 3;
        if (!required) {
            builder.setNegativeButton(com.lanrafen.chat.R.string.update_later, null);
        }
        builder.setCancelable(!required).show();
    }

    static class SysVersionReq extends BaseReq<SysVersionResp> {
        private final String version;

        SysVersionReq(String version) {
            this.version = version;
        }

        @Override
        public String getUrl() {
            return "/mytio/sys/version.tio_x";
        }

        @Override
        public TioMap<String, String> getParams() {
            // Sent as type "android" plus the app's version name.
            return TioMap.getParamMap().append("type", "android").append("version", version);
        }

        @Override
        public Type getResponseType() {
            // An anonymous TypeToken subclass keeps the generic BaseResp<SysVersionResp> type for
            // parsing.
            return new TypeToken<BaseResp<SysVersionResp>>() {
            }.getType();
        }
    }
}
