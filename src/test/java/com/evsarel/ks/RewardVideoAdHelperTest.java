/*
 * Checks the event order of a played KS reward video ad and how ExParams become the scene's reward
 * callback extra data. A Recorder acts as the app, and no close listener is given.
 */
package com.evsarel.ks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.evsarel.sdk.duotsdk.ExParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import adsdk.core.mediation.base.Recorder;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdHelperTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder app = new Recorder();

    private RewardVideoAdHelper load(ExParams exParams) {
        // closeListener is null, so "closed" can never be recorded and the played ad's events end
        // at reward.
        RewardVideoAdHelper helper = new RewardVideoAdHelper(activity, "6001", exParams, app, null);
        helper.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        return helper;
    }

    @Test
    public void aLoadedAdPlaysThroughToTheReward() {
        RewardVideoAdHelper helper = load(null);
        assertEquals(List.of("loadSuccess"), app.events);

        helper.show(new FrameLayout(activity), app);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("loadSuccess", "showSuccess", "videoComplete", "reward"), app.events);
    }

    @Test
    public void exParamsBecomeTheRewardExtraDataLeavingOutEmptyOnes() {
        ExParams exParams = new ExParams();
        exParams.userId = "";
        exParams.customData = "level=3";
        // The empty userId is left out, and customData lands under the key extraData, giving a
        // one-entry map.
        assertEquals(Map.of("extraData", "level=3"), load(exParams).rewardVideoAd.getScene().getRewardCallbackExtraData());

        // With no ExParams the extra data stays unset, so the scene returns null.
        assertNull(load(null).rewardVideoAd.getScene().getRewardCallbackExtraData());
    }
}
