/*
 * A demo screen that drives the SWGame SDK by hand. onCreate hands the activity to SWGame and
 * registers a logout listener and a login listener. onClick maps each button id to one SDK call:
 * initialization, the login screen, payment, a role report or logout. Every lifecycle callback is
 * forwarded to the matching SWGame method after the superclass call, and payments and role reports
 * use fixed test data.
 */
package com.example.textysdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.tencent.tmgp.ssxtzyyyym.R;
import com.shhk.sdk.dao.PayParamBean;
import com.shhk.sdk.dao.RoleInfoBean;
import com.shhk.sdk.dao.UserBean;
import com.shhk.sdk.family.ui.SWGame;
import com.shhk.sdk.intfase.OnInitListener;
import com.shhk.sdk.intfase.OnLogoutListener;
import com.shhk.sdk.intfase.OnPaymentListener;
import com.shhk.sdk.intfase.OnSdkLoginListener;
import com.shhk.sdk.intfase.SubmitRoleInfoCallBack;

public class MainActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increment_popup_dialog);

        SWGame.onCreate(this);

        SWGame.addLogoutListener(logoutListener);
        SWGame.addOnSdkLoginListener(loginListener);
    }

    /**
     * Registered in onCreate, but both callbacks leave the result unhandled, so a logout raised by
     * the SDK has no effect on this screen.
     */
    private OnLogoutListener logoutListener = new OnLogoutListener() {
        @Override
        public void logoutSuccess(int code, String message) {
        }

        @Override
        public void logoutError(int code, String errorMsg) {

        }
    };

    /**
     * Registered in onCreate, but both outcomes are ignored, so the UserBean from a successful
     * login is dropped.
     */
    private OnSdkLoginListener loginListener = new OnSdkLoginListener() {
        @Override
        public void onLoginSuccess(UserBean userBean) {
        }

        @Override
        public void onLoginError(String errorMsg) {

        }
    };

    /**
     * Picks the action from the clicked view's id as the cases are written: login starts
     * initialization, upload_user_data opens the SDK login, logout opens payment, buy reports role
     * data and exit logs out; ids not listed do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.login:
                SWGame.initSdk(this, new OnInitListener() {
                    @Override
                    public void Success(String message) {
                        //初始化接口成功
                        Log.e("初始化",message);

                    }

                    @Override
                    public void error(String errorMsg) {
                        Log.e("初始化",errorMsg);
                    }
                });
                break;
            case R.id.upload_user_data:
                SWGame.showSDKLogin(this);
                break;
            case R.id.logout:
                //支付
                SWGame.showPay(this, payParamBean, initTestRoleInfo(), new OnPaymentListener() {
                    @Override
                    public void paymentSuccess(String message) {
                        //支付成功
                        Log.e("mes","支付成功"+message);
                    }

                    @Override
                    public void paymentError(String errorMsg) {
                        //支付失败
                        Log.e("mes","支付失败");
                    }
                });
                break;

            case R.id.buy:
                //上报角色信息
                SWGame.setRoleInfo(MainActivity.this, 2, initTestRoleInfo(), new SubmitRoleInfoCallBack() {
                    @Override
                    public void submitSuccess() {
                    }

                    @Override
                    public void submitFail(String errorMsg) {
                        Log.e("上报角色信息","submitFail");
                    }
                });
                break;

            case R.id.exit:
                //注销
                SWGame.loginOut(this, new OnLogoutListener() {
                    @Override
                    public void logoutSuccess(int code, String message) {
                        //注销成功
                    }

                    @Override
                    public void logoutError(int code, String errorMsg) {
                        //注销失败

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Built once when the activity object is constructed, before onCreate runs; "0.1" parses to a
     * price of 0.1f.
     */
    final PayParamBean payParamBean = initTestParam("0.1");
    /**
     * 角色信息
     * */
    private RoleInfoBean initTestRoleInfo() {
        RoleInfoBean bean = new RoleInfoBean();
        bean.setRolelevel_ctime(""+System.currentTimeMillis()/1000);
        bean.setRolelevel_mtime(""+System.currentTimeMillis()/1000);
        bean.setParty_name("");
        bean.setRole_balence(1);
        bean.setRole_id("Role_id");
        bean.setRole_level(0);
        bean.setRole_name("roleName");
        bean.setRole_vip(0);
        bean.setServer_id("1");
        bean.setServer_name("serverName");
        return bean;
    }

    /**
     * 支付的参数
     * */
    private PayParamBean initTestParam(String money) {
        PayParamBean bean =new PayParamBean();

        bean.setCp_order_id("20181220170355");

        bean.setProduct_price(Float.parseFloat(money));
        bean.setProduct_count(1);
        bean.setProduct_id("1");

        bean.setProduct_name("元宝");
        bean.setProduct_desc("很好");

        bean.setExchange_rate(1);
        bean.setCurrency_name("金币");
        bean.setExt("穿透");
        return bean;
    }

    /**
     * Each lifecycle override below calls super first, then passes this activity and the same
     * arguments to the SWGame method of the same name.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        SWGame.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SWGame.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SWGame.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SWGame.onStop(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SWGame.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SWGame.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SWGame.onNewIntent(this,intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SWGame.onActivityResult(this,requestCode,resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SWGame.onConfigurationChanged(this,newConfig);
    }
}
