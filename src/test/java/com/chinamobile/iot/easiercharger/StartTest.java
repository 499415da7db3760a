package com.chinamobile.iot.easiercharger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.chinamobile.iot.easiercharger.ui.HomePageActivity;
import com.chinamobile.iot.easiercharger.ui.LoginActivity;
import com.chinamobile.iot.easiercharger.ui.MyAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startUpRestoresTheSessionAndOpensHome() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("token", "t-saved")
                .putString("user_name", "Saved").putString("mobile", "13800000000").commit();

        Intent next = StartApp.boot(app);
        assertNotNull(next);
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t-saved", app.getToken());
        assertEquals("Saved", app.getUserInfo().getName());
        Robolectric.buildActivity(HomePageActivity.class, next).setup();
        AppTestSupport.settle(2000);
    }

    @Test
    public void aCommandWithAnUnknownTokenTurnsIntoALoginPrompt() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        StartApp.boot(app);
        app.setToken("t-unknown-to-the-server");
        Robolectric.buildActivity(MyAccountActivity.class).setup();
        AppTestSupport.settle(2000);

        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("token_flag", false));
        assertEquals("", app.getToken());
    }
}
