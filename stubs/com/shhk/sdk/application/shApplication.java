// Stand-in for the channel SDK's application class (com.shhk.sdk), which is not to be had here.
package com.shhk.sdk.application;

import android.app.Application;

public class shApplication extends Application {
}
