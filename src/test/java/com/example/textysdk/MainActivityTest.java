/*
 * Drives MainActivity through its buttons and lifecycle under Robolectric and checks what reaches
 * the channel class SWGame. The checks cover SWGame's recorded lifecycle calls, its last pay
 * parameters and role, its listener callbacks, and Android log entries read back by tag from
 * ShadowLog. setUp clears SWGame's static records before the activity is built, so each test sees
 * only its own calls, starting with that activity's onCreate. The button ids do not match their
 * jobs: login inits, upload_user_data signs in, exit signs out, logout pays and buy reports a
 * role.
 */
package com.example.textysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.widget.Button;

import com.lib.csmaster.sdk.CSMasterApplication;
import com.shhk.sdk.dao.UserBean;
import com.shhk.sdk.family.ui.SWGame;
import com.shhk.sdk.intfase.OnLogoutListener;
import com.shhk.sdk.intfase.OnSdkLoginListener;
import com.tencent.tmgp.ssxtzyyyym.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Listener events in arrival order. JUnit makes a new test instance per test, so this list
     * starts empty each time.
     */
    private final List<String> heard = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // The reset must run before buildActivity; otherwise the onCreate this activity forwards
        // would be wiped, and the check that it is the first call would fail.
        SWGame.reset();
        // The controller is kept so that lifecycleIsForwardedToTheChannel can push the same
        // activity through more states.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void press(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Collects only the message text of each entry logged under the tag, in logging order. A tag
     * with no entries gives an empty list, which no expected list here equals.
     */
    private List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Turns each login and logout listener callback into a short string in heard. It must be
     * called before the presses whose answers are wanted, and after setUp's reset so the listeners
     * are not cleared.
     */
    private void listen() {
        SWGame.addOnSdkLoginListener(new OnSdkLoginListener() {
            @Override
            public void onLoginSuccess(UserBean userBean) {
                heard.add("login " + userBean.getUserName());
            }

            @Override
            public void onLoginError(String errorMsg) {
                heard.add("login error");
            }
        });
        SWGame.addLogoutListener(new OnLogoutListener() {
            @Override
            public void logoutSuccess(int code, String message) {
                heard.add("logout");
            }

            @Override
            public void logoutError(int code, String errorMsg) {
                heard.add("logout error");
            }
        });
    }

    @Test
    public void appStartsFromItsManifestWithTheFiveButtons() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CSMasterApplication);
        for (int id : new int[] {R.id.login, R.id.upload_user_data, R.id.logout, R.id.buy, R.id.exit}) {
            assertTrue(((Button) activity.findViewById(id)).getText().length() > 0);
        }
        // Only index 0 is checked because setup() also forwards start and resume after it.
        assertEquals("onCreate", SWGame.getLifecycleCalls().get(0));
    }

    @Test
    public void buttonsInitSignInAndOut() {
        listen();
        SWGame.setAccount(new UserBean("tok", "player", 7));
        // Pressed before init, this sign-in answers the listener with an error, which is the first
        // entry expected in heard.
        press(R.id.upload_user_data); // before init
        press(R.id.login);
        // The login id inits the channel, and the init tag holds exactly that one message
        // afterwards.
        assertEquals(List.of("初始化成功"), logged("初始化"));
        press(R.id.upload_user_data);
        press(R.id.exit);
        // heard ends with a single "logout", so this second sign-out reaches no listener at all,
        // not even as an error.
        press(R.id.exit); // nobody is signed in any more
        assertEquals(List.of("login error", "login player", "logout"), heard);
    }

    @Test
    public void payButtonPaysTheTestPriceAndLogsTheAnswer() {
        // The logout id pays. The first press is made before setPays(true), and the expected log
        // shows it failing.
        press(R.id.logout);
        // A delta of 0f makes this an exact float comparison against the activity's fixed test
        // price.
        assertEquals(0.1f, SWGame.getLastPayParam().getProduct_price(), 0f);
        assertEquals("roleName", SWGame.getLastPayRole().getRole_name());
        SWGame.setPays(true);
        press(R.id.logout);
        // Failure first, then the success message followed by the order id, in press order under
        // the same tag.
        assertEquals(List.of("支付失败", "支付成功20181220170355"), logged("mes"));
    }

    @Test
    public void buyButtonReportsTheTestRole() {
        press(R.id.buy);
        assertEquals("serverName", SWGame.getLastRole().getServer_name());
        // Nothing in this test inits or signs in, and the role report's log under its tag is
        // expected to be the failure message alone.
        assertEquals(List.of("submitFail"), logged("上报角色信息"));
    }

    @Test
    public void lifecycleIsForwardedToTheChannel() {
        // The expected list shows restart forwarded before the second start and resume, in the
        // order Android calls them.
        controller.pause().stop().restart().resume();
        // No onDestroy or onCreate appears after onConfigurationChanged in the expected list, so
        // the activity keeps running through the change and only forwards it.
        controller.configurationChange(new Configuration());
        controller.newIntent(new Intent());
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart",
                "onResume", "onConfigurationChanged", "onNewIntent", "onPause", "onStop", "onDestroy"),
                SWGame.getLifecycleCalls());
    }
}
