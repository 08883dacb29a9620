/*
 * Exercises the KS full-screen video helper. It checks the event order of a played ad, how the
 * activity's requested orientation becomes the scene's screen orientation and the landscape flag,
 * and that a non-numeric position id fails the load.
 */
package com.evsarel.ks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import adsdk.core.mediation.base.Recorder;

@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoAdHelperTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder app = new Recorder();

    private FullScreenVideoAdHelper load(String positionId) {
        FullScreenVideoAdHelper helper = new FullScreenVideoAdHelper(activity, positionId, null, app, app);
        helper.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        return helper;
    }

    @Test
    public void aLoadedAdPlaysItsVideoThroughToClose() {
        FullScreenVideoAdHelper helper = load("5001");
        assertEquals(List.of("loadSuccess"), app.events);

        helper.show(new FrameLayout(activity), app);
        shadowOf(Looper.getMainLooper()).idle();

        // Unlike the GDT interstitial, no showSuccess comes between loadSuccess and the video
        // events.
        assertEquals(List.of("loadSuccess", "videoStart", "videoComplete", "closed"), app.events);
    }

    @Test
    public void theSceneOrientationAndLandscapePlaybackFollowTheActivity() {
        // Each row holds the requested orientation, the expected scene orientation and the
        // expected isLandscape, with 1 meaning true.
        int[][] cases = {
                {ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, Configuration.ORIENTATION_LANDSCAPE, 1},
                {ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, Configuration.ORIENTATION_PORTRAIT, 0},
                {ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, Configuration.ORIENTATION_UNDEFINED, 0},
        };
        for (int[] c : cases) {
            // The same activity is reused, so each row overrides the previous request before a new
            // helper loads.
            activity.setRequestedOrientation(c[0]);
            FullScreenVideoAdHelper helper = load("5001");
            assertEquals(c[1], helper.fullScreenVideoAd.getScene().getScreenOrientation());
            assertEquals(c[2] == 1, helper.isLandscape());
        }
    }

    @Test
    public void aPositionIdThatIsNotANumberEndsInALoadError() {
        // A non-numeric id must end in a loadError, not an exception.
        load("not-a-number");
        assertEquals(List.of("loadError"), app.events);
    }
}
