/*
 * Notification settings page with do-not-disturb, notify, ringtone and vibrate switches, plus a
 * row that opens the system channel settings. Each box starts from stored state and writes back on
 * change. Do-not-disturb, ringtone and vibrate are saved as "1"/"0" strings in UserSession. The
 * notify box instead posts an UpdateRemindReq and stores the result in NotifyPrefs only when the
 * request succeeds. Turning do-not-disturb on hides soundLayout, notifyLayout and channelLayout,
 * and turning it off shows them again. The reverting flag links updateRemind to its own failure
 * path, so putting the box back does not send another request.
 */
package com.lanrafen.chat.feature.account.safe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.welmebex.service.sdk.R;
import com.nortanex.androidutils.page.TioActivity;
import com.nortanex.androidutils.widget.WtTitleBar;
import com.nortanex.httpclient.model.request.UpdateRemindReq;

import p.a.y.e.a.s.e.net.ApiCallback;
import p.a.y.e.a.s.e.net.NotifyPrefs;
import p.a.y.e.a.s.e.net.UserSession;

public class DisturbActivity extends TioActivity {
    public WtTitleBar titleBar;
    public CheckBox doNotDisturbBox;
    public CheckBox notifyBox;
    public CheckBox ringtoneBox;
    public CheckBox vibrateBox;
    public MediaPlayer ringtonePlayer;
    public RelativeLayout soundLayout;
    public RelativeLayout notifyLayout;
    public RelativeLayout channelLayout;
    /**
     * True only while the failure callback in updateRemind resets the notify box. updateRemind
     * checks it to drop the listener call that this reset triggers.
     */
    private boolean reverting;

    public static void start(Context context) {
        Intent starter = new Intent(context, DisturbActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tio_act_disturb);

        initView();
    }

    /**
     * Tries the app's own notification channel page first. If starting it throws, for example on a
     * system without that settings screen, it falls back to the app details screen. The
     * app_package and app_uid extras are sent alongside the standard ones.
     */
    public final void openNotificationSettings() {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, getString(R.string.notification_channel_id));
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getString(R.string.notification_channel_id));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }

    /**
     * Acts only on a player that exists and is playing; a stopped or never-created player is left
     * alone.
     */
    public void stopRingtone() {
        if (ringtonePlayer != null && ringtonePlayer.isPlaying()) {
            ringtonePlayer.stop();
            ringtonePlayer.release();
        }
    }

    /**
     * Cancels any vibration this app currently has running.
     */
    public void cancelVibrate(Activity activity) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();
    }

    public final void initView() {
        titleBar = findViewById(R.id.title_bar);
        soundLayout = findViewById(R.id.rl_sound);
        notifyLayout = findViewById(R.id.rl_notify_content);
        channelLayout = findViewById(R.id.rl_notify);
        doNotDisturbBox = findViewById(R.id.check_box1);
        notifyBox = findViewById(R.id.check_box2);
        ringtoneBox = findViewById(R.id.check_box3);
        vibrateBox = findViewById(R.id.check_box4);
        titleBar.setTitle(getString(R.string.title_no_disturb));
        // Initial state is set before the listener is attached, so it does not fire the listener
        // and write back. The notify, vibrate and ringtone boxes below follow the same order.
        doNotDisturbBox.setChecked(UserSession.getDoNotDisturb().equals("1"));

        // Sets the rows' visibility once to match the stored value. The listener below keeps them
        // in step afterwards.
        if (UserSession.getDoNotDisturb().equals("1")) {
            notifyLayout.setVisibility(View.GONE);
            soundLayout.setVisibility(View.GONE);
            channelLayout.setVisibility(View.GONE);
        } else {
            notifyLayout.setVisibility(View.VISIBLE);
            soundLayout.setVisibility(View.VISIBLE);
            channelLayout.setVisibility(View.VISIBLE);
        }

        doNotDisturbBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    UserSession.setDoNotDisturb("1");
                    notifyLayout.setVisibility(View.GONE);
                    soundLayout.setVisibility(View.GONE);
                    channelLayout.setVisibility(View.GONE);
                } else {
                    notifyLayout.setVisibility(View.VISIBLE);
                    soundLayout.setVisibility(View.VISIBLE);
                    channelLayout.setVisibility(View.VISIBLE);
                    UserSession.setDoNotDisturb("0");
                }
            }
        });

        channelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotificationSettings();
            }
        });

        // Set before the listener, so showing the stored state never sends a request.
        notifyBox.setChecked(NotifyPrefs.getNotify(true));
        notifyBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setNotifyEnabled(DisturbActivity.this, isChecked, notifyBox);
            }
        });
        vibrateBox.setChecked(UserSession.getVibrate().equals("1"));
        vibrateBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    UserSession.setVibrate("1");
                } else {
                    // Turning vibrate off also stops a vibration already in progress before "0" is
                    // saved.
                    cancelVibrate(DisturbActivity.this);
                    UserSession.setVibrate("0");
                }
            }
        });

        ringtoneBox.setChecked(UserSession.getRingtone().equals("1"));
        ringtoneBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    UserSession.setRingtone("1");
                } else {
                    // Turning the ringtone off first stops a ringtone that is playing, then saves
                    // "0".
                    stopRingtone();
                    //停止铃声
                    UserSession.setRingtone("0");
                }
            }
        });

    }

    /**
     * Every toggle of the notify box by the user sends a request (a revert on failure does not).
     */
    public static void setNotifyEnabled(DisturbActivity activity, boolean isChecked, CheckBox checkBox) {
        activity.updateRemind(isChecked, checkBox);
    }

    /**
     * Maps checked to flag "1" and unchecked to "2". On success the flag string is parsed back to
     * an int and stored, so "2" becomes 2; a parse failure is ignored and leaves the stored type
     * unchanged. On failure the box is flipped back to its previous state.
     */
    public final void updateRemind(boolean check, CheckBox checkBox) {
        if (reverting) {
            return;
        }
        UpdateRemindReq updateRemindReq = new UpdateRemindReq(check ? "1" : "2");
        updateRemindReq.setCancelTag(this);
        updateRemindReq.post(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                try {
                    NotifyPrefs.setRemindType(Integer.parseInt(updateRemindReq.getRemindFlag()));
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(String msg) {
                // Reverts the box on failure; the guard keeps the revert from sending a request.
                reverting = true;
                // CompoundButton calls the listener inside setChecked, so clearing the flag on the
                // next line is enough to cover that call.
                checkBox.setChecked(!check);
                reverting = false;
            }
        });
    }
}
