/*
 * Runs the app and the plug-in together under Robolectric and prints every answer, so a run can be
 * read from the console. MainActivity is built first and its five buttons are pressed in a fixed
 * order. The CSMasterSDK singleton is then driven through init, sign-in, role report, pay, quit
 * and logout, each with a callback that prints its step name. Last, a splash subclass is built and
 * the main looper is advanced so its finish hook runs. The account given to SWGame at the start is
 * what every sign-in step in the run uses.
 */
package com.example.textysdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;

import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.lib.csmaster.sdk.CSMasterSDK;
import com.lib.csmaster.sdk.CSMasterSplashActivity;
import com.shhk.sdk.dao.UserBean;
import com.shhk.sdk.family.ui.SWGame;
import com.tencent.tmgp.ssxtzyyyym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Opens the test screen and presses its buttons, then drives the plug-in as the host framework does and runs
 * a splash screen, printing what each step got back. Run it with: mvn -B test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    /**
     * Prints a line from each splash hook. It calls finish() itself once the finish hook runs,
     * because the test does not close it.
     */
    public static class GameSplash extends CSMasterSplashActivity {
        @Override
        protected void onSplashBefore(Activity activity, Bundle savedInstanceState) {
            System.out.println("splash: shown");
        }

        @Override
        protected void onSplashFinish() {
            System.out.println("splash: finished");
            finish();
        }
    }

    /**
     * Builds a callback that tags its output with the step name, and works with any result type. A
     * Bundle, which is how pay answers arrive, is reduced to its key_order_id entry. Any other
     * result prints through its toString(), and a failure prints the error's toString() of code
     * and message.
     */
    private static <T> CSMasterCallBack<T> printer(final String step) {
        return new CSMasterCallBack<T>() {
            @Override
            public void onSuccess(T result) {
                Object shown = result instanceof Bundle ? "key_order_id=" + ((Bundle) result).getString("key_order_id") : result;
                System.out.println(step + ": success " + shown);
            }

            @Override
            public void onFailed(CSMasterErrorInfo errorInfo) {
                System.out.println(step + ": failed " + errorInfo);
            }
        };
    }

    @Test
    public void run() {
        // Echoes android.util.Log output to the console alongside the println lines. It is set
        // before the activity is built so that logs written during create are shown too.
        ShadowLog.stream = System.out;
        // What the player types into the channel's sign-in screen.
        SWGame.setAccount(new UserBean("token-8f3a", "player1", 10001));

        // setup() takes the activity through create, start and resume, so the buttons exist and
        // are attached before they are pressed.
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivityTest shows what these ids do: login inits the channel, upload_user_data
        // signs in, logout pays, buy reports the role and exit signs out. Sign-in succeeds here
        // only because init comes first in this array.
        for (int id : new int[] {R.id.login, R.id.upload_user_data, R.id.logout, R.id.buy, R.id.exit}) {
            Button button = app.findViewById(id);
            System.out.println("press " + button.getText());
            button.performClick();
        }

        CSMasterSDK sdk = CSMasterSDK.getInstance();
        // initGameActivity must come before onCreate. CSMasterSDKTest shows that onCreate alone
        // leaves login failing with -100103.
        sdk.initGameActivity(app);
        sdk.onCreate(app);
        System.out.println("channel " + sdk.getChannelName() + " " + sdk.getPlatformVersion());
        // The switch-account callback is set before login so that a sign-out started by the
        // channel later in the run can reach it.
        sdk.setFloatViewSwitchAccountListener(app, printer("switch account"));
        sdk.login(app, printer("login"));

        // This role is reported with ENTER_SERVER before the pay. The pay sets no zone name, so
        // CSMasterSDKTest's pattern predicts the pay carries "S1 first server" from this report.
        CSMasterPlatformSubUserInfo role = new CSMasterPlatformSubUserInfo();
        role.setRoleId("1001");
        role.setRoleName("hero");
        role.setGameLevel("12");
        role.setVipLevel("2");
        role.setZoneId("1");
        role.setZoneName("S1 first server");
        role.setRoleCTime(1700000000L);
        sdk.submitUserInfo(app, CSMasterGameAction.ENTER_SERVER, role);

        CSMasterCpPayInfo pay = new CSMasterCpPayInfo();
        // The amount is a string. CSMasterSDKTest shows "6" reaching the channel as price 6.0, and
        // an empty amount failing with -100204.
        pay.setAmount("6");
        pay.setProductId("gold60");
        pay.setProductName("60 元宝");
        pay.setProductNameNoCount("元宝");
        pay.setRatio(10);
        pay.setZoneId("1");
        pay.setCpUserInfo(role);
        sdk.doPayBySDK(app, pay, printer("pay"));

        // CSMasterSDKTest shows quit answering quit while someone is signed in, and cancel once
        // nobody is.
        sdk.quit(app, new CSMasterQuitCallBack() {
            @Override
            public void quit() {
                System.out.println("quit: quit");
            }

            @Override
            public void cancel() {
                System.out.println("quit: cancel");
            }
        });
        sdk.logout(app, printer("logout"));

        Robolectric.buildActivity(GameSplash.class).setup();
        // Posted work waits on Robolectric's paused main looper until time is advanced.
        // CSMasterSplashActivityTest shows the finish hook not run at 1999 ms, so with less than
        // two seconds the "splash: finished" line would not print.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
