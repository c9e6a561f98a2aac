/*
 * Robolectric tests of the messaging setup and the preference helper. The first resolves the
 * token-refresh event against this app's manifest, runs the matching service and reads the topics
 * it subscribed to from FirebaseMessaging; the second writes a flag directly and reads it back
 * through PreferenceHelper.
 */
package com.calnotec.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.calnotec.fcm.prefs.PreferenceHelper;
import com.calnotec.fcm.services.FcmFireBaseInstanceIDService;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FcmTest {

    @Test
    public void tokenRefreshEventSubscribesToTheAdsTopic() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app, so the check proves its own manifest routes
        // the event to FcmFireBaseInstanceIDService.
        Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app.getPackageName());
        assertEquals(FcmFireBaseInstanceIDService.class.getName(),
                app.getPackageManager().resolveService(event, 0).serviceInfo.name);

        // FirebaseInstanceIdService's onStartCommand runs onTokenRefresh for this action and then
        // stops the service.
        Robolectric.buildService(FcmFireBaseInstanceIDService.class, event).create().startCommand(0, 1);
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("gps_navigation_pro_ads"));
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("test_app"));
        assertTrue(FcmFireBaseInstanceIDService.tokenChecker.initMessaging());
    }

    @Test
    public void preferenceFlagReadsStoredTrueAndFalseWhenNeverWritten() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the helper reads the value at once; a key never written
        // must read false.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("shown", true).commit();
        PreferenceHelper helper = PreferenceHelper.getInstance(app);
        assertTrue(helper.getFlag("shown"));
        assertFalse(helper.getFlag("never_written"));
    }
}
