/*
 * Three Robolectric tests run the app's start-up through StartApp.boot, which points the app at
 * the server, grants the permissions, sets up StartUpActivity and returns the first activity it
 * started. The tests seed or change the session around that start: saved preferences must lead to
 * the home screen with the session restored, a hand-delivered permission result must open home
 * exactly once, and a token the server does not know must turn an account screen into a login
 * prompt.
 */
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
import com.chinamobile.iot.easiercharger.ui.StartUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startUpRestoresTheSessionAndOpensHome() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the saved session is in the preferences before boot
        // sets up StartUpActivity, which the assertions below show reads them into MyApp.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("token", "t-saved")
                .putString("user_name", "Saved").putString("mobile", "13800000000").commit();

        Intent next = StartApp.boot(app);
        assertNotNull(next);
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t-saved", app.getToken());
        assertEquals("Saved", app.getUserInfo().getName());
        // Home is set up from the very intent start-up produced; nothing is asserted afterwards,
        // so this step only requires home's start with the restored session to run without
        // throwing.
        Robolectric.buildActivity(HomePageActivity.class, next).setup();
        AppTestSupport.settle(2000);
    }

    @Test
    public void grantingThePermissionsOpensHomeOnce() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        AppTestSupport.pointAtServer(app);
        ActivityController<StartUpActivity> start = Robolectric.buildActivity(StartUpActivity.class).setup(); // asks
        // These three are granted before the result is delivered, so the grants and the delivered
        // result agree.
        String[] asked = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE"};
        shadowOf(app).grantPermissions(asked);
        start.pause(); // the system dialog answers, then the screen resumes
        // new int[n] holds only zeros, and 0 is PackageManager.PERMISSION_GRANTED, so this reports
        // every asked permission as granted.
        start.get().onRequestPermissionsResult(1, asked, new int[asked.length]);
        start.resume();
        AppTestSupport.settle(1500);
        int homes = 0;
        // The whole queue is drained, not just its head, so a second home launch from either the
        // result or the resume would make homes 2 and fail.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(HomePageActivity.class.getName())) {
                homes++;
            }
        }
        assertEquals(1, homes);
    }

    @Test
    public void aCommandWithAnUnknownTokenTurnsIntoALoginPrompt() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        StartApp.boot(app);
        // The token is swapped only after boot has finished, so start-up itself still runs with a
        // valid session.
        app.setToken("t-unknown-to-the-server");
        Robolectric.buildActivity(MyAccountActivity.class).setup();
        AppTestSupport.settle(2000);

        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("token_flag", false));
        // Besides the login prompt carrying token_flag true, the app clears its token to the empty
        // string.
        assertEquals("", app.getToken());
    }
}
