// Stand-in for the channel SDK's entry point (com.shhk.sdk), whose sign-in and payment service is not to
// be had here. It shows no screen: it signs in the account a caller set, answers unpaid unless a test's own
// call set it to pay, and records what it was handed so a caller can see it.
package com.shhk.sdk.family.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.shhk.sdk.dao.PayParamBean;
import com.shhk.sdk.dao.RoleInfoBean;
import com.shhk.sdk.dao.UserBean;
import com.shhk.sdk.intfase.OnInitListener;
import com.shhk.sdk.intfase.OnLogoutListener;
import com.shhk.sdk.intfase.OnPaymentListener;
import com.shhk.sdk.intfase.OnSdkLoginListener;
import com.shhk.sdk.intfase.SubmitRoleInfoCallBack;

import java.util.ArrayList;
import java.util.List;

public class SWGame {
    private static Activity activity;
    private static boolean inited;
    private static boolean pays;
    private static UserBean account;
    private static UserBean signedIn;
    private static PayParamBean lastPayParam;
    private static RoleInfoBean lastPayRole;
    private static RoleInfoBean lastRole;
    private static final List<OnLogoutListener> logoutListeners = new ArrayList<>();
    private static final List<OnSdkLoginListener> loginListeners = new ArrayList<>();
    private static final List<String> lifecycleCalls = new ArrayList<>();

    /** The account that a player would type into the sign-in screen. */
    public static void setAccount(UserBean userBean) {
        account = userBean;
    }

    /** Only a test's own call makes a payment succeed. */
    public static void setPays(boolean paid) {
        pays = paid;
    }

    public static PayParamBean getLastPayParam() {
        return lastPayParam;
    }

    public static RoleInfoBean getLastPayRole() {
        return lastPayRole;
    }

    public static RoleInfoBean getLastRole() {
        return lastRole;
    }

    public static List<String> getLifecycleCalls() {
        return lifecycleCalls;
    }

    /** Forgets everything, as a new process would. */
    public static void reset() {
        activity = null;
        inited = pays = false;
        account = signedIn = null;
        lastPayParam = null;
        lastPayRole = lastRole = null;
        logoutListeners.clear();
        loginListeners.clear();
        lifecycleCalls.clear();
    }

    public static void onCreate(Activity act) {
        activity = act;
        lifecycleCalls.add("onCreate");
    }

    public static void addLogoutListener(OnLogoutListener listener) {
        logoutListeners.add(listener);
    }

    public static void addOnSdkLoginListener(OnSdkLoginListener listener) {
        loginListeners.add(listener);
    }

    public static void initSdk(Activity act, OnInitListener listener) {
        inited = activity != null;
        if (inited) {
            listener.Success("初始化成功");
        } else {
            listener.error("初始化失败: 没有 Activity");
        }
    }

    public static void showSDKLogin(Activity act) {
        signedIn = inited ? account : null;
        for (OnSdkLoginListener listener : new ArrayList<>(loginListeners)) {
            if (signedIn != null) {
                listener.onLoginSuccess(signedIn);
            } else {
                listener.onLoginError(inited ? "没有账号" : "未初始化");
            }
        }
    }

    public static void showPay(Activity act, PayParamBean payParam, RoleInfoBean role, OnPaymentListener listener) {
        lastPayParam = payParam;
        lastPayRole = role;
        if (pays) {
            listener.paymentSuccess(payParam.getCp_order_id());
        } else {
            listener.paymentError("未支付");
        }
    }

    public static void setRoleInfo(Activity act, int type, RoleInfoBean role, SubmitRoleInfoCallBack callBack) {
        lastRole = role;
        if (inited) {
            callBack.submitSuccess();
        } else {
            callBack.submitFail("未初始化");
        }
    }

    public static void loginOut(Activity act, OnLogoutListener listener) {
        if (signedIn == null) {
            listener.logoutError(-1, "没有登录的账号");
            return;
        }
        signedIn = null;
        listener.logoutSuccess(0, "注销成功");
        for (OnLogoutListener registered : new ArrayList<>(logoutListeners)) {
            registered.logoutSuccess(0, "注销成功");
        }
    }

    public static void recycle() {
        signedIn = null;
    }

    public static void onRestart(Activity act) {
        lifecycleCalls.add("onRestart");
    }

    public static void onResume(Activity act) {
        lifecycleCalls.add("onResume");
    }

    public static void onStart(Activity act) {
        lifecycleCalls.add("onStart");
    }

    public static void onStop(Activity act) {
        lifecycleCalls.add("onStop");
    }

    public static void onPause(Activity act) {
        lifecycleCalls.add("onPause");
    }

    public static void onDestroy(Activity act) {
        lifecycleCalls.add("onDestroy");
    }

    public static void onNewIntent(Activity act, Intent intent) {
        lifecycleCalls.add("onNewIntent");
    }

    public static void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        lifecycleCalls.add("onActivityResult");
    }

    public static void onConfigurationChanged(Activity act, Configuration newConfig) {
        lifecycleCalls.add("onConfigurationChanged");
    }
}
