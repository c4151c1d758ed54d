/*
 * Shows the logged-in user's profile and lets the user edit nickname, signature, sex and avatar.
 * onCreate sets up the binding, the presenter and a fixed crop-output file; onStart asks the
 * presenter to refresh, and the presenter answers through showUserInfo, which fills the rows and
 * wires their click handlers. An avatar change runs in two steps through onActivityResult: a
 * picked photo (request 1333) is sent to the cropper, and the crop result (request 69) is uploaded
 * from cropUri. Sex and avatar requests show a toast and then call presenter.refresh again, so the
 * screen reloads after each successful save.
 */
package com.lanrafen.chat.feature.curr.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.welmebex.service.sdk.R;
import com.lanrafen.chat.databinding.TioCurrInfoActivityBinding;
import com.lanrafen.chat.feature.account.pwd.ModifyPwdActivity;
import com.nortanex.androidutils.page.TioActivity;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.UpdateAvatarReq;
import com.nortanex.httpclient.model.request.UpdateSexReq;
import com.nortanex.httpclient.model.response.UserCurrResp;
import com.nortanex.qrcode.feature.qrcode_my.MyQRCodeActivity;

import java.io.File;
import java.util.ArrayList;

import p.a.y.e.a.s.e.net.ImageCropper;
import p.a.y.e.a.s.e.net.AppConfig;
import p.a.y.e.a.s.e.net.ApiCallback;
import p.a.y.e.a.s.e.net.NickListener;
import p.a.y.e.a.s.e.net.SignListener;
import p.a.y.e.a.s.e.net.GenderListener;
import p.a.y.e.a.s.e.net.AvatarListener;
import p.a.y.e.a.s.e.net.AvatarDialog;
import p.a.y.e.a.s.e.net.Logger;
import p.a.y.e.a.s.e.net.ImageFileUtils;
import p.a.y.e.a.s.e.net.UserCurrView;
import p.a.y.e.a.s.e.net.NickFormatter;
import p.a.y.e.a.s.e.net.GenderDialog;
import p.a.y.e.a.s.e.net.CurrDetailPresenter;
import p.a.y.e.a.s.e.net.InputDialog;

/**
 * 当前登录用户的信息详情页
 */
public class CurrDetailActivity extends TioActivity implements UserCurrView {
    /**
     * Static accessor for the presenter field; it returns null until onCreate has assigned it.
     */
    public static CurrDetailPresenter getPresenter(CurrDetailActivity activity) {
        return activity.presenter;
    }

    /**
     * Static entry that forwards to sendSexUpdate, so code holding only the activity reference can
     * start the request and the refresh that follows a successful save.
     */
    public static void updateSex(CurrDetailActivity activity, String sex) {
        activity.sendSexUpdate(sex);
    }

    public TioCurrInfoActivityBinding binding;
    public CurrDetailPresenter presenter;
    /**
     * Crop output location, reused as the upload source; each crop overwrites the same cache file,
     * so the uploaded path is always the most recent crop.
     */
    public Uri cropUri;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.tio_curr_info_activity);
        binding.titleBar.setTitle(getString(R.string.tio_userinfo));

        // Created after the binding is set up and detached in onDestroy, so the presenter's
        // lifetime matches the activity.
        presenter = new CurrDetailPresenter(this);

        // Lives in the app cache directory, so no storage permission is needed to write the
        // cropped JPEG.
        cropUri = Uri.fromFile(
                new File(
                        getCacheDir(),
                        "cropImage.jpeg"
                )
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshing on each start reloads the data after returning from the password page, the QR
        // page, the picker or the cropper.
        presenter.refresh();
    }

    @Override
    public void showUserInfo(final UserCurrResp resp) {
        // The badge follows the AppConfig setting, not any field of resp.
        if (AppConfig.Settings.isVip()) {
            binding.vipBadge.setVisibility(View.VISIBLE);
        } else {
            binding.vipBadge.setVisibility(View.GONE);
        }
        // 头像
        binding.avatarView.loadAvatar(resp.avatar);
        // Each text passes through NickFormatter.format before display, so null or blank fields
        // are shown in a single formatted way.
        binding.nickText.setText(NickFormatter.format(resp.nick));
        binding.sexText.setText(NickFormatter.format(resp.getSex()));
        binding.signText.setText(NickFormatter.format(resp.sign));
        binding.regionText.setText(NickFormatter.format(resp.getRegion()));
        binding.emailText.setText(NickFormatter.format(resp.email));
        binding.phoneText.setText(NickFormatter.format(resp.phone));
        binding.modifyPwdRow.setOnClickListener(v -> ModifyPwdActivity.start(getActivity()));
        // Listeners are reassigned on every showUserInfo call, so each dialog is prefilled from
        // the latest resp; a nickname is limited to 20 characters and may not be empty.
        binding.nickRow.setOnClickListener(v -> {
            InputDialog dialog = new InputDialog(this);
            dialog.setRequestCode(0x64);
            dialog.setTitle(getString(R.string.tio_nick));
            dialog.setHint(getString(R.string.tio_input_nick_hint));
            dialog.setConfirmText(getString(R.string.tio_save));
            dialog.setMaxLength(20);
            dialog.setContent(resp.nick);
            dialog.setAllowEmpty(false);
            dialog.setListener(new NickListener(this));
            dialog.show();
        });
        // Same dialog setup as the nickname row, but with a 50-character limit and SignListener
        // handling the result.
        binding.signRow.setOnClickListener(v -> {
            InputDialog dialog = new InputDialog(this);
            dialog.setRequestCode(0xC8);
            dialog.setTitle(getString(R.string.tio_sign));
            dialog.setHint(getString(R.string.tio_input_sign_hint));
            dialog.setConfirmText(getString(R.string.tio_save));
            dialog.setMaxLength(50);
            dialog.setContent(resp.sign);
            dialog.setAllowEmpty(false);
            dialog.setListener(new SignListener(this));
            dialog.show();
        });
        binding.sexRow.setOnClickListener(v -> {
            GenderDialog sexDialog = new GenderDialog(this);
            sexDialog.setListener(new GenderListener(this));
            sexDialog.show();
        });
        binding.avatarRow.setOnClickListener(v -> {
            AvatarDialog avatarDialog = new AvatarDialog(this);
            avatarDialog.setListener(new AvatarListener(this));
            avatarDialog.show();
        });

        // 二维码 QR code
        if (AppConfig.Settings.isQrEnabled()) {
            findViewById(R.id.qrRow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyQRCodeActivity.start(getActivity());
                }
            });
        } else {
            findViewById(R.id.qrRow).setVisibility(View.GONE);
        }

        // id
        binding.idText.setText(String.valueOf(resp.id));
        // 登录名
        binding.loginnameText.setText(resp.loginname);
    }

    /**
     * 跳转
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CurrDetailActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: picking one JPEG returns here with code 1333, the photo goes to the cropper
        // with code 69, and a RESULT_OK under code 69 then reaches uploadCroppedAvatar.
        if (requestCode == 1333) {
            if (data == null) return;
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");

            Logger.log(String.valueOf(photos));

            // Only the first photo is used; a missing or empty list ends the flow.
            if (photos == null || photos.size() == 0) return;
            Photo photo = photos.get(0);

            // GIF and WebP picks skip the cropper, so no crop result comes back and nothing is
            // uploaded for them.
            if (!ImageFileUtils.isGif(photo.path) && !ImageFileUtils.isWebp(photo.path)) {
                // The crop screen gets white bars, black widgets and free-style cropping, and
                // saves JPEG output at quality 100.
                ImageCropper.CropOptions options = new ImageCropper.CropOptions();
                options.setToolbarColor(getResources().getColor(R.color.white));
                options.setStatusBarColor(getResources().getColor(R.color.white));
                options.setToolbarWidgetColor(getResources().getColor(R.color.black));
                //设置为自由裁剪
                options.setFreeStyleCrop(true);
                //设置裁剪结果格式
                options.setOutputFormat(Bitmap.CompressFormat.JPEG);
                //设置裁剪结果图片的压缩质量
                options.setCompressionQuality(100);

                // Crops from the picked photo's URI into cropUri, with a 1:1 ratio and a 512 by
                // 512 limit.
                ImageCropper cropper = ImageCropper.create(photo.uri, cropUri);
                //设置裁剪比例
                cropper.setAspectRatio(1.0F, 1.0F);
                //设置裁剪最大值
                cropper.setMaxSize(512, 512);
                //设置裁剪配置
                cropper.setCropOptions(options);
                //打开裁剪界面
                cropper.start(this, 69);
            }
        } else if (requestCode == 69 && resultCode == RESULT_OK) {
            uploadCroppedAvatar(data);
        }
    }

    /**
     * The intent is not read; the file is taken from cropUri, and any exception raised while
     * building the request shows the crop-failed toast.
     */
    public final void uploadCroppedAvatar(Intent data) {
        try {
            sendAvatarUpdate(cropUri.getPath());
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.tio_crop_avatar_failed), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Tags the request with this activity as its cancel tag; on success it shows the saved toast
     * and refreshes, so the sex row shows the server value, and on failure it toasts the error
     * text.
     */
    public final void sendSexUpdate(String sex) {
        BaseReq<Void> updateReq = new UpdateSexReq(sex);
        updateReq.setCancelTag(this);
        updateReq.request(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                ToastUtils.showShort(getString(R.string.tio_save_ok));
                presenter.refresh();
            }

            @Override
            public void onFailure(String err) {
                ToastUtils.showShort(err);
            }
        });
    }

    public final void sendAvatarUpdate(String path) {
        BaseReq<Void> updateReq = new UpdateAvatarReq(path);
        updateReq.setCancelTag(this);
        // Uses upload rather than request because the body carries the file at path; on success
        // the refresh reloads the new avatar.
        updateReq.upload(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                ToastUtils.showShort(getString(R.string.tio_save_ok));
                presenter.refresh();
            }

            @Override
            public void onFailure(String err) {
                ToastUtils.showShort(err);
            }
        });
    }
}
