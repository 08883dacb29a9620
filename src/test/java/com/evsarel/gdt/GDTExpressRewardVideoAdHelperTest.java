/*
 * Covers load, show and request options of the GDT express reward helper, with a Recorder acting
 * as the app. Every load idles the main looper so posted SDK results arrive before the assertions.
 * The tests check the full event order of a played ad, that an empty position id gives a load
 * error even after a successful load, and how ExParams map to server-side verification options.
 */
package com.evsarel.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.evsarel.sdk.duotsdk.ExParams;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import adsdk.core.mediation.base.Recorder;

@RunWith(RobolectricTestRunner.class)
public class GDTExpressRewardVideoAdHelperTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder app = new Recorder();

    /**
     * One Recorder serves every helper in a test, so events from repeated loads pile up in
     * app.events.
     */
    private GDTExpressRewardVideoAdHelper load(String positionId, ExParams exParams) {
        GDTExpressRewardVideoAdHelper helper = new GDTExpressRewardVideoAdHelper(activity, positionId, exParams, app, app);
        helper.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        return helper;
    }

    @Test
    public void aLoadedAdPlaysThroughToTheRewardAndClose() {
        GDTExpressRewardVideoAdHelper helper = load("2001", null);
        assertEquals(List.of("loadSuccess"), app.events);

        helper.show(new FrameLayout(activity), app);
        shadowOf(Looper.getMainLooper()).idle();

        // showSuccess follows the ad's own show event, and the close comes last, after the reward.
        assertEquals(List.of("loadSuccess", "adShow", "showSuccess", "videoComplete", "reward", "closed"), app.events);
    }

    @Test
    public void aRefusedLoadComesBackAsALoadErrorAlsoAfterAnEarlierLoad() {
        GDTExpressRewardVideoAdHelper helper = load("", null);
        assertEquals(List.of("loadError"), app.events);

        app.events.clear();
        // Changing the public positionId reuses one helper across loads, which checks that an
        // earlier success does not mask a later refusal.
        helper.positionId = "2001";
        helper.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        helper.positionId = "";
        helper.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loadSuccess", "loadError"), app.events);
    }

    @Test
    public void exParamsBecomeTheVerificationOptionsLeavingOutEmptyOnes() {
        ExParams exParams = new ExParams();
        exParams.userId = "user-7";
        // Empty customData is expected to be left out and come back null, while the non-empty
        // userId passes through.
        exParams.customData = "";
        ServerSideVerificationOptions options = load("2001", exParams).rewardVideoAD.getServerSideVerificationOptions();
        assertEquals("user-7", options.getUserId());
        assertNull(options.getCustomData());

        // With no ExParams, no options object is set at all.
        assertNull(load("2001", null).rewardVideoAD.getServerSideVerificationOptions());
    }
}
