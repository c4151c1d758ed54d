/*
 * Stand-in for the JPush SDK: cn.jpush.android.service.JCommonService, the base of the app's
 * JPush user service (declared with the action cn.jiguang.user.service.action). JPush is not
 * served; the app's PushService calls no member of it, so this is a plain Service.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class JCommonService extends Service {
    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
