/*
 * Drives the listener from AdConfirmHelper.wrap as the GDT SDK would, then taps a dialog button
 * under Robolectric. It checks the order in which the SDK-side and app-side callbacks fire. Both
 * callbacks log into one list, tagged with their source, so a single assertion covers both order
 * and count.
 */
package adsdk.core.mediation.base.util.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdConfirmHelperTest {

    /**
     * Shared by every recorded callback so their interleaving is visible; cleared between the two
     * answers.
     */
    private final List<String> calls = new ArrayList<>();

    private DownloadConfirmCallBack record(String who) {
        return new DownloadConfirmCallBack() {
            @Override
            public void onConfirm() {
                calls.add(who + " confirm");
            }

            @Override
            public void onCancel() {
                calls.add(who + " cancel");
            }
        };
    }

    private void answer(DownloadConfirmListener listener, Activity activity, int button) {
        // Scenes 0 and a null info URL are arbitrary, because the wrapped listener ignores both.
        listener.onDownloadConfirm(activity, 0, null, record("sdk"));
        // Each call opens a fresh dialog, so the latest one belongs to this answer.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Dialog button and cancel handling goes through posted messages, so the looper is idled
        // to let the cancel listener run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDialogPassesTheUsersAnswerToTheSdkAndThenTheWrappedCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadConfirmListener listener = AdConfirmHelper.wrap(record("app"));

        answer(listener, activity, DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("sdk confirm", "app confirm"), calls);

        calls.clear();
        // The negative button reaches onCancel only through dialog.cancel and the cancel listener,
        // which this pass verifies.
        answer(listener, activity, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("sdk cancel", "app cancel"), calls);
    }
}
