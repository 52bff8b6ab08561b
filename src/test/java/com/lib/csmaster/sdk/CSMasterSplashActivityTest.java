/*
 * Checks the splash base class with a subclass that only counts how often its two hooks run. The
 * portrait test covers create, the full-screen and no-title window, an empty image, and a finish
 * that fires once after two seconds on the paused main looper. The landscape test turns on the
 * landscape flag of the plug-in singleton's config before building and expects landscape
 * orientation and a shown image. tearDown turns the flag off again because it lives on that shared
 * singleton and would otherwise carry into later tests.
 */
package com.lib.csmaster.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tencent.tmgp.ssxtzyyyym.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CSMasterSplashActivityTest {
    /**
     * Counts rather than acts, so each test can check how many times each hook ran; nothing here
     * calls finish().
     */
    public static class GameSplash extends CSMasterSplashActivity {
        int before;
        int finished;

        @Override
        protected void onSplashBefore(Activity activity, Bundle savedInstanceState) {
            before++;
        }

        @Override
        protected void onSplashFinish() {
            finished++;
        }
    }

    @After
    public void tearDown() {
        CSMasterSDK.getInstance().masterConfig.setLandscape(false);
    }

    @Test
    public void splashShowsFullScreenAndFinishesOnceAfterTwoSeconds() {
        // Only create() runs, so a before count of 1 shows that hook runs during create.
        GameSplash splash = Robolectric.buildActivity(GameSplash.class).create().get();
        assertEquals(1, splash.before);
        assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // In portrait the image view is left without a drawable.
        assertNull(((ImageView) splash.findViewById(R.id.iv_splash)).getDrawable());

        // At 1999 ms the finish hook has not run. Five more seconds give a count of exactly 1, so
        // it is not repeated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(0, splash.finished);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, splash.finished);
    }

    @Test
    public void landscapeConfigTurnsTheSplashAndShowsTheLandscapeImage() {
        // Set before the build, because the orientation and image are chosen during create.
        CSMasterSDK.getInstance().masterConfig.setLandscape(true);
        GameSplash splash = Robolectric.buildActivity(GameSplash.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, splash.getRequestedOrientation());
        assertNotNull(((ImageView) splash.findViewById(R.id.iv_splash)).getDrawable());
    }
}
