/*
 * Checks that the manifest registers PushService for the cn.jiguang.user.service.action action in
 * the app's own package. The service must not be exported, and once Robolectric creates and binds
 * it, onBind must give a non-null binder.
 */
package com.nortanex.jpush.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    @Test
    public void registeredAsJPushUserServiceAndBinds() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        assertEquals(PushService.class.getName(), info.serviceInfo.name);
        assertFalse(info.serviceInfo.exported);

        PushService service = Robolectric.buildService(PushService.class, intent).create().bind().get();
        // Creating and binding the service with that same intent must not throw.
        assertNotNull(service.onBind(intent));
    }
}
