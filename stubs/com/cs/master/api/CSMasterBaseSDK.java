// Stand-in for the host framework's plug-in base (com.cs.master), which loads this plug-in and talks to its
// server; neither is to be had here. onGotUserInfo and onGotOrderInfo answer from what they are given in
// place of the server's account check and order.
package com.cs.master.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.pay.CSMasterGotPayInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;

import java.util.Map;

public abstract class CSMasterBaseSDK {
    /** Shortest time between two payments, in milliseconds. */
    public static final long PAY_INTERVAL = 2000;

    public CSMasterConfig masterConfig = new CSMasterConfig();
    protected Activity mActivity;
    protected CSMasterCallBack<CSMasterGotUserInfo> loginCallBack;
    protected CSMasterCallBack<Bundle> payCallBack;
    /** When the last payment started; 0 before any. */
    protected long startTime;
    private int orderCount;

    public void initGameActivity(Activity activity) {
        mActivity = activity;
    }

    public void onCreate(Context context) {
    }

    public void login(Context context, CSMasterCallBack<CSMasterGotUserInfo> loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    public void doPayBySDK(Context context, CSMasterCpPayInfo cpPayInfo, CSMasterCallBack<Bundle> payCallBack) {
        this.payCallBack = payCallBack;
        startTime = SystemClock.elapsedRealtime();
    }

    protected boolean timeOut(long start) {
        return start == 0 || SystemClock.elapsedRealtime() - start >= PAY_INTERVAL;
    }

    public void submitUserInfo(Context context, CSMasterGameAction gameAction, CSMasterPlatformSubUserInfo userInfo) {
    }

    public void setFloatViewSwitchAccountListener(Context context, CSMasterCallBack<CSMasterGotUserInfo> switchCallBack) {
    }

    public abstract void logout(Context context, CSMasterCallBack<String> logoutCallback);

    public abstract boolean hadPlatformQuitUI();

    public abstract void quit(Context context, CSMasterQuitCallBack quitCallBack);

    public abstract String getChannelName();

    public abstract String getPlatformVersion();

    public abstract String[] getConfigKeys();

    /** Stands in for the server's account check: the account is the channel's member, known by its token. */
    protected void onGotUserInfo(Activity activity, String channel, Map<String, String> params,
                                 CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        String token = params.get("user_token");
        if (TextUtils.isEmpty(token)) {
            callBack.onFailed(new CSMasterErrorInfo(-100102, "token 为空"));
            return;
        }
        callBack.onSuccess(new CSMasterGotUserInfo(params.get("mem_id"), params.get("userName"), token, channel));
    }

    /** Stands in for the server's order: a new order id each call. */
    protected void onGotOrderInfo(Activity activity, String channel, CSMasterCpPayInfo cpPayInfo,
                                  Map<String, Object> params, CSMasterCallBack<CSMasterGotPayInfo> callBack) {
        if (TextUtils.isEmpty(cpPayInfo.getAmount())) {
            callBack.onFailed(new CSMasterErrorInfo(-100204, "没有金额"));
            return;
        }
        orderCount++;
        callBack.onSuccess(new CSMasterGotPayInfo(channel + "-" + orderCount, channel + ":" + cpPayInfo.getProductId()));
    }

    public void onRestart(Context context) {
    }

    public void onResume(Context context) {
    }

    public void onStart(Context context) {
    }

    public void onStop(Context context) {
    }

    public void onPause(Context context) {
    }

    public void onNewIntent(Context context, Intent intent) {
    }

    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Context context, Configuration newConfig) {
    }

    public void onDestroy(Context context) {
    }
}
