/*
 * Drives the KS splash helper against a container that already holds a child. The ad view must
 * replace that child and fill the container's height, and it must run to timeOver after five
 * seconds. A tap must become a click and the skip control an adSkip. When the activity is
 * finishing, nothing is shown.
 */
package com.evsarel.ks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import adsdk.core.mediation.base.Recorder;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenViewHelperTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder app = new Recorder();
    private final FrameLayout container = new FrameLayout(activity);

    private void show() {
        // Because of the pre-added view, a count of 1 after show means either that the old child
        // was replaced or that show added nothing.
        container.addView(new View(activity));
        SplashScreenViewHelper helper = new SplashScreenViewHelper(activity, "7001", null, app, app);
        helper.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        helper.show(container, app);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAdViewFillsTheContainerAndRunsToTimeOver() {
        show();
        assertEquals(1, container.getChildCount());
        // MATCH_PARENT height is how the test checks that the ad fills the container.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getChildAt(0).getLayoutParams().height);
        assertEquals(List.of("loadSuccess", "showSuccess"), app.events);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("loadSuccess", "showSuccess", "timeOver"), app.events);
    }

    @Test
    public void aTapIsAClickAndSkipIsAnAdSkip() {
        show();
        ViewGroup ad = (ViewGroup) container.getChildAt(0);
        ad.performClick();
        ad.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click comes before adSkip because both are posted in tap order and run in one idle.
        assertEquals(List.of("loadSuccess", "showSuccess", "click", "adSkip"), app.events);
    }

    @Test
    public void aFinishingActivityGetsNoAdView() {
        activity.finish();
        show();
        // Here the single child is the pre-added view, left in place, and no showSuccess is
        // reported.
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("loadSuccess"), app.events);
    }
}
