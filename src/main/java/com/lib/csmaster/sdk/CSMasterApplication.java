/*
 * Application class that only defers to shApplication's onCreate.
 */
package com.lib.csmaster.sdk;

import com.shhk.sdk.application.shApplication;

public class CSMasterApplication extends shApplication {
	
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
