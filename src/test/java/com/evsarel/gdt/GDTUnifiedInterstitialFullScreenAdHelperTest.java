/*
 * Loads the GDT full-screen interstitial helper with a Recorder as the app, and checks the event
 * order of a played ad and both error paths. Each load idles the main looper so posted SDK results
 * arrive before the assertions.
 */
package com.evsarel.gdt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import adsdk.core.mediation.base.Recorder;

@RunWith(RobolectricTestRunner.class)
public class GDTUnifiedInterstitialFullScreenAdHelperTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder app = new Recorder();

    private GDTUnifiedInterstitialFullScreenAdHelper load(String positionId) {
        GDTUnifiedInterstitialFullScreenAdHelper helper =
                new GDTUnifiedInterstitialFullScreenAdHelper(activity, positionId, null, app, app);
        helper.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        return helper;
    }

    @Test
    public void aLoadedAdPlaysItsVideoThroughToClose() {
        GDTUnifiedInterstitialFullScreenAdHelper helper = load("4001");
        assertEquals(List.of("loadSuccess"), app.events);

        helper.show(new FrameLayout(activity), app);
        shadowOf(Looper.getMainLooper()).idle();

        // For this helper, showSuccess comes before the video events and the close comes last.
        assertEquals(List.of("loadSuccess", "showSuccess", "videoStart", "videoComplete", "closed"), app.events);
    }

    @Test
    public void aRefusedLoadOrAMissingAdEndsInAnError() {
        load("");
        assertEquals(List.of("loadError"), app.events);

        // showAd on a helper that was never loaded reports a show error directly, without
        // AdHelperBase.show. The shared Recorder keeps the earlier loadError in the list.
        new GDTUnifiedInterstitialFullScreenAdHelper(activity, "4001", null, app, app).showAd();
        assertEquals(List.of("loadError", "showError"), app.events);
    }
}
