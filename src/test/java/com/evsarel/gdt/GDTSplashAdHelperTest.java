/*
 * Checks the GDT splash helper end to end under Robolectric's paused main looper, using idleFor to
 * move the clock. The ad view lands in the container and ends with timeOver after five seconds. A
 * skip goes to the close listener when one is given, or else to the app's onAdSkip. A failed load
 * is reported only once two seconds have passed.
 */
package com.evsarel.gdt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import adsdk.core.mediation.base.AdCallbacks;
import adsdk.core.mediation.base.Recorder;

@RunWith(RobolectricTestRunner.class)
public class GDTSplashAdHelperTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder app = new Recorder();
    private final FrameLayout container = new FrameLayout(activity);

    /**
     * A null closeListener is how the skip test selects the onAdSkip path.
     */
    private void show(AdCallbacks.AdCloseListener closeListener) {
        GDTSplashAdHelper helper = new GDTSplashAdHelper(activity, "3001", null, app, closeListener);
        helper.loadAd();
        // Duration.ZERO runs only tasks already due, so no time passes and the ad cannot time out
        // here.
        idle(Duration.ZERO);
        helper.show(container, app);
        idle(Duration.ZERO);
    }

    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private void skip() {
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        idle(Duration.ZERO);
    }

    @Test
    public void theAdShowsInTheContainerAndRunsToTimeOver() {
        show(app);
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("loadSuccess", "showSuccess"), app.events);

        // Five seconds after show, timeOver arrives and nothing else.
        idle(Duration.ofSeconds(5));
        assertEquals(List.of("loadSuccess", "showSuccess", "timeOver"), app.events);
    }

    @Test
    public void skippingEarlyGoesToTheCloseListenerOrElseToOnAdSkip() {
        show(app);
        idle(Duration.ofSeconds(1));
        skip();
        assertEquals("closed", app.events.get(app.events.size() - 1));

        // Clearing the container keeps the second ad's view at index 0, where skip looks for it.
        container.removeAllViews();
        show(null);
        idle(Duration.ofSeconds(1));
        skip();
        assertEquals("adSkip", app.events.get(app.events.size() - 1));
    }

    @Test
    public void aFailedLoadIsReportedOnlyAfterTheMinimumDisplayTime() {
        new GDTSplashAdHelper(activity, "", null, app, app).loadAd();
        // At 1.5 s nothing is reported yet; the next 0.5 s brings the total to 2 s, when loadError
        // appears.
        idle(Duration.ofMillis(1500));
        assertEquals(List.of(), app.events);

        idle(Duration.ofMillis(500));
        assertEquals(List.of("loadError"), app.events);
    }
}
