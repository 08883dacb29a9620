/*
 * Runs the reward, interstitial and splash GDT helpers through one ad click each, twice: first
 * with download confirmation off and then with it on. With it off the download starts with no
 * dialog and the app never gets startDown. With it on, each click raises a dialog whose download
 * button starts the download and reaches the app's startDown once per helper. Every pass expects
 * three clicks in total.
 */
package com.evsarel.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import adsdk.core.mediation.base.Recorder;

/** The three GDT helpers' download confirmation: at once when off, through the dialog when on. */
@RunWith(RobolectricTestRunner.class)
public class GDTDownloadConfirmTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs one tap and lets the posted events land. When confirmation is on, it then presses
     * download on the dialog that tap raised.
     */
    private static void tapAd(Runnable tap, boolean confirmOn) {
        tap.run();
        idle();
        if (confirmOn) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
    }

    @Test
    public void aDownloadIsConfirmedAtOnceWhenOffAndByTheUserWhenOn() {
        // A fresh Recorder each pass keeps counts per setting, but the activity and its dialogs
        // carry over, so the no-dialog check works only because the off pass runs first.
        for (boolean on : new boolean[] {false, true}) {
            Recorder app = new Recorder();
            GDTExpressRewardVideoAdHelper reward =
                    new GDTExpressRewardVideoAdHelper(activity, "2001", null, app, app).setDownloadConfirm(on);
            GDTUnifiedInterstitialFullScreenAdHelper interstitial =
                    new GDTUnifiedInterstitialFullScreenAdHelper(activity, "4001", null, app, app).setDownloadConfirmEnabled(on);
            GDTSplashAdHelper splash = new GDTSplashAdHelper(activity, "3001", null, app, app).setDownloadConfirm(on);
            reward.loadAd();
            interstitial.loadAd();
            splash.loadAd();
            idle();
            FrameLayout container = new FrameLayout(activity);
            // Only splash is shown before tapping, because its clickable view exists only in the
            // container. The other two are tapped through their ad objects.
            splash.show(container, null);
            idle();

            tapAd(reward.rewardVideoAD::click, on);
            tapAd(interstitial.interstitialAd::click, on);
            // After show, the splash view is the container's first child.
            tapAd(() -> container.getChildAt(0).performClick(), on);

            if (!on) {
                assertNull(ShadowAlertDialog.getLatestAlertDialog());
            }
            assertTrue(reward.rewardVideoAD.downloadStarted && interstitial.interstitialAd.downloadStarted
                    && splash.splashAD.downloadStarted);
            // startDown reaches the app only through the dialog's confirm, so the count is 3 with
            // it on (one per helper) and 0 with it off.
            assertEquals(on ? 3 : 0, Collections.frequency(app.events, "startDown"));
            assertEquals(3, Collections.frequency(app.events, "click"));
        }
    }
}
