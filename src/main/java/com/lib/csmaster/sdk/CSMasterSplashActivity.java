/*
 * Base splash screen for a game to subclass. It shows a full-screen layout found by name, switches
 * to landscape with a landscape image when the master config asks for it, and calls onSplashFinish
 * after 2000 ms. onSplashBefore runs after the window flags are set and before the layout is
 * applied.
 */
package com.lib.csmaster.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cs.master.api.CSMasterActivity;
import com.shhk.sdk.family.ui.SWGame;

public abstract class CSMasterSplashActivity extends CSMasterActivity {

	private ImageView imageView;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        SWGame.onCreate(this);
		//全屏无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		onSplashBefore(this,savedInstanceState);

		// getIdentifier looks the resource up by name at run time and returns 0 when no resource
		// has that name.
		int layoutID=getResources().getIdentifier("csmaster_splash_9377", "layout",
				getPackageName());
		setContentView(layoutID);
		int splashImageId = getResources().getIdentifier("iv_splash", "id", getPackageName());
		imageView = findViewById(splashImageId);
		if (CSMasterSDK.getInstance().masterConfig.isLandscape()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			int resource = getResources().getIdentifier("bg_master_splash_land",
					"drawable", getPackageName());
			imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), resource));
		}
		handler = new Handler();
		// Posted to this thread's looper and cancelled in onDestroy.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onSplashFinish();
			}
		}, 2000); // 延时2秒后执行Runnable中的run方法
	}

	protected abstract void onSplashBefore(Activity activity, Bundle savedInstanceState);

	protected abstract void onSplashFinish();

	@Override
	protected void onDestroy() {
		// Dropping every pending message stops onSplashFinish from running when the screen is
		// destroyed within the two seconds.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SWGame.onNewIntent(this, intent);
	}
}
