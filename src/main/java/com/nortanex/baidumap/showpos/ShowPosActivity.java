/*
 * Shows one place given as a SelPosInfo intent extra: its name and address, a map with the
 * location, and buttons to go back, navigate or send. getSelPosInfo reads the extra. initView uses
 * it to fill in the text and the map, and the presenter gets the coordinates through getPosLatLng.
 * mapHelper draws on the map and is passed to the presenter when sending. Map pause, resume and
 * release are handed to the presenter before each matching super call.
 */
package com.nortanex.baidumap.showpos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.baidu.mapapi.model.LatLng;
import com.nortanex.baidumap.R;
import com.nortanex.baidumap.selpos.SelPosInfo;

import p.a.y.e.a.s.e.net.ActivityShowPosBinding;
import p.a.y.e.a.s.e.net.BaseMvpActivity;
import p.a.y.e.a.s.e.net.ClickListener;
import p.a.y.e.a.s.e.net.LocationPermissions;
import p.a.y.e.a.s.e.net.MapHelper;
import p.a.y.e.a.s.e.net.PermissionRequest;
import p.a.y.e.a.s.e.net.ShowPosPresenter;
import p.a.y.e.a.s.e.net.ShowPosView;
import p.a.y.e.a.s.e.net.StatusBarHelper;
import p.a.y.e.a.s.e.net.StringFormatter;

public class ShowPosActivity extends BaseMvpActivity<ShowPosPresenter, ActivityShowPosBinding>
        implements ShowPosView {

    /**
     * One helper for the life of the activity; both initView and showPosMarker draw through it.
     */
    public final MapHelper mapHelper = new MapHelper();

    public static void startShowPos(final Activity activity, final SelPosInfo selPosInfo) {
        PermissionRequest.Builder builder = new PermissionRequest.Builder();
        builder.setPermission(LocationPermissions.LOCATION_PERMISSIONS);
        builder.setActivity(activity);
        builder.setRationale("发送“位置消息”，需要开启定位或位置信息权限", "应用--权限管理--定位/位置信息");
        builder.setOnGranted(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, ShowPosActivity.class);
                // This key must match the one read in getSelPosInfo.
                intent.putExtra("KEY_SEL_POS_INFO", selPosInfo);
                activity.startActivity(intent);
            }
        });
        builder.build().request();
    }

    public static MapHelper getMapHelper(ShowPosActivity activity) {
        return activity.mapHelper;
    }

    // 获取选中的位置信息
    public final SelPosInfo getSelPosInfo() {
        // Reads the extra on each call. It returns null when the extra is missing, and the cast
        // fails if something other than a SelPosInfo was stored.
        return (SelPosInfo) getIntent().getSerializableExtra("KEY_SEL_POS_INFO");
    }

    @Override
    public int getLayoutId() {
        return R.layout.baidumap_activity_show_pos;
    }

    @Override
    public ShowPosPresenter createPresenter() {
        return new ShowPosPresenter(this);
    }

    @Override
    public void initView() {
        // status bar
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.adjustTopPadding(binding.backButton);

        // back button
        binding.backButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        // navigate button
        binding.navigateButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                presenter.navigate();
            }
        });
        // send button
        binding.sendButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                presenter.send(mapHelper, ShowPosActivity.this);
            }
        });

        // location info
        SelPosInfo info = getSelPosInfo();
        // Without the extra, the text and location are left unset, but the map view is still bound
        // below.
        if (info != null) {
            // name
            String shortName = StringFormatter.format(info.name);
            // address
            String shortAddress = StringFormatter.format(info.address);

            // show name & address
            binding.nameText.setText(shortName);
            // The shortened strings from StringFormatter are shown; the full ones stay in the
            // extra.
            binding.addressText.setText(shortAddress);

            // show mapview
            mapHelper.showLocation(
                    info.latitude + "",
                    info.longitude + "",
                    info.address
            );
        }

        // bind mapview
        presenter.bindMapView(binding.mapView);
    }

    @Override
    public LatLng getPosLatLng() {
        SelPosInfo info = getSelPosInfo();
        // Null when no place was passed, so callers must be ready for a missing position.
        return info != null ? info.getLatLng() : null;
    }

    @Override
    public void showPosMarker(double latitude, double longitude, String title) {
        // Like in initView, the doubles are passed to the helper as decimal strings.
        mapHelper.addMarker(latitude + "", longitude + "", title);
    }

    // 生命周期
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.onCreate();
    }

    @Override
    public void onResume() {
        // The presenter resumes, pauses and releases the map before the matching super call in
        // each of these three methods.
        presenter.resumeMap();
        super.onResume();
    }

    @Override
    public void onPause() {
        presenter.pauseMap();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        presenter.releaseMap();
        super.onDestroy();
    }
}
