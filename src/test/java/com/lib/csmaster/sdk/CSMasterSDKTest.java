/*
 * Exercises the CSMasterSDK plug-in against the channel class SWGame and records every callback
 * answer as a string in answers. Each test then compares that list, with its error codes, against
 * an exact expected list. setUp clears the plug-in's private static instance by reflection and
 * resets SWGame, so getInstance() builds a fresh plug-in each test. start() hands in the game
 * activity and then calls onCreate, the order that a successful login needs. Pay tests step over
 * CSMasterBaseSDK.PAY_INTERVAL with SystemClock.sleep, which moves Robolectric's clock rather than
 * waiting.
 */
package com.lib.csmaster.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;

import com.cs.master.api.CSMasterBaseSDK;
import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.shhk.sdk.dao.UserBean;
import com.shhk.sdk.family.ui.SWGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CSMasterSDKTest {
    /**
     * Success and failure answers of every callback in call order, cleared in some tests to drop
     * the sign-in answer.
     */
    private final List<String> answers = new ArrayList<>();
    private Activity activity;
    private CSMasterSDK sdk;

    /** Each test is a new process: a new plug-in instance and a new channel SDK. */
    @Before
    public void setUp() throws Exception {
        // The field is looked up by its exact name, so renaming it in CSMasterSDK makes every test
        // fail here with NoSuchFieldException.
        Field instance = CSMasterSDK.class.getDeclaredField("masterSDk");
        instance.setAccessible(true);
        instance.set(null, null);
        SWGame.reset();
        // A bare Activity, so only calls made by the test itself reach the plug-in.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = CSMasterSDK.getInstance();
    }

    /**
     * The order matters: withoutASuccessfulInitLoginFails calls onCreate without initGameActivity,
     * and login then fails with -100103.
     */
    private void start() {
        sdk.initGameActivity(activity);
        sdk.onCreate(activity);
    }

    /**
     * Success records the Bundle's key_order_id, or any other result's toString(). Failure records
     * only the error code, so expected lists never depend on message text.
     */
    private <T> CSMasterCallBack<T> recorder(String name) {
        return new CSMasterCallBack<T>() {
            @Override
            public void onSuccess(T result) {
                answers.add(name + " ok " + (result instanceof Bundle ? ((Bundle) result).getString("key_order_id") : result));
            }

            @Override
            public void onFailed(CSMasterErrorInfo errorInfo) {
                answers.add(name + " failed " + errorInfo.getCode());
            }
        };
    }

    private final CSMasterQuitCallBack quitRecorder = new CSMasterQuitCallBack() {
        @Override
        public void quit() {
            answers.add("quit");
        }

        @Override
        public void cancel() {
            answers.add("cancel");
        }
    };

    /**
     * The zone name is a parameter so tests can vary it; payInfo passes null, so the role attached
     * to a pay carries no zone name.
     */
    private static CSMasterPlatformSubUserInfo role(String zoneName) {
        CSMasterPlatformSubUserInfo role = new CSMasterPlatformSubUserInfo();
        role.setRoleId("r1");
        role.setRoleName("hero");
        role.setGameLevel("12");
        role.setVipLevel("3");
        role.setZoneId("9");
        role.setZoneName(zoneName);
        return role;
    }

    /**
     * The amount is a string, and an empty one is the case that fails with -100204 in
     * payHandsTheOrderToTheChannelAndReportsItsAnswer.
     */
    private static CSMasterCpPayInfo payInfo(String amount, String zoneName) {
        CSMasterCpPayInfo pay = new CSMasterCpPayInfo();
        pay.setAmount(amount);
        pay.setProductId("p1");
        pay.setProductName("60 元宝");
        pay.setRatio(10);
        pay.setZoneId("9");
        pay.setZoneName(zoneName);
        pay.setCpUserInfo(role(null));
        return pay;
    }

    @Test
    public void withoutASuccessfulInitLoginFails() {
        assertSame(sdk, CSMasterSDK.getInstance());
        SWGame.setAccount(new UserBean("tok", "player", 7));
        sdk.onCreate(activity); // no game activity handed in: the channel's init fails
        sdk.login(activity, recorder("login"));
        assertEquals(List.of("login failed -100103"), answers);
    }

    @Test
    public void loginHandsTheCheckedAccountOrTheFailureToTheCallback() {
        start();
        // Three logins show three outcomes. With no account, the answer is -100103. With
        // UserBean("tok", "player", 7), it is the account line with userId=7 and channel newsihao.
        // An empty token gives -100102.
        sdk.login(activity, recorder("login"));
        SWGame.setAccount(new UserBean("tok", "player", 7));
        sdk.login(activity, recorder("login"));
        SWGame.setAccount(new UserBean("", "player", 7));
        sdk.login(activity, recorder("login"));
        assertEquals(List.of("login failed -100103", "login ok userId=7 userName=player token=tok channel=newsihao",
                "login failed -100102"), answers);
    }

    @Test
    public void payHandsTheOrderToTheChannelAndReportsItsAnswer() {
        start();
        // SWGame has not been told to pay yet, so this first order is expected to fail with
        // -100201, after price 6.0 and the zone name reached the channel.
        sdk.doPayBySDK(activity, payInfo("6", "Zone B"), recorder("pay"));
        assertEquals(6f, SWGame.getLastPayParam().getProduct_price(), 0f);
        assertEquals("Zone B", SWGame.getLastPayRole().getServer_name());
        // The next pay is allowed only once at least PAY_INTERVAL has passed since the last one
        // started, so exactly that interval is slept here.
        SystemClock.sleep(CSMasterBaseSDK.PAY_INTERVAL);
        SWGame.setPays(true);
        // An empty zone name, with no role reported in this test, leaves the channel's server name
        // null rather than empty.
        sdk.doPayBySDK(activity, payInfo("6", ""), recorder("pay"));
        // The success answer's key_order_id must equal the cp_order_id handed to the channel,
        // which is why the id is read back here.
        String orderId = SWGame.getLastPayParam().getCp_order_id();
        assertNull(SWGame.getLastPayRole().getServer_name());
        SystemClock.sleep(CSMasterBaseSDK.PAY_INTERVAL);
        sdk.doPayBySDK(activity, payInfo("", ""), recorder("pay"));
        assertEquals(List.of("pay failed -100201", "pay ok " + orderId, "pay failed -100204"), answers);
    }

    @Test
    public void aSecondPayWithinTheIntervalIsOnlyLogged() {
        start();
        sdk.doPayBySDK(activity, payInfo("6", "Zone B"), recorder("first"));
        SystemClock.sleep(CSMasterBaseSDK.PAY_INTERVAL - 1);
        sdk.doPayBySDK(activity, payInfo("6", "Zone B"), recorder("second"));
        SystemClock.sleep(1);
        sdk.doPayBySDK(activity, payInfo("6", "Zone B"), recorder("third"));
        assertEquals(List.of("first failed -100201", "third failed -100201"), answers);
    }

    @Test
    public void roleReportMapsTheActionAndItsZoneServesLaterPays() {
        start();
        // The null action is included on purpose; its report is expected to reach the channel as
        // role type 5.
        CSMasterGameAction[] actions = {CSMasterGameAction.ENTER_SERVER, CSMasterGameAction.CREATE_ROLE,
                CSMasterGameAction.LEVEL_UP, null};
        int[] types = new int[actions.length];
        for (int i = 0; i < actions.length; i++) {
            sdk.submitUserInfo(activity, actions[i], role("Zone A"));
            // getLastRole keeps only the latest report, so each type is read back straight after
            // its call.
            types[i] = SWGame.getLastRole().getRole_type();
        }
        // ENTER_SERVER, CREATE_ROLE and LEVEL_UP map to 1, 2 and 3, and null maps to 5.
        assertArrayEquals(new int[] {1, 2, 3, 5}, types);
        assertEquals("hero", SWGame.getLastRole().getRole_name());

        // This is the first pay, so no sleep is needed. Its empty zone name is filled from the
        // last role report, "Zone A".
        sdk.doPayBySDK(activity, payInfo("6", ""), recorder("pay"));
        assertEquals("Zone A", SWGame.getLastPayRole().getServer_name());
    }

    @Test
    public void aChannelLogoutGivesTheSwitchCallbackOnlyWhenOneIsSet() {
        start();
        SWGame.setAccount(new UserBean("tok", "player", 7));
        sdk.login(activity, recorder("login"));
        answers.clear();
        // The first quit comes before any switch callback is set, and only "quit" is recorded for
        // it.
        sdk.quit(activity, quitRecorder); // no switch callback yet
        sdk.setFloatViewSwitchAccountListener(activity, recorder("switch"));
        // The expected list shows this channel sign-in answering the callback given to login,
        // between the two quits.
        SWGame.showSDKLogin(activity);
        sdk.quit(activity, quitRecorder); // the channel logs out and tells its logout listeners
        // The second quit is followed by the switch callback failing with -1000103; this answer
        // exists only because a switch callback is now set.
        assertEquals(List.of("quit", "login ok userId=7 userName=player token=tok channel=newsihao",
                "quit", "switch failed -1000103"), answers);
    }

    @Test
    public void logoutRecyclesTheChannelAndQuitFollowsItsLogout() {
        start();
        assertFalse(sdk.hadPlatformQuitUI());
        SWGame.setAccount(new UserBean("tok", "player", 7));
        sdk.login(activity, recorder("login"));
        answers.clear();
        sdk.logout(activity, recorder("logout"));
        sdk.quit(activity, quitRecorder); // nobody is signed in after the recycle
        // The logout answer carries the channel's message. The quit after it answers cancel
        // because nobody is signed in.
        assertEquals(List.of("logout ok 注销成功", "cancel"), answers);
        answers.clear();
        // Signing in again makes quit answer "quit". Only the last answer is checked, since this
        // sign-in also adds a login answer before it.
        SWGame.showSDKLogin(activity);
        sdk.quit(activity, quitRecorder);
        assertEquals("quit", answers.get(answers.size() - 1));
    }

    @Test
    public void pluginFacts() {
        assertEquals("newsihao", sdk.getChannelName());
        assertEquals("1.0.0", sdk.getPlatformVersion());
        assertEquals(0, sdk.getConfigKeys().length);
    }

    @Test
    public void lifecycleHooksAreForwardedToTheChannel() {
        start();
        sdk.onStart(activity);
        sdk.onResume(activity);
        sdk.onNewIntent(activity, new Intent());
        // A null result Intent is passed to show it is forwarded like any other.
        sdk.onActivityResult(activity, 1, Activity.RESULT_OK, null);
        sdk.onConfigurationChanged(activity, new Configuration());
        sdk.onPause(activity);
        sdk.onStop(activity);
        sdk.onRestart(activity);
        sdk.onDestroy(activity);
        // The forwarded calls are expected in exactly the order made, after the onCreate from
        // start().
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onNewIntent", "onActivityResult", "onConfigurationChanged",
                "onPause", "onStop", "onRestart", "onDestroy"), SWGame.getLifecycleCalls());
    }
}
