package com.chinamobile.iot.easiercharger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.chinamobile.iot.easiercharger.ui.HomePageActivity;
import com.chinamobile.iot.easiercharger.ui.StartUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startUpRestoresTheSessionAndOpensHome() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        AppTestSupport.pointAtServer(app);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("token", "t-saved")
                .putString("user_name", "Saved").putString("mobile", "13800000000").commit();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE");

        ActivityController<StartUpActivity> start = Robolectric.buildActivity(StartUpActivity.class).setup();
        AppTestSupport.settle(1500);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t-saved", app.getToken());

        Robolectric.buildActivity(HomePageActivity.class, next).setup();
        AppTestSupport.settle(4000);
    }
}
