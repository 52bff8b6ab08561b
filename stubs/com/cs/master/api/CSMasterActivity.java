// Stand-in for the host framework's base activity (com.cs.master), which loads this plug-in.
package com.cs.master.api;

import android.app.Activity;

public class CSMasterActivity extends Activity {
}
