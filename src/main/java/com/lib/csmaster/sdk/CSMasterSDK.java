/*
 * Adapts the SWGame SDK to the CSMasterBaseSDK channel interface. onCreate starts SWGame,
 * registers its login and logout listeners and requests initialization, recording the outcome in
 * inited, which login checks before showing the SDK login screen. A payment first creates an order
 * through onGotOrderInfo, then maps the game's pay and role data onto SWGame beans for showPay.
 * Role reports map each game action to a numeric type and are sent on the UI thread, and the zone
 * name they carry is kept as the fallback server name for later payments.
 */
package com.lib.csmaster.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.cs.master.api.CSMasterBaseSDK;
import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.pay.CSMasterGotPayInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.cs.master.utils.LogUtil;
import com.shhk.sdk.dao.PayParamBean;
import com.shhk.sdk.dao.RoleInfoBean;
import com.shhk.sdk.dao.UserBean;
import com.shhk.sdk.family.ui.SWGame;
import com.shhk.sdk.intfase.OnInitListener;
import com.shhk.sdk.intfase.OnLogoutListener;
import com.shhk.sdk.intfase.OnPaymentListener;
import com.shhk.sdk.intfase.OnSdkLoginListener;
import com.shhk.sdk.intfase.SubmitRoleInfoCallBack;

import java.util.HashMap;
import java.util.Map;

public class CSMasterSDK extends CSMasterBaseSDK {

	private CSMasterCallBack<String> logoutCallback;
	private static CSMasterSDK masterSDk;
	/**
	 * Set by setFloatViewSwitchAccountListener; a successful SWGame logout reports -1000103 to it,
	 * and nothing is reported while it is null.
	 */
	private CSMasterCallBack<CSMasterGotUserInfo> switchCallBack;

	/**
	 *渠道名
	 * */
	private final String CHANNEL_NAME="newsihao";
	/**
	 * Stays false until the init listener's Success runs; an init error sets it back to false, and
	 * login refuses to open while it is false.
	 */
	private boolean inited=false;

	/**
	 * Lazily creates the shared instance; the second null check inside the lock means threads that
	 * both saw null before locking create only one object.
	 */
	public static CSMasterSDK getInstance() {
		if (masterSDk == null)
			synchronized (CSMasterSDK.class) {
				if (masterSDk == null)
					masterSDk = new CSMasterSDK();
			}
		return masterSDk;
	}

	@Override
	public void initGameActivity(Activity activity) {
		super.initGameActivity(activity);
	}

	/**
	 * 初始化sdk并注册登录、注销监听
	 * */
	@Override
	public void onCreate(Context context) {
		super.onCreate(context);
		// SWGame receives mActivity, not the context argument, here and in every other SWGame call
		// in this class.
		SWGame.onCreate(mActivity);

		// The login and logout listeners are registered before initialization is requested.
		addListerner();

		SWGame.initSdk(mActivity, new OnInitListener() {

			@Override
			public void Success(String message) {
				//初始化接口成功
				Log.e("初始化",message);
				inited=true;
			}

			@Override
			public void error(String errorMsg) {
				Log.e("初始化",errorMsg);
				inited=false;
			}
		});
	}

	/**
	 * 初始化成功后才显示登录界面
	 */
	@Override
	public void login(Context context, CSMasterCallBack<CSMasterGotUserInfo> loginCallBack) {
		super.login(context, loginCallBack);
		// If init has not succeeded, login is not opened and loginCallBack gets -100103.
		if (!inited){
			loginCallBack.onFailed(new CSMasterErrorInfo(-100103,"初始化未完成"));
			return;
		}
		// Nothing is returned here; the outcome arrives later through the login listener added in
		// addListerner.
		SWGame.showSDKLogin(mActivity);
	}

	/**
	 * The last zone name passed to submitUserInfo, null until that is called; channelPay uses it
	 * when the pay info has no zone name.
	 */
	private String zoneName;
	@Override
    public void doPayBySDK(Context context, CSMasterCpPayInfo csMasterCpPayInfo, CSMasterCallBack<Bundle> payCallBack) {
		// timeOut(startTime) comes from the base class; when it is false, only a log line is
		// written and payCallBack is never called.
		if(timeOut(startTime)){
			super.doPayBySDK(context, csMasterCpPayInfo, payCallBack);
			channelPay(csMasterCpPayInfo);
		}else{
			Log.e("libMaster","支付操作频繁");
		}
    }


    /**
     * Asks the base class for an order, then builds the SWGame beans. The returned order id
     * becomes cp_order_id, the amount string is parsed as a float ("6.00" gives 6.0f), the count
     * is fixed at 1 and the ratio becomes the exchange rate. A non-numeric amount, level or VIP
     * value throws instead of reaching payCallBack.
     */
    private void channelPay(final CSMasterCpPayInfo csMasterCpPayInfo) {
		Map<String, Object> paymap = new HashMap<>();
        onGotOrderInfo(mActivity, getChannelName(), csMasterCpPayInfo, paymap, new CSMasterCallBack<CSMasterGotPayInfo>() {
            @Override
            public void onSuccess(final CSMasterGotPayInfo csMasterGotPayInfo) {
				PayParamBean bean =new PayParamBean();
				bean.setCp_order_id(csMasterGotPayInfo.getOrderId());
				bean.setProduct_price(Float.parseFloat(csMasterCpPayInfo.getAmount()));
				bean.setProduct_count(1);
				bean.setProduct_id(csMasterCpPayInfo.getProductId());
				bean.setProduct_name(csMasterCpPayInfo.getProductName());
				bean.setProduct_desc(csMasterCpPayInfo.getProductNameNoCount());

				bean.setExchange_rate(csMasterCpPayInfo.getRatio());
				bean.setCurrency_name("元宝");
				bean.setExt(csMasterGotPayInfo.getExt());

			   //角色信息
				RoleInfoBean roleBean = new RoleInfoBean();
				roleBean.setRolelevel_ctime(""+csMasterCpPayInfo.getCpUserInfo().getRoleCTime());
				roleBean.setRolelevel_mtime(""+System.currentTimeMillis()/1000);
				roleBean.setParty_name("");
				roleBean.setRole_balence(0);
				roleBean.setRole_id(csMasterCpPayInfo.getCpUserInfo().getRoleId());
				roleBean.setRole_level(Integer.valueOf(csMasterCpPayInfo.getCpUserInfo().getGameLevel()));
				roleBean.setRole_name(csMasterCpPayInfo.getCpUserInfo().getRoleName());
				roleBean.setRole_vip(Integer.valueOf(csMasterCpPayInfo.getCpUserInfo().getVipLevel()));
				roleBean.setServer_id(csMasterCpPayInfo.getZoneId());
				// TextUtils.isEmpty treats null and "" alike, so either one falls back to the
				// stored zoneName.
				if (TextUtils.isEmpty(csMasterCpPayInfo.getZoneName())){
					roleBean.setServer_name(zoneName);
				}else {
					roleBean.setServer_name(csMasterCpPayInfo.getZoneName());
				}


				SWGame.showPay(mActivity, bean, roleBean, new OnPaymentListener() {
					@Override
					public void paymentSuccess(String message) {
						// Success returns the order id under key_order_id; a payment error maps to
						// -100201 and an order failure to -100204, and the SDK's own message is
						// dropped.
						Bundle bundle =new Bundle();
						bundle.putString("key_order_id",csMasterGotPayInfo.getOrderId());
						payCallBack.onSuccess(bundle);
					}

					@Override
					public void paymentError(String errorMsg) {
						payCallBack.onFailed(new CSMasterErrorInfo(-100201,"支付失败"));
					}
				});

            }

            @Override
            public void onFailed(CSMasterErrorInfo csMasterErrorInfo) {
                payCallBack.onFailed(new CSMasterErrorInfo(-100204,"生成订单失败"));
            }
        });
	}

	@Override
	public void submitUserInfo(Context context, CSMasterGameAction gameAction, CSMasterPlatformSubUserInfo
			csMasterPlatformSubUserInfo) {
		super.submitUserInfo(context, gameAction, csMasterPlatformSubUserInfo);
		LogUtil.d("libMaster", "zonename:" + csMasterPlatformSubUserInfo.getZoneName());
		// Stored before the report so that later payments can fall back to this zone name.
		zoneName = csMasterPlatformSubUserInfo.getZoneName();
		//角色类型：1 进入服务器，2 创建角色，3 升级，5 其他
		if (gameAction == CSMasterGameAction.CREATE_ROLE){
			sendExtraData(csMasterPlatformSubUserInfo,2);
		}else if (gameAction == CSMasterGameAction.LEVEL_UP){
			sendExtraData(csMasterPlatformSubUserInfo,3);
		}else if (gameAction == CSMasterGameAction.ENTER_SERVER){
			sendExtraData(csMasterPlatformSubUserInfo,1);
		}else {
			sendExtraData(csMasterPlatformSubUserInfo,5);

		}
	}

	/**
	 * 发送角色信息
	 *
	 * @param userInfo
	 */
	private void sendExtraData(CSMasterPlatformSubUserInfo userInfo,int key) {

		// Builds the bean on the caller's thread with role_type set to key, then posts the SWGame
		// call to the UI thread. The constant 2 is passed to setRoleInfo whatever key is, and the
		// outcome is only logged.
		RoleInfoBean bean = new RoleInfoBean();
		bean.setRolelevel_ctime(""+userInfo.getRoleCTime());
		bean.setRolelevel_mtime(""+System.currentTimeMillis()/1000);
		bean.setParty_name("");
		bean.setRole_balence(0);
		bean.setRole_id(userInfo.getRoleId());
		bean.setRole_level(Integer.valueOf(userInfo.getGameLevel()));
		bean.setRole_name(userInfo.getRoleName());
		bean.setRole_vip(Integer.valueOf(userInfo.getVipLevel()));
		bean.setServer_id(userInfo.getZoneId());
		bean.setServer_name(userInfo.getZoneName());
		bean.setRole_type(key);

		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				//上报角色信息
				SWGame.setRoleInfo(mActivity, 2, bean, new SubmitRoleInfoCallBack() {
					@Override
					public void submitSuccess() {
						Log.e("上报角色信息","submitSuccess");
					}

					@Override
					public void submitFail(String errorMsg) {
						Log.e("上报角色信息","submitFail");
					}
				});
			}
		});

	}


	@Override
	public void setFloatViewSwitchAccountListener(Context context, CSMasterCallBack<CSMasterGotUserInfo> switchCallBack) {
		super.setFloatViewSwitchAccountListener(context, switchCallBack);
		//切换帐号
		this.switchCallBack = switchCallBack;
	}

	/**
	 * Releases SWGame with recycle and reports success at once, without waiting for any SDK
	 * callback.
	 */
	@Override
	public void logout(Context context, CSMasterCallBack<String> logoutCallback) {
		LogUtil.i("==========logout==========");
		this.logoutCallback = logoutCallback;
		SWGame.recycle();
		logoutCallback.onSuccess("注销成功");
	}

	@Override
	public boolean hadPlatformQuitUI() {
		//退出游戏接口是否有SDK界面提示
		return false;
	}

	/**
	 * The SWGame logout decides the quit: success lets the game quit, and a logout error cancels
	 * it.
	 */
	@Override
	public void quit(Context context, final CSMasterQuitCallBack quitCallBack) {
		LogUtil.i("==========quit==========");
		SWGame.loginOut(mActivity, new OnLogoutListener() {
			@Override
			public void logoutSuccess(int code, String message) {
				quitCallBack.quit();
			}

			@Override
			public void logoutError(int code, String errorMsg) {
				quitCallBack.cancel();
			}
		});

	}

	@Override
	public String getChannelName() {
		return CHANNEL_NAME;
	}

	@Override
	public String getPlatformVersion() {
		return "1.0.0";
	}

	@Override
	public String[] getConfigKeys() {
		return new String[0];
	}

	/**
	 * Each hook below runs the base class first, then forwards to the SWGame method of the same
	 * name with mActivity.
	 */
	@Override
	public void onRestart(Context context) {
		super.onRestart(context);
		SWGame.onRestart(mActivity);
	}

	@Override
	public void onResume(Context context) {
		super.onResume(context);
		SWGame.onResume(mActivity);
	}

	@Override
	public void onStart(Context context) {
		super.onStart(context);
		SWGame.onStart(mActivity);
	}

	@Override
	public void onStop(Context context) {
		super.onStop(context);
		SWGame.onStop(mActivity);
	}

	@Override
	public void onPause(Context context) {
		super.onPause(context);
		SWGame.onPause(mActivity);
	}

	@Override
	public void onNewIntent(Context context, Intent intent) {
		super.onNewIntent(context, intent);
		SWGame.onNewIntent(mActivity, intent);
	}

	@Override
	public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
		super.onActivityResult(context, requestCode, resultCode, data);
		SWGame.onActivityResult(mActivity,requestCode,resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Context context, Configuration newConfig) {
		super.onConfigurationChanged(context, newConfig);
		SWGame.onConfigurationChanged(mActivity,newConfig);
	}

	@Override
	public void onDestroy(Context context) {
		super.onDestroy(context);
		SWGame.onDestroy(mActivity);
	}


	/**
	 * On SDK login, the token, user name and member id (as a string) go to onGotUserInfo, and its
	 * result is forwarded unchanged to loginCallBack; an SDK login error becomes -100103. A
	 * successful SDK logout is reported to the switch-account callback as an invalid user.
	 */
	private void addListerner() {
		//注册登陆监听
		SWGame.addOnSdkLoginListener(new OnSdkLoginListener() {
			@Override
			public void onLoginSuccess(UserBean userBean) {
				//登陆成功，上报用户信息
				Map<String, String> params = new HashMap<String, String>();
				params.put("user_token", userBean.getUserToken());
				params.put("userName", userBean.getUserName());
				params.put("mem_id", userBean.getMemberId() + "");
				onGotUserInfo(mActivity, getChannelName(), params, new CSMasterCallBack<CSMasterGotUserInfo>() {
					@Override
					public void onSuccess(CSMasterGotUserInfo csMasterGotUserInfo) {
						loginCallBack.onSuccess(csMasterGotUserInfo);
					}

					@Override
					public void onFailed(CSMasterErrorInfo csMasterErrorInfo) {
						loginCallBack.onFailed(csMasterErrorInfo);
					}
				});
			}

			@Override
			public void onLoginError(String errorMsg) {
				//登陆失败
				loginCallBack.onFailed(new CSMasterErrorInfo(-100103,"登录失败"));
			}
		});
		SWGame.addLogoutListener(new OnLogoutListener() {
			@Override
			public void logoutSuccess(int code, String message) {
				if (switchCallBack!=null){
					switchCallBack.onFailed(new CSMasterErrorInfo(-1000103, "用户失效"));
				}
			}
			@Override
			public void logoutError(int code, String errorMsg) {
				LogUtil.i(errorMsg);
			}
		});
	}

}
