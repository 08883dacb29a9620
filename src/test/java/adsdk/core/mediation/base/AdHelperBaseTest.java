/*
 * Checks the show guard of AdHelperBase through a GDT interstitial helper: calling show before any
 * load must report only a show error and never reach the helper's show action.
 */
package adsdk.core.mediation.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.evsarel.gdt.GDTUnifiedInterstitialFullScreenAdHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdHelperBaseTest {

    @Test
    public void showBeforeTheAdIsReadyReportsAShowErrorAndRunsNothing() {
        Recorder app = new Recorder();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GDTUnifiedInterstitialFullScreenAdHelper helper =
                new GDTUnifiedInterstitialFullScreenAdHelper(activity, "1001", null, app, app);

        // A null container is enough, because the guard returns before the container is used.
        helper.show(null, app);

        assertEquals(List.of("showError"), app.events);
        // The app's callback was never stored by the helper, so its show action did not run.
        assertNull(helper.interstitialCallback);
    }
}
