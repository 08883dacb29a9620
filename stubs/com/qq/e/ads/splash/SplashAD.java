// Stand-in for Tencent's GDT ad SDK (stubs/), not the SDK itself: an app links the real SDK instead.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.qq.e.comm.StandInAD;

import standin.AdPlaceholder;

public class SplashAD extends StandInAD {

    private static final long DURATION_MILLIS = 5000;
    private static final long EXPIRE_MILLIS = 30 * 60 * 1000;
    private final SplashADListener listener;
    private final Object countdown = new Object();

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        // fetchDelay is ignored; in the GDT SDK it bounds, in milliseconds, how long fetching may
        // take.
        super(activity, posId);
        this.listener = listener;
    }

    public void fetchAdOnly() {
        load(listener::onNoAD, () -> listener.onADLoaded(SystemClock.elapsedRealtime() + EXPIRE_MILLIS));
    }

    /** Puts the ad into container and ticks each second from 5000 ms down to 0, then dismisses it. */
    public void showAd(ViewGroup container) {
        valid = false;
        container.addView(AdPlaceholder.create(container.getContext(), 0xFF1565C0, v -> click(), v -> dismiss()));
        post(listener::onADPresent, listener::onADExposure);
        for (long left = DURATION_MILLIS; left >= 0; left -= 1000) {
            long millisUntilFinished = left;
            handler.postDelayed(() -> listener.onADTick(millisUntilFinished), countdown, DURATION_MILLIS - left);
        }
        handler.postDelayed(this::dismiss, countdown, DURATION_MILLIS);
    }

    private void dismiss() {
        handler.removeCallbacksAndMessages(countdown);
        post(listener::onADDismissed);
    }

    @Override
    protected void reportClick() {
        listener.onADClicked();
    }
}
